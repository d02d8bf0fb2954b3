package com.quarero.jmc.core;

import android.content.Intent;
import android.widget.EditText;

import com.quarero.jmc.core.view.activity.LinkNoticeActivity;
import com.quarero.jmc.core.view.activity.LinkedActivity;
import com.quarero.server.RemoteRoutes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/**
 * The linked (emergency contact) phone as the "my" page opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class LinkedPhoneTest {

    private static LinkedActivity open() {
        return Robolectric.buildActivity(LinkedActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LinkedActivity.class)).setup().get();
    }

    @Test
    public void linkedPhoneIsChanged() throws Exception {
        RemoteLogin login = RemoteLogin.common();
        LinkedActivity activity = open();

        ((EditText) activity.findViewById(R.id.et_username)).setText("13812345678");
        RemoteLogin.click(activity, R.id.btn_submit);

        // The screen finishes only after the backend answers, so the test waits on isFinishing.
        Await.until(activity::isFinishing);
        assertEquals("修改紧急联系人成功", ShadowToast.getTextOfLatestToast());
        assertEquals("13812345678", RemoteRoutes.vehicle(login.vin).linkMan);
    }

    @Test
    public void badNumbersAreNotSentAndTheNoticeOpens() throws Exception {
        RemoteLogin login = RemoteLogin.common();
        LinkedActivity activity = open();

        ((EditText) activity.findViewById(R.id.et_username)).setText("   ");
        // Spaces alone count as no number at all.
        RemoteLogin.click(activity, R.id.btn_submit);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.et_username)).setText("1381234");
        // Seven digits fail the format check.
        RemoteLogin.click(activity, R.id.btn_submit);
        assertEquals("手机号码格式不对", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertNull(RemoteRoutes.vehicle(login.vin).linkMan);

        RemoteLogin.click(activity, R.id.tv_notice);
        Intent notice = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(LinkNoticeActivity.class.getName(), notice.getComponent().getClassName());
        // Building the notice screen through setup checks that it starts with the intent it was
        // given.
        Robolectric.buildActivity(LinkNoticeActivity.class, notice).setup();
    }
}
