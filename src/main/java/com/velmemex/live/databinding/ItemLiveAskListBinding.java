/*
 * Declares the typed view fields and the bindable SameAskItemViewModel variable for the
 * item_live_ask_list layout, and leaves the setter to a generated subclass. Every inflate and bind
 * factory resolves to that same layout id, and the forms without a component pass
 * DataBindingUtil's default component.
 */
package com.velmemex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velmemex.live.R;
import com.velmemex.live.viewmodel.SameAskItemViewModel;

import org.kymjs.kjframe.widget.RoundImageView;

public abstract class ItemLiveAskListBinding extends ViewDataBinding {
    @NonNull
    public final TextView ask;
    @NonNull
    public final TextView askCount;
    @NonNull
    public final TextView askPeople;
    @NonNull
    public final LinearLayout content;
    @NonNull
    public final RoundImageView userHead;
    /**
     * Written by the subclass setter and returned by getSameAskModel; it stays null until a model
     * is set.
     */
    @Bindable
    protected SameAskItemViewModel mSameAskModel;
    /**
     * _localFieldCount is the number of observable slots the subclass tracks, and the view
     * arguments come from its mapped binding array.
     */
    protected ItemLiveAskListBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView ask,
            TextView askCount, TextView askPeople, LinearLayout content, RoundImageView userHead) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ask = ask;
        this.askCount = askCount;
        this.askPeople = askPeople;
        this.content = content;
        this.userHead = userHead;
    }

    /**
     * ItemLiveAskListBindingImpl stores the model, marks itself dirty and schedules a rebind.
     */
    public abstract void setSameAskModel(@Nullable SameAskItemViewModel sameAskModel);

    @Nullable
    public SameAskItemViewModel getSameAskModel() {
        return mSameAskModel;
    }

    @NonNull
    public static ItemLiveAskListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemLiveAskListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies the parent for layout parameters, and with attachToRoot true the inflated
        // view is also added to it.
        return (ItemLiveAskListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_live_ask_list, root, attachToRoot, component);
    }

    @NonNull
    public static ItemLiveAskListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemLiveAskListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a view hierarchy itself.
        return (ItemLiveAskListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_live_ask_list, null, false, component);
    }

    @NonNull
    public static ItemLiveAskListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemLiveAskListBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view of this layout instead of inflating a new one.
        return (ItemLiveAskListBinding) bind(component, view, R.layout.item_live_ask_list);
    }
}
