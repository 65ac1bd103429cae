/*
 * Drives a top bar with a logo, a class name, an optional class-switch arrow, a search button and
 * an exam-calendar button. The constructor starts two background requests: one fills the logo and
 * stores watermark and question-count settings, the other stores the training institution's
 * contact details. `initTopBar` supplies the class list and the current class id. The arrow click
 * then opens a popup list over that same list. Picking a different row saves the class locally,
 * submits it to the server and broadcasts a change message. The list starts empty, so `rightClick`
 * does nothing until `initTopBar` has passed at least two classes.
 */
package com.velmemex.base.viewModel;

import android.app.Application;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.alibaba.android.arouter.launcher.ARouter;
import com.velmemex.base.R;
import com.velmemex.base.activity.SearchActivity;
import com.velmemex.base.adapter.PopChooseClassAdapter;
import com.velmemex.base.base.BaseObserver;
import com.velmemex.base.base.BaseRequest;
import com.velmemex.base.base.DefaultResponseInfo;
import com.velmemex.base.bean.ClassInfoBean;
import com.velmemex.base.request.SubmitUserSelectClassRequest;
import com.velmemex.base.request.TrainingServiceRequest;
import com.velmemex.base.response.LogoAndWaterMarkResponse;
import com.velmemex.base.response.TrainingInstitutionResponse;
import com.velmemex.base.service.MineBaseService;
import com.velmemex.base.utils.BuildConfigHelper;
import com.velmemex.base.utils.RetrofitClient;
import com.velmemex.base.utils.SharedLocalUtils;
import com.velmemex.base.utils.UserClassInfoUtils;
import com.velmemex.base.view.ListViewAdaptWidth;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.SPUtils;

public class TopBarViewModel extends BaseViewModel {
    /**
     * 是否显示搜索图标 默认显示
     */
    public ObservableField<Boolean> showSearch = new ObservableField<>(true);
    /**
     * Logo Url
     */
    public ObservableField<String> logoImageUrl = new ObservableField<>("");

    /**
     * Text of the current class. It is set when `initTopBar` finds the matching id and again on
     * every popup pick.
     */
    public ObservableField<String> className = new ObservableField<>("");

    /**
     * 切换 班级图标的显示 默认隐藏
     */
    public ObservableInt rightIcoVisibility = new ObservableInt(View.GONE);
    public ObservableInt layoutVisibility = new ObservableInt(View.VISIBLE);
    /**
     * The application context taken in the constructor, not an activity. It is used to inflate the
     * popup, build its adapter and read display metrics.
     */
    private Context context;
    /**
     * Index in `classInfoList` of the selected class. It stays 0 until `initTopBar` finds a match
     * or the user picks another row, and the popup uses it to mark the current item.
     */
    private int oldPosition;
    /**
     * The arrow icon, looked up on the first arrow click and cached so the popup's dismiss
     * listener can reset it.
     */
    private ImageView imageView;
    private List<ClassInfoBean> classInfoList;

    /**
     * Both requests fire here without waiting, so `logoImageUrl` stays empty until the logo
     * response arrives on the main thread.
     */
    public TopBarViewModel(Application application) {
        super(application);
        context = application.getApplicationContext();
        classInfoList = new ArrayList<>();
        getLogoAndWatermark();
        getTrainingInstitution();
    }

    private void setRightIcoVisible(int flag) {
        rightIcoVisibility.set(flag);
    }

    /**
     * The loop does not stop at a match, so if ids repeat the last matching class wins. If no id
     * matches, `oldPosition` and `className` keep their earlier values and nothing is saved.
     */
    public void initTopBar(List<ClassInfoBean> classInfoList, int classId) {
        this.classInfoList = classInfoList;
        for (ClassInfoBean classInfoBean : classInfoList) {
            if (classId == classInfoBean.getClassId()) {
                oldPosition = classInfoList.indexOf(classInfoBean);
                className.set(classInfoBean.getClassName());
                UserClassInfoUtils.saveUserSelectClassInfo(classInfoBean);
            }
        }
        // The arrow shows only when there is a choice: 1 class gives GONE, 2 or more give VISIBLE.
        setRightIcoVisible(classInfoList.size() > 1 ? View.VISIBLE : View.GONE);
    }

