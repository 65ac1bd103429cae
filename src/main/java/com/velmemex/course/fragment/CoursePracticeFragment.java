/*
 * Runs a practice exercise web page in a JsBridge WebView and turns its reported score into a pass
 * or fail for the host. setWebViewUrl builds a fresh WebView for each new URL and puts it at child
 * index 1 of the root FrameLayout, replacing the previous one. The page can fetch user data
 * through the getUserData handler and reports scores through syncPracticeResult. Each score is
 * checked against the configured correct rate and passed to IPracticeResult, and submitTest asks
 * the page to submit.
 */
package com.velmemex.course.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tencent.smtt.sdk.QbSdk;
import com.velmemex.base.jsBridge.BridgeHandler;
import com.velmemex.base.jsBridge.BridgeWebView;
import com.velmemex.base.jsBridge.CallBackFunction;
import com.velmemex.base.utils.UserInfoUtils;
import com.velmemex.course.BR;
import com.velmemex.course.R;
import com.velmemex.course.databinding.FragmentCoursePracticeBinding;
import com.velmemex.course.viewModel.course.CoursePracticeViewModel;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.utils.KLog;

@SuppressLint("ValidFragment")
public class CoursePracticeFragment extends BaseFragment<FragmentCoursePracticeBinding, CoursePracticeViewModel> {


    /**
     * While null, reported results are only logged.
     */
    private IPracticeResult iPracticeResult = null;
    //JsBridge框架的WebView
    private BridgeWebView webView = null;

    @SuppressLint("ValidFragment")
    public CoursePracticeFragment() {

    }


    public IPracticeResult getiPracticeResult() {
        return iPracticeResult;
    }

    public void setiPracticeResult(IPracticeResult iPracticeResult) {
        this.iPracticeResult = iPracticeResult;
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_course_practice;
    }

    @Override
    public int initVariableId() {
        return BR.practiceViewModel;
    }

    @Override
    public void initData() {
        super.initData();


    }


    /*********
     * 功能：
     * 传入Json字符串，判断是否满足一定的正确率
     */
    private boolean calPracticeResult(String json) {

        try {

            //从json字符串中获取答对的题目和总题目，然后和设置的达标比例进行比较

            JSONObject jsonObject = JSON.parseObject(json);

            if (jsonObject.containsKey("totalQuestion") && jsonObject.containsKey("correctQuestion")) {

                //达标比例小于0时跳过答题后的判断
                if (UserInfoUtils.getPracticeCorrectRate() < 0) {
                    return true;
                }


                double totalNum = jsonObject.getIntValue("totalQuestion");
                if (totalNum == 0) {
                    return true;
                }
                //计算
                double correctNum = jsonObject.getIntValue("correctQuestion");
                //正确率
                double correctRate = correctNum / totalNum;
                KLog.e("答题成绩:total:" + totalNum + " , correct:" + correctNum + " , rate:" + correctRate + " , targetRate:" + UserInfoUtils.getPracticeCorrectRate());

                //正确率
                if (correctRate >= UserInfoUtils.getPracticeCorrectRate()) {
                    //合格
                    return true;
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * A URL equal to the current practiceUrl returns at once, so the page is not rebuilt.
     * Otherwise the web cache is cleared, any old WebView is removed and destroyed, and a new one
     * is created unless the URL is empty. webViewUrl and viewModel must be non-null.
     */
    public void setWebViewUrl(String webViewUrl) {

        KLog.e("练习的网页地址:" + webViewUrl);

        if (webViewUrl.equals(viewModel.practiceUrl.get())) {
            return;
        }

        QbSdk.clearAllWebViewCache(requireContext(), true);


        viewModel.practiceUrl.set(webViewUrl);

        // A child count of 2 means an earlier WebView sits at index 1; the child at index 0
        // belongs to the layout and is kept.
        if (((FrameLayout) binding.getRoot()).getChildCount() == 2) {
            ((FrameLayout) binding.getRoot()).removeViewAt(1);
            if (webView != null) {
                webView.destroy();
                webView = null;
            }
        }

        // An empty URL shows noData and leaves no WebView; because practiceUrl is already set to
        // empty, a repeated empty call returns early.
        if (webViewUrl.isEmpty()) {
            binding.noData.setVisibility(View.VISIBLE);
            return;
        } else {
            binding.noData.setVisibility(View.INVISIBLE);

        }


        webView = new BridgeWebView(requireContext());


        //提供js调用的注册接口方法
        webView.registerHandler("getUserData", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                //data：JS端传递过来的参数数据
                function.onCallBack(viewModel.getUserInfo());
            }
        });


        //调用JS的submitTestResult()方法
        webView.evaluateJavascript("submitTestResult()", value -> {


        });

        // A null payload counts as a failed result; the result is only passed on when a listener
        // is set.
        webView.registerHandler("syncPracticeResult", (data, function) -> {

            //达标,需要返回结果成功
            KLog.e("同步练习答题成绩:" + data);
            if (iPracticeResult != null) {
                iPracticeResult.onPracticeResultReturn((data != null && calPracticeResult(data)));
            }

        });

        //设置在这个位置
        ((FrameLayout) binding.getRoot()).addView(webView, 1);


        webView.loadUrl(webViewUrl);
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    /**
     * Does nothing when no WebView exists, for example after an empty URL; any score the page then
     * sends arrives through syncPracticeResult.
     */
    public void submitTest() {
        if (webView != null) {
            //调用JS的submitTestResult()方法
            webView.evaluateJavascript("submitTestResult()", value -> {


            });
        }
    }


    /**
     * Receives true when the reported score meets the configured rate.
     */
    public interface IPracticeResult {
        public void onPracticeResultReturn(boolean isSuccess);
    }

}
