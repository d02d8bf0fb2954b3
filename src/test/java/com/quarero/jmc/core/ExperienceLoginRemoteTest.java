/*
 * Checks the experience login on two remote screens: RemoteLogin.mock switches UserContext to MOCK
 * with no token, a window command goes through the PIN screen and its success toast is awaited,
 * then the climate screen must show the temperature from the bundled answers. UserContext is
 * static and shared by every test in the process, so the login type is put back after each test.
 */
package com.quarero.jmc.core;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.quarero.jmc.core.model.api.UserContext;
import com.quarero.jmc.core.model.entity.CarRemoteServiceItem;
import com.quarero.jmc.core.view.activity.AirTemperatureControlActivity;
import com.quarero.jmc.core.view.activity.CarWindowControlActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The experience login: the remote screens answer from assets/json and nothing reaches a car.
 */
@RunWith(RobolectricTestRunner.class)
public class ExperienceLoginRemoteTest {

    /**
     * Runs after each test, pass or fail; without it a later test that does not log in itself
     * would still see MOCK.
     */
    @After
    public void commonAgain() {
        UserContext.loginType = UserContext.LoginType.COMMON;
    }

    @Test
    public void windowCommandAndClimateSnapshot() throws Exception {
        RemoteLogin.mock();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CarWindowControlActivity.class);
        intent.putExtra("item", new CarRemoteServiceItem("车窗控制", "vctl0008", "", ""));
        CarWindowControlActivity window = Robolectric.buildActivity(CarWindowControlActivity.class, intent).setup().get();

        RemoteLogin.click(window, R.id.iv_window_up);
        ShadowActivity shadow = shadowOf(window);
        // The PIN screen is started only after a background answer, so the test polls until the
        // request appears instead of reading it at once.
        Await.until(() -> shadow.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        shadow.receiveResult(request.intent, Activity.RESULT_OK, RemoteLogin.enterPin(request.intent, "123456"));
        // Moves the main looper's clock on two seconds so work posted with a delay runs before the
        // toast is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals("远程指令执行成功", ShadowToast.getTextOfLatestToast());

        Intent airIntent = new Intent(RuntimeEnvironment.getApplication(), AirTemperatureControlActivity.class);
        airIntent.putExtra("item", new CarRemoteServiceItem("远程空调", "vctl0012", "", ""));
        AirTemperatureControlActivity air = Robolectric.buildActivity(AirTemperatureControlActivity.class, airIntent).setup().get();
        // The climate value is filled in after setup, so the check waits until the text view reads
        // 24.
        Await.until(() -> "24".equals(((TextView) air.findViewById(R.id.tv_air_temperature_value)).getText().toString()));
    }
}
