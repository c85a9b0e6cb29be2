// Stand-in for the maker's billing SDK listener (com.bafenyi.zh.bafenyipaylib.PayListener).
package com.bafenyi.zh.bafenyipaylib;

public class PayListener {

    public interface GetPayResult {
        void onSuccess();
    }
}
