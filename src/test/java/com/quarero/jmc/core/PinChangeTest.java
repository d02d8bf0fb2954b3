package com.quarero.jmc.core;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.quarero.jmc.core.view.activity.ResetPinActivity;
import com.quarero.server.AccountRoutes;
import com.quarero.server.RemoteRoutes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * The PIN change as the "my" page opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class PinChangeTest {

    private static ResetPinActivity openResetPin() {
        return Robolectric.buildActivity(ResetPinActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ResetPinActivity.class)).setup().get();
    }

    /**
     * Fills the three fields and taps submit; the looper has run once the call returns, so the
     * screen's own validation toast can be read at once.
     */
    private static void fill(ResetPinActivity activity, String oldPin, String newPin, String code) {
        ((EditText) activity.findViewById(R.id.et_old_pin)).setText(oldPin);
        ((EditText) activity.findViewById(R.id.et_new_pin)).setText(newPin);
        ((EditText) activity.findViewById(R.id.et_verify_code)).setText(code);
        RemoteLogin.click(activity, R.id.btn_reset_pin);
    }

    @Test
    public void pinChangesWithTheCodeSent() throws Exception {
        RemoteLogin login = RemoteLogin.common();
        ResetPinActivity activity = openResetPin();

        RemoteLogin.click(activity, R.id.tv_get_verify_code);
        Await.until(() -> "获取验证码成功".equals(ShadowToast.getTextOfLatestToast()));
        TextView getCode = (TextView) activity.findViewById(R.id.tv_get_verify_code);
        // The countdown starts at 60 seconds and keeps the button unclickable while it runs.
        Await.until(() -> "60秒后再次获取".equals(getCode.getText().toString()));
        assertFalse(getCode.isClickable());
        String code = AccountRoutes.sentCode(login.mobile, "carOwner_app_updatePinCode");

        // The old PIN must match the vehicle's current one, which for a fresh login is
        // DEFAULT_PIN.
        fill(activity, RemoteRoutes.DEFAULT_PIN, "654321", code);

        Await.until(activity::isFinishing);
        assertEquals("修改PIN码成功", ShadowToast.getTextOfLatestToast());
        assertEquals("654321", RemoteRoutes.vehicle(login.vin).pin());
    }

    @Test
    public void pinChangeRefusesBadInput() throws Exception {
        RemoteLogin login = RemoteLogin.common();
        ResetPinActivity activity = openResetPin();

        // Each case breaks one field only: empty old PIN, five-digit old PIN, a letter in the new
        // PIN, then an empty code.
        fill(activity, "", "654321", "123456");
        assertEquals("请输入旧PIN码", ShadowToast.getTextOfLatestToast());
        fill(activity, "12345", "654321", "123456");
        assertEquals("旧PIN码为6位纯数字", ShadowToast.getTextOfLatestToast());
        fill(activity, "123456", "65432a", "123456");
        assertEquals("新PIN码为6位纯数字", ShadowToast.getTextOfLatestToast());
        fill(activity, "123456", "654321", "");
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        // A well-formed change with the wrong current PIN is refused by the backend.
        RemoteLogin.click(activity, R.id.tv_get_verify_code);
        // Waits for a real code so the request is well formed and only the old PIN 111111 is
        // wrong.
        Await.until(() -> AccountRoutes.sentCode(login.mobile, "carOwner_app_updatePinCode") != null);
        fill(activity, "111111", "654321", AccountRoutes.sentCode(login.mobile, "carOwner_app_updatePinCode"));
        // The backend's refusal shows as the generic system error toast.
        Await.until(() -> "系统异常，请稍后再试！".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        assertEquals(RemoteRoutes.DEFAULT_PIN, RemoteRoutes.vehicle(login.vin).pin());
    }
}
