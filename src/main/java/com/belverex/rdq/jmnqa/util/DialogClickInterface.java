/*
 * Two callbacks for a choice dialog: onKnow and onRefused.
 */
package com.belverex.rdq.jmnqa.util;

/**
 * 公共的选择dialog接口
 */
public interface DialogClickInterface {
    void onKnow();
    void onRefused();
}
