/*
 * Shows a three-slide intro on the AppIntro library with its own layout and page indicator, then
 * opens the main screen. onCreate builds the slides and styles the indicator and done button.
 * onPageSelected hides the bottom indicator container on the last slide. onDonePressed routes to
 * /main/Index and finishes this activity.
 */
package com.velmemex.main.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.paolorotolo.appintro.AppIntro;
import com.gyf.immersionbar.ImmersionBar;
import com.velmemex.main.R;
import com.velmemex.main.adapter.AppintroCustomerIndicatorController;
import com.velmemex.main.fragment.SlideFragment;

@Route(path = "/main/Guide")
public class GuideActivity extends AppIntro {
    private FrameLayout dotLayout;
    @Override
    protected int getLayoutId() {
        return R.layout.my_app_intro_layout;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.setFitsSystemWindows(this);
        dotLayout = findViewById(R.id.bottomContainer);
        // Replaces the base class's indicator controller with the app's own implementation.
        mController = new AppintroCustomerIndicatorController();

        addSlide(SlideFragment.newInstance(R.layout.guide_activvity_guide_first_page));
        addSlide(SlideFragment.newInstance(R.layout.guide_activvity_guide_second_page));
        addSlide(SlideFragment.newInstance(R.layout.guide_activvity_guide_third_page));
        setIndicatorColor(getResources().getColor(R.color.main_theme_color), getResources().getColor(R.color.main_theme_color));
        showSkipButton(false);
        setSeparatorColor(getResources().getColor(R.color.transparent));
        setDoneText(getResources().getString(R.string.immediately_enter_app));
        setColorDoneText(getResources().getColor(R.color.main_theme_color));
    }
    @Override
    protected void onPageSelected(int position) {
        super.onPageSelected(position);
        // Index 2 is the last of the three slides added in onCreate. INVISIBLE hides the dots but
        // keeps their space, so the slide area does not resize.
        if (position == 2) {
            dotLayout.setVisibility(View.INVISIBLE);
        } else {
            dotLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDonePressed(Fragment currentFragment) {
        super.onDonePressed(currentFragment);
        ARouter.getInstance().build("/main/Index").navigation();
        // Finishing takes the intro off the back stack, so Back from the main screen does not
        // reopen it.
        finish();
    }
}
