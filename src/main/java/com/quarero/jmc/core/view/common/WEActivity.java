/*
 * Base activity for the app's screens built on BaseActivity: each instance is registered with
 * ActivityStackManager from onCreate until onDestroy. ComponentInject creates the loading and
 * progress dialogs and passes the application's AppComponent to the subclass's
 * setupActivityComponent. The dialog helpers act only on dialogs that already exist, so calls made
 * before ComponentInject do nothing. The toast helpers use a centered custom layout, and the
 * toastShort pair drops repeats while isRedo is set.
 */
package com.quarero.jmc.core.view.common;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.quarero.arms.base.BaseActivity;
import com.quarero.arms.mvp.BasePresenter;
import com.quarero.jmc.core.R;
import com.quarero.jmc.core.app.ActivityStackManager;
import com.quarero.jmc.core.app.WEApplication;
import com.quarero.jmc.core.component.AppComponent;
import com.quarero.jmc.core.util.ThreadUtil;
import com.quarero.jmc.core.util.TimaSpUtils;
import com.quarero.jmc.core.widget.LoadingDialog;
import com.quarero.jmc.core.widget.ProgressLoadingDialog;

public abstract class WEActivity<P extends BasePresenter> extends BaseActivity<P> {

    protected WEApplication mWeApplication;
    private LoadingDialog loadingDialog;
    private ProgressLoadingDialog progressLoadingDialog;
    /**
     * Set while a toastShort toast is inside its suppression window and cleared by the runnable
     * that toastShort schedules; both toastShort overloads share it.
     */
    private boolean isRedo;

    public TimaSpUtils getSpUtils() {
        return TimaSpUtils.getInstance(this);
    }

    @Nullable
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with popActivity in onDestroy, so the manager holds this activity from creation
        // until destruction.
        ActivityStackManager.getInstance().pushActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStackManager.getInstance().popActivity(this);
    }

    @Override
    protected void ComponentInject() {
        // The cast assumes the application class is WEApplication; any other application class
        // throws ClassCastException here.
        mWeApplication = (WEApplication) getApplication();
        // Both dialogs are built here, which is why the show, dismiss and percent helpers are
        // no-ops until this method has run.
        loadingDialog = new LoadingDialog(this);
        progressLoadingDialog = new ProgressLoadingDialog(this);
        setupActivityComponent(mWeApplication.getAppComponent());
    }

    /**
     * 组件依赖注入
     */
    protected abstract void setupActivityComponent(AppComponent appComponent);

    protected void showLoadingDialog() {
        String loadingMsg = "正在加载...";
        showLoadingDialog(loadingMsg);
    }

    /**
     * Only a hidden dialog takes the new message; if it is already showing, the call is ignored
     * and the old text stays.
     */
    protected void showLoadingDialog(String pMessage) {
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.setLoadingMessage(pMessage);
            loadingDialog.show();
        }
    }

    protected void showProgressLoadingDialog() {
        if (progressLoadingDialog != null && !progressLoadingDialog.isShowing()) {
            progressLoadingDialog.show();
        }
    }

    protected void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    protected void dismissProgressLoadingDialog() {
        if (progressLoadingDialog != null && progressLoadingDialog.isShowing()) {
            progressLoadingDialog.dismiss();
        }
    }

    /**
     * Updates reach the dialog only while it is showing, so a percent sent before
     * showProgressLoadingDialog is lost.
     */
    protected void setProgressLoadingPercent(int pPercent) {
        if (progressLoadingDialog != null && progressLoadingDialog.isShowing()) {
            progressLoadingDialog.setProgress(pPercent);
        }
    }

    protected Toast getToastObject(int pResID) {
        return getToastObject(getString(pResID));
    }

    /**
     * Each call inflates a fresh common_toast_view and puts the text into its tvMessage; the
     * caller still has to set the duration and call show.
     */
    protected Toast getToastObject(String pText) {
        Toast TempToast = new Toast(this);
        View TempView = LayoutInflater.from(this).inflate(R.layout.common_toast_view, null);
        TextView TempTextView = (TextView) TempView.findViewById(R.id.tvMessage);
        TempTextView.setText(pText);
        TempToast.setView(TempView);
        TempToast.setGravity(Gravity.CENTER, 0, 0);
        return TempToast;

    }

    protected void toastLongShow(int pResID) {
        Toast toast = getToastObject(pResID);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.show();
    }

    protected void toastLongShow(String pText) {
        Toast toast = getToastObject(pText);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.show();
    }

    protected void toastShortShow(int pResID) {
        Toast toast = getToastObject(pResID);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    protected void toastShortShow(String pText) {
        Toast toast = getToastObject(pText);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * The first call shows a short toast and sets isRedo; every later toastShort call is dropped
     * until the runnable passed to ThreadUtil.runInUIThread with 2000 clears the flag. For
     * example, two quick calls in a row show only the first toast.
     */
    protected void toastShort(int pResID) {
        if (!isRedo) {
            isRedo = true;
            toastShortShow(pResID);
            ThreadUtil.runInUIThread(new Runnable() {
                @Override
                public void run() {
                    isRedo = false;
                }
            }, 2000);
        }
    }

    /**
     * Shares isRedo with the int overload, so a text toast also blocks resource toasts during the
     * window, and the reverse.
     */
    protected void toastShort(String pText) {
        if (!isRedo) {
            isRedo = true;
            toastShortShow(pText);
            ThreadUtil.runInUIThread(new Runnable() {
                @Override
                public void run() {
                    isRedo = false;
                }
            }, 2000);
        }
    }
}
