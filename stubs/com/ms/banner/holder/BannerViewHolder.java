// Stand-in for the banner library's page maker (com.ms.banner.holder.BannerViewHolder).
package com.ms.banner.holder;

import android.content.Context;
import android.view.View;

public interface BannerViewHolder<T> {

    /** Makes the page for the item at this position. */
    View createView(Context context, int position, T data);
}
