/*
 * Backs one paper row on a wrong-question or collection page and, on click, opens
 * ExaminationActivity with a bundle built from the row's paper and the owning
 * WrongOrCollectionQuestionsViewModel.
 */
package com.velmemex.exam.viewModel;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.velmemex.exam.activity.ExaminationActivity;
import com.velmemex.exam.entity.WrongOrCollectionPaperEntity;

import me.goldze.mvvmhabit.base.ItemViewModel;

public class TestOrMockQuestionViewModel extends ItemViewModel<ViewPagerItemViewModel> {

    public ObservableField<WrongOrCollectionPaperEntity> entity = new ObservableField<>();
    private int layoutType;
    private int paperType;
    private WrongOrCollectionQuestionsViewModel mViewModel;

    public TestOrMockQuestionViewModel(@NonNull ViewPagerItemViewModel viewModel,
                                       WrongOrCollectionPaperEntity entity,
                                       int layoutType,
                                       int paperType, WrongOrCollectionQuestionsViewModel viewModel1) {
        super(viewModel);
        this.entity.set(entity);
        this.layoutType = layoutType;
        this.paperType = paperType;
        mViewModel = viewModel1;
    }

    /**
     * ShowType and the title depend on the owner's layoutType as read at click time: 3 gives
     * ShowType 1, any other value gives 2, and only 4 adds a title. CourseId and PaperId come from
     * the entity held when clicked.
     */
    public View.OnClickListener onItemClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Bundle bundle = new Bundle();
            bundle.putInt("CourseId", entity.get().getCourseId());
            bundle.putInt("PaperId", entity.get().getTestPaperId());
            bundle.putInt("QuestionType", 0);
            bundle.putInt("ShowType",mViewModel.layoutType == 3 ? 1 : 2);
            bundle.putInt("Type",paperType);
            bundle.putInt("showAnswer",0);
            if (mViewModel.layoutType == 4){
                bundle.putString("title","错题查看");
            }
            startExaminationActivity(bundle);
        }
    };


    /**
     * The activity is started through the owning view model's startActivity.
     */
    private void startExaminationActivity(Bundle bundle) {
        mViewModel.startActivity(ExaminationActivity.class,bundle);
    }
}
