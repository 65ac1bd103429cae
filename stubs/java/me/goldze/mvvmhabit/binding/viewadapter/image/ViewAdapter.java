/* Stand-in for the MVVMHabit framework (me.goldze.mvvmhabit), which no registry serves; written from this project's callers. */
package me.goldze.mvvmhabit.binding.viewadapter.image;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public final class ViewAdapter {
    private ViewAdapter() {
    }

    /** Loads url with Glide, showing placeholderRes meanwhile; with no url, shows placeholderRes. */
    @BindingAdapter(value = {"url", "placeholderRes"}, requireAll = false)
    public static void setImageUri(ImageView imageView, String url, int placeholderRes) {
        if (TextUtils.isEmpty(url)) {
            Glide.with(imageView).clear(imageView);
            if (placeholderRes != 0) {
                imageView.setImageResource(placeholderRes);
            } else {
                imageView.setImageDrawable(null);
            }
            return;
        }
        RequestOptions options = new RequestOptions();
        if (placeholderRes != 0) {
            options = options.placeholder(placeholderRes).error(placeholderRes);
        }
        Glide.with(imageView).load(url).apply(options).into(imageView);
    }

    @BindingAdapter("imageSrc")
    public static void setImageSrc(ImageView imageView, int resId) {
        imageView.setImageResource(resId);
    }

    /** Plays the GIF resource resId; a resource that is not a GIF is shown as a still image. */
    @BindingAdapter("imageGif")
    public static void setImageGif(ImageView imageView, int resId) {
        if (resId == 0) {
            Glide.with(imageView).clear(imageView);
            imageView.setImageDrawable(null);
            return;
        }
        Glide.with(imageView).asGif().load(resId).error(resId).into(imageView);
    }
}
