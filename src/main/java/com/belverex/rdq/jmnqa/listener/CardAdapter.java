package com.belverex.rdq.jmnqa.listener;

import androidx.cardview.widget.CardView;

/**
 * A pager adapter of cards whose elevation can be scaled from a common base.
 */
public interface CardAdapter {
    float getBaseElevation();

    /**
     * Null when the page at this position is not instantiated.
     */
    CardView getCardViewAt(int position);
}
