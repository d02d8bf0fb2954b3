/*
 * Sets up AboutActivity as the screen in front, passes ApiException and HttpException values to
 * ExceptionHandler.handleException and reads the latest toast after each one.
 */
package com.quarero.jmc.core.exception;

import android.os.Looper;

import com.quarero.jmc.core.view.activity.AboutActivity;
import com.quarero.jmc.core.view.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the screen in front shows for each kind of failure that the presenters hand on.
 */
@RunWith(RobolectricTestRunner.class)
public class ExceptionHandlerTest {

    /**
     * Builds an ApiException whose message is fixed, so the error code is the only input that
     * varies and each toast below is chosen by the code alone.
     */
    private static ApiException api(String code) {
        ApiException e = new ApiException("server text");
        e.setErrorCode(code);
        return e;
    }

    @Test
    public void failuresShowTheirMessagesAndAnEndedSessionReturnsToLogin() {
        AboutActivity screen = Robolectric.buildActivity(AboutActivity.class).setup().get();

        ExceptionHandler.handleException(api("VEH.CTRL.0008"));
        // Idling the main looper runs what handleException posted, so the latest toast is the one
        // for this failure.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("当前有指令正在执行，请稍后再试！", ShadowToast.getTextOfLatestToast());

        ExceptionHandler.handleException(api("some.unknown"));
        shadowOf(Looper.getMainLooper()).idle();
        // A code the handler has no entry for falls back to the general system-error message.
        assertEquals("系统异常，请稍后再试！", ShadowToast.getTextOfLatestToast());

        ExceptionHandler.handleException(new HttpException("1000", "网络连接失败，请检查网络设置"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("网络连接失败，请检查网络设置", ShadowToast.getTextOfLatestToast());

        ExceptionHandler.handleException(api("user.0032"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("您的登录信息已过期或账号在其他手机上登录", ShadowToast.getTextOfLatestToast());
        // Besides its toast, the code user.0032 makes the screen in front start LoginActivity.
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
