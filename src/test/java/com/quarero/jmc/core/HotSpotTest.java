package com.quarero.jmc.core;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.quarero.jmc.core.dao.HotSpot;
import com.quarero.jmc.core.dao.HotSpotDao;
import com.quarero.jmc.core.dao.HotSpotDbManager;
import com.quarero.jmc.core.model.api.HttpContext;
import com.quarero.jmc.core.util.TimaSpUtils;
import com.quarero.jmc.core.view.activity.HotSpotActivity;
import com.quarero.server.RemoteRoutes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * The in-car hotspot as the "my" page opens it: settings kept per environment, user and VIN, and
 * sent to the car as a configuration command.
 */
@RunWith(RobolectricTestRunner.class)
public class HotSpotTest {

    /**
     * Success toast of a remote command; each wait below waits for it.
     */
    private static final String DONE = "远程指令执行成功";

    private static HotSpotActivity open() {
        return Robolectric.buildActivity(HotSpotActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HotSpotActivity.class)).setup().get();
    }

    /**
     * Reads the kept rows by the same three keys the screen stores them under; callers take
     * get(0), so they expect one row per key set.
     */
    private static List<HotSpot> stored(String username, String vin) {
        return new HotSpotDbManager().getQueryBuilder().where(HotSpotDao.Properties.Env.eq(HttpContext.baseUrl))
                .where(HotSpotDao.Properties.Username.eq(username))
                .where(HotSpotDao.Properties.Vin.eq(vin))
                .list();
    }

    @Test
    public void settingsAreSentAndKept() throws Exception {
        RemoteLogin login = RemoteLogin.common();
        HotSpotActivity activity = open();
        // The VIN is 10 fixed characters plus 7 from the unique number, 17 in all, so
        // substring(11) keeps its last six characters, which the screen shows as the default SSID.
        String defaultSsid = login.vin.substring(11);
        assertEquals(defaultSsid, ((TextView) activity.findViewById(R.id.tv_hot_name)).getText().toString());
        // The settings panel stays hidden until the switch is turned on.
        assertEquals(View.GONE, activity.findViewById(R.id.ll_expandable_list).getVisibility());

        ((CheckBox) activity.findViewById(R.id.cb_hot_switch)).setChecked(true);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_expandable_list).getVisibility());
        Await.until(() -> DONE.equals(ShadowToast.getTextOfLatestToast()));
        Map<String, String> sent = RemoteRoutes.vehicle(login.vin).hotSpot;
        // With the switch on, the command carries 1 under 13 and the default SSID under 10.
        assertEquals("1", sent.get("13"));
        assertEquals(defaultSsid, sent.get("10"));

        // Clears the earlier success toast so the next wait cannot pass on it.
        ShadowToast.reset();
        ((EditText) activity.findViewById(R.id.et_ssid_name)).setText("MyCar01");
        ((EditText) activity.findViewById(R.id.et_ssid_pwd)).setText("secret2024");
        ((CheckBox) activity.findViewById(R.id.cb_safe_switch)).setChecked(false);
        RemoteLogin.click(activity, R.id.btn_submit);

        Await.until(() -> DONE.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("MyCar01", sent.get("10"));
        assertEquals("secret2024", sent.get("12"));
        // Turning the security switch off gives mode 2, both in the command and in the kept row.
        assertEquals("2", sent.get("11"));
        // The row is kept under the logged-in mobile, which RemoteLogin.common stored as the
        // username.
        HotSpot row = stored(login.mobile, login.vin).get(0);
        assertEquals("MyCar01", row.getSsid());
        assertEquals("secret2024", row.getSsidPwd());
        assertEquals("2", row.getMode());

        // Opened again, the screen shows what was kept.
        HotSpotActivity again = open();
        assertEquals("MyCar01", ((EditText) again.findViewById(R.id.et_ssid_name)).getText().toString());
        // The kept mode 2 shows as 开放 on the security label.
        assertEquals("开放", ((TextView) again.findViewById(R.id.tv_safe_switch)).getText().toString());
    }

    @Test
    public void badSettingsAreNotSentAndOtherUsersKeepTheirOwn() throws Exception {
        RemoteLogin login = RemoteLogin.common();
        HotSpotActivity activity = open();

        ((EditText) activity.findViewById(R.id.et_ssid_name)).setText("my car");
        // "my car" holds a space, so the SSID check rejects it before anything is sent.
        RemoteLogin.click(activity, R.id.btn_submit);
        assertEquals("SSID由1-32位字母或数字组成", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.et_ssid_name)).setText("MyCar01");
        ((EditText) activity.findViewById(R.id.et_ssid_pwd)).setText("short");
        // Five characters fall short of the password's eight-character minimum.
        RemoteLogin.click(activity, R.id.btn_submit);
        assertEquals("SSID密码由8-20位字母或数字组成", ShadowToast.getTextOfLatestToast());
        // Neither rejected form reached the vehicle: nothing is under 10.
        assertNull(RemoteRoutes.vehicle(login.vin).hotSpot.get("10"));
        // Switched on afterwards, the hotspot gets the kept settings, not the rejected ones.
        ((CheckBox) activity.findViewById(R.id.cb_hot_switch)).setChecked(true);
        Await.until(() -> DONE.equals(ShadowToast.getTextOfLatestToast()));
        // The switch sends the default SSID, and the kept row holds 12345678 rather than the
        // rejected "short".
        assertEquals(login.vin.substring(11), RemoteRoutes.vehicle(login.vin).hotSpot.get("10"));
        assertEquals("12345678", stored(login.mobile, login.vin).get(0).getSsidPwd());

        // The same VIN under another user starts from the defaults in a row of its own.
        HotSpot row = stored(login.mobile, login.vin).get(0);
        // Edits this user's row so the check below can tell whether the second user's screen reads
        // it.
        row.setSsid("Kept01");
        new HotSpotDbManager().update(row);
        // Changing the stored username is how the screen sees another user; token and VIN stay as
        // they were.
        TimaSpUtils.getInstance(RuntimeEnvironment.getApplication()).putString("username", "13900000000");
        HotSpotActivity other = open();
        assertEquals(login.vin.substring(11), ((EditText) other.findViewById(R.id.et_ssid_name)).getText().toString());
        // Opening the screen alone creates the second user's row.
        assertEquals(1, stored("13900000000", login.vin).size());
        // The first user's row keeps its edit.
        assertEquals("Kept01", stored(login.mobile, login.vin).get(0).getSsid());
    }
}
