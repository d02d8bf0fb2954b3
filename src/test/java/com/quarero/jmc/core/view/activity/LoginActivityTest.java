/*
 * Drives LoginActivity under Robolectric through password login, the input checks, the seven-day
 * kept password, the experience login and binding a second phone. Each test starts BackendStub and
 * registers a fresh number with AccountRoutes in setUp, builds the activity with start(), fills
 * the fields with type() and taps. The tests check the started intents, the toasts, the values
 * kept in TimaSpUtils and the static fields of UserContext. Because those fields are static, the
 * experience test sets loginType back to COMMON before it ends.
 */
package com.quarero.jmc.core.view.activity;

import android.content.Intent;
import android.widget.EditText;

import com.quarero.jmc.core.Await;
import com.quarero.jmc.core.R;
import com.quarero.jmc.core.model.api.UserContext;
import com.quarero.jmc.core.model.entity.response.VehicleInfo;
import com.quarero.jmc.core.util.AESUtils;
import com.quarero.jmc.core.util.DeviceUtils;
import com.quarero.jmc.core.util.TimaSpUtils;
import com.quarero.server.AccountRoutes;
import com.quarero.server.BackendStub;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.UUID;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * One day in milliseconds, 24 × 60 × 60 × 1000 = 86 400 000, used to age last_login_time in
     * the kept-password test.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;

    /**
     * The number registered for the current test, set anew in setUp.
     */
    private String mobile;
    /**
     * The preference store the activity writes on login and reads on start; tests seed it before
     * start() and read it back after a login.
     */
    private TimaSpUtils sp;

    @Before
    public void setUp() throws Exception {
        Await.resetClicks();
        BackendStub.start();
        // A new number each test, so one test's bound phone doesn't decide another's login.
        mobile = "139" + String.format("%08d", Math.abs(UUID.randomUUID().hashCode()) % 100000000);
        // The number built above is 139 followed by eight zero-padded digits, for example a
        // remainder of 42 gives 13900000042; it gets the password the login tests type, so only
        // wrong999 is refused.
        AccountRoutes.addAccount(mobile, "abc12345");
        sp = TimaSpUtils.getInstance(RuntimeEnvironment.getApplication());
    }

    private LoginActivity start() {
        // setup() carries the activity through to resumed, so the fields are already filled from
        // the preferences when a test reads them.
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * Sets both fields without pressing login; an empty string leaves a field blank for the input
     * checks.
     */
    private static void type(LoginActivity activity, String mobile, String password) {
        ((EditText) activity.findViewById(R.id.et_username)).setText(mobile);
        ((EditText) activity.findViewById(R.id.et_password)).setText(password);
    }

    /** A tap, then the looper runs, as between a person's taps (the click handlers drop a second tap until it has). */
    private static void click(android.app.Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static Intent awaitStarted(final LoginActivity activity) throws Exception {
        // A one-element array because the lambda cannot assign a local; it keeps the intent found
        // by the last check.
        final Intent[] started = new Intent[1];
        // getNextStartedActivity hands each started intent out once, so it is stored in the same
        // expression that tests it rather than asked for a second time.
        Await.until(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    /** A registered user logs in: the default vehicle opens the main screen, the login is kept. */
    @Test
    public void loginOpensTheMainScreenWithTheDefaultVehicle() throws Exception {
        LoginActivity activity = start();
        type(activity, mobile, "abc12345");
        activity.findViewById(R.id.btn_login).performClick();

        Intent main = awaitStarted(activity);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        VehicleInfo vehicle = (VehicleInfo) main.getSerializableExtra("VehicleInfo");
        assertEquals("S350", vehicle.getVehicleVo().getModelInfo().getSeriesCode());
        assertEquals(UserContext.SeriesCode.S350, UserContext.seriesCode);
        assertEquals(vehicle.getVehicleVo().getVin(), sp.getString("vin"));
        assertEquals(mobile, sp.getString("username"));
        // The kept password is encrypted with the device id as key, so decrypting with that same
        // id must give back the typed text.
        assertEquals("abc12345", AESUtils.decrypt(DeviceUtils.getDeviceId(activity), sp.getString("password")));
        assertNotNull(UserContext.token);
    }

    /** Empty and malformed fields are refused before any request; a wrong password is refused by the server. */
    @Test
    public void badInputIsRefusedWithTheCodesMessages() throws Exception {
        LoginActivity activity = start();
        type(activity, "", "abc12345");
        // click() idles after each tap, so the next tap is not dropped; the toast is read at once
        // because no request is made for an empty field.
        click(activity, R.id.btn_login);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(activity, mobile, "");
        click(activity, R.id.btn_login);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());

        // Only a well-formed login reaches the server, so this toast is waited for rather than
        // read straight away.
        type(activity, mobile, "wrong999");
        click(activity, R.id.btn_login);
        Await.until(() -> "系统异常，请稍后再试！".equals(ShadowToast.getTextOfLatestToast()));
        // A refused login starts no screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** The kept password is filled in for seven days after the last login and cleared after that. */
    @Test
    public void keptPasswordLastsSevenDays() throws Exception {
        // Encrypted as a login would keep it, keyed by the application's device id.
        String kept = AESUtils.encrypt(DeviceUtils.getDeviceId(RuntimeEnvironment.getApplication()), "abc12345");
        sp.putString("password", kept);
        // Seven days old is still inside the limit, so the field is filled.
        sp.putLong("last_login_time", System.currentTimeMillis() - 7 * DAY);
        assertEquals("abc12345", ((EditText) start().findViewById(R.id.et_password)).getText().toString());

        // Eight days and one second old is past the limit: the field stays empty and the stored
        // password is cleared.
        sp.putLong("last_login_time", System.currentTimeMillis() - 8 * DAY - 1000);
        assertEquals("", ((EditText) start().findViewById(R.id.et_password)).getText().toString());
        assertEquals("", sp.getString("password"));
    }

    /** The experience login runs on the app's own data and keeps no password. */
    @Test
    public void experienceLoginOpensTheMainScreen() throws Exception {
        // Starts with no kept password, so the empty value checked at the end shows the experience
        // login wrote none.
        sp.putString("password", "");
        LoginActivity activity = start();
        activity.findViewById(R.id.tv_experience_login).performClick();

        Intent main = awaitStarted(activity);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(UserContext.LoginType.MOCK, UserContext.loginType);
        assertEquals("", sp.getString("password"));
        // loginType is static, so it is set back for the tests that follow.
        UserContext.loginType = UserContext.LoginType.COMMON;
    }

    /** A second phone must be bound with the SMS code before the login goes through. */
    @Test
    public void newPhoneIsBoundWithTheSmsCode() throws Exception {
        BackendStub stub = BackendStub.start();
        // A device other than this one on the number's list makes the login ask for binding
        // instead of opening the main screen.
        com.quarero.server.LoginRoutes.devices(stub, mobile).add("another-phone");
        LoginActivity activity = start();
        type(activity, mobile, "abc12345");
        activity.findViewById(R.id.btn_login).performClick();
        Intent bind = awaitStarted(activity);
        assertEquals(BindDeviceActivity.class.getName(), bind.getComponent().getClassName());

        BindDeviceActivity binding = Robolectric.buildActivity(BindDeviceActivity.class, bind).setup().get();
        // The agreement link opens the licence screen.
        click(binding, R.id.tv_agreement);
        assertEquals(LicenseActivity.class.getName(), shadowOf(binding).getNextStartedActivity().getComponent().getClassName());
        click(binding, R.id.tv_get_verify_code);
        // The code is sent for the bind-device purpose; once AccountRoutes holds one for this
        // number it is typed into the field.
        Await.until(() -> AccountRoutes.sentCode(mobile, "carOwner_app_bindDevice") != null);
        ((EditText) binding.findViewById(R.id.et_verify_code)).setText(AccountRoutes.sentCode(mobile, "carOwner_app_bindDevice"));
        ((android.widget.CheckBox) binding.findViewById(R.id.cb_accept)).setChecked(true);
        click(binding, R.id.btn_register);

        final Intent[] main = new Intent[1];
        // Same capture as awaitStarted, but for the binding screen rather than LoginActivity.
        Await.until(() -> (main[0] = shadowOf(binding).getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), main[0].getComponent().getClassName());
    }
}
