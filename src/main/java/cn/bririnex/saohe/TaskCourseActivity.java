/*
 * Shows a tutorial as a ViewPager of eight image pages with left and right arrow buttons. The
 * adapter builds every page once, up front. onClick moves one page at a time within bounds, and
 * PageChangeListener keeps the arrows' visibility in step with the selected page.
 */
package cn.bririnex.saohe;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bririnex.base.BaseActivity;
import cn.bririnex.base.BaseApplication;
import cn.bririnex.utils.StatusBarHelper;

import java.util.ArrayList;

public class TaskCourseActivity extends BaseActivity{
    @Bind(R.id.vp_task_course)
    ViewPager vpTaskCourse;
    @Bind(R.id.iv_left)
    ImageView ivLeft;
    @Bind(R.id.iv_right)
    ImageView ivRight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.task_course_activity);
        initViews();
    }

    @Override
    protected void initViews() {
        vpTaskCourse.setAdapter(new CoursePagerAdapter());
        vpTaskCourse.addOnPageChangeListener(new PageChangeListener());
        //设置状态栏颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On KitKat and later, the status bar is tinted black through StatusBarHelper.
            StatusBarHelper statusBarHelper = new StatusBarHelper(this);
            statusBarHelper.setStatusBarTintEnabled(true);
            statusBarHelper.setStatusBarTintResource(android.R.color.black);
        }
    }

    /**
     * iv_close finishes the screen. The arrows move one page back or forward but do nothing at the
     * first or last page, which are index 0 and getCount() - 1 (7 with eight images).
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.iv_left:
                if(vpTaskCourse.getCurrentItem()!=0)
                vpTaskCourse.setCurrentItem(vpTaskCourse.getCurrentItem()-1);
                break;
            case R.id.iv_right:
                if(vpTaskCourse.getCurrentItem()!=vpTaskCourse.getAdapter().getCount()-1)
                vpTaskCourse.setCurrentItem(vpTaskCourse.getCurrentItem()+1);
                break;
        }
    }

    /**
     * All eight pages are inflated and sized in the constructor and kept for the adapter's whole
     * life. instantiateItem and destroyItem only attach and detach these same views.
     */
    class CoursePagerAdapter extends PagerAdapter {
        private ArrayList<View> pages;

        public CoursePagerAdapter() {
            pages = new ArrayList<View>();
            LayoutInflater inflater = getLayoutInflater();
            int[] ids = new int[]{R.mipmap.task_course_01, R.mipmap.task_course_02,
                    R.mipmap.task_course_03, R.mipmap.task_course_04, R.mipmap.task_course_07,R.mipmap.task_course_07_1,
                    R.mipmap.task_course_08, R.mipmap.task_course_09};
            for (int id : ids) {
                View view = inflater.inflate(R.layout.task_course_item, null);
                ImageView ivTaskCourse = ButterKnife.findById(view, R.id.iv_task_course);
                // Height is 85% of the screen height, and width keeps a 250:432 ratio. A 1920 px
                // screen gives 1632 px high and (int)(250 × 1632 / 432) = 944 px wide.
                ivTaskCourse.getLayoutParams().height = (int) (BaseApplication.getInstance().getScreenHeight() * .85);
                ivTaskCourse.getLayoutParams().width = (int) (250.00 * ivTaskCourse.getLayoutParams().height / 432.00);
                ivTaskCourse.setBackgroundResource(id);

                pages.add(view);
            }
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself, so comparing by identity finds the
            // matching page.
            return view == object;
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            ViewPager pViewPager = ((ViewPager) container);
            pViewPager.removeView(pages.get(position));
        }

        @Override
        public Object instantiateItem(View container, int position) {
            ViewPager pViewPager = ((ViewPager) container);
            pViewPager.addView(pages.get(position));
            return pages.get(position);
        }
    }
    private class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // With eight pages, page 0 hides the left arrow and page 7 hides the right one; every
            // other page shows both arrows.
            if(position==0) {
                ivLeft.setVisibility(View.GONE);
            }else{
                ivLeft.setVisibility(View.VISIBLE);
            }
            if (position==vpTaskCourse.getAdapter().getCount()-1){
                ivRight.setVisibility(View.GONE);
            } else {
                ivRight.setVisibility(View.VISIBLE);
            }
        }
    }
}
