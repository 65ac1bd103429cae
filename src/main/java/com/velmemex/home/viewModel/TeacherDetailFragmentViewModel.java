/*
 * Holds the state for a teacher detail screen: observable avatar, name and introduction fields,
 * plus a paged list of course rows bound through classBinding. requestTeacherCourses works out the
 * page, builds a request with the stored token, training institution id and teacher id, and sends
 * it through Retrofit. On success it appends one ItemTeacherDetailViewModel per returned course.
 * pageNum is shared by the call and its success callback: the callback sets it to -1 once the
 * server reports no next page, and later calls then return without a request until a reset.
 */
package com.velmemex.home.viewModel;

import android.app.Application;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.velmemex.base.base.BaseObserver;
import com.velmemex.base.utils.BuildConfigHelper;
import com.velmemex.base.utils.RetrofitClient;
import com.velmemex.base.utils.UserInfoUtils;
import com.velmemex.home.BR;
import com.velmemex.home.HomeApiService;
import com.velmemex.home.R;
import com.velmemex.home.bean.ItemTeacherDetail;
import com.velmemex.home.request.TeacherCourseListRequest;
import com.velmemex.home.response.TeacherCourseListResponse;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 *@description: 老师详情界面ViewModel
 */
public class TeacherDetailFragmentViewModel extends BaseViewModel {
    public TeacherDetailFragmentViewModel(Application application) {
        super(application);
    }

    /**
     * 老师头像
     */
    public ObservableField<String> avatar = new ObservableField<>();

    /**
     * 老师名称
     */
    public ObservableField<String> name = new ObservableField<>();

    /**
     * 老师介绍
     */
    public ObservableField<String> introduce = new ObservableField<>();

    /**
     * 老师关联课程列表
     */
    public ObservableList<ItemViewModel> courseList = new ObservableArrayList<>();


    /**
     * 老师关联课程列表绑定
     */
    public ItemBinding<ItemViewModel> classBinding = ItemBinding.of(BR.itemTeacherDetail, R.layout.item_teacher_courses);

    /**
     * 页码，-1 表示没有下一页
     */
    private int pageNum = 1;

    /**
     * 获取老师关联课程列表
     *
     * @param isReset:是否是下拉刷新，如果是头部刷新，则重置页码为1
     * @param isNext:是否加载下一页
     * @param teacherId:老师id
     */
    public void requestTeacherCourses(boolean isReset, boolean isNext, int teacherId) {
        // Reset runs before the next-page step, so isReset and isNext together clear the list and
        // ask for page 2 (1 becomes 2), not page 1.
        if (isReset) {
            courseList.clear();
            pageNum = 1;
        }
        // The -1 check keeps the end marker from being turned into 0. From page 3 with isNext,
        // page 4 is requested.
        if (pageNum != -1 && isNext) {
            pageNum = pageNum + 1;
        }
        // Once the end is reached, every call stops here until isReset puts pageNum back to 1.
        if (pageNum == -1) {

            return;
        }
        TeacherCourseListRequest teacherCourseListRequest = new TeacherCourseListRequest();
        teacherCourseListRequest.setToken(UserInfoUtils.getToken());
        teacherCourseListRequest.setTrainingInstitutionId(BuildConfigHelper.getTrainingId());
        teacherCourseListRequest.setPageNum(pageNum);
        // Asks for 88 courses per page, while the teacher list asks for 10.
        teacherCourseListRequest.setPageSize(88);
        teacherCourseListRequest.setTeacherId(teacherId);
        RetrofitClient.getInstance().create(HomeApiService.class)
                .requestTeacherCourseList(teacherCourseListRequest)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<TeacherCourseListResponse>(null) {
                    @Override
                    public void onSuccess(TeacherCourseListResponse teacherCourseListResponse) {
                        KLog.e("获取老师关联课程列表请求返回");
                        // The end marker is set before the items are appended, so the last page's
                        // courses are still added below.
                        if (!teacherCourseListResponse.isHasNextPage()) {
                            pageNum = -1;
                        }
                        for (ItemTeacherDetail courseBean : teacherCourseListResponse.getCourseList()
                        ) {
                            // Each row gets this view model and its course bean; adding to the
                            // ObservableArrayList notifies the bound list view of the insert.
                            courseList.add(new ItemTeacherDetailViewModel(TeacherDetailFragmentViewModel.this, courseBean));
                        }
                    }
                });

    }
}
