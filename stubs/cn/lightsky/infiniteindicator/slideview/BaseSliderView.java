// Stand-in for the InfiniteIndicator library (cn.lightsky.infiniteindicator.slideview.BaseSliderView),
// which no registry serves: one page of an InfiniteIndicatorLayout, an image loaded from a URL.
package cn.lightsky.infiniteindicator.slideview;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

public abstract class BaseSliderView {

    public enum ScaleType {
        Fit
    }

    protected final Context context;
    private String url;
    private ScaleType scaleType = ScaleType.Fit;

    protected BaseSliderView(Context context) {
        this.context = context;
    }

    public BaseSliderView image(String url) {
        this.url = url;
        return this;
    }

    public BaseSliderView setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
        return this;
    }

    /** A new view for this page. */
    public abstract View getView();

    protected void bindImage(ImageView imageView) {
        if (scaleType == ScaleType.Fit) {
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        }
        if (url != null && ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().displayImage(url, imageView);
        }
    }
}
