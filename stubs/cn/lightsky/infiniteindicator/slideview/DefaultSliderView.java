// Stand-in for the InfiniteIndicator library (cn.lightsky.infiniteindicator.slideview.DefaultSliderView),
// which no registry serves: a page that is just the image.
package cn.lightsky.infiniteindicator.slideview;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

public class DefaultSliderView extends BaseSliderView {

    public DefaultSliderView(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        ImageView imageView = new ImageView(context);
        bindImage(imageView);
        return imageView;
    }
}
