// Stand-in for Banner 1.4.x (com.youth.banner), whose 1.x API is not served. Only what the project uses.
package com.youth.banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * An image pager: each image is shown through the image loader, the pages turn by themselves every
 * few seconds (paused while the user drags), dots at the bottom mark the current page and a click
 * reports the page's position.
 */
public class Banner extends FrameLayout {
    private static final int DELAY_TIME = 2000;

    private final ViewPager mViewPager;
    private final List<Object> mImages = new ArrayList<>();
    private final List<ImageView> mImageViews = new ArrayList<>();
    private ImageLoader mImageLoader;
    private OnBannerListener mListener;
    private boolean mAutoPlaying;
    private final Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDotRadius;
    private final float mDotGap;

    private final Runnable mTurnTask = new Runnable() {
        @Override
        public void run() {
            int count = mImageViews.size();
            if (count > 1 && mAutoPlaying) {
                int next = (mViewPager.getCurrentItem() + 1) % count;
                // Unlike Banner 1.4, which adds copies of the end pages so that the last page
                // slides forward onto the first, this stub holds only the real pages. After the
                // last page it jumps back to page 0, and passing next != 0 as smoothScroll makes
                // that jump unanimated.
                mViewPager.setCurrentItem(next, next != 0);
                postDelayed(this, DELAY_TIME);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        // Unlike Banner 1.4, which reads the delay, auto-play and indicator settings from attrs,
        // this stub ignores attrs. The delay is fixed at 2000 ms and the dots at a 3 dp radius
        // with a 6 dp gap.
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        mDotRadius = 3 * density;
        mDotGap = 6 * density;
        mViewPager = new ViewPager(context);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                invalidate();
            }
        });
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setWillNotDraw(false);
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        mImageLoader = imageLoader;
        return this;
    }

    public Banner setImages(List<?> imageUrls) {
        mImages.clear();
        if (imageUrls != null) {
            mImages.addAll(imageUrls);
        }
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        mListener = listener;
        return this;
    }

    /** Builds the pages from the images and starts turning them. */
    public Banner start() {
        stopAutoPlay();
        mImageViews.clear();
        for (int i = 0; i < mImages.size(); i++) {
            final int position = i;
            ImageView imageView = mImageLoader != null ? mImageLoader.createImageView(getContext())
                    : new ImageView(getContext());
            if (mImageLoader != null) {
                mImageLoader.displayImage(getContext(), mImages.get(i), imageView);
            }
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.OnBannerClick(position);
                    }
                }
            });
            mImageViews.add(imageView);
        }
        mViewPager.setAdapter(new BannerPagerAdapter());
        mViewPager.setCurrentItem(0, false);
        invalidate();
        startAutoPlay();
        return this;
    }

    public void startAutoPlay() {
        removeCallbacks(mTurnTask);
        mAutoPlaying = true;
        postDelayed(mTurnTask, DELAY_TIME);
    }

    public void stopAutoPlay() {
        mAutoPlaying = false;
        removeCallbacks(mTurnTask);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                removeCallbacks(mTurnTask);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mAutoPlaying) {
                    removeCallbacks(mTurnTask);
                    postDelayed(mTurnTask, DELAY_TIME);
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mAutoPlaying) {
            removeCallbacks(mTurnTask);
            postDelayed(mTurnTask, DELAY_TIME);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mTurnTask);
        super.onDetachedFromWindow();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int count = mImageViews.size();
        if (count < 2) {
            return;
        }
        float total = count * 2 * mDotRadius + (count - 1) * mDotGap;
        float x = (getWidth() - total) / 2 + mDotRadius;
        float y = getHeight() - 4 * mDotRadius;
        int current = mViewPager.getCurrentItem();
        for (int i = 0; i < count; i++) {
            mDotPaint.setColor(i == current ? Color.WHITE : 0x88FFFFFF);
            canvas.drawCircle(x, y, mDotRadius, mDotPaint);
            x += 2 * mDotRadius + mDotGap;
        }
    }

    private class BannerPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mImageViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = mImageViews.get(position);
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
