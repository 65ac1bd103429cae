/*
 * Declares the typed binding for one row of the audition live list. It exposes the cover, name,
 * state image, teacher label and name, time text and icon, and mask views, plus the bound
 * ItemAuditionLiveListViewModel. Static inflate and bind factories take the default binding
 * component and pass this row layout's id to the base class. A subclass supplies the views through
 * the constructor and implements the model setter.
 */
package com.velmemex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velmemex.live.R;
import com.velmemex.live.viewmodel.ItemAuditionLiveListViewModel;

public abstract class LiveItemAuditionLiveListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView itemLiveCover;

  @NonNull
  public final TextView itemLiveName;

  @NonNull
  public final ImageView itemLiveStateImage;

  @NonNull
  public final TextView itemLiveTeacher;

  @NonNull
  public final TextView itemLiveTeacherName;

  @NonNull
  public final TextView itemLiveTime;

  @NonNull
  public final ImageView itemLiveTimeImage;

  @NonNull
  public final ImageView liveMask;

  /**
   * Read through getAuditionItemViewModel and written by the setter the subclass implements.
   */
  @Bindable
  protected ItemAuditionLiveListViewModel mAuditionItemViewModel;

  /**
   * The eight views are stored exactly as passed. Several share a type, so the subclass must keep
   * this parameter order: a swapped pair would still compile but wire the wrong views.
   */
  protected LiveItemAuditionLiveListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView itemLiveCover, TextView itemLiveName,
      ImageView itemLiveStateImage, TextView itemLiveTeacher, TextView itemLiveTeacherName,
      TextView itemLiveTime, ImageView itemLiveTimeImage, ImageView liveMask) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemLiveCover = itemLiveCover;
    this.itemLiveName = itemLiveName;
    this.itemLiveStateImage = itemLiveStateImage;
    this.itemLiveTeacher = itemLiveTeacher;
    this.itemLiveTeacherName = itemLiveTeacherName;
    this.itemLiveTime = itemLiveTime;
    this.itemLiveTimeImage = itemLiveTimeImage;
    this.liveMask = liveMask;
  }

  /**
   * Abstract so that setting the model goes through the subclass. Assigning the protected field
   * alone requests no rebind.
   */
  public abstract void setAuditionItemViewModel(
      @Nullable ItemAuditionLiveListViewModel auditionItemViewModel);

  @Nullable
  public ItemAuditionLiveListViewModel getAuditionItemViewModel() {
    return mAuditionItemViewModel;
  }

  @NonNull
  public static LiveItemAuditionLiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the row takes layout parameters from root but is left for the caller
    // to add.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveItemAuditionLiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument is handed to the base class along with this row's layout id.
    return ViewDataBinding.<LiveItemAuditionLiveListBinding>inflateInternal(inflater, R.layout.live_item_audition_live_list, root, attachToRoot, component);
  }

  @NonNull
  public static LiveItemAuditionLiveListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveItemAuditionLiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the row is inflated detached and without parent layout parameters.
    return ViewDataBinding.<LiveItemAuditionLiveListBinding>inflateInternal(inflater, R.layout.live_item_audition_live_list, null, false, component);
  }

  public static LiveItemAuditionLiveListBinding bind(@NonNull View view) {
    // Uses the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiveItemAuditionLiveListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is expected to come from live_item_audition_live_list, and the base result is cast
    // to this type.
    return (LiveItemAuditionLiveListBinding)bind(component, view, R.layout.live_item_audition_live_list);
  }
}
