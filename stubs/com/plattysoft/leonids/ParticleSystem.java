// Stand-in for Leonids (com.plattysoft.leonids.ParticleSystem): the one-shot burst the app uses.
// oneShot(emitter, n) throws n copies of the drawable (at most maxParticles) out of the emitter's
// centre in random directions, drawn on an overlay over the window. Each particle gets a random speed
// and scale from the ranges, accelerates at the given angle, spins at a random rate from the range,
// and fades out over the last fade milliseconds of its life; the overlay goes away when all are done.
// Speeds are dp per ms, acceleration dp per ms², rotation speed degrees per second, angles in degrees
// (0 = right, 90 = down).
package com.plattysoft.leonids;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.core.content.ContextCompat;

import java.util.Random;

public class ParticleSystem {

    private final Activity activity;
    private final int maxParticles;
    private final int drawableRes;
    private final long timeToLive;
    private final Random random = new Random();
    private float speedMin, speedMax;
    private float scaleMin = 1f, scaleMax = 1f;
    private float acceleration;
    private int accelerationAngle;
    private float rotationSpeedMin, rotationSpeedMax;
    private long fadeOutMillis;
    private Interpolator fadeInterpolator = new LinearInterpolator();

    public ParticleSystem(Activity activity, int maxParticles, int drawableRes, long timeToLive) {
        this.activity = activity;
        this.maxParticles = maxParticles;
        this.drawableRes = drawableRes;
        this.timeToLive = timeToLive;
    }

    public ParticleSystem setSpeedRange(float min, float max) {
        speedMin = min;
        speedMax = max;
        return this;
    }

    public ParticleSystem setScaleRange(float min, float max) {
        scaleMin = min;
        scaleMax = max;
        return this;
    }

    public ParticleSystem setAcceleration(float value, int angle) {
        acceleration = value;
        accelerationAngle = angle;
        return this;
    }

    public ParticleSystem setRotationSpeedRange(float min, float max) {
        rotationSpeedMin = min;
        rotationSpeedMax = max;
        return this;
    }

    public ParticleSystem setFadeOut(long millisecondsBeforeEnd, Interpolator interpolator) {
        fadeOutMillis = millisecondsBeforeEnd;
        fadeInterpolator = interpolator;
        return this;
    }

    public void oneShot(View emitter, int numParticles) {
        Drawable drawable = ContextCompat.getDrawable(activity, drawableRes);
        if (drawable == null) return;
        drawable = drawable.mutate();
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        int[] at = new int[2];
        emitter.getLocationInWindow(at);
        float density = activity.getResources().getDisplayMetrics().density;
        int n = Math.min(numParticles, maxParticles);
        float[][] particles = new float[n][];
        // Each particle here starts at a random rotation of 0 to 360 degrees, unlike Leonids,
        // where particles start unrotated unless an initial rotation range is set.
        for (int i = 0; i < n; i++) {
            double dir = random.nextDouble() * 2 * Math.PI;
            float speed = between(speedMin, speedMax) * density;
            // x0, y0, vx, vy, scale, start rotation, rotation speed
            particles[i] = new float[]{at[0] + emitter.getWidth() / 2f, at[1] + emitter.getHeight() / 2f,
                    (float) Math.cos(dir) * speed, (float) Math.sin(dir) * speed,
                    between(scaleMin, scaleMax), random.nextFloat() * 360,
                    between(rotationSpeedMin, rotationSpeedMax)};
        }
        double accAngle = Math.toRadians(accelerationAngle);
        float ax = (float) Math.cos(accAngle) * acceleration * density;
        float ay = (float) Math.sin(accAngle) * acceleration * density;
        Overlay overlay = new Overlay(activity, drawable, particles, ax, ay);
        decor.addView(overlay, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ValueAnimator clock = ValueAnimator.ofFloat(0, timeToLive);
        clock.setDuration(timeToLive);
        clock.setInterpolator(new LinearInterpolator());
        clock.addUpdateListener(a -> {
            overlay.time = (float) a.getAnimatedValue();
            overlay.invalidate();
        });
        clock.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                decor.removeView(overlay);
            }
        });
        clock.start();
    }

    private float between(float min, float max) {
        return min + random.nextFloat() * (max - min);
    }

    private class Overlay extends View {
        final Drawable drawable;
        final float[][] particles;
        final float ax, ay;
        float time;

        Overlay(Context context, Drawable drawable, float[][] particles, float ax, float ay) {
            super(context);
            this.drawable = drawable;
            this.particles = particles;
            this.ax = ax;
            this.ay = ay;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int[] origin = new int[2];
            getLocationInWindow(origin);
            int w = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : 8;
            int h = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : 8;
            float t = time;
            float alpha = 1f;
            long fadeStart = timeToLive - fadeOutMillis;
            if (fadeOutMillis > 0 && t > fadeStart) {
                alpha = 1f - fadeInterpolator.getInterpolation((t - fadeStart) / fadeOutMillis);
            }
            drawable.setAlpha((int) (255 * Math.max(0f, alpha)));
            for (float[] particle : particles) {
                float x = particle[0] + particle[2] * t + 0.5f * ax * t * t - origin[0];
                float y = particle[1] + particle[3] * t + 0.5f * ay * t * t - origin[1];
                canvas.save();
                canvas.translate(x, y);
                canvas.rotate(particle[5] + particle[6] * t / 1000f);
                canvas.scale(particle[4], particle[4]);
                drawable.setBounds(-w / 2, -h / 2, w / 2, h / 2);
                drawable.draw(canvas);
                canvas.restore();
            }
        }
    }
}
