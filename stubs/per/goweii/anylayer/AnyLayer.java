// Stand-in for AnyLayer (per.goweii.anylayer.AnyLayer): a layer over the activity's content. show()
// adds a full-size background of the dim colour and the content layout (placed with the gravity; else its own layout_gravity, else centred) to
// android.R.id.content, wires the click ids, runs the data binder and the in-animation; dismiss()
// runs the out-animation and removes them. A touch outside the content dismisses only with
// cancelableOnTouchOutside(true); the back key is not handled.
package per.goweii.anylayer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class AnyLayer {

    private final Activity activity;
    private int contentLayout;
    private int gravity = FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY;
    private int backgroundColor = Color.TRANSPARENT;
    private boolean cancelableOnTouchOutside = true;
    private LayerManager.IAnim contentAnim;
    private LayerManager.IDataBinder dataBinder;
    private final List<Click> clicks = new ArrayList<>();

    private FrameLayout container;
    private View content;
    private boolean shown;
    private Animator outAnimator;

    private static class Click {
        final int id;
        final LayerManager.OnLayerClickListener listener;
        final boolean dismiss;

        Click(int id, LayerManager.OnLayerClickListener listener, boolean dismiss) {
            this.id = id;
            this.listener = listener;
            this.dismiss = dismiss;
        }
    }

    private AnyLayer(Activity activity) {
        this.activity = activity;
    }

    public static AnyLayer with(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return new AnyLayer((Activity) context);
    }

    public AnyLayer contentView(int layoutId) {
        contentLayout = layoutId;
        return this;
    }

    public AnyLayer gravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public AnyLayer backgroundColorInt(int color) {
        backgroundColor = color;
        return this;
    }

    public AnyLayer cancelableOnTouchOutside(boolean cancelable) {
        cancelableOnTouchOutside = cancelable;
        return this;
    }

    public AnyLayer contentAnim(LayerManager.IAnim anim) {
        contentAnim = anim;
        return this;
    }

    public AnyLayer bindData(LayerManager.IDataBinder binder) {
        dataBinder = binder;
        return this;
    }

    public AnyLayer onClick(int viewId, LayerManager.OnLayerClickListener listener) {
        clicks.add(new Click(viewId, listener, false));
        return this;
    }

    public AnyLayer onClickToDismiss(int viewId, int... viewIds) {
        return onClickToDismiss(null, viewId, viewIds);
    }

    public AnyLayer onClickToDismiss(int viewId, LayerManager.OnLayerClickListener listener) {
        return onClickToDismiss(listener, viewId);
    }

    /** The listener (may be null) runs first, then the layer is dismissed. */
    public AnyLayer onClickToDismiss(LayerManager.OnLayerClickListener listener, int viewId, int... viewIds) {
        clicks.add(new Click(viewId, listener, true));
        for (int id : viewIds) {
            clicks.add(new Click(id, listener, true));
        }
        return this;
    }

    public <V extends View> V getView(int viewId) {
        return content == null ? null : content.findViewById(viewId);
    }

    public boolean isShow() {
        return shown;
    }

    public void show() {
        if (shown) return;
        if (outAnimator != null) {
            outAnimator.cancel();
        }
        ViewGroup parent = activity.findViewById(android.R.id.content);
        if (parent == null) return;
        if (container == null) {
            container = new FrameLayout(activity);
            View background = new View(activity);
            background.setBackgroundColor(backgroundColor);
            background.setOnClickListener(v -> {
                if (cancelableOnTouchOutside) dismiss();
            });
            container.addView(background, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            content = LayoutInflater.from(activity).inflate(contentLayout, container, false);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) content.getLayoutParams();
            if (gravity != FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY) {
                params.gravity = gravity;
            } else if (params.gravity == FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY) {
                params.gravity = Gravity.CENTER;
            }
            content.setClickable(true);
            container.addView(content, params);
        }
        parent.addView(container, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        shown = true;
        for (Click click : clicks) {
            View view = content.findViewById(click.id);
            if (view == null) continue;
            view.setOnClickListener(v -> {
                if (click.listener != null) click.listener.onClick(this, v);
                if (click.dismiss) dismiss();
            });
        }
        if (dataBinder != null) {
            dataBinder.bind(this);
        }
        content.setTranslationY(0);
        if (contentAnim != null) {
            Animator in = contentAnim.inAnim(content);
            if (in != null) in.start();
        }
    }

    public void dismiss() {
        if (!shown) return;
        shown = false;
        Animator out = contentAnim == null ? null : contentAnim.outAnim(content);
        if (out == null) {
            removeContainer();
            return;
        }
        outAnimator = out;
        out.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                outAnimator = null;
                removeContainer();
            }
        });
        out.start();
    }

    private void removeContainer() {
        if (container != null && container.getParent() != null) {
            ((ViewGroup) container.getParent()).removeView(container);
        }
    }
}
