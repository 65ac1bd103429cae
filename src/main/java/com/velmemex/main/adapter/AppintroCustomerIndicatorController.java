/*
 * Draws the intro pager's indicator as a centred horizontal row of pill-shaped views built in
 * code. newInstance must run first, since it creates the row and keeps the context that initialize
 * uses to build one dot per slide; selectPosition then repaints every dot, and the two colour
 * setters repaint at the stored position.
 */
package com.velmemex.main.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.github.paolorotolo.appintro.IndicatorController;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页自定义指示器：一排圆点，选中的一个加长并用选中色，其余用未选中色
 */
public class AppintroCustomerIndicatorController implements IndicatorController {
    private static final int DOT_SIZE_DP = 8;
    private static final int DOT_MARGIN_DP = 4;

    private Context mContext;
    private LinearLayout mDotLayout;
    private final List<View> mDots = new ArrayList<>();
    private int mCurrentPosition;
    private int mDotSize;
    private int mSelectedColor = 0xFF00CBA1;
    private int mUnselectedColor = 0xFFCCCCCC;

    @Override
    public View newInstance(Context context) {
        mContext = context;
        mDotLayout = new LinearLayout(context);
        mDotLayout.setOrientation(LinearLayout.HORIZONTAL);
        mDotLayout.setGravity(Gravity.CENTER);
        return mDotLayout;
    }

    @Override
    public void initialize(int slideCount) {
        mDots.clear();
        mDotLayout.removeAllViews();
        float density = mContext.getResources().getDisplayMetrics().density;
        // Converts dp to px rounded to nearest: at density 2.75, 8 dp gives 22 px and 4 dp gives
        // 11 px.
        int size = (int) (DOT_SIZE_DP * density + 0.5f);
        mDotSize = size;
        int margin = (int) (DOT_MARGIN_DP * density + 0.5f);
        for (int i = 0; i < slideCount; i++) {
            View dot = new View(mContext);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(margin, 0, margin, 0);
            dot.setLayoutParams(params);
            mDotLayout.addView(dot);
            mDots.add(dot);
        }
        // With a slide count of zero the row stays empty and this call changes nothing.
        selectPosition(0);
    }

    @Override
    public void selectPosition(int index) {
        mCurrentPosition = index;
        for (int i = 0; i < mDots.size(); i++) {
            View dot = mDots.get(i);
            boolean selected = i == index;
            // A new drawable per dot on each call, so each dot carries its own colour; a corner
            // radius of half the height rounds the ends.
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE);
            drawable.setCornerRadius(mDotSize / 2f);
            drawable.setColor(selected ? mSelectedColor : mUnselectedColor);
            dot.setBackground(drawable);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) dot.getLayoutParams();
            // The selected dot is twice as wide, e.g. 44 px against 22 px, with the same height;
            // setLayoutParams makes the new width take effect.
            params.width = selected ? mDotSize * 2 : mDotSize;
            dot.setLayoutParams(params);
        }
    }

    @Override
    public void setSelectedIndicatorColor(int color) {
        mSelectedColor = color;
        selectPosition(mCurrentPosition);
    }

    @Override
    public void setUnselectedIndicatorColor(int color) {
        mUnselectedColor = color;
        selectPosition(mCurrentPosition);
    }
}
