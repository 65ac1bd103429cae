/*
 * Models one row of the chapter practice list, which the parent keeps in observableArrayList as
 * each chapter row followed by its section rows. Tapping a chapter flips isDropDown and shows or
 * hides the section rows after it, up to the next chapter row. Tapping a section opens
 * ExaminationActivity for that course and section. Section rows start GONE and chapters start
 * closed.
 */
package com.velmemex.exam.viewModel;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.velmemex.exam.activity.ExaminationActivity;

import me.goldze.mvvmhabit.base.ItemViewModel;

/**
 * A chapter-practice row: a chapter (mType 0) that opens and closes its sections, or a section
 * (mType 1) showing "done/total" and a status button that starts the practice.
 */
public class PracticeItemViewModel extends ItemViewModel<ChapterPracticeViewModel> {
    public static String[] STATUS = {"开始练习", "继续练习", "重新练习"};

    public int mType;
    public ObservableInt childIsShow = new ObservableInt(View.GONE);
    public ObservableField<Boolean> isDropDown = new ObservableField<>(false);
    public String name;
    public int status;
    public int selectCount;
    public String countStr;
    private final int courseId;
    private final int sectionId;

    public View.OnClickListener onParentClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The new state is computed once and applied to every child, so all sections of a
            // chapter open or close together.
            boolean open = !isDropDown.get();
            isDropDown.set(open);
            int index = viewModel.observableArrayList.indexOf(PracticeItemViewModel.this);
            // The walk stops at the next chapter row or at the end of the list. Example: in [C1,
            // S1, S2, C2, S3], tapping C1 changes only S1 and S2.
            for (int i = index + 1; i < viewModel.observableArrayList.size(); i++) {
                PracticeItemViewModel child = viewModel.observableArrayList.get(i);
                if (child.mType == 0) {
                    break;
                }
                child.childIsShow.set(open ? View.VISIBLE : View.GONE);
                // set() rebinds the row, so the adapter gives it its new height
                viewModel.observableArrayList.set(i, child);
            }
        }
    };

    public View.OnClickListener onChildClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // No PaperId is put here, so ExaminationViewModel sends paperId as 0 and identifies
            // the practice by sectionId.
            Bundle bundle = new Bundle();
            bundle.putInt("CourseId", courseId);
            bundle.putInt("SectionId", sectionId);
            bundle.putInt("QuestionType", 0);
            bundle.putInt("ShowType", 0);
            bundle.putInt("showAnswer", 0);
            // ExaminationViewModel uses PaperName as the page title when there is no "title"
            // extra.
            bundle.putString("PaperName", name);
            viewModel.startActivity(ExaminationActivity.class, bundle);
        }
    };

    /** A chapter row. */
    public PracticeItemViewModel(ChapterPracticeViewModel viewModel, String chapterName, int courseId) {
        super(viewModel);
        this.mType = 0;
        this.name = chapterName;
        this.courseId = courseId;
        // A chapter row has no section, so its sectionId is 0 and its counts stay at their
        // defaults.
        this.sectionId = 0;
    }

    /** A section row, hidden until its chapter is opened. */
    public PracticeItemViewModel(ChapterPracticeViewModel viewModel, String sectionName, int courseId, int sectionId,
                                 int doneCount, int questionCount, int status) {
        super(viewModel);
        this.mType = 1;
        this.name = sectionName;
        this.courseId = courseId;
        this.sectionId = sectionId;
        this.selectCount = doneCount;
        // Only the total becomes text; the done count stays a number. Example: 3 done of 20 gives
        // selectCount 3 and countStr "20".
        this.countStr = String.valueOf(questionCount);
        this.status = status;
    }
}
