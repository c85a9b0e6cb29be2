package com.belverex.rdq.jmnqa.listener;

/**
 * Taps on a record row: the row itself, or its add icon.
 */
public interface OnRecyclerViewClick {
    void setOnRecyclerViewClick();

    void setOnAddClick();
}
