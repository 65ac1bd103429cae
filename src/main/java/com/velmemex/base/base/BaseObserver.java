/*
 * Adapts an RxJava Observer to BaseResponse envelopes. onSubscribe shows the loading dialog and
 * cancels at once when there is no network. onNext hides the dialog after a delay and sends
 * isMsg() responses to the subclass's onSuccess. Other responses go to an optional
 * ErrorMessageListener and then to onApiError. onError turns transport exceptions into a toast
 * text. The TOKEN_INVALID result code, for a logged-in user, opens a re-login dialog and
 * broadcasts ACCOUNT_INVALIDATION_KEY. That dialog's buttons either send continue_login_key, or
 * clear the token, close every activity and route to /main/Login.
 */
package com.velmemex.base.base;

import android.net.ParseException;
import android.os.Handler;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;
import com.velmemex.base.R;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

import me.goldze.mvvmhabit.base.AppManager;
import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.http.NetworkUtil;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.goldze.mvvmhabit.utils.Utils;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;

import retrofit2.HttpException;

public abstract class BaseObserver<T> implements Observer<BaseResponse<T>> {
    /**
     * Optional. When it is null, no loading dialog is shown, and the re-login dialog falls back to
     * the current BaseActivity.
     */
    private BaseViewModel model;
    /**
     * Receives the code and message of every response where isMsg() is false, before onApiError
     * runs.
     */
    private ErrorMessageListener errorMessageListener;

    /**
     * Leaves model null, so an observer built this way never shows or dismisses a loading dialog.
     */
    public BaseObserver() {
        if (model instanceof ErrorMessageListener) {
            setErrorMessageListener((ErrorMessageListener) model);
        }
    }

    public BaseObserver(BaseViewModel model) {
        this.model = model;
        if (this.model instanceof ErrorMessageListener) {
            setErrorMessageListener((ErrorMessageListener) model);
        }
    }

    /**
     * token失效 错误码
     */
    public static class ErrorCode {
        static final int PARSE_ERROR = 1001;//解析数据失败
        /**
         * A result code inside BaseResponse, not an HTTP status. onApiError suppresses its toast
         * and starts the re-login flow instead.
         */
        public static final int TOKEN_INVALID = 20007;
    }

    /**
     * HTTP statuses matched against HttpException.code() in onError. Any other status falls to the
     * default text.
     */
    private static final int UNAUTHORIZED = 401;
    private static final int FORBIDDEN = 403;
    private static final int NOT_FOUND = 404;
    private static final int REQUEST_TIMEOUT = 408;
    private static final int INTERNAL_SERVER_ERROR = 500;
    private static final int SERVICE_UNAVAILABLE = 503;


    //    订阅开始时调用
    @Override
    public void onSubscribe(Disposable d) {
        //除去播放页，网络请求需要提示用户正在加载资源
        if (model != null && !model.toString().contains("CoursePlayViewModel") && !model.toString().contains("PlayLocalVideoViewModel")) {
            // The match is on toString(). The default Object.toString includes the class name, so
            // for example an instance printing as "...CoursePlayViewModel@1a2b" skips the dialog.
            model.showLoadingDialog();
        }

        //网络不可用时直接结束请求
        if (!NetworkUtil.isNetworkAvailable(Utils.getContext())) {
            ToastUtils.showShort(R.string.please_check_u_network);
            d.dispose();
            // Disposing emits no terminal event, so onComplete is called directly to schedule
            // dismissal of the dialog just shown.
            onComplete();
        }
    }

