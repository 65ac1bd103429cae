package com.velmemex.exam.viewModel;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.velmemex.exam.activity.ExaminationActivity;
import com.velmemex.exam.entity.PracticeBaseModel;

import me.goldze.mvvmhabit.base.ItemViewModel;

/**
 * A row of the wrong or collected practice page: a course group (mType 0) that opens and closes
 * the section rows (mType 1) after it, or a section that opens its questions.
 */
public class PracticeViewModel extends ItemViewModel<ViewPagerItemViewModel> {
    public int mType;
    public ObservableInt childIsShow = new ObservableInt(View.GONE);
    public ObservableField<Boolean> isDropDown = new ObservableField<>(false);
    public ObservableField<PracticeBaseModel> allData = new ObservableField<>();
    private final int courseId;
    private final int paperType;
    private final WrongOrCollectionQuestionsViewModel mViewModel;

    public View.OnClickListener onParentClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            toggle();
        }
    };

    public View.OnClickListener onChildClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Bundle bundle = new Bundle();
            bundle.putInt("CourseId", courseId);
            bundle.putInt("SectionId", allData.get().getSectionId());
            bundle.putInt("QuestionType", 0);
            // layoutType is read now: the pages were built before the fragment set it.
            bundle.putInt("ShowType", mViewModel.layoutType == 3 ? 1 : 2);
            bundle.putInt("Type", paperType);
            bundle.putInt("showAnswer", 0);
            if (mViewModel.layoutType == 4) {
                bundle.putString("title", "错题查看");
            }
            mViewModel.startActivity(ExaminationActivity.class, bundle);
        }
    };

    public PracticeViewModel(ViewPagerItemViewModel viewModel, PracticeBaseModel model, int courseId, int type,
                             int layoutType, WrongOrCollectionQuestionsViewModel viewModel1, int paperType) {
        super(viewModel);
        allData.set(model);
        this.courseId = courseId;
        this.mType = type;
        this.paperType = paperType;
        mViewModel = viewModel1;
    }

    /** Opens this group when it is closed. */
    public void openFirst() {
        if (mType == 0 && !isDropDown.get()) {
            toggle();
        }
    }

    private void toggle() {
        boolean open = !isDropDown.get();
        isDropDown.set(open);
        int index = viewModel.observableArrayList.indexOf(this);
        for (int i = index + 1; i < viewModel.observableArrayList.size(); i++) {
            Object item = viewModel.observableArrayList.get(i);
            if (!(item instanceof PracticeViewModel) || ((PracticeViewModel) item).mType == 0) {
                break;
            }
            PracticeViewModel child = (PracticeViewModel) item;
            child.childIsShow.set(open ? View.VISIBLE : View.GONE);
            // set() rebinds the row, so the adapter gives it its new height
            viewModel.observableArrayList.set(i, child);
        }
    }
}
