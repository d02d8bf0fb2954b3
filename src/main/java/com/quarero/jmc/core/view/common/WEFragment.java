/*
 * Base fragment that, during component injection, creates a loading dialog and then passes the
 * application's AppComponent to the subclass's setupFragmentComponent. Subclasses show and hide
 * that dialog through two helpers.
 */
package com.quarero.jmc.core.view.common;

import com.quarero.arms.base.BaseFragment;
import com.quarero.arms.mvp.BasePresenter;
import com.quarero.jmc.core.app.WEApplication;
import com.quarero.jmc.core.component.AppComponent;
import com.quarero.jmc.core.widget.LoadingDialog;

public abstract class WEFragment<P extends BasePresenter> extends BaseFragment<P> {

    private LoadingDialog loadingDialog;

    @Override
    protected void ComponentInject() {
        loadingDialog = new LoadingDialog(getActivity());
        // The cast requires the app's Application class to be WEApplication; any other class
        // throws ClassCastException.
        setupFragmentComponent(((WEApplication) getActivity().getApplication()).getAppComponent());
    }

    /**
     * 组件依赖注入
     */
    protected abstract void setupFragmentComponent(AppComponent appComponent);

    protected void showLoadingDialog() {
        // Showing is skipped when the dialog is already visible, and dismissing when it is hidden,
        // so repeated or unmatched calls do nothing.
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.setLoadingMessage("正在加载...");
            loadingDialog.show();
        }
    }

    protected void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
