/*
 * Supplies the face recognition page with the current time, date, app name and the user's display
 * name, and forwards the photo button to an ActionListener set by the view. initData fills the
 * fields once from the clock, resources and stored user info. restudy asks the server to reset a
 * section's progress and reports success through liveDataReStudy.
 */
package com.velmemex.base.viewModel;

import android.app.Application;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.velmemex.base.R;
import com.velmemex.base.request.SectionReStudyRequest;
import com.velmemex.base.service.MineBaseService;
import com.velmemex.base.utils.RetrofitClient;
import com.velmemex.base.utils.UserInfoUtils;

import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.Date;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.RxUtils;

/**
 * Backs the face recognition page. Its fields hold placeholder text until the page calls initData.
 */
public class FaceRecognitionViewModel extends BaseViewModel {
    public ObservableField<String> time = new ObservableField<>("00:00");
    public ObservableField<String> date = new ObservableField<>("2020.01.01");
    public ObservableField<String> applicationName = new ObservableField<>("我的网校");
    public ObservableField<String> userName = new ObservableField<>("");
    private ActionListener actionListener;
    /**
     * 是否重学成功
     */
    public ObservableField<Boolean> liveDataReStudy = new ObservableField<>();
    public BindingCommand uploadPhoto = new BindingCommand(new BindingAction() {
        @Override
        public void call() {  //拍照
            // Photo capture belongs to the view; without a listener the tap is ignored.
            if (actionListener != null)
                actionListener.takePhoto();
        }
    });
    /**
     * 取消按钮点击
     */
    public BindingCommand cancelBtn = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Cancel closes the page through the base view model's finish.
            finish();
        }
    });


    public FaceRecognitionViewModel(Application application) {
        super(application);
    }

    //数据初始化
    public void initData() {
        // One Date feeds both formats, so time and date come from the same instant.
        Date currentTime = new Date();
        // The pattern uses 24-hour time, for example 09:05 or 21:30.
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
        String time = formatter.format(currentTime);
        this.time.set(time);
        KLog.e("人脸识别:" + time);
        String dateString = new SimpleDateFormat("yyyy.MM.dd").format(currentTime);
        date.set(dateString);
        KLog.e("人脸识别:" + dateString);
        String share = getApplication().getResources().getString(R.string.application_name);
        this.applicationName.set(share);
        KLog.e("人脸识别:" + share);
        // An empty or null real name falls back to the stored phone number.
        if (TextUtils.isEmpty(UserInfoUtils.getRealName())) {
            this.userName.set(UserInfoUtils.getPhone());
        } else {
            this.userName.set(UserInfoUtils.getRealName());
        }
    }

    //重头开始学习
    public void restudy(int classId, int courseId, int sectionId) {
        SectionReStudyRequest request = new SectionReStudyRequest();
        request.setClassId(classId);
        request.setToken(UserInfoUtils.getToken());
        request.setCourseId(courseId);
        request.setSectionId(sectionId);
        RetrofitClient.getInstance().create(MineBaseService.class).sectionReStudy(request)
                .compose(RxUtils.schedulersTransformer()).
                subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) throws Exception {
                        // A failed response and a request error both leave liveDataReStudy
                        // unchanged, so the page gets no signal on failure.
                        if (baseResponse.isMsg()) {//重置成功
                            liveDataReStudy.set(true);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }

    public ActionListener getActionListener() {
        return actionListener;
    }

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Implemented by the view; takePhoto runs when the photo button's command fires.
     */
    public interface ActionListener {
        void takePhoto();
    }
}
