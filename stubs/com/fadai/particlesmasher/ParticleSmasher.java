// Stand-in for ParticleSmasher (com.fadai.particlesmasher.ParticleSmasher): an overlay over the
// window on which a view bursts into particles. with(view)...start() copies the view's pixels into
// square particles, hides the view (alpha 0) and throws the particles outwards from its centre for
// 1 s while they fade; the horizontal/vertical multiples scale how far they fly. Explosion is the
// only style provided (the app asks for style 1). reShowView(view) brings the view back.
package com.fadai.particlesmasher;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ParticleSmasher extends View {

    private static final long DURATION = 1000;
    private static final int CELL_DP = 6;

    private final List<Particle> particles = new ArrayList<>();
    private final Paint paint = new Paint();
    private final Random random = new Random();
    private float progress;

    public ParticleSmasher(Activity activity) {
        super(activity);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(this, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public SmashAnimator with(View view) {
        return new SmashAnimator(view);
    }

    public void reShowView(View view) {
        view.setAlpha(1f);
        view.setScaleX(1f);
        view.setScaleY(1f);
        view.setTranslationX(0f);
        view.setTranslationY(0f);
        view.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (particles.isEmpty()) return;
        float t = progress * DURATION;
        int alpha = (int) (255 * (1f - progress));
        for (Particle p : particles) {
            paint.setColor(p.colour);
            paint.setAlpha(Math.min(alpha, Color.alpha(p.colour)));
            float x = p.x + p.vx * t;
            float y = p.y + p.vy * t;
            canvas.drawRect(x, y, x + p.size, y + p.size, paint);
        }
    }

    private static class Particle {
        final float x, y, vx, vy, size;
        final int colour;

        Particle(float x, float y, float vx, float vy, int colour, float size) {
            this.x = x;
            this.y = y;
            this.vx = vx;
            this.vy = vy;
            this.colour = colour;
            this.size = size;
        }
    }

    public class SmashAnimator {
        private final View view;
        private int style = 1;
        private float horizontalMultiple = 1f;
        private float verticalMultiple = 1f;

        SmashAnimator(View view) {
            this.view = view;
        }

        public SmashAnimator setStyle(int style) {
            this.style = style;
            return this;
        }

        public SmashAnimator setHorizontalMultiple(float multiple) {
            horizontalMultiple = multiple;
            return this;
        }

        public SmashAnimator setVerticalMultiple(float multiple) {
            verticalMultiple = multiple;
            return this;
        }

        public void start() {
            int w = view.getWidth(), h = view.getHeight();
            if (w == 0 || h == 0) {
                view.setAlpha(0f);
                return;
            }
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            int[] viewAt = new int[2], selfAt = new int[2];
            view.getLocationInWindow(viewAt);
            getLocationInWindow(selfAt);
            float left = viewAt[0] - selfAt[0], top = viewAt[1] - selfAt[1];
            float density = getResources().getDisplayMetrics().density;
            int cell = Math.max(1, (int) (CELL_DP * density));
            // Pixels per ms that a particle at the view's edge travels, before the multiples.
            float reach = 0.3f * density;
            particles.clear();
            for (int y = 0; y < h; y += cell) {
                for (int x = 0; x < w; x += cell) {
                    int colour = bitmap.getPixel(x, y);
                    if (Color.alpha(colour) == 0) continue;
                    float dx = (x - w / 2f) / (w / 2f), dy = (y - h / 2f) / (h / 2f);
                    float spread = 0.5f + random.nextFloat();
                    particles.add(new Particle(left + x, top + y,
                            dx * reach * horizontalMultiple * spread,
                            dy * reach * verticalMultiple * spread, colour, cell));
                }
            }
            bitmap.recycle();
            view.setAlpha(0f);
            ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
            animator.setDuration(DURATION);
            animator.addUpdateListener(a -> {
                progress = (float) a.getAnimatedValue();
                if (progress >= 1f) particles.clear();
                invalidate();
            });
            animator.start();
        }
    }
}
