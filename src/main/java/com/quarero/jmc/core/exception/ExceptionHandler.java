/*
 * Turns a request failure into feedback for the user. An ApiException is sorted by its error code:
 * two codes send the user to LoginActivity and clear every other activity from
 * ActivityStackManager, one code is dropped silently, and the rest get a toast. Any other
 * Throwable is reduced to a short key and looked up in HttpExceptionConvertor. Each toast is
 * posted through runOnUiThread on the current activity, so nothing is shown when no activity is on
 * the stack.
 */
package com.quarero.jmc.core.exception;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.quarero.jmc.core.app.ActivityStackManager;
import com.quarero.jmc.core.app.WEApplication;
import com.quarero.jmc.core.view.activity.LoginActivity;

public class ExceptionHandler {

    /**
     * Fallback toast text for when the per-code lookup or HttpExceptionConvertor returns an empty
     * string.
     */
    private final static String ERROR_CODE_GLOBAL_STRING = "系统异常，请稍后再试！";

    /**
     * 异常处理器
     *
     * @param throwable
     */
    public static void handleException(Throwable throwable) {
        // getErrorCode must not return null here, because equals is called on it directly.
        if (throwable instanceof ApiException) {
            final String errorCode = ((ApiException) throwable).getErrorCode();
            // These two codes end the session. The activity is read before the toast is posted,
            // and the login intent is built from that same activity, or from the application
            // context when no activity is in the foreground.
            if (errorCode.equals("user.0032") || errorCode.equals("APP.0006")) {
                final Activity activity = ActivityStackManager.getInstance().currentActivity();
                // The toast is only shown when a foreground activity exists.
                if (activity != null) {
                    activity.runOnUiThread(new Runnable() {
                        public void run() {

                            Toast.makeText(WEApplication.getContext(), "您的登录信息已过期或账号在其他手机上登录", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
                Context context = activity != null ? activity : WEApplication.getContext();
                Intent intent = new Intent(context, LoginActivity.class);
                // Starting an activity from the application context, outside any activity,
                // requires FLAG_ACTIVITY_NEW_TASK.
                if (activity == null) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
                // 关闭之前所有的页面
                ActivityStackManager.getInstance().popAllActivityExceptOne(LoginActivity.class);
            } else if (errorCode.equals("VEH.STATUS.1")) {
                // 该错误码不提示
            } else {
                // The Chinese text for any other code is looked up inside run, on the UI thread.
                final Activity activity = ActivityStackManager.getInstance().currentActivity();
                if (activity != null) {
                    activity.runOnUiThread(new Runnable() {
                        public void run() {
                            String message = ExceptionItemConvertor.getExceptionMsgCN(errorCode);
                            Toast.makeText(WEApplication.getContext(), TextUtils.isEmpty(message) ? ERROR_CODE_GLOBAL_STRING : message, Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        } else {
            // This tests getMessage even for an HttpException, so one with an empty message
            // returns here with no toast, and its error code is never read.
            if (TextUtils.isEmpty(throwable.getMessage())) {
                return;
            }
            String message = throwable instanceof HttpException ? ((HttpException) throwable).getErrorCode() : throwable.getMessage();
            // Collapses wording variants into the exact keys in HttpExceptionConvertor. For
            // example, "connect timeout" becomes "time out" and shows 请求超时，请稍后再试. Text with both
            // phrases stays "time out", because the first replacement removes the second phrase
            // before it is checked.
            if (message.contains("time out") || message.contains("timeout")) {
                message = "time out";
            }
            if (message.contains("failed to connect")) {
                message = "failed to connect";
            }
            // Final copy so the anonymous Runnable can capture the normalized text.
            final String temp = message;
            Activity activity = ActivityStackManager.getInstance().currentActivity();
            if (activity != null) {
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        String message = HttpExceptionConvertor.convert(temp);
                        Toast.makeText(WEApplication.getContext(), TextUtils.isEmpty(message) ? ERROR_CODE_GLOBAL_STRING : message, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }
    }
}
