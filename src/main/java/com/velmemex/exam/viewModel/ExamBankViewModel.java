/*
 * Backs the question bank screen of the selected class: the answer count, the correct rate and
 * seven fixed entry rows. The constructor builds the rows once with blank counts, so the list
 * shows before any request. getData fetches the bank info and on success sets the statistics and
 * rebuilds the rows with counts. Each row carries the fragment class it opens and, for papers and
 * question lists, an argument Bundle built by paper or type.
 */
package com.velmemex.exam.viewModel;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import com.velmemex.base.base.BaseObserver;
import com.velmemex.base.utils.RetrofitClient;
import com.velmemex.base.utils.UserClassInfoUtils;
import com.velmemex.base.utils.UserInfoUtils;
import com.velmemex.exam.BR;
import com.velmemex.exam.R;
import com.velmemex.exam.entity.ExamBankInfoEntity;
import com.velmemex.exam.fragment.ChapterPracticeFragment;
import com.velmemex.exam.fragment.DailyPracticeFragment;
import com.velmemex.exam.fragment.ExamCalendarFragment;
import com.velmemex.exam.fragment.TestOrMockPaperFragment;
import com.velmemex.exam.fragment.WrongOrCollectionQuestionsFragment;
import com.velmemex.exam.request.ClassCourseInfoRequest;
import com.velmemex.exam.service.ExamBankService;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * The question bank of the selected class: answer statistics and the entries to chapter practice,
 * mock and real papers, wrong questions, collection, daily practice and the exam calendar.
 */
public class ExamBankViewModel extends BaseViewModel {
    /**
     * "0" and "0%" stay until a getData reply with non-null info.
     */
    public ObservableField<String> answersCount = new ObservableField<>("0");
    public ObservableField<String> correctRate = new ObservableField<>("0%");
    public ObservableArrayList<ExamPracticeItemViewModel> items = new ObservableArrayList<>();
    public ItemBinding<ExamPracticeItemViewModel> itemBinding = ItemBinding.of(BR.practiceItemModel, R.layout.exam_practice_item_layout);

    public ExamBankViewModel(@NonNull Application application) {
        super(application);
        // Passing null gives every row an empty count text.
        setItems(null);
    }

    public void getData() {
        int classId = UserClassInfoUtils.getUserSelectClassId();
        RetrofitClient.getInstance().create(ExamBankService.class)
                .getExamBankInfo(new ClassCourseInfoRequest(UserInfoUtils.getToken(), classId))
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<ExamBankInfoEntity>(this) {
                    @Override
                    public void onSuccess(ExamBankInfoEntity info) {
                        // A null reply keeps the previous statistics, but setItems(null) below
                        // still blanks every count.
                        if (info != null) {
                            answersCount.set(String.valueOf(info.getAnswersCount()));
                            correctRate.set(info.getCorrectRate() + "%");
                        }
                        // Rows are rebuilt, not updated, so the list always has the same seven
                        // entries in the same order.
                        setItems(info);
                    }
                });
    }

    private void setItems(ExamBankInfoEntity info) {
        // The class id is read again at each rebuild and put into both paper bundles, so they
        // carry the class selected when the reply arrives.
        int classId = UserClassInfoUtils.getUserSelectClassId();
        items.clear();
        items.add(new ExamPracticeItemViewModel(this, str(R.string.module_exam_bank_title_chapter_practice), "",
                ChapterPracticeFragment.class, null));
        // The mock row passes paperType 1 and the real row passes 2, both to
        // TestOrMockPaperFragment. Counts get the suffix 套, so 3 gives "3套".
        items.add(new ExamPracticeItemViewModel(this, str(R.string.module_exam_bank_title_mock_exam),
                info == null ? "" : info.getMockPaperCount() + "套", TestOrMockPaperFragment.class, paper(1, classId)));
        items.add(new ExamPracticeItemViewModel(this, str(R.string.module_exam_bank_title_real_exam),
                info == null ? "" : info.getRealPaperCount() + "套", TestOrMockPaperFragment.class, paper(2, classId)));
        // The wrong-question row passes Type 4 and the collection row passes Type 3, both to
        // WrongOrCollectionQuestionsFragment. Counts get the suffix 题, so 12 gives "12题".
        items.add(new ExamPracticeItemViewModel(this, str(R.string.module_exam_bank_title_wrong_questions_bank),
                info == null ? "" : info.getWrongCount() + "题", WrongOrCollectionQuestionsFragment.class, type(4)));
        items.add(new ExamPracticeItemViewModel(this, str(R.string.module_exam_bank_title_my_collection),
                info == null ? "" : info.getCollectionCount() + "题", WrongOrCollectionQuestionsFragment.class, type(3)));
        items.add(new ExamPracticeItemViewModel(this, str(R.string.module_exam_bank_title_daily_practice), "",
                DailyPracticeFragment.class, null));
        items.add(new ExamPracticeItemViewModel(this, str(R.string.module_exam_calendar_title), "",
                ExamCalendarFragment.class, null));
    }

    /**
     * Resolves a string resource through the Application, because a view model holds no Activity
     * context.
     */
    private String str(int id) {
        return getApplication().getString(id);
    }

    /**
     * Puts the ints under the keys "paperType" and "classId", which are case-sensitive.
     */
    private static Bundle paper(int paperType, int classId) {
        Bundle bundle = new Bundle();
        bundle.putInt("paperType", paperType);
        bundle.putInt("classId", classId);
        return bundle;
    }

    /**
     * Uses the key "Type" with a capital T, unlike the keys in paper.
     */
    private static Bundle type(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("Type", type);
        return bundle;
    }
}
