// Stand-in for the InfiniteIndicator library (cn.lightsky.infiniteindicator.InfiniteIndicatorLayout),
// which no registry serves: a ViewPager of slider pages that the user can swipe, turning to the next
// page every few seconds while auto scroll runs, with an "n/total" indicator over it.
package cn.lightsky.infiniteindicator;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.lightsky.infiniteindicator.slideview.BaseSliderView;

import java.util.ArrayList;
import java.util.List;

public class InfiniteIndicatorLayout extends FrameLayout {

    public enum IndicatorPosition {
        Center_Bottom
    }

    private static final long INTERVAL = 3000;

    private final List<BaseSliderView> sliders = new ArrayList<>();
    private final ViewPager pager;
    private final TextView indicator;
    private final PagerAdapter adapter = new SliderAdapter();
    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            if (sliders.size() > 1) {
                // Auto scroll wraps from the last page back to the first in this stub, whereas the
                // library pages forward endlessly.
                pager.setCurrentItem((pager.getCurrentItem() + 1) % sliders.size());
            }
            postDelayed(this, INTERVAL);
        }
    };

    public InfiniteIndicatorLayout(Context context) {
        this(context, null);
    }

    public InfiniteIndicatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator();
            }
        });
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new TextView(context);
        indicator.setTextColor(Color.WHITE);
        indicator.setShadowLayer(2, 0, 0, Color.BLACK);
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    public void addSlider(BaseSliderView slider) {
        sliders.add(slider);
        adapter.notifyDataSetChanged();
        updateIndicator();
    }

    /**
     * The position argument is ignored and the indicator always stays bottom-centre, whereas the
     * library places its indicator according to the given position.
     */
    public void setIndicatorPosition(IndicatorPosition position) {
        ((LayoutParams) indicator.getLayoutParams()).gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        indicator.requestLayout();
    }

    public void startAutoScroll() {
        removeCallbacks(nextPage);
        postDelayed(nextPage, INTERVAL);
    }

    public void stopAutoScroll() {
        removeCallbacks(nextPage);
    }

    private void updateIndicator() {
        indicator.setText(sliders.isEmpty() ? "" : (pager.getCurrentItem() + 1) + "/" + sliders.size());
    }

    private class SliderAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return sliders.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = sliders.get(position).getView();
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}
