/*
 * A ViewPager that can block swipes in which the finger moves left, switched by setCanSlideRight.
 * dispatchTouchEvent records the x position of the down event and, when sliding is disallowed,
 * consumes each move event whose x is left of it before the pager sees it.
 */
package com.velmemex.course.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CustomViewPager extends ViewPager {

    private boolean isCanSlideRight = true;

    private float downX = 0.0f;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isCanSlideRight() {
        return isCanSlideRight;
    }

    public void setCanSlideRight(boolean canSlideRight) {
        isCanSlideRight = canSlideRight;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN){
            downX = ev.getX();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE){
            // E.g. down at x=300, then move at x=250: with isCanSlideRight false, the event is
            // consumed and never reaches super.
            if (ev.getX() <downX && !isCanSlideRight){
                return true;
            }
        } else if (ev.getAction() == MotionEvent.ACTION_UP){
            downX = 0f;
        }
        return super.dispatchTouchEvent(ev);
    }
}
