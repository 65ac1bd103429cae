/*
 * Keeps one exam calendar list for each requestType, so a tab shows its earlier rows while a new
 * request runs. initData picks the list of the current type and sets noDataVisible from what that
 * list already holds. It then requests that type and replaces the list's contents on success. Both
 * lists share itemBinding and the single noDataVisible flag.
 */
package com.velmemex.exam.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import com.velmemex.base.base.BaseObserver;
import com.velmemex.base.utils.RetrofitClient;
import com.velmemex.base.utils.UserClassInfoUtils;
import com.velmemex.base.utils.UserInfoUtils;
import com.velmemex.exam.BR;
import com.velmemex.exam.R;
import com.velmemex.exam.entity.ExamCalendarEntity;
import com.velmemex.exam.request.TestPaperRequest;
import com.velmemex.exam.service.ExamBankService;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * Exam calendar: requestType 1 lists the exams related to the user, 2 lists all of them.
 */
public class ExamCalendarViewModel extends BaseViewModel {
    // starts at 1 to match the first tab ("与我相关")
    public ObservableInt requestType = new ObservableInt(1);
    public ItemBinding<ExamCalendarItemViewModel> itemBinding = ItemBinding.of(BR.itemVm, R.layout.item_exam_calendar_layout);
    public ObservableArrayList<ExamCalendarItemViewModel> relatedToMeCalendar = new ObservableArrayList<>();
    public ObservableArrayList<ExamCalendarItemViewModel> allCalendar = new ObservableArrayList<>();
    public ObservableBoolean noDataVisible = new ObservableBoolean(false);

    public ExamCalendarViewModel(@NonNull Application application) {
        super(application);
    }

    /** Loads the list of the current requestType. */
    public void initData() {
        // type and list are captured before the request, so the reply fills the list it was asked
        // for even if the tab changes meanwhile.
        final int type = requestType.get();
        // Any type other than 1 uses allCalendar.
        final ObservableArrayList<ExamCalendarItemViewModel> list = type == 1 ? relatedToMeCalendar : allCalendar;
        // Shows the empty view at once from the cached rows; on a type's first load it stays shown
        // until the reply.
        noDataVisible.set(list.isEmpty());
        TestPaperRequest request = new TestPaperRequest();
        request.setToken(UserInfoUtils.getToken());
        request.setClassId(UserClassInfoUtils.getUserSelectClassId());
        request.setType(type);
        RetrofitClient.getInstance().create(ExamBankService.class).getExamCalendar(request)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<List<ExamCalendarEntity>>(this) {
                    @Override
                    public void onSuccess(List<ExamCalendarEntity> entities) {
                        // Replaces the contents and keeps the same list object, so the bound
                        // adapter keeps observing it.
                        list.clear();
                        if (entities != null) {
                            for (ExamCalendarEntity entity : entities) {
                                list.add(new ExamCalendarItemViewModel(ExamCalendarViewModel.this, entity));
                            }
                        }
                        // Only the tab still selected updates the shared flag. Example: a request
                        // for type 1 is sent, then the user switches to 2; the reply fills
                        // relatedToMeCalendar and leaves noDataVisible to type 2.
                        if (requestType.get() == type) {
                            noDataVisible.set(list.isEmpty());
                        }
                    }
                });
    }
}
