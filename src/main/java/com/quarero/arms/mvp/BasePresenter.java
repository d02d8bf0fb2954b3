package com.quarero.arms.mvp;

/**
 * Holds the model and the view of one screen. The screen calls onDestroy when it goes away, which
 * drops the view, so callbacks that arrive later see mRootView == null and do nothing.
 */
public class BasePresenter<M, V extends BaseView> {
    protected M mModel;
    /**
     * Null after onDestroy, so a callback that arrives late must check it before use.
     */
    protected V mRootView;

    public BasePresenter(M model, V rootView) {
        this.mModel = model;
        this.mRootView = rootView;
    }

    public void onDestroy() {
        // Only the view is dropped; mModel is kept.
        this.mRootView = null;
    }
}
