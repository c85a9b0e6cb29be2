// Stand-in for AnyLayer's AnimHelper (per.goweii.anylayer.AnimHelper): slide in from / out to the bottom.
package per.goweii.anylayer;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;

public class AnimHelper {

    public static Animator createBottomInAnim(View target) {
        return slide(target, 1f, 0f);
    }

    public static Animator createBottomOutAnim(View target) {
        return slide(target, 0f, 1f);
    }

    /** The height is read on every frame, so it is right even if the view is laid out after start. */
    private static Animator slide(View target, float from, float to) {
        ValueAnimator animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(300);
        animator.addUpdateListener(a -> target.setTranslationY((float) a.getAnimatedValue() * target.getHeight()));
        return animator;
    }
}
