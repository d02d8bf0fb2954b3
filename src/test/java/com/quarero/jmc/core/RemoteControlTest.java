package com.quarero.jmc.core;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarero.jmc.core.model.entity.CarRemoteServiceItem;
import com.quarero.jmc.core.view.activity.AirTemperatureControlActivity;
import com.quarero.jmc.core.view.activity.CarWindowControlActivity;
import com.quarero.jmc.core.view.activity.PinActivity;
import com.quarero.jmc.core.view.activity.TemperatureControlActivity;
import com.quarero.jmc.core.widget.WheelView;
import com.quarero.server.ConditionRoutes;
import com.quarero.server.RemoteRoutes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Window and climate control as MainActivity opens them: the service check, the PIN, the command
 * and its polling against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteControlTest {

    private static final String DONE = "远程指令执行成功";

    /**
     * Opened with vctl0008, while the buttons check codes of their own, as removing vctl0009 shows
     * below.
     */
    private CarWindowControlActivity openWindowControl() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CarWindowControlActivity.class);
        intent.putExtra("item", new CarRemoteServiceItem("车窗控制", "vctl0008", "", ""));
        return Robolectric.buildActivity(CarWindowControlActivity.class, intent).setup().get();
    }

    /** Waits for the PIN screen that activity asks for, types pin there and hands the result back. */
    private static void answerPin(Activity activity, String pin) throws Exception {
        ShadowActivity shadow = shadowOf(activity);
        // The PIN request follows the service check's answer from another thread, so it may not be
        // there yet.
        Await.until(() -> shadow.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        // Only PinActivity may be asked for here; any other screen fails the test.
        assertEquals(PinActivity.class.getName(), request.intent.getComponent().getClassName());
        // The PIN screen's result intent goes back with RESULT_OK, as it would from a real finish.
        shadow.receiveResult(request.intent, Activity.RESULT_OK, RemoteLogin.enterPin(request.intent, pin));
    }

    @Test
    public void windowsOpenWithThePin() throws Exception {
        RemoteLogin login = RemoteLogin.common();
        CarWindowControlActivity activity = openWindowControl();

        RemoteLogin.click(activity, R.id.iv_window_drop);
        answerPin(activity, RemoteRoutes.DEFAULT_PIN);

        Await.until(() -> DONE.equals(ShadowToast.getTextOfLatestToast()));
        // After the drop command V111 reads 1.
        assertEquals("1", ConditionRoutes.readings(login.vin).get("V111"));
    }

    /** The window icon hides once 车窗下降 has succeeded and shows again once 车窗升起 has. */
    @Test
    public void theWindowIconFollowsEachCommand() throws Exception {
        RemoteLogin.common();
        CarWindowControlActivity activity = openWindowControl();
        View icon = activity.findViewById(R.id.iv_window_left_state);

        RemoteLogin.click(activity, R.id.iv_window_drop);
        answerPin(activity, RemoteRoutes.DEFAULT_PIN);
        // The screen hides the icon with INVISIBLE, not GONE, so the wait checks that value
        // exactly.
        Await.until(() -> icon.getVisibility() == View.INVISIBLE);

        RemoteLogin.click(activity, R.id.iv_window_up);
        answerPin(activity, RemoteRoutes.DEFAULT_PIN);
        Await.until(() -> icon.getVisibility() == View.VISIBLE);
    }

    @Test
    public void climateSetsTheChosenTemperature() throws Exception {
        RemoteLogin login = RemoteLogin.common();
        // Seeds the temperature reading so the screen's value and the wheel start at 20.
        ConditionRoutes.readings(login.vin).put("V063", "20");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AirTemperatureControlActivity.class);
        intent.putExtra("item", new CarRemoteServiceItem("远程空调", "vctl0012", "", ""));
        AirTemperatureControlActivity air = Robolectric.buildActivity(AirTemperatureControlActivity.class, intent).setup().get();
        TextView value = (TextView) air.findViewById(R.id.tv_air_temperature_value);
        Await.until(() -> "20".equals(value.getText().toString()));

        RemoteLogin.click(air, R.id.btn_air_temperature_set);
        // The set button starts TemperatureControlActivity for a result, with the current value in
        // the TempertureValue extra, spelled as the screen reads it.
        Intent setIntent = shadowOf(air).getNextStartedActivityForResult().intent;
        assertEquals("20", setIntent.getStringExtra("TempertureValue"));
        TemperatureControlActivity set = Robolectric.buildActivity(TemperatureControlActivity.class, setIntent).setup().get();
        WheelView wheel = (WheelView) set.findViewById(R.id.tv_temperature_value);
        // The wheel lays out and moves to the passed value through posted work, so the looper must
        // run before the selection is read.
        settle();
        assertEquals("20", wheel.getSeletedItem());
        // Scroll by hand to the sixth item after 16 and let go.
        int itemHeight = ((ViewGroup) wheel.getChildAt(0)).getChildAt(0).getHeight();
        // Offset of six rows; with the list starting at 16 in steps of one, this lands on 22.
        wheel.scrollTo(0, 6 * itemHeight);
        // The ACTION_UP release lets the wheel settle on a row and update its selection.
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        settle();
        assertEquals("22", wheel.getSeletedItem());

        RemoteLogin.click(set, R.id.iv_btn_temperture_switch);
        answerPin(set, RemoteRoutes.DEFAULT_PIN);

        Await.until(() -> DONE.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("22", ConditionRoutes.readings(login.vin).get("V063"));
        // The climate screen's value follows the new temperature without being reopened.
        assertEquals("22", value.getText().toString());
        // After setting 22 from 20, the state icon is the cool one.
        assertEquals(R.mipmap.temperature_cool, shadowOf(((ImageView) set.findViewById(R.id.iv_temperature_state)).getDrawable()).getCreatedFromResId());
    }

    /** A wrong PIN is taken by the backend, and polling then reports the command failed. */
    @Test
    public void aWrongPinFailsTheCommand() throws Exception {
        RemoteLogin login = RemoteLogin.common();
        // Kept to show that the failed command changed nothing.
        String before = ConditionRoutes.readings(login.vin).get("V111");
        CarWindowControlActivity activity = openWindowControl();

        RemoteLogin.click(activity, R.id.iv_window_up);
        answerPin(activity, "111111");

        Await.until(() -> "系统异常，授权码校验失败，请稍后再试或联系运营人员！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before, ConditionRoutes.readings(login.vin).get("V111"));
    }

    /** Without the service the PIN is not asked for. */
    @Test
    public void aServiceNotTakenAsksNoPin() throws Exception {
        RemoteLogin login = RemoteLogin.common();
        // Removing vctl0009 disables the drop button's command only.
        RemoteRoutes.vehicle(login.vin).services.remove("vctl0009");
        CarWindowControlActivity activity = openWindowControl();

        RemoteLogin.click(activity, R.id.iv_window_drop);

        Await.until(() -> activity.getString(R.string.service_accounting).equals(ShadowToast.getTextOfLatestToast()));
        // No PIN screen was asked for.
        assertNull(shadowOf(activity).peekNextStartedActivityForResult());

        // The other button's service is still there.
        RemoteLogin.click(activity, R.id.iv_window_up);
        Await.until(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
    }

    /**
     * Five steps of 100 ms give half a second of looper time, so work that posts further delayed
     * work gets to run in turn.
     */
    private static void settle() {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
