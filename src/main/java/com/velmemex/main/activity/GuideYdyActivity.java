/*
 * Shows a two-slide intro for the alternate app variant on the AppIntro library, with its own
 * layout, a visible skip button and a transparent indicator. onCreate builds and styles the
 * slides. onDonePressed routes to /main/Index and finishes, so the intro is not kept on the back
 * stack.
 */
package com.velmemex.main.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.paolorotolo.appintro.AppIntro;
import com.gyf.immersionbar.ImmersionBar;
import com.velmemex.main.R;
import com.velmemex.main.adapter.AppintroCustomerIndicatorController;
import com.velmemex.main.fragment.SlideFragment;

/**
 * 引导页
 *
 */
@Route(path = "/app/guide/ydy")
public class GuideYdyActivity extends AppIntro {
    private FrameLayout dotLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.my_app_ydy_intro;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.setFitsSystemWindows(this);
        dotLayout = findViewById(R.id.bottomContainer);
        // Replaces the base class's indicator controller with the app's own implementation.
        mController = new AppintroCustomerIndicatorController();

        //自定义布局的引导页
        addSlide(SlideFragment.newInstance(R.layout.guide_activvity_guide_ydy_first_page));
        addSlide(SlideFragment.newInstance(R.layout.guide_activvity_guide_ydy_second_page));
        showSkipButton(true);
        setSeparatorColor(getResources().getColor(R.color.transparent));
        // Both the selected and unselected indicator colours are transparent, so the page dots
        // keep their space but cannot be seen.
        setIndicatorColor(getResources().getColor(R.color.transparent), getResources().getColor(R.color.transparent));
    }
    @Override
    protected void onPageSelected(int position) {
        super.onPageSelected(position);

    }

    /**
     * 完成，进入主页
     * @param currentFragment
     */
    @Override
    public void onDonePressed(Fragment currentFragment) {
        super.onDonePressed(currentFragment);
        ARouter.getInstance().build("/main/Index").navigation();
        finish();
    }
}
