/*
 * Backs one page of the wrong-or-collection pager: a single observable list holding either paper
 * rows or a flattened course-and-section tree, with list changes forwarded to the adapter.
 * itemBinding picks a layout per row class, and for practice rows per mType, so both kinds can
 * share one list. setPaperData and setPracticeData each replace the whole list and toggle the
 * empty view. setPracticeData also opens the first group after a short delay.
 */
package com.velmemex.exam.viewModel;

import android.app.Application;
import android.os.Handler;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableInt;

import com.velmemex.base.utils.AdapterNotifyUtils;
import com.velmemex.exam.BR;
import com.velmemex.exam.R;
import com.velmemex.exam.adapter.CollectionPracticeAdapter;
import com.velmemex.exam.entity.ChapterAndSectionEntity;
import com.velmemex.exam.entity.PracticeBaseModel;
import com.velmemex.exam.entity.PracticeCourseAndSectionEntity;
import com.velmemex.exam.entity.WrongOrCollectionPaperEntity;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.base.ItemViewModel;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass;

public class ViewPagerItemViewModel extends BaseViewModel {
    /**
     * 任务列表类型
     */
    public int layoutType;
    /**
     * VISIBLE only when the last data set passed in was empty.
     */
    public ObservableInt visible = new ObservableInt(View.GONE);
    public ObservableArrayList<ItemViewModel> observableArrayList = new ObservableArrayList<>();
    public CollectionPracticeAdapter<ItemViewModel> adapter;
    public OnItemBindClass<ItemViewModel> itemBinding = new OnItemBindClass<ItemViewModel>()
            .map(PracticeViewModel.class, new OnItemBind<PracticeViewModel>() {
                @Override
                public void onItemBind(ItemBinding itemBinding, int position, PracticeViewModel item) {
                    // mType 0 is a course group row; any other value renders as a section child
                    // row.
                    if (item.mType == 0) {
                        itemBinding.set(BR.groupViewModel, R.layout.item_group_for_chapter_practice);
                    } else {
                        itemBinding.set(BR.childrenModel, R.layout.item_child_for_chapter_practice);
                    }
                }
            })
            .map(TestOrMockQuestionViewModel.class,BR.testOrMockViewModel,R.layout.item_test_or_mock_question);
    private WrongOrCollectionQuestionsViewModel viewModel;

    /**
     * layoutType is copied here once; later changes to the owner's layoutType don't reach this
     * field.
     */
    ViewPagerItemViewModel(Application application, int layoutType,WrongOrCollectionQuestionsViewModel viewModel) {
        super(application);
        this.layoutType = layoutType;
        this.viewModel = viewModel;
        adapter = new CollectionPracticeAdapter<>(application.getApplicationContext());
        observableArrayList.addOnListChangedCallback(AdapterNotifyUtils.getListChangedCallback(adapter));
    }

    public void setPaperData(List<WrongOrCollectionPaperEntity> data,int paperType){
        observableArrayList.clear();
        // Every row takes the owner's layoutType as it is when the data arrives.
        visible.set(data.size() > 0 ? View.GONE : View.VISIBLE);
        for (WrongOrCollectionPaperEntity entity : data){
            TestOrMockQuestionViewModel model = new TestOrMockQuestionViewModel(this,entity,viewModel.layoutType,paperType,viewModel);
            observableArrayList.add(model);
        }
    }

    public void setPracticeData(List<PracticeCourseAndSectionEntity> data,int paperType){
        observableArrayList.clear();
        visible.set(data.size() > 0 ? View.GONE : View.VISIBLE);
        // Each course becomes a group row (type 0) directly followed by one child row (type 1) per
        // section, so courses with 3 and 1 sections yield 6 rows: group, 3 children, group, 1
        // child.
        for(PracticeCourseAndSectionEntity entity : data) {
            PracticeBaseModel model = new PracticeBaseModel();
            model.setType(0);
            model.setCourseId(entity.getCourseId());
            model.setCourseName(entity.getCourseName());
            // Unlike setPaperData, these rows take this page's own layoutType, copied at
            // construction.
            PracticeViewModel viewModel1 = new PracticeViewModel(this, model, entity.getCourseId(), 0, layoutType,viewModel,paperType);
            observableArrayList.add(viewModel1);
            for(ChapterAndSectionEntity entity1 : entity.getSectionModelList()) {
                PracticeBaseModel model1 = new PracticeBaseModel();
                model1.setType(1);
                model1.setCourseId(entity.getCourseId());
                model1.setCourseName(entity.getCourseName());
                model1.setSectionId(entity1.getSectionId());
                model1.setSectionName(entity1.getSectionName());
                model1.setChapterName(entity1.getChapterName());
                model1.setQuestionCount(entity1.getQuestionCount());
                PracticeViewModel viewModel2 = new PracticeViewModel(this, model1, entity.getCourseId(), 1, layoutType,viewModel,paperType);
                observableArrayList.add(viewModel2);
            }
        }
        // Runs 200 ms later on the Handler's looper; row 0 is a group row whenever the list is
        // non-empty, since each group is added before its sections.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //默认打开第一个
                if (observableArrayList.size() > 0){
                    ((PracticeViewModel)observableArrayList.get(0)).openFirst();
                }
            }
        }, 200);
    }


}
