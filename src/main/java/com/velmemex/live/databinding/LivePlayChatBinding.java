/*
 * Declares view references and static factories for the live_play_chat layout, plus a
 * LivePlayChatViewModel slot that a subclass fills. The protected constructor stores each view
 * once, so the public fields stay fixed for the binding's life. The inflate overloads build the
 * view tree from R.layout.live_play_chat, and bind wraps a view that is already inflated.
 * Overloads without a component pass DataBindingUtil's default component to the deprecated
 * variants that take it explicitly.
 */
package com.velmemex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.velmemex.live.R;
import com.velmemex.live.view.PasteEditText;
import com.velmemex.live.viewmodel.LivePlayChatViewModel;

import org.kymjs.kjframe.widget.RoundImageView;

public abstract class LivePlayChatBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout fragmentBottomChatLl;

  @NonNull
  public final LinearLayout fragmentChatMemberLl;

  @NonNull
  public final PasteEditText fragmentLiveChatContentEt;

  @NonNull
  public final RelativeLayout fragmentLiveChatMessageRl;

  @NonNull
  public final RecyclerView fragmentLiveChatMessageRlv;

  @NonNull
  public final LinearLayout fragmentLiveChatNoLiveLl;

  @NonNull
  public final ImageView fragmentLiveChatPhizImg;

  @NonNull
  public final LinearLayout fragmentLiveChatSendLl;

  @NonNull
  public final RelativeLayout fragmentLiveChatSendRl;

  @NonNull
  public final TextView fragmentLiveChatSendTv;

  @NonNull
  public final RoundImageView fragmentLiveChatTopHeadRimg;

  @NonNull
  public final ImageView fragmentLiveCloseImg;

  @NonNull
  public final TextView fragmentLiveTopContentTv;

  @NonNull
  public final RelativeLayout fragmentLiveTopRl;

  @NonNull
  public final TextView fragmentLiveUserName;

  @NonNull
  public final LinearLayout llFaceContainer;

  @NonNull
  public final LinearLayout lySend;

  @NonNull
  public final LinearLayout more;

  @NonNull
  public final LinearLayout topMessageTop;

  @NonNull
  public final ViewPager vPager;

  @NonNull
  public final View view;

  /**
   * Backing field for the view model, written by the subclass setter and returned by
   * getLivePlayChatViewModel; it stays null until a model is set.
   */
  @Bindable
  protected LivePlayChatViewModel mLivePlayChatViewModel;

  /**
   * _localFieldCount goes to the base class as the number of observable slots a subclass may
   * register. Views arrive already resolved and are assigned in parameter order, so callers must
   * pass them in exactly this order.
   */
  protected LivePlayChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout fragmentBottomChatLl, LinearLayout fragmentChatMemberLl,
      PasteEditText fragmentLiveChatContentEt, RelativeLayout fragmentLiveChatMessageRl,
      RecyclerView fragmentLiveChatMessageRlv, LinearLayout fragmentLiveChatNoLiveLl,
      ImageView fragmentLiveChatPhizImg, LinearLayout fragmentLiveChatSendLl,
      RelativeLayout fragmentLiveChatSendRl, TextView fragmentLiveChatSendTv,
      RoundImageView fragmentLiveChatTopHeadRimg, ImageView fragmentLiveCloseImg,
      TextView fragmentLiveTopContentTv, RelativeLayout fragmentLiveTopRl, TextView fragmentLiveUserName,
      LinearLayout llFaceContainer, LinearLayout lySend, LinearLayout more,
      LinearLayout topMessageTop, ViewPager vPager, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentBottomChatLl = fragmentBottomChatLl;
    this.fragmentChatMemberLl = fragmentChatMemberLl;
    this.fragmentLiveChatContentEt = fragmentLiveChatContentEt;
    this.fragmentLiveChatMessageRl = fragmentLiveChatMessageRl;
    this.fragmentLiveChatMessageRlv = fragmentLiveChatMessageRlv;
    this.fragmentLiveChatNoLiveLl = fragmentLiveChatNoLiveLl;
    this.fragmentLiveChatPhizImg = fragmentLiveChatPhizImg;
    this.fragmentLiveChatSendLl = fragmentLiveChatSendLl;
    this.fragmentLiveChatSendRl = fragmentLiveChatSendRl;
    this.fragmentLiveChatSendTv = fragmentLiveChatSendTv;
    this.fragmentLiveChatTopHeadRimg = fragmentLiveChatTopHeadRimg;
    this.fragmentLiveCloseImg = fragmentLiveCloseImg;
    this.fragmentLiveTopContentTv = fragmentLiveTopContentTv;
    this.fragmentLiveTopRl = fragmentLiveTopRl;
    this.fragmentLiveUserName = fragmentLiveUserName;
    this.llFaceContainer = llFaceContainer;
    this.lySend = lySend;
    this.more = more;
    this.topMessageTop = topMessageTop;
    this.vPager = vPager;
    this.view = view;
  }

  /**
   * The implementation in this package stores the model, marks a dirty bit and requests a rebind;
   * null is accepted.
   */
  public abstract void setLivePlayChatViewModel(@Nullable LivePlayChatViewModel livePlayChatViewModel);

  @Nullable
  public LivePlayChatViewModel getLivePlayChatViewModel() {
    return mLivePlayChatViewModel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the caller must add the
   * returned root view itself.
   */
  @NonNull
  public static LivePlayChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LivePlayChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LivePlayChatBinding>inflateInternal(inflater, R.layout.live_play_chat, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view's layout parameters are not resolved against any
   * container.
   */
  @NonNull
  public static LivePlayChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LivePlayChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LivePlayChatBinding>inflateInternal(inflater, R.layout.live_play_chat, null, false, component);
  }

  /**
   * Wraps a view already inflated from live_play_chat; the cast in the overload below throws
   * ClassCastException if the returned binding is of another type.
   */
  public static LivePlayChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LivePlayChatBinding bind(@NonNull View view, @Nullable Object component) {
    return (LivePlayChatBinding)bind(component, view, R.layout.live_play_chat);
  }
}
