/*
 * Shows a course's details: the CourseInfoBean from the arguments goes to the view model, and its
 * description HTML is rendered in a WebView after being wrapped in a screen-width page. JavaScript
 * for that WebView is on while resumed and off from onStop, and onDestroy detaches and destroys it
 * before the fragment goes.
 */
package com.velmemex.course.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.Nullable;

import com.velmemex.course.BR;
import com.velmemex.course.R;
import com.velmemex.course.bean.CourseInfoBean;
import com.velmemex.course.databinding.CourseDetailFragmentBinding;
import com.velmemex.course.viewModel.CourseDetailViewModel;

import java.util.Objects;

import me.goldze.mvvmhabit.base.BaseFragment;

@SuppressLint("ValidFragment")
public class CourseDetailFragment extends BaseFragment<CourseDetailFragmentBinding, CourseDetailViewModel> {

    /**
     * Starts as an empty bean but is replaced whenever arguments exist; getParcelable returns null
     * when the key is absent, and initData then skips the view model and WebView.
     */
    private CourseInfoBean mCourseInfo = new CourseInfoBean();

    @SuppressLint("ValidFragment")
    public CourseDetailFragment() {
        // Required empty public constructor
    }


    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.course_detail_fragment;
    }

    @Override
    public int initVariableId() {
        return BR.courseDetailViewModel;
    }


    @Override
    public void initParam() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            mCourseInfo = arguments.getParcelable("KEY_COURSE_INFO");
        }

    }


    @Override
    public void initData() {
        super.initData();


        if (mCourseInfo != null) {
            viewModel.setCourseInfo(mCourseInfo);

            // The HTML is loaded from a string rather than a URL, with no base URL and no history
            // URL.
            binding.courseIntroduce.loadDataWithBaseURL(null, getHtmlData(mCourseInfo.getCourseDesc()), "text/html", "utf-8", null);


        }

    }

    //包装成自适应屏幕宽度的完整html
    private String getHtmlData(String bodyHTML) {
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1, user-scalable=no\"> <meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\"> <style>img{max-width: 100%; width:auto; height:auto!important;} a{word-wrap:break-word;}</style></head><body style=\"margin: 0;\">"
                + bodyHTML + "</body></html>";
    }



    /**
     * The view model receives the binding; requireNonNull throws if the fragment has no activity
     * at this point.
     */
    @Override
    public CourseDetailViewModel initViewModel() {

        return new CourseDetailViewModel(
                Objects.requireNonNull(getActivity()).getApplication(),
                binding
        );

    }


    /**
     * The WebView is hidden and removed from its parent before it is stopped, cleared and
     * destroyed; destroy is wrapped so that a failure is only logged and super.onDestroy still
     * runs.
     */
    @Override
    public void onDestroy() {
        if (binding != null && binding.courseIntroduce != null) {

            binding.courseIntroduce.setVisibility(View.GONE);
            ViewParent vp = binding.courseIntroduce.getParent();
            if (vp != null) {
                ViewGroup vg = (ViewGroup) vp;
                vg.removeView(binding.courseIntroduce);
            }

            binding.courseIntroduce.stopLoading();
            binding.courseIntroduce.getSettings().setJavaScriptEnabled(false);
            binding.courseIntroduce.clearHistory();
            binding.courseIntroduce.removeAllViews();
            try {
                binding.courseIntroduce.destroy();
            } catch (Throwable ex) {
                Log.e("webView销毁失败！", ex.toString());
            }
        }


        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.courseIntroduce.getSettings().setJavaScriptEnabled(true);
    }

    @Override
    public void onStop() {
        // JavaScript is switched off on every stop, and on again in onResume.
        binding.courseIntroduce.getSettings().setJavaScriptEnabled(false);
        super.onStop();
    }

}
