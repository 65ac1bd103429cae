/*
 * Declares typed handles for the live tab layout and a LiveViewModel slot. The handles are a
 * nested register binding, a tab indicator, a refresh container, a list and an empty-state panel.
 * A concrete subclass, chosen by layout id, does the binding work. Both static factories go
 * through the default binding component: one inflates the layout and the other attaches to a view
 * that is already inflated. After creation, the caller passes the view model to the abstract
 * setter, which makes the subclass bind it.
 */
package com.velmemex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velmemex.base.databinding.CommonLiveRegisterBinding;
import com.velmemex.live.R;
import com.velmemex.live.viewmodel.LiveViewModel;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binding of fragment_live (live tab), bound to a LiveViewModel.
 */
public abstract class FragmentLiveBinding extends ViewDataBinding {
  /**
   * An included layout shows up as its own binding object rather than as a view, and its views are
   * reached through that object.
   */
  @NonNull
  public final CommonLiveRegisterBinding commonRegister;

  @NonNull
  public final MagicIndicator fragmentLiveTabLayout;

  @NonNull
  public final SmartRefreshLayout messageFresh;

  @NonNull
  public final RecyclerView moreChapterRecycler;

  @NonNull
  public final LinearLayout noDataView;

  /**
   * The base constructor does not set this field, so it stays null until setLiveViewModel is
   * called.
   */
  @Bindable
  protected LiveViewModel mLiveViewModel;

  protected FragmentLiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonLiveRegisterBinding commonRegister, MagicIndicator fragmentLiveTabLayout,
      SmartRefreshLayout messageFresh, RecyclerView moreChapterRecycler, LinearLayout noDataView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonRegister = commonRegister;
    this.fragmentLiveTabLayout = fragmentLiveTabLayout;
    this.messageFresh = messageFresh;
    this.moreChapterRecycler = moreChapterRecycler;
    this.noDataView = noDataView;
  }

  public abstract void setLiveViewModel(@Nullable LiveViewModel liveViewModel);

  @Nullable
  public LiveViewModel getLiveViewModel() {
    return mLiveViewModel;
  }

  @NonNull
  public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentLiveBinding>inflateInternal(inflater, R.layout.fragment_live, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentLiveBinding bind(@NonNull View view) {
    return (FragmentLiveBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_live);
  }
}
