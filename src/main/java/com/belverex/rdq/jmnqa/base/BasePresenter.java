package com.belverex.rdq.jmnqa.base;

/**
 * Presenter of a PwdBaseActivity screen. The activity calls detachView when it is destroyed.
 */
public class BasePresenter {

    public void detachView() {
    }
}
