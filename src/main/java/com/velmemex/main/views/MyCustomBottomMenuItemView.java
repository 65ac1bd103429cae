/*
 * Bottom tab item that inflates an icon-and-title layout into itself. It shows one icon and text
 * colour for the checked state and another for the unchecked state. Every setter stores its value
 * and then calls refresh, which derives the icon and the colour from the current state, so the
 * setters can be called in any order.
 */
package com.velmemex.main.views;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.velmemex.main.R;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

/**
 * 底部菜单项：图标 + 文字，选中时切换图标和文字颜色
 */
public class MyCustomBottomMenuItemView extends BaseTabItem {
    private final ImageView mIcon;
    private final TextView mTitle;
    private int mDefaultDrawable;
    private int mCheckedDrawable;
    /**
     * Both colours start as gray, so the checked and unchecked text look alike until a colour
     * setter is called.
     */
    private int mDefaultTextColor = Color.GRAY;
    private int mCheckedTextColor = Color.GRAY;
    private boolean mChecked;

    public MyCustomBottomMenuItemView(Context context) {
        super(context);
        // The layout is attached to this view, so findViewById finds the inflated icon and title.
        LayoutInflater.from(context).inflate(R.layout.bottom_menu_item_view, this, true);
        mIcon = findViewById(R.id.bottom_menu_item_icon);
        mTitle = findViewById(R.id.bottom_menu_item_title);
    }

    public void initialize(int drawableRes, int checkedDrawableRes, String title) {
        mDefaultDrawable = drawableRes;
        mCheckedDrawable = checkedDrawableRes;
        mTitle.setText(title);
        refresh();
    }

    public void setTextDefaultColor(int color) {
        mDefaultTextColor = color;
        refresh();
    }

    public void setTextCheckedColor(int color) {
        mCheckedTextColor = color;
        refresh();
    }

    @Override
    public void setChecked(boolean checked) {
        mChecked = checked;
        refresh();
    }

    private void refresh() {
        int drawable = mChecked ? mCheckedDrawable : mDefaultDrawable;
        // 0 means no drawable was given, and the icon keeps its previous image. Example: after
        // initialize(x, 0, title) and setChecked(true), icon x is still shown.
        if (drawable != 0) {
            mIcon.setImageResource(drawable);
        }
        mTitle.setTextColor(mChecked ? mCheckedTextColor : mDefaultTextColor);
    }
}
