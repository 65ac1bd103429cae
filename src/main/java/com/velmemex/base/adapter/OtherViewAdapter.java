/*
 * Binding adapters for progress bars, text colours and a blurred image. The colour attributes take
 * a colour resource id, resolved through ContextCompat against the view's own context. gaosiImage
 * loads a URL with Glide into an ImageView, blurred and cached nowhere, using one resource as both
 * placeholder and error image.
 */
package com.velmemex.base.adapter;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.velmemex.base.view.RoundProgressBar;

import jp.wasabeef.glide.transformations.BlurTransformation;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class OtherViewAdapter {

    @BindingAdapter("windowProgress")
    public static void setUrl(ProgressBar progressBar, int url){
        progressBar.setProgress(url);
    }

    @BindingAdapter("circleProgressColor")
    public static void setCircleProgressColor(RoundProgressBar progressBar,int color){
        // color must be a colour resource id, not an ARGB value; ContextCompat.getColor throws if
        // no resource has that id.
        progressBar.setCircleProgressColor(ContextCompat.getColor(progressBar.getContext(),color));
    }

    @BindingAdapter("circleProgress")
    public static void setCircleProgress(RoundProgressBar progressBar,int percent){
        progressBar.setProgress(percent);
    }

    @BindingAdapter("otherTextColor")
    public static void setOtherTextColor(TextView textView,int color){
        textView.setTextColor(ContextCompat.getColor(textView.getContext(),color));
    }

    @BindingAdapter("google_pregress_bar")
    public static void setMax(MaterialProgressBar materialProgressBar,int max){
        materialProgressBar.setMax(max);
    }

    /**
     * With requireAll false the adapter also runs when only one attribute is set; a missing
     * placeHolder arrives as 0.
     */
    @BindingAdapter(value = {"gaosiImage","placeHolder"},requireAll = false)
    public static void setGaosiUrl(ImageView imageView, String url,int placeHolder){
        Context context = imageView.getContext();
        // Glide.with refuses a destroyed Activity, so these checks stop the load early; a context
        // that is not an Activity never loads anything here.
        if (context == null) {
            return;
        }
        // 只在未销毁的 Activity 中加载
        if (!(context instanceof Activity)) {
            return;
        }
        if (((Activity) context).isDestroyed()) {
            return;
        }
        if (url == null)
            url = "";

        Glide.with(context)
                .load(url)
                .placeholder(placeHolder)
                .error(placeHolder)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .apply(RequestOptions.bitmapTransform(new BlurTransformation(14, 3)))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);

    }
}