    public View.OnClickListener rightClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // This repeats the visibility rule, so a click with zero or one class opens nothing.
            if (classInfoList.size() > 1) {
                if (imageView == null) {
                    // The search runs in the clicked view's subtree, so the listener must be bound
                    // to a view that contains `top_bar_right_ico`.
                    imageView = view.findViewById(R.id.top_bar_right_ico);
                }
                popWindow(view);
                // The arrow points up while the popup is open; the dismiss listener turns it back
                // down.
                imageView.setImageResource(R.mipmap.pull_up_arrow);
            }
        }
    };

    /**
     * 日历按钮的点击处理
     */
    public View.OnClickListener calendarClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The H5 base URL is joined to the path with no separator, so it must end with one.
            // The non-ASCII title is inserted as is, without URL encoding.
            String url = String.format("%sexamCalendar?instId=%s&fromApp=TopEdu&title=考试日历&noNavbar=1",
                    BuildConfigHelper.getH5BaseUrl(),
                    BuildConfigHelper.getTrainingId());

            // The route string and the `H5Url` extra key must match what the target page registers
            // and reads.
            ARouter.getInstance().build("/base/H5")
                    .withString("H5Url", url)
                    .navigation();
        }
    };

    private void popWindow(View view) {
        // With a null root the attach flag is ignored, and the view comes back unattached for the
        // popup to own.
        View popWindowView = LayoutInflater.from(context).inflate(R.layout.choose_class_pop_window, null, true);
        // The last argument makes the popup focusable, so it takes key input such as back while
        // open.
        PopupWindow popWindow = new PopupWindow(popWindowView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        initListView(popWindow, popWindowView);
        // Offsets are raw pixels: 3 to the right and 40 up from the anchor's lower-left corner, so
        // the gap changes with screen density.
        popWindow.showAsDropDown(view, 3, -40);
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (imageView != null) {
                    imageView.setImageResource(R.mipmap.drop_down_arrow);
                }
            }
        });
    }

    private int getHeight() {
        return context.getResources().getDisplayMetrics().heightPixels;
    }


    private void initListView(PopupWindow popWindow, View view) {
        // The adapter shares the `classInfoList` reference, so rows reflect whatever `initTopBar`
        // last set.
        PopChooseClassAdapter classAdapter = new PopChooseClassAdapter(context, classInfoList);
        ListViewAdaptWidth listView = view.findViewById(R.id.class_pop_window_list);
        classAdapter.setCurrentItem(oldPosition);
        listView.setAdapter(classAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                final ClassInfoBean classInfoBean = (ClassInfoBean) classAdapter.getItem(position);
                // Tapping the already selected row skips the save, the server call and the
                // broadcast, but still refreshes the name and closes the popup.
                if (oldPosition != position) {
                    saveSelectClassId(classInfoBean);
                    oldPosition = position;
                    // Code listening for a class change must subscribe with this exact token
                    // string.
                    Messenger.getDefault().sendNoMsg("USER_SELECT_CLASS_INFO_CHANGED");
                }
                className.set(classInfoBean.getClassName());
                classAdapter.setCurrentItem(position);
                classAdapter.notifyDataSetChanged();
                popWindow.dismiss();

            }
        });

    }

    /**
     * The local copy is written before the server call starts, so it changes even if the request
     * fails.
     */
    protected void saveSelectClassId(ClassInfoBean classInfoBean) {
        UserClassInfoUtils.saveUserSelectClassInfo(classInfoBean);
        saveSelectedClass(classInfoBean);
    }

    private void saveSelectedClass(ClassInfoBean data) {
        SubmitUserSelectClassRequest request = new SubmitUserSelectClassRequest();
        // The token is read again from preferences on every pick. The success callback is empty,
        // so the response is not used.
        request.setToken(SPUtils.getInstance().getString("UserToken"));
        request.setClassId(data.getClassId());
        RetrofitClient.getInstance().create(MineBaseService.class)
                .SubmitUserSelectClass(request)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<DefaultResponseInfo>(TopBarViewModel.this) {
                    @Override
                    public void onSuccess(DefaultResponseInfo response) {

                    }
                });
    }

    public View.OnClickListener searchClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            startActivity(SearchActivity.class);
        }
    };

    private void getLogoAndWatermark() {
        BaseRequest request = new BaseRequest();
        // Without a login flag the literal token "-1" is sent, so the logo request also runs for
        // guests.
        if (!SPUtils.getInstance().getBoolean("IS_LOGIN")) {
            request.setToken("-1");
        } else {
            request.setToken(SPUtils.getInstance().getString("UserToken"));
        }
        request.setTrainingId(BuildConfigHelper.getTrainingId());
        RetrofitClient.getInstance().create(MineBaseService.class)
                .GetLogoAndWaterMark(request)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<LogoAndWaterMarkResponse>(null) {
                    @Override
                    public void onSuccess(LogoAndWaterMarkResponse response) {
                        // The logo goes both to the bound field and to local storage, together
                        // with the watermark and the trial question count.
                        logoImageUrl.set(response.getTrainingLogo());
                        SharedLocalUtils.saveTrainingLogo(response.getTrainingLogo());
                        SharedLocalUtils.saveWaterMarking(response.getVideoWaterMarking());
                        SharedLocalUtils.saveTrainingQuestionCount(response.getTryQuestionCount());
                    }
                });
    }

    private void getTrainingInstitution() {
        TrainingServiceRequest trainingServiceRequest = new TrainingServiceRequest();
        trainingServiceRequest.setTrainingInstitutionId(BuildConfigHelper.getTrainingId());
        RetrofitClient.getInstance().create(MineBaseService.class)
                .GetTrainingInstitution(trainingServiceRequest)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<TrainingInstitutionResponse>(null) {
                    @Override
                    public void onSuccess(TrainingInstitutionResponse response) {
                        // Tel, address and name go into three preference keys; nothing in this
                        // class reads them back.
                        SPUtils.getInstance().put("TrainingInstitutionTel", response.getTrainingInstitutionTel());
                        SPUtils.getInstance().put("TrainingInstitutionAddress", response.getTrainingInstitutionAddress());
                        SPUtils.getInstance().put("TrainingInstitutionName", response.getTrainingInstitutionName());
                    }
                });
    }
}
