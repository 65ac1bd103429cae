/*
 * Loads one message's detail and drives its action button. The caller sets mCurrentMessageId and
 * mCurrentType before getMessageDetail. Type 1 fills mMessageDetailInfo, and every other type
 * fills sMessageDetailInfo from the correction endpoint. noInfoType becomes 4 on data and 3 on a
 * null result or an error, and hasRead turns true only on data. commitCommand reads only the
 * remind-type bean: it either opens the live room through ARouter or posts a confirmation once.
 */
package com.velmemex.study.viewmodel;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.alibaba.android.arouter.launcher.ARouter;
import com.velmemex.base.base.BaseObserver;
import com.velmemex.base.utils.RetrofitClient;
import com.velmemex.base.utils.UserInfoUtils;
import com.velmemex.study.bean.MessageDetailInfoBean;
import com.velmemex.study.bean.MessageLiveInfoBean;
import com.velmemex.study.bean.SystemMessageDetailInfoBean;
import com.velmemex.study.request.MessageDetailRequest;
import com.velmemex.study.request.MessageSubmitRequest;
import com.velmemex.study.service.StudyApiService;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.utils.RxUtils;

/**
 * 消息详情：提醒消息(1)读 GetMessageDetail，其它类型为试题纠错反馈读 CorrectionMessageDetail
 */
public class MessageDetailViewModel extends BaseViewModel {
    /**
     * Compared with mCurrentType; any other value goes to the correction endpoint.
     */
    private static final int REMIND_TYPE = 1;
    /**
     * noInfoType starts at 0, and this class only ever sets it to one of these two values.
     */
    private static final int NO_INFO_ERROR = 3;
    private static final int NO_INFO_HAS_DATA = 4;

    public ObservableInt mCurrentMessageId = new ObservableInt();
    public ObservableInt mCurrentPosition = new ObservableInt();
    public ObservableInt mCurrentType = new ObservableInt();
    public ObservableInt noInfoType = new ObservableInt();
    public ObservableBoolean mIsJpushMessage = new ObservableBoolean(false);
    /**
     * Starts true and turns false after a confirmation succeeds, so the button cannot submit
     * twice; a failed submit leaves it true for a retry.
     */
    public ObservableBoolean isConfirmBtnClick = new ObservableBoolean(true);
    /**
     * When true and the bean carries live info, the button joins the live room instead of
     * confirming.
     */
    public ObservableBoolean isLiveMsgType = new ObservableBoolean(false);
    public ObservableBoolean hasRead = new ObservableBoolean(false);
    public ObservableField<MessageDetailInfoBean> mMessageDetailInfo = new ObservableField<>();
    public ObservableField<SystemMessageDetailInfoBean> sMessageDetailInfo = new ObservableField<>();
    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> content = new ObservableField<>();
    public ObservableField<String> questionContent = new ObservableField<>();
    public ObservableField<String> submit = new ObservableField<>();

    /**
     * 直播消息：进入直播间；需签收的消息：提交签收
     */
    public BindingCommand commitCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Only the remind-type bean is read, so on the correction path, where this field stays
            // empty, the button does nothing.
            MessageDetailInfoBean bean = mMessageDetailInfo.get();
            if (bean == null) {
                return;
            }
            // The live check comes first; a live message without live info falls through to the
            // confirmation branch.
            if (isLiveMsgType.get() && bean.getLiveInfo() != null) {
                joinLive(bean.getLiveInfo());
            } else if (bean.isCanShowConfirmBtn() && isConfirmBtnClick.get()) {
                submitConfirm();
            }
        }
    });

    public MessageDetailViewModel(@NonNull Application application) {
        super(application);
    }

    public void getMessageDetail() {
        // One request object serves both endpoints; only the service method differs.
        MessageDetailRequest request = new MessageDetailRequest(UserInfoUtils.getToken(), mCurrentMessageId.get());
        StudyApiService service = RetrofitClient.getInstance().create(StudyApiService.class);
        if (mCurrentType.get() == REMIND_TYPE) {
            service.getMessageDetail(request)
                    .compose(RxUtils.schedulersTransformer())
                    .subscribe(new BaseObserver<MessageDetailInfoBean>(this) {
                        @Override
                        public void onSuccess(MessageDetailInfoBean data) {
                            // A successful call with a null body shows the error state and leaves
                            // hasRead false.
                            if (data == null) {
                                noInfoType.set(NO_INFO_ERROR);
                                return;
                            }
                            hasRead.set(true);
                            noInfoType.set(NO_INFO_HAS_DATA);
                            mMessageDetailInfo.set(data);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Keeps BaseObserver's own error handling, then switches the view to
                            // the error state.
                            super.onError(e);
                            noInfoType.set(NO_INFO_ERROR);
                        }
                    });
        } else {
            service.getCorrectionMessageDetail(request)
                    .compose(RxUtils.schedulersTransformer())
                    .subscribe(new BaseObserver<SystemMessageDetailInfoBean>(this) {
                        @Override
                        public void onSuccess(SystemMessageDetailInfoBean data) {
                            if (data == null) {
                                noInfoType.set(NO_INFO_ERROR);
                                return;
                            }
                            hasRead.set(true);
                            noInfoType.set(NO_INFO_HAS_DATA);
                            sMessageDetailInfo.set(data);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            noInfoType.set(NO_INFO_ERROR);
                        }
                    });
        }
    }

    private void submitConfirm() {
        // The response body is ignored; success alone marks the message confirmed.
        MessageSubmitRequest request = new MessageSubmitRequest(UserInfoUtils.getToken(), mCurrentMessageId.get(), mCurrentType.get());
        RetrofitClient.getInstance().create(StudyApiService.class).getSubmitStatus(request)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onSuccess(Object data) {
                        // The cached bean is updated in place rather than fetched again.
                        MessageDetailInfoBean bean = mMessageDetailInfo.get();
                        if (bean != null) {
                            bean.setConfirmed(true);
                        }
                        isConfirmBtnClick.set(false);
                    }
                });
    }

    /**
     * Copies the live-room fields into a Bundle and navigates to the /live/play route; ppt_url is
     * always sent empty.
     */
    private void joinLive(MessageLiveInfoBean live) {
        Bundle data = new Bundle();
        data.putInt("CourseId", live.getCourseId());
        data.putInt("LiveId", live.getVideoLiveId());
        data.putBoolean("isBuy", live.isBuy());
        data.putString("LiveName", live.getVideoLiveName());
        data.putInt("LiveStatus", live.getLiveStatus());
        data.putString("TopTeacherName", live.getTeacherName());
        data.putString("TopTeacherImg", live.getTeacherImg());
        data.putString("TopMessage", live.getSectionTopMessage());
        data.putString("LiveTime", live.getLiveTime());
        data.putInt("ClassId", live.getClassId());
        data.putString("ppt_url", "");
        data.putInt("BUNDLE_KEY_LIVE_TYPE", live.getLiveType());
        ARouter.getInstance().build("/live/play").with(data).navigation();
    }
}
