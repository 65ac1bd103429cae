/*
 * Owns the three pages of the wrong-or-collection pager and fetches their content. The constructor
 * builds the pages and their titles in matching order, so pager position, page index and title
 * index agree. getPractice fills page 0 with course and section rows, and getTestOrMockPaper fills
 * the page at index paperType with paper rows. Both build the request from stored preferences and
 * the current layoutType.
 */
package com.velmemex.exam.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;

import com.velmemex.base.base.BaseObserver;
import com.velmemex.base.utils.RetrofitClient;
import com.velmemex.exam.BR;
import com.velmemex.exam.R;
import com.velmemex.exam.entity.PracticeCourseAndSectionEntity;
import com.velmemex.exam.entity.WrongOrCollectionPaperEntity;
import com.velmemex.exam.request.WrongOrCollectionRequest;
import com.velmemex.exam.service.ExamBankService;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.tatarka.bindingcollectionadapter2.BindingViewPagerAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class WrongOrCollectionQuestionsViewModel extends BaseViewModel {

    /**
     * Overwritten by every fetch; the reply handlers don't read it.
     */
    private WrongOrCollectionRequest request;
    private List<String> titles = new ArrayList<>();
    public ObservableArrayList<ViewPagerItemViewModel> items = new ObservableArrayList<>();
    public ItemBinding<ViewPagerItemViewModel> itemBinding = ItemBinding.of(BR.pagerItemModel, R.layout.item_wrong_or_collection_view_pager);
    /**
     * 任务列表类型
     */
    public int layoutType;
    /**
     * Position indexes titles directly; it holds three entries, added alongside the three pages.
     */
    public BindingViewPagerAdapter.PageTitles pageTitles = new BindingViewPagerAdapter.PageTitles() {
        @Override
        public CharSequence getPageTitle(int position, Object item) {
            return titles.get(position);
        }
    };
    private Application application;

    public WrongOrCollectionQuestionsViewModel(@NonNull Application application) {
        super(application);
        this.application = application;
        addPage();
    }

    private void addPage() {
        // Runs from the constructor, before layoutType can be assigned, so each page copies
        // layoutType 0.
        for (int i = 0; i < 3; i++) {
            ViewPagerItemViewModel model = new ViewPagerItemViewModel(getApplication(), layoutType,this);
            items.add(model);
        }
        titles.add(application.getResources().getString(R.string.module_exam_bank_title_chapter_practice));
        titles.add(application.getResources().getString(R.string.module_exam_bank_title_mock_exam));
        titles.add(application.getResources().getString(R.string.module_exam_bank_title_real_exam));
    }

    public void getPractice(int paperType) {
        request = setRequest(paperType);
        RetrofitClient.getInstance().create(ExamBankService.class).getWrongOrCollectionPractice(
                request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<List<PracticeCourseAndSectionEntity>>(this) {
                    @Override
                    public void onSuccess(List<PracticeCourseAndSectionEntity> entities) {
                        // Practice data always goes to page 0, whatever paperType is.
                        items.get(0).setPracticeData(entities,paperType);
                    }
                });
    }

    public void getTestOrMockPaper(int paperType) {
        request = setRequest(paperType);
        RetrofitClient.getInstance().create(ExamBankService.class).getWrongOrCollectionPaper(
                request)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<List<WrongOrCollectionPaperEntity>>(this) {
                    @Override
                    public void onSuccess(List<WrongOrCollectionPaperEntity> entities) {
                        // paperType doubles as the page index, so it must be 0, 1 or 2; for
                        // example 1 fills the page titled with the mock-exam string. Page 0 can be
                        // filled by either fetch, and whichever reply arrives last replaces its
                        // rows.
                        items.get(paperType).setPaperData(entities,paperType);
                    }
                });
    }

    private WrongOrCollectionRequest setRequest(int paperType){
        WrongOrCollectionRequest request = new WrongOrCollectionRequest();
        // Token and class id come from SPUtils, falling back to the defaults given here when
        // missing; the type sent is the layoutType current at call time.
        String sToken = SPUtils.getInstance().getString("UserToken", "");
        int classId = SPUtils.getInstance().getInt("select_class_Id", 0);
        request.setToken(sToken);
        request.setClassId(classId);
        request.setPaperType(paperType);
        request.setType(layoutType);
        return request;
    }
}
