/*
 * Defines a reusable title bar that inflates a fixed layout and configures it from XML attributes:
 * title text and color, background, left and right icons and their visibility, and optional status
 * bar padding. The left button finishes the hosting Activity by default, and public setters let
 * screens change text, icons, visibility, alpha and click handlers later.
 */
package com.velmemex.base.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.velmemex.base.R;

import me.goldze.mvvmhabit.utils.StringUtils;

public class CustomTitleView extends LinearLayout {
    private boolean leftVisitable;
    private boolean rightVisitable;
    private Drawable leftSrc;
    private Drawable rightSrc;
    private boolean isTouchTop;
    private String titleName;
    private int titleTextColor;

    private TextView title;     //title bar
    private ImageView leftImageView;    //left menu
    private ImageView rightImageView;   //right menu
    private LinearLayout mainBarLinearLayout;   //title main linearlayout
    private int titleBackgroundColor;

    public CustomTitleView(Context context) {
        super(context);
    }

    public CustomTitleView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CustomTitleView(final Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Only this constructor inflates the layout and binds the child views; every setter below
     * depends on those bindings. Inflation must come before initView, and initView before reading
     * attributes, because setTitleView writes into the bound views.
     */
    public CustomTitleView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.activity_common_title_bar, this, true);
        initView();
        getMyResources(context, attrs);
    }

    private void initView() {
        mainBarLinearLayout = (LinearLayout) findViewById(R.id.activity_common_title_bar_main);
        leftImageView = findViewById(R.id.activity_common_title_bar_left);
        rightImageView = findViewById(R.id.activity_common_title_bar_right);
        title = findViewById(R.id.activity_common_title_bar_title);
    }

    private void getMyResources(Context context, AttributeSet attrs) {
        // Defaults when an attribute is absent: main text color, white background, left button
        // visible, right button hidden, no status bar padding.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomerTitleView);
        titleName = typedArray.getString(R.styleable.CustomerTitleView_titleName);
        titleTextColor = typedArray.getColor(R.styleable.CustomerTitleView_titleTextColor,
                ContextCompat.getColor(context,R.color.main_text_color));
        titleBackgroundColor = typedArray.getColor(R.styleable.CustomerTitleView_titleBackgroundColor,
                ContextCompat.getColor(context,R.color.white));
        isTouchTop = typedArray.getBoolean(R.styleable.CustomerTitleView_isTouchTop,false);
        leftSrc = typedArray.getDrawable(R.styleable.CustomerTitleView_leftSrc);
        rightSrc = typedArray.getDrawable(R.styleable.CustomerTitleView_rightSrc);
        leftVisitable = typedArray.getBoolean(R.styleable.CustomerTitleView_leftVisibility, true);
        rightVisitable = typedArray.getBoolean(R.styleable.CustomerTitleView_rightVisibility, false);
        setTitleView(context);
        // The TypedArray is recycled only after all values have been copied into fields.
        typedArray.recycle();
    }

    private void setTitleView(final Context context){
        if (leftSrc != null){
            leftImageView.setImageDrawable(leftSrc);
        }
        if (rightSrc != null){
            rightImageView.setImageDrawable(rightSrc);
        }
        if (isTouchTop){
            // Top padding equal to the status bar height lets the bar draw under a translucent
            // status bar while keeping its content below it.
            mainBarLinearLayout.setPadding(0,getStatusBarHeight(context),0,0);
        }
        // INVISIBLE keeps the button's layout space, unlike GONE in hideLeftArrow.
        leftImageView.setVisibility(leftVisitable ? VISIBLE : INVISIBLE);
        rightImageView.setVisibility(rightVisitable ? VISIBLE : INVISIBLE);
        // The default back action casts context to Activity, so the view must be inflated with an
        // Activity context; setLeftClickListener replaces this behavior.
        leftImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity)context).finish();
            }
        });
        title.setText(titleName);
        title.setTextColor(titleTextColor);
        mainBarLinearLayout.setBackgroundColor(titleBackgroundColor);
    }

    /**
     * 设置标题栏文字
     * @param text
     */
    public void setTitleName(String text) {
        title.setText(text);
    }

    /**
     * 设置右按钮图片
     * @param resId
     */
    public void setRightSrc(int resId) {
        rightImageView.setImageResource(resId);
    }


    /**
     * 设置右按钮可见性
     * @param isVisible
     */
    public void setRightVisibility(boolean isVisible) {
        rightImageView.setVisibility(isVisible ? VISIBLE : INVISIBLE);
    }


    /**
     * 设置标题栏Alpha
     * @param alpha
     */
    public void setTitleBarAlpha(float alpha) {
        mainBarLinearLayout.setAlpha(alpha);
    }

    /**
     * 左按钮监听
     * @param listener
     */
    public void setLeftClickListener(OnClickListener listener){
        leftImageView.setOnClickListener(listener);
    }

    /**
     * 右按钮监听
     * @param listener
     */
    public void setRightClickListener(OnClickListener listener){
        rightImageView.setOnClickListener(listener);
    }

    /**
     * 获取标题栏名称
     * @return
     */
    public String getTitleName() {
        CharSequence text = title.getText();
        // Returns an empty string, never null, when the title has no text.
        return !StringUtils.isEmpty(text) ? text.toString() : "";
    }



    /**
     * 获取状态栏高度
     * @param context
     * @return
     */
    public int getStatusBarHeight(Context context) {
        int result = 0;
        // Looks up the platform's own status_bar_height dimension and returns 0 if the resource is
        // not found.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 隐藏左边按钮
     */
    public void hideLeftArrow(){
        if (leftImageView != null){
            leftImageView.setVisibility(GONE);
        }
    }

}
