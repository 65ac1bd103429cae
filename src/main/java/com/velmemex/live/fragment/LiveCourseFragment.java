/*
 * Shows a live course's details. initViewData requests course info for liveId with the user token
 * and training id. On success it gives the entity to the view model and renders the course's HTML
 * description in a BridgeWebView built in code and added to webViewParent. initData must run
 * before initViewData because it creates that WebView. setLiveId must also be called first. The
 * lifecycle callbacks turn JavaScript on in onResume and off in onStop, and take the WebView apart
 * in onDestroy.
 */
package com.velmemex.live.fragment;

import android.app.Application;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.fragment.app.FragmentActivity;

import com.velmemex.base.base.BaseObserver;
import com.velmemex.base.jsBridge.BridgeWebView;
import com.velmemex.base.utils.BuildConfigHelper;
import com.velmemex.base.utils.RetrofitClient;
import com.velmemex.base.utils.UserInfoUtils;
import com.velmemex.live.BR;
import com.velmemex.live.R;
import com.velmemex.live.databinding.LiveCourseLayoutBinding;
import com.velmemex.live.entity.LiveCourseEntity;
import com.velmemex.live.request.LiveCourseInfoRequest;
import com.velmemex.live.service.LiveService;
import com.velmemex.live.viewmodel.LiveCourseInfoViewModel;

import java.util.Objects;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.utils.RxUtils;

/**
 * @des 直播课程信息
 */
public class LiveCourseFragment extends BaseFragment<LiveCourseLayoutBinding, LiveCourseInfoViewModel> {


    /**
     * Set only through setLiveId and read in initViewData; if it is never set, the request carries
     * 0.
     */
    private int liveId;
    public void setLiveId(int liveId) {
        this.liveId = liveId;
    }


    /**
     * Not taken from the layout; it is created in initData and attached to webViewParent only
     * after a successful course response.
     */
    private BridgeWebView webView;
    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.live_course_layout;
    }

    @Override
    public int initVariableId() {
        return BR.liveCourseModel;
    }


    @Override
    public void initData() {

        super.initData();
        webView = new BridgeWebView(getContext());
    }

    public void initViewData() {
        LiveCourseInfoRequest request = new LiveCourseInfoRequest();
        request.setLiveId(liveId);
        request.setToken(UserInfoUtils.getToken());
        request.setTrainingId(BuildConfigHelper.getTrainingId());
        RetrofitClient.getInstance().create(LiveService.class).GetCourseInfo(request)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<LiveCourseEntity>(null) {
                    @Override
                    public void onSuccess(LiveCourseEntity response) {
                        // A null response leaves the view model and the page untouched.
                        if (response != null) {
                            viewModel.setCourseInfo(response);
                            // A null base URL loads the wrapped description as UTF-8 HTML with no
                            // origin for relative links.
                            webView.loadDataWithBaseURL(null, getHtmlData(response.getCourseDesc()), "text/html", "utf-8", null);
                            binding.webViewParent.addView(webView);
                        }
                    }
                });
    }

    /**
     * Wraps an HTML fragment in a full document. The viewport is pinned to device width with zoom
     * off, images shrink to fit, and long words break. A null body is concatenated as the text
     * null.
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, minimum-scale=1.0,maximum-scale=1, user-scalable=no\"> <meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\"> <style>img{max-width: 100%; width:auto; height:auto;}" + " a{word-wrap:break-word;}</style>" + "</head><body style=\"margin: 0;height:-webkit-fill-available;word-break: break-all;\">";
        String foot = "</body></html>";
        return head + bodyHTML + foot;
    }


    /**
     * 扩招泛型中的ViewModel
     *
     */
    @Override
    public LiveCourseInfoViewModel initViewModel() {
        FragmentActivity activity = getActivity();
        // Throws NullPointerException when the fragment is not attached, since the view model
        // needs the activity's Application.
        Objects.requireNonNull(activity);
        Application activityApplication = activity.getApplication();
        // The view model is built here with the binding, so it can work with the views directly.
        return new LiveCourseInfoViewModel(activityApplication,binding);
    }

    @Override
    public void onDestroy() {
        // Tear-down order: hide the view, detach it from its parent, stop loading, disable
        // JavaScript, clear history, drop child views, then destroy. A failure in destroy is
        // logged so the fragment's own onDestroy still runs.
        if (webView != null) {
            webView.setVisibility(View.GONE);
            final ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }

            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.removeAllViews();

            try {
                webView.destroy();
            } catch (Throwable ex) {
                Log.e("webView销毁失败！", ex.toString());
            }
        }
        super.onDestroy();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Depends on initData having created webView before the first resume.
        webView.getSettings().setJavaScriptEnabled(true);
    }

    @Override
    public void onStop() {
        super.onStop();
        // JavaScript is turned off whenever the fragment stops, and on again when it resumes.
        webView.getSettings().setJavaScriptEnabled(false);
    }

}
