/*
 * Concrete binding that keeps the chapter RecyclerView in step with MoreCourseViewModel through a
 * three-bit dirty mask. Setting the view model sets 0x2, a change notification from the registered
 * observableList sets 0x1, and invalidateAll sets 0x4; each path then requests a rebind.
 * executeBindings takes and clears the mask under the lock, reads observableList, itemBinding and
 * mAdapter from the model, re-registers the list in slot 0 and hands all three to the RecyclerView
 * adapter setter. The layout manager and divider lines are set only when 0x4 is present, so they
 * are applied on full invalidation and not on every model or list change.
 */
package com.velmemex.course.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velmemex.base.view.CustomTitleView;
import com.velmemex.course.BR;
import com.velmemex.course.R;
import com.velmemex.course.adapter.MoreCourseNameAdapter;
import com.velmemex.course.viewModel.MoreCourseViewModel;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LineManagers;
import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;

public class MoreCourseFragmentBindingImpl extends MoreCourseFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Only the title view is found by id; it lands at index 2 of the bindings array, which matches
    // the cast in the private constructor.
    sViewsWithIds.put(R.id.activity_reset_password_title, 2);
  }

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Starts with all bits set, but the constructor's invalidateAll replaces it with 4 before any
   * binding pass.
   */
  private long mDirtyFlags = -1L;

  public MoreCourseFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings fills a three-slot array: 0 is the root LinearLayout, 1 is the recycler and 2 is
    // the title view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private MoreCourseFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 1, because only observableList is ever registered, in slot 0.
    super(bindingComponent, root, 1
        , (CustomTitleView) bindings[2]
        , (RecyclerView) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Tags used in the layout to locate bound views are cleared once the views have been mapped.
    this.mboundView0.setTag(null);
    this.moreChapterRecycler.setTag(null);
    setRootTag(root);
    // Forces the first binding pass, which installs the layout manager and line manager because
    // bit 0x4 is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment, not OR: earlier bits are replaced, but 0x4 alone still passes every
        // (dirtyFlags & 0x7) test, so everything is rebound.
        mDirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Stays true until executeBindings clears the mask.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any other variable id returns false, so the caller can tell this layout has no such
    // variable.
    if (BR.moreCourseViewModel == variableId) {
      setMoreCourseViewModel((MoreCourseViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setMoreCourseViewModel(@Nullable MoreCourseViewModel MoreCourseViewModel) {
    this.mMoreCourseViewModel = MoreCourseViewModel;
    synchronized(this) {
      // Bit 0x2 marks the view model itself as changed; the list, item binding and adapter are
      // read from it again on the next pass.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.moreCourseViewModel);
    // Defers the view updates to a later executeBindings call instead of applying them here.
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the only registered observable; any other slot reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeMoreCourseViewModelObservableList((ObservableList<ItemViewModel>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeMoreCourseViewModelObservableList(ObservableList<ItemViewModel> MoreCourseViewModelObservableList, int fieldId) {
    // Only BR._all sets bit 0x1; any other field id leaves the mask alone and returns false, so no
    // rebind is requested.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The mask is copied and cleared under the lock, so changes that arrive during the pass are
      // kept for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ObservableList<ItemViewModel> moreCourseViewModelObservableList = null;
    MoreCourseViewModel moreCourseViewModel = mMoreCourseViewModel;
    ItemBinding<ItemViewModel> moreCourseViewModelItemBinding = null;
    MoreCourseNameAdapter moreCourseViewModelMAdapter = null;

    // 0x7 matches any bit. For example, after setMoreCourseViewModel alone dirtyFlags is 0x2, and
    // 0x2 & 0x7 = 0x2, so the three model fields are read again.
    if ((dirtyFlags & 0x7L) != 0) {
        if (moreCourseViewModel != null) {
          // read moreCourseViewModel.observableList
          moreCourseViewModelObservableList = moreCourseViewModel.observableList;
          // read moreCourseViewModel.itemBinding
          moreCourseViewModelItemBinding = moreCourseViewModel.itemBinding;
          // read moreCourseViewModel.mAdapter
          moreCourseViewModelMAdapter = moreCourseViewModel.mAdapter;
        }
        // Registering null when the model is null drops the earlier list listener in slot 0; a
        // different list moves the listener to it.
        updateRegistration(0, moreCourseViewModelObservableList);
    }

    // Only invalidation (0x4) installs a vertical LinearLayoutManager and vertical divider lines;
    // a model change alone (0x2) skips this block.
    if ((dirtyFlags & 0x4L) != 0) {
        LayoutManagers.LayoutManagerFactory bindingCollectionAdapterLayoutManagersLayoutManagerFactory0 = LayoutManagers.linear();
        BindingRecyclerViewAdapters.setLayoutManager(this.moreChapterRecycler, bindingCollectionAdapterLayoutManagersLayoutManagerFactory0);
      ViewAdapter.setLineManager(this.moreChapterRecycler, LineManagers.vertical());
    }
    if ((dirtyFlags & 0x7L) != 0) {
        // When the model is null, the item binding, list and adapter passed here are all null.
        BindingRecyclerViewAdapters.setAdapter(this.moreChapterRecycler, moreCourseViewModelItemBinding, moreCourseViewModelObservableList, moreCourseViewModelMAdapter, (BindingRecyclerViewAdapter.ItemIds)null, (BindingRecyclerViewAdapter.ViewHolderFactory)null);
    }
  }
  /* flag mapping
      flag 0 (0x1L): moreCourseViewModel.observableList
      flag 1 (0x2L): moreCourseViewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
