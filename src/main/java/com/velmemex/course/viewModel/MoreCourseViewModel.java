/*
 * Backs the more-course page: a list of MoreCourseItemViewModel rows that all use one layout,
 * shown through MoreCourseNameAdapter. onCreate creates the adapter and forwards list changes to
 * it, and initData fills the list from the course list it is given. Row order follows that list,
 * and the tap handler in each row reports positions in this order.
 */
package com.velmemex.course.viewModel;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.velmemex.base.utils.AdapterNotifyUtils;
import com.velmemex.course.BR;
import com.velmemex.course.R;
import com.velmemex.course.Utils.CourseUtils;
import com.velmemex.course.adapter.MoreCourseNameAdapter;
import com.velmemex.course.bean.ClassCourseInfoBean;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.base.ItemViewModel;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

public class MoreCourseViewModel extends BaseViewModel {
    public ObservableList<ItemViewModel> observableList = new ObservableArrayList<>();
    public MoreCourseNameAdapter<ItemViewModel> mAdapter;
  /**
   * All rows share one binding variable and layout, so position and item are ignored.
   */
  public   ItemBinding<ItemViewModel> itemBinding = ItemBinding.of(new OnItemBind<ItemViewModel>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, ItemViewModel item) {
            itemBinding.set(BR.moreCourseItemViewModel, R.layout.more_course_item_layout);
        }
    });
    public MoreCourseViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mAdapter=new MoreCourseNameAdapter<>(getApplication());
        observableList.addOnListChangedCallback(AdapterNotifyUtils.getListChangedCallback(mAdapter));

    }
    /**
     * Appends one row per course in the given order, without clearing existing rows.
     */
    public void initData(List<ClassCourseInfoBean> courses){
        for (ClassCourseInfoBean courseName:courses){
            // A row is marked visible only when its course id equals the saved selected course id;
            // saved id 12 marks just the course with id 12.
            MoreCourseItemViewModel moreCourseViewModel=new MoreCourseItemViewModel(this,courseName, CourseUtils.getUserSelecCourseID()==courseName.getCourseId()?View.VISIBLE: View.INVISIBLE);
            observableList.add(moreCourseViewModel);
        }
    }
}
