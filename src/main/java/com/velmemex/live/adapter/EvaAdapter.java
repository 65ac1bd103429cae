/*
 * Binds evaluation rows through the binding-collection adapter and loads each reviewer's head
 * image into the row with Glide. After the base class binds the item, onBindViewHolder resets the
 * image to a default head, tags the view with the item's URL, and only applies a loaded drawable
 * while the tag still matches, so a late load for an item the row no longer shows is dropped. Item
 * ids are the adapter positions.
 */
package com.velmemex.live.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.velmemex.live.R;
import com.velmemex.live.databinding.EvaluationItemBinding;
import com.velmemex.live.viewmodel.EvaluationItemViewModel;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

public class EvaAdapter<VM> extends BindingRecyclerViewAdapter<VM> {

    /**
     * Context used for every Glide.with call.
     */
    private Context mContext;

    public EvaAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public void onBindBinding(ViewDataBinding binding, int bindingVariable, int layoutRes, int position, VM item) {
        super.onBindBinding(binding, bindingVariable, layoutRes, position, item);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        // Only rows whose binding is an EvaluationItemBinding get the image logic, and for those
        // the item is cast to EvaluationItemViewModel, so such rows must hold that type.
        ViewDataBinding binding =  DataBindingUtil.getBinding(holder.itemView);
        if(binding instanceof EvaluationItemBinding){
            final EvaluationItemBinding eBinding = (EvaluationItemBinding) binding;
            final EvaluationItemViewModel item = (EvaluationItemViewModel) getAdapterItem(position);
            // Resetting to the default first keeps a recycled row from showing the previous item's
            // picture while the new one loads.
            eBinding.userHead.setImageResource(R.mipmap.course_teacher_head);
            eBinding.userHead.setTag(item.info.getHeadImgUrl());
            Glide.with(mContext)
                    .load(item.info.getHeadImgUrl()).apply(new RequestOptions().placeholder(R.mipmap.course_teacher_head).diskCacheStrategy(DiskCacheStrategy.RESOURCE)).into(new SimpleTarget<Drawable>() {

                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    // Compares with the tag set above; if the row was rebound to another URL in
                    // the meantime, this drawable is ignored.
                    if(item.info.getHeadImgUrl().equals(eBinding.userHead.getTag())){
                        eBinding.userHead.setImageDrawable(resource);
                    }

                }
            });

        }
    }

    @Override
    public long getItemId( int position) {
        // Ids equal positions, so an item's id changes whenever it moves.
        return position;
    }
}
