package com.quarero.jmc.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.quarero.jmc.core.model.api.UserContext;
import com.quarero.jmc.core.util.TimaSpUtils;
import com.quarero.jmc.core.view.activity.PinActivity;
import com.quarero.server.AccountRoutes;
import com.quarero.server.BackendStub;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.UUID;


import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The logged-in state as LoginPresenter leaves it, and the PIN typed on PinActivity's keypad.
 */
final class RemoteLogin {

    /**
     * Indexed by digit. enterPin picks a key with c - '0', so a PIN may hold only the digits 0 to
     * 9.
     */
    private static final int[] KEYS = {R.id.tv_pin_code_0, R.id.tv_pin_code_1, R.id.tv_pin_code_2,
            R.id.tv_pin_code_3, R.id.tv_pin_code_4, R.id.tv_pin_code_5, R.id.tv_pin_code_6,
            R.id.tv_pin_code_7, R.id.tv_pin_code_8, R.id.tv_pin_code_9};

    final String mobile;
    final String vin;

    private RemoteLogin(String mobile, String vin) {
        this.mobile = mobile;
        this.vin = vin;
    }

    /** A normal login against the backend stand-in, with a vehicle of its own. */
    static RemoteLogin common() throws Exception {
        BackendStub.start();
        // Eight digits, so the mobile is "139" plus 8 digits (11 characters) and the VIN is 10
        // plus 7 characters (17).
        String unique = String.valueOf(Math.abs(UUID.randomUUID().getMostSignificantBits())).substring(0, 8);
        RemoteLogin login = new RemoteLogin("139" + unique, "LJ1EFAUU0H" + unique.substring(0, 7));
        // Each test gets a fresh account and vehicle, so backend state is not shared between
        // tests.
        AccountRoutes.addAccount(login.mobile, "abc123456");
        String token = AccountRoutes.signIn(login.mobile, "abc123456");
        // The in-memory session and the stored preferences are set together, and screens may read
        // either.
        UserContext.loginType = UserContext.LoginType.COMMON;
        UserContext.token = token;
        login.store(token);
        return login;
    }

    /** The experience login: answers come from assets/json. */
    static RemoteLogin mock() {
        RemoteLogin login = new RemoteLogin("experience", "LJ1EFAUU0H0000001");
        UserContext.loginType = UserContext.LoginType.MOCK;
        UserContext.token = null;
        // The experience login stores an empty token instead of leaving an earlier one in place.
        login.store("");
        return login;
    }

    private void store(String token) {
        Context context = RuntimeEnvironment.getApplication();
        TimaSpUtils.getInstance(context).putString("username", mobile);
        TimaSpUtils.getInstance(context).putString("token", token);
        TimaSpUtils.getInstance(context).putString("vin", vin);
    }

    /** Types pin on the PIN screen that intent starts and returns what the screen hands back. */
    static Intent enterPin(Intent intent, String pin) {
        // Built by hand from the request intent, so the keypad sees the same "item" extra the
        // caller sent.
        PinActivity pinActivity = Robolectric.buildActivity(PinActivity.class, intent).setup().get();
        for (char c : pin.toCharArray()) {
            pinActivity.findViewById(KEYS[c - '0']).performClick();
        }
        // The PIN must be complete: fewer digits leave the keypad open and return no result.
        assertTrue(pinActivity.isFinishing());
        return shadowOf(pinActivity).getResultIntent();
    }

    /**
     * A tap: ButterKnife's click listeners take one click until the main looper runs again, and a
     * test that ended before it ran leaves them shut, so they are opened first.
     */
    static void click(Activity activity, int id) {
        Await.resetClicks();
        activity.findViewById(id).performClick();
        // Runs what the click posted, which also reopens the listeners for the next tap.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
