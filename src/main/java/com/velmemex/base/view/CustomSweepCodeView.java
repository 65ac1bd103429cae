/*
 * Draws a custom QR scanning overlay on top of the ZXing embedded scanner's viewfinder. onDraw
 * takes the framing rect and paint state from ViewfinderView and paints four parts in turn: corner
 * brackets, a dimmed mask outside the frame, a moving gradient laser line with candidate result
 * points, and a prompt above the frame. Animation comes from drawLaserLine re-invalidating the
 * frame area every 16 ms, so laserLinePosition advances once per redraw.
 */
package com.velmemex.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.ViewfinderView;

import java.util.ArrayList;
import java.util.List;

public class CustomSweepCodeView extends ViewfinderView {

    /**
     * Gradient stops matching colors: the line fades from translucent at both ends to opaque in
     * the middle.
     */
    public float[] position = new float[]{0, 0.5f, 1f};

    public int[] colors = new int[]{0x1A04CABC, 0xFF04CABC, 0x1A04CABC};

    private LinearGradient linearGradient;

    /**
     * Each corner bracket is made of two bars 50 px long and 3 px thick.
     */
    private int laserFrameCornerWidth = 50;
    private int laserFrameCornerHeight = 3;
    private int laserLinePosition = 0;

    public CustomSweepCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Nothing is drawn until the scanner preview has produced both the view framing rect and
        // the preview framing rect.
        refreshSizes();
        Rect previewFramingRect = cameraPreview == null ? null : cameraPreview.getPreviewFramingRect();
        if (framingRect == null || previewFramingRect == null) {
            return;
        }
        Rect frame = framingRect;
        Rect previewFrame = previewFramingRect;
        int width = getWidth();
        int height = getHeight();

        drawCorners(canvas, frame);
        drawExterior(canvas, frame, width, height);
        drawLaserLine(canvas, frame, previewFrame);
        drawText(canvas, frame);
    }

    // 边角处的线
    private void drawCorners(Canvas canvas, Rect frame) {
        paint.setColor(laserColor);
        paint.setStyle(Paint.Style.FILL);
        // Each pair draws the vertical then the horizontal bar of one corner: top-left, top-right,
        // bottom-left, bottom-right.
        canvas.drawRect(frame.left, frame.top, frame.left + laserFrameCornerHeight, frame.top + laserFrameCornerWidth, paint);
        canvas.drawRect(frame.left, frame.top, frame.left + laserFrameCornerWidth, frame.top + laserFrameCornerHeight, paint);
        canvas.drawRect(frame.right - laserFrameCornerWidth, frame.top, frame.right, frame.top + laserFrameCornerHeight, paint);
        canvas.drawRect(frame.right - laserFrameCornerHeight, frame.top, frame.right, frame.top + laserFrameCornerWidth, paint);
        canvas.drawRect(frame.left, frame.bottom - laserFrameCornerWidth, frame.left + laserFrameCornerHeight, frame.bottom, paint);
        canvas.drawRect(frame.left, frame.bottom - laserFrameCornerHeight, frame.left + laserFrameCornerWidth, frame.bottom, paint);
        canvas.drawRect(frame.right - laserFrameCornerWidth, frame.bottom - laserFrameCornerHeight, frame.right, frame.bottom, paint);
        canvas.drawRect(frame.right - laserFrameCornerHeight, frame.bottom - laserFrameCornerWidth, frame.right, frame.bottom, paint);
    }

    // 中间扫描区域的阴影
    private void drawExterior(Canvas canvas, Rect frame, int width, int height) {
        // The four rects cover everything outside the frame; the +1 offsets keep the frame's right
        // and bottom edge pixels unmasked.
        paint.setColor(resultBitmap != null ? resultColor : maskColor);
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, paint);
        canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1, paint);
        canvas.drawRect(0, frame.bottom + 1, width, height, paint);
    }

    // 激光线
    private void drawLaserLine(Canvas canvas, Rect frame, Rect previewFrame) {
        // Advances 5 px per redraw and wraps to the top once past the frame height. For a 600 px
        // frame the line makes 121 steps, about 1.9 s per sweep at 16 ms per frame.
        laserLinePosition += 5;
        if (laserLinePosition > frame.height()) {
            laserLinePosition = 0;
        }

        // 线性渐变
        linearGradient = new LinearGradient(
                frame.left + 10, frame.top + laserLinePosition,
                frame.right - 10, frame.top + 10 + laserLinePosition,
                colors, position, Shader.TileMode.CLAMP);
        paint.setShader(linearGradient);
        canvas.drawRect(
                frame.left + 1, frame.top + laserLinePosition,
                frame.right - 1, frame.top + 10 + laserLinePosition,
                paint);
        paint.setShader(null);

        // Result points arrive in preview-frame coordinates and are scaled into view-frame
        // coordinates.
        float scaleX = frame.width() / (float) previewFrame.width();
        float scaleY = frame.height() / (float) previewFrame.height();

        List<ResultPoint> currentPossible = possibleResultPoints;
        List<ResultPoint> currentLast = lastPossibleResultPoints;
        int frameLeft = frame.left;
        int frameTop = frame.top;
        if (currentPossible.isEmpty()) {
            lastPossibleResultPoints = null;
        } else {
            // Swaps the point lists: current points become the previous set drawn faintly next
            // frame, and a new list collects fresh points.
            possibleResultPoints = new ArrayList<>(5);
            lastPossibleResultPoints = currentPossible;
            paint.setAlpha(160);
            paint.setColor(resultPointColor);
            for (ResultPoint point : currentPossible) {
                canvas.drawCircle(frameLeft + (int) (point.getX() * scaleX),
                        frameTop + (int) (point.getY() * scaleY),
                        6.0f, paint);
            }
        }
        if (currentLast != null) {
            paint.setAlpha(80);
            paint.setColor(resultPointColor);
            for (ResultPoint point : currentLast) {
                canvas.drawCircle(frameLeft + (int) (point.getX() * scaleX),
                        frameTop + (int) (point.getY() * scaleY),
                        3.0f, paint);
            }
        }

        // Redraws only the frame area after 16 ms, which keeps the laser moving at roughly 60
        // frames per second.
        postInvalidateDelayed(16,
                frame.left, frame.top,
                frame.right, frame.bottom);
    }

    private void drawText(Canvas canvas, Rect frame) {
        TextPaint textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.WHITE);
        textPaint.setFakeBoldText(true);
        textPaint.setTextSize(sp2px(getContext(), 15));

        int x = frame.left;
        // The prompt is wrapped to the frame width, centered, and placed 30 dp above the frame top
        // in 15 sp bold white.
        int y = frame.top - dp2px(getContext(), 30);
        StaticLayout staticLayout = new StaticLayout("扫描二维码，轻松打卡",
                textPaint, frame.width(), Layout.Alignment.ALIGN_CENTER,
                1.0f, 0f, false);
        canvas.save();
        canvas.translate(x, y);
        staticLayout.draw(canvas);
        canvas.restore();
    }

    private int dp2px(Context context, float dpValue) {
        // Converts by display density and truncates; for example, 30 dp at density 3.0 gives 90
        // px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
    }

    private int sp2px(Context context, float spValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, context.getResources().getDisplayMetrics());
    }

}
