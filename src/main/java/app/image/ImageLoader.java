/*
 * Wraps Glide to load a URL into an ImageView with a rounded-corner or circular crop; Glide.with
 * ties each request to the lifecycle of the given context.
 */
package app.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class ImageLoader {

    /** 圆角图片 */
    public static void loadRounded(Context context, String url, ImageView imageView) {
        // CenterCrop runs before RoundedCorners, so the 10-pixel corners are cut from the already
        // cropped bitmap; the reverse order would crop the rounding away.
        Glide.with(context).load(url)
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(10)))
                .into(imageView);
    }

    /** 圆形图片 */
    public static void loadCircle(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
    }
}
