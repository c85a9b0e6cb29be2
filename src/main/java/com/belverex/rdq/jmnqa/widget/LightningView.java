/*
 * Keeps a diagonal white-to-transparent gradient that is rebuilt whenever the view's size changes.
 * A ValueAnimator repeats a 0-to-1 progress value forever, and each frame triggers a redraw.
 * onDraw turns the progress into a horizontal shift of the gradient and paints the whole view with
 * it. Stopping the animation, or detaching the view, drops the animator, so the next draw paints
 * nothing.
 */
package com.belverex.rdq.jmnqa.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Draws nothing at rest. Between startAnimation() and stopAnimation() a slanted light band
 * sweeps across the view from left to right, over and over.
 */
public class LightningView extends View {

    /**
     * Length of one sweep in milliseconds.
     */
    private static final long SWEEP_DURATION = 1200;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix mMatrix = new Matrix();
    private LinearGradient mShader;
    /**
     * A third of the view width, at least 1 so the gradient never has zero length.
     */
    private float mBandSize;
    private float mProgress;
    private ValueAnimator mAnimator;

    public LightningView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAnimation() {
        // A second start first cancels the running animator, so only one ever drives mProgress.
        stopAnimation();
        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator.setDuration(SWEEP_DURATION);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.addUpdateListener(animation -> {
            mProgress = (float) animation.getAnimatedValue();
            invalidate();
        });
        mAnimator.start();
    }

    public void stopAnimation() {
        if (mAnimator != null) {
            // Once cancel is called, no more update callbacks arrive to overwrite mProgress.
            mAnimator.cancel();
            mAnimator = null;
        }
        // Redraws with a null animator, which clears the band that was last drawn.
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The band lies where 0 < x + y < 2 * mBandSize before it is moved along x.
        mBandSize = Math.max(1f, w / 3f);
        mShader = new LinearGradient(0, 0, mBandSize, mBandSize,
                new int[]{Color.TRANSPARENT, Color.argb(150, 255, 255, 255), Color.TRANSPARENT},
                new float[]{0f, 0.5f, 1f}, Shader.TileMode.CLAMP);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn before the first size change or while stopped.
        if (mAnimator == null || mShader == null) {
            return;
        }
        // From fully left of the view to fully past its bottom-right corner.
        float start = -2 * mBandSize;
        // With w=300 and h=200: mBandSize is 100 and start is -200. The offset goes from -200 to
        // 500, so at the end the band covers x+y from 500 to 700, beyond the largest x+y of 500 in
        // the view.
        float offset = start + (getWidth() + getHeight() - start) * mProgress;
        mMatrix.setTranslate(offset, 0);
        // CLAMP spreads the transparent end colours beyond the band, so the rest of the rect stays
        // clear.
        mShader.setLocalMatrix(mMatrix);
        mPaint.setShader(mShader);
        canvas.drawRect(0, 0, getWidth(), getHeight(), mPaint);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Without this, the infinite animator would keep invalidating a view that is no longer
        // shown.
        stopAnimation();
        super.onDetachedFromWindow();
    }
}