    @Override
    public void onComplete() {
        if (model != null) {
            //延迟关闭加载框
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    model.dismissLoadingDialog();
                }
            }, 500);
        }

    }

    @Override
    public void onNext(BaseResponse<T> response) {

        // Exceptions thrown by onSuccess or by the listener are caught here and reported through
        // onError as a toast.
        try {

            if (model != null) {
                //延迟关闭加载框
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        model.dismissLoadingDialog();
                    }
                }, 500);
            }

            if (response.isMsg()) {
                onSuccess(response.getInfo());
            } else {
                if (errorMessageListener != null) {
                    // The listener takes code first and message second, the reverse of
                    // onApiError's parameters.
                    errorMessageListener.SendErrorMessage(response.getResultCode(), response.getMessage());
                }
                // onApiError posts a second delayed dismissal of the same dialog.
                onApiError(response.getMessage(), response.getResultCode());
            }
        } catch (Exception e) {
            e.printStackTrace();
            onError(e);
        }
    }


    public abstract void onSuccess(T data);

    @Override
    public void onError(Throwable e) {

        if (model != null) {
            //延迟关闭加载框
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    model.dismissLoadingDialog();
                }
            }, 500);
        }

        try {
            String message;
            // For example, a 404 gives "资源不存在", while an unlisted status such as 502 gives "网络错误".
            if (e instanceof HttpException) {//判断是否是服务器抛来的错误
                HttpException exception = (HttpException) e;
                switch (exception.code()) {
                    case UNAUTHORIZED:
                        message = "操作未授权";
                        break;
                    case FORBIDDEN:
                        message = "请求被拒绝";
                        break;
                    case NOT_FOUND:
                        message = "资源不存在";
                        break;
                    case REQUEST_TIMEOUT:
                        message = "服务器执行超时";
                        break;
                    case INTERNAL_SERVER_ERROR:
                        message = "服务器内部错误";
                        break;
                    case SERVICE_UNAVAILABLE:
                        message = "服务器不可用";
                        break;
                    default:
                        message = "网络错误";
                        break;
                }
            } else if (e instanceof JsonParseException
                    || e instanceof JSONException
                    || e instanceof ParseException || e instanceof MalformedJsonException) {
                message = "解析错误";
            } else if (e instanceof ConnectException) {
                message = "连接失败";
            } else if (e instanceof SSLException) {
                message = "证书验证失败";
            } else if (e instanceof ConnectTimeoutException || e instanceof SocketTimeoutException) {
                message = "连接超时";
            } else if (e instanceof UnknownHostException) {
                message = "主机地址未知";
            } else {
                // Anything unmapped shows the exception's toString, which is usually its class
                // name plus its message.
                message = e.toString();
            }

            ToastUtils.showShortSafe(message);
        } catch (Exception u) {
            // A failure while building or showing the toast is only printed.
            u.printStackTrace();
        }
    }

    /**
     * 返回请求失败
     *
     * @param message
     * @param code
     */
    private void onApiError(String message, int code) {
        if (model != null) {
            //延迟关闭加载框
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    model.dismissLoadingDialog();
                }
            }, 500);
        }
        // For example, code 500 with message "x" toasts "x", while code 20007 toasts nothing, and
        // a null message never toasts.
        if (message != null && code != ErrorCode.TOKEN_INVALID) {
            ToastUtils.showShort(message);
        }

        // For a user not marked IS_LOGIN, code 20007 produces neither a toast nor a dialog.
        if (code == ErrorCode.TOKEN_INVALID && SPUtils.getInstance().getBoolean("IS_LOGIN", false)) {
            if (model != null) {
                // The model's dialog is preferred. Without a model, the current activity is used
                // only if it is a BaseActivity; otherwise no dialog appears, but the broadcast
                // below still goes out.
                model.reLoginDialog(loginCallBack());
            } else if (AppManager.getAppManager().currentActivity() instanceof BaseActivity) {
                ((BaseActivity<?, ?>) AppManager.getAppManager().currentActivity()).reLoginDialog(loginCallBack());
            }
            Messenger.getDefault().sendNoMsg("ACCOUNT_INVALIDATION_KEY");
        }
    }

    private void setErrorMessageListener(ErrorMessageListener errorMessageListener) {
        this.errorMessageListener = errorMessageListener;
    }

    public interface ErrorMessageListener {
        /**
         * 返回请求返回错误信息
         *
         * @param code
         * @param message
         */
        void SendErrorMessage(int code, String message);
    }

    /**
     * Builds a new callback on each call, shared by both dialog paths.
     */
    private MaterialDialog.SingleButtonCallback loginCallBack() {
        return new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                // The dialog closes on every button, and any action other than positive or
                // negative does nothing more.
                dialog.dismiss();


                if (which == DialogAction.POSITIVE) {
                    //点击重新登录
                    Messenger.getDefault().sendNoMsg("continue_login_key");
                    return;

                }

                if (which == DialogAction.NEGATIVE) {
                    //点击取消/退出登录
                    //用户刚退出账号的缓存清空
                    SPUtils.getInstance().put("UserToken", "");
                    // All activities are finished before navigating, so the login screen opens
                    // with nothing behind it.
                    AppManager.getAppManager().finishAllActivity();
                    ARouter.getInstance().build("/main/Login").navigation();

                    return;
                }
            }
        };
    }
}
