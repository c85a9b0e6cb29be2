// Stand-in for AnyLayer's LayerManager (per.goweii.anylayer.LayerManager): the three callback types
// the app implements.
package per.goweii.anylayer;

import android.animation.Animator;
import android.view.View;

public class LayerManager {

    /** Animations for the layer's content when it is shown and dismissed. */
    public interface IAnim {
        Animator inAnim(View target);

        Animator outAnim(View target);
    }

    /** Fills the content after it is inflated, each time the layer is shown. */
    public interface IDataBinder {
        void bind(AnyLayer anyLayer);
    }

    public interface OnLayerClickListener {
        void onClick(AnyLayer anyLayer, View v);
    }
}
