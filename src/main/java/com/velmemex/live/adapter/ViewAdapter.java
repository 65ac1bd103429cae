/*
 * Binding adapters for layouts: "starCount" sets a CBRatingBar's star count, and "urlRound" with
 * "placeholderRes_12" loads a URL into a RoundImageView with Glide, showing the placeholder
 * resource meanwhile.
 */
package com.velmemex.live.adapter;

import android.app.Activity;
import android.content.Context;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.cb.ratingbar.CBRatingBar;

import org.kymjs.kjframe.widget.RoundImageView;

public class ViewAdapter {
    //设置星数
    @BindingAdapter({"starCount"})
    public static void setStar(CBRatingBar ratingBar, int star) {
        ratingBar.setStarCount(star);
    }

    //加载图片
    @BindingAdapter(value = {"urlRound", "placeholderRes_12"})
    public static void setRoundImageViewUri(RoundImageView imageView, String url, int placeholderRes) {
        Context context = imageView.getContext();
        // Loads only when the view's context is an Activity that is not destroyed; otherwise
        // nothing is set, and a null url becomes an empty string before loading.
        if (context != null && context instanceof Activity && !((Activity) context).isDestroyed()) {
            if (url == null) {
                url = "";
            }
            Glide.with(context).load(url).placeholder(placeholderRes).into(imageView);
        }
    }
}
