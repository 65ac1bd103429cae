/*
 * Binding adapters: imageUri starts a Banner showing a list of image URLs through
 * GlideImageLoader, and backgroundRes sets any view's background from a drawable resource id.
 */
package com.velmemex.base.adapter;

import android.view.View;

import androidx.databinding.BindingAdapter;

import com.velmemex.base.utils.GlideImageLoader;
import com.youth.banner.Banner;

import java.util.List;

public final class ViewAdapter {
    @BindingAdapter({"imageUri"})
    public static void setImageUri(Banner banner, List<String> url){
        // A null or empty list leaves the banner untouched.
        if(banner != null && url != null && url.size()>0){
            banner.setImageLoader(new GlideImageLoader());
            banner.setImages(url);
            banner.start();
        }
    }
    @BindingAdapter({"backgroundRes"})
    public static void setImageUri(View view, int res){
        view.setBackgroundResource(res);
    }
}
