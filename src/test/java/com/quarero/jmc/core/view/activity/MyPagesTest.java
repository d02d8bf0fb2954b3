/*
 * Robolectric tests that drive the "my" page and the screens it leads to against an in-process
 * BackendStub. Before each test, setUp starts the stub, stores a fresh vin, registers a random
 * mobile account and signs it in by setting the static UserContext fields. Tests build activities,
 * press views through click(), read the screen each press started through next(), and use
 * Await.until for results that arrive asynchronously. Static state such as UserContext,
 * ModelServiceContext and the stub's routes is shared across tests, which is why tearDown puts the
 * login type back.
 */
package com.quarero.jmc.core.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.quarero.jmc.core.Await;
import com.quarero.jmc.core.R;
import com.quarero.jmc.core.model.api.ModelServiceContext;
import com.quarero.jmc.core.model.api.UserContext;
import com.quarero.jmc.core.model.entity.response.UpdateResponse;
import com.quarero.jmc.core.util.TimaSpUtils;
import com.quarero.server.AccountRoutes;
import com.quarero.server.BackendStub;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Map;
import java.util.UUID;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyPagesTest {

    /**
     * The running backend; its state map is read directly in the user list test.
     */
    private BackendStub stub;
    /**
     * An 11-digit number starting with 137, registered and signed in by setUp.
     */
    private String mobile;

    @Before
    public void setUp() throws Exception {
        Await.resetClicks();
        stub = BackendStub.start();
        // Gives each test its own vin: the prefix plus the first seven characters of a random
        // UUID, for example "LJMCMYPAGE" + "3f2a9c1", which is 17 characters.
        TimaSpUtils.getInstance(RuntimeEnvironment.getApplication()).putString("vin", "LJMCMYPAGE" + UUID.randomUUID().toString().substring(0, 7));
        // The remainder lies between 0 and 99999999 and is zero-padded to eight digits, so a value
        // of 1234 gives "13700001234".
        mobile = "137" + String.format("%08d", Math.abs(UUID.randomUUID().hashCode()) % 100000000);
        AccountRoutes.addAccount(mobile, "abc12345");
        // Logged in as LoginPresenter leaves it.
        UserContext.loginType = UserContext.LoginType.COMMON;
        // The returned token is the session the activities use; the logout test later checks that
        // the server no longer knows it.
        UserContext.token = AccountRoutes.signIn(mobile, "abc12345");
    }

    @After
    public void tearDown() {
        // One test switches the static login type to MOCK, and it would leak into later tests
        // without this reset.
        UserContext.loginType = UserContext.LoginType.COMMON;
    }

    /**
     * Idling the main looper after the press runs any work the click posted, so assertions see its
     * effects.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * getNextStartedActivity consumes the intent it returns, so each call reports only a start
     * that no earlier call has seen; it returns null when nothing new was started.
     */
    private static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** The my page shows the account, and each entry opens its screen. */
    @Test
    public void myPageShowsTheAccountAndOpensEachEntry() throws Exception {
        final MyActivity my = Robolectric.buildActivity(MyActivity.class).setup().get();
        // The mobile number is filled in asynchronously, so the test waits for it before pressing
        // anything.
        Await.until(() -> mobile.equals(((TextView) my.findViewById(R.id.tv_my_mobile)).getText().toString()));

        // This array and screens are parallel: the entry at index i must open screens[i], and each
        // has seven items.
        int[] entries = {R.id.rl_my_driver_behavior, R.id.rl_my_change, R.id.rl_my_order, R.id.rl_my_contacts,
                R.id.rl_my_pin, R.id.rl_my_password, R.id.rl_my_about};
        Class<?>[] screens = {DriverAnalysisActivity.class, VehiclesSelectActivity.class, MyOrderActivity.class,
                LinkedActivity.class, ResetPinActivity.class, UpdatePwdActivity.class, AboutActivity.class};
        for (int i = 0; i < entries.length; i++) {
            click(my, entries[i]);
            assertEquals(screens[i].getName(), next(my));
        }
    }

    /** The experience user sees the demo account, and the owner's own screens stay shut to it. */
    @Test
    public void experienceUserSeesTheDemoAccountOnly() throws Exception {
        UserContext.loginType = UserContext.LoginType.MOCK;
        final MyActivity my = Robolectric.buildActivity(MyActivity.class).setup().get();
        // Under MOCK login the page shows this fixed demo number instead of the registered mobile.
        Await.until(() -> "13800000000".equals(((TextView) my.findViewById(R.id.tv_my_mobile)).getText().toString()));
        click(my, R.id.rl_my_contacts);
        // The screen's own toast: its text is in the toast's view.
        assertEquals(my.getString(R.string.str_mock_owner_message),
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tvMessage)).getText().toString());
        // Besides showing the toast, the entry must not start any screen.
        assertEquals(null, next(my));
    }

    /** The hotspot opens only for a model that has it and an account that has opened the service. */
    @Test
    public void hotspotNeedsTheModelAndTheService() throws Exception {
        final MyActivity my = Robolectric.buildActivity(MyActivity.class).setup().get();
        // With HOT off, the press shows a toast saying the model does not support the wifi hotspot
        // service.
        ModelServiceContext.HOT = false;
        click(my, R.id.rl_my_hot_point);
        assertEquals("该车型不支持wifi热点服务", ShadowToast.getTextOfLatestToast());

        ModelServiceContext.HOT = true;
        click(my, R.id.rl_my_hot_point);
        // With HOT on, opening waits on the server, hence the wait rather than a direct check.
        Await.until(() -> HotSpotActivity.class.getName().equals(next(my)));

        // Taking this service entry off the vehicle stored under the current vin makes the next
        // press end in the service_accounting toast instead of opening the screen.
        com.quarero.server.RemoteRoutes.vehicle(TimaSpUtils.getInstance(my).getString("vin")).services.remove("vset0000");
        click(my, R.id.rl_my_hot_point);
        Await.until(() -> my.getString(R.string.service_accounting).equals(ShadowToast.getTextOfLatestToast()));
    }

    /** An avatar cut from a picture is uploaded, and the next visit downloads and shows it; so does a second one. */
    @Test
    public void avatarIsUploadedAndDownloadedAgain() throws Exception {
        // The parent folder of the path FileUtils builds for a file name; the avatar files are
        // counted there.
        final File dir = new File(com.quarero.jmc.core.util.FileUtils.getFilePath(RuntimeEnvironment.getApplication(), "x")).getParentFile();
        for (int upload = 1; upload <= 2; upload++) {
            MyActivity my = Robolectric.buildActivity(MyActivity.class).setup().get();
            Intent cut = new Intent();
            // A 32x32 bitmap placed under "data" stands in as the result returned by the cutting
            // step.
            cut.putExtra("data", Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888));
            // Clearing toasts stops the wait below from matching the success toast left by the
            // previous round.
            ShadowToast.reset();
            // Hands the result to the page directly, with request code 18.
            my.onActivityResult(18, Activity.RESULT_OK, cut);
            Await.until(() -> "上传头像成功".equals(ShadowToast.getTextOfLatestToast()));

            // A new page models the next visit, which downloads the avatar.
            Robolectric.buildActivity(MyActivity.class).setup();
            final int uploads = upload;
            // The count of non-empty files named after the mobile must equal the round number, 1
            // and then 2, so each upload adds a new file.
            Await.until(() -> dir.list((d, name) -> name.startsWith(mobile + "_") && new File(d, name).length() > 0).length == uploads);
        }
        for (File avatar : dir.listFiles((d, name) -> name.startsWith(mobile + "_"))) {
            assertTrue(avatar.length() > 0);
        }
    }

    /** Logging out ends the session, forgets the password and returns to the login screen. */
    @Test
    public void logoutReturnsToLogin() throws Exception {
        // A stored value that logout is expected to reset to "".
        TimaSpUtils.getInstance(RuntimeEnvironment.getApplication()).putString("password", "kept");
        MyActivity my = Robolectric.buildActivity(MyActivity.class).setup().get();
        // The title's right-hand view opens a confirmation dialog, and its positive button
        // confirms the logout.
        my.findViewById(R.id.tv_title_right).performClick();
        ((android.support.v7.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        Await.until(() -> LoginActivity.class.getName().equals(next(my)));
        assertEquals("", TimaSpUtils.getInstance(RuntimeEnvironment.getApplication()).getString("password"));
        // The server must have dropped the session, so the token maps to no account.
        assertEquals(null, AccountRoutes.accountByToken(UserContext.token));
    }

    /** Choosing another vehicle makes it the default, and only then does the screen close. */
    @Test
    public void vehicleSwitchClosesOnlyAfterTheNewDefaultIsSet() throws Exception {
        final VehiclesSelectActivity select = Robolectric.buildActivity(VehiclesSelectActivity.class).setup().get();
        final ListView list = (ListView) select.findViewById(R.id.lv_car_category);
        // Waits until the stub's vehicle list has loaded all nine rows.
        Await.until(() -> list.getAdapter().getCount() == 9);
        // Picks the second row (position 1, id 1).
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        // Right after the click the screen is still open; it closes only after the server has set
        // the new default.
        assertFalse(select.isFinishing());
        Await.until(select::isFinishing);
        assertEquals("BEV", UserContext.seriesCode.name());
        assertNotNull(TimaSpUtils.getInstance(select).getString("vin"));
    }

    /** About shows the version, and a newer one on the server leads to the update screen. */
    @Test
    public void aboutLeadsToTheUpdate() throws Exception {
        final AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("V 1.0.0", ((TextView) about.findViewById(R.id.tv_about_version)).getText().toString());
        click(about, R.id.tv_about_check_version);
        final Intent[] update = new Intent[1];
        // The one-slot array lets the lambda keep the intent, which matters because
        // getNextStartedActivity consumes it.
        Await.until(() -> (update[0] = shadowOf(about).getNextStartedActivity()) != null);
        assertEquals(UpdateActivity.class.getName(), update[0].getComponent().getClassName());
        assertTrue(((UpdateResponse) update[0].getSerializableExtra("updateResponse")).isNeedUpdate());
    }

    /** Feedback needs a text; a sent one is kept by the server and closes the screen. */
    @Test
    public void feedbackIsSent() throws Exception {
        final FeedBackActivity feedBack = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        click(feedBack, R.id.btn_submit);
        // An empty text gets this prompt and nothing is sent.
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        ((EditText) feedBack.findViewById(R.id.et_feedback_content)).setText("导航很好用");
        click(feedBack, R.id.btn_submit);
        Await.until(feedBack::isFinishing);
        // The stub keeps feedback per account, and the first entry must be the text that was sent.
        assertEquals("导航很好用", com.quarero.server.MyRoutes.feedbackOf(stub, mobile).get(0));
    }

    /** The user list pages through the registered accounts, ten at a time. */
    @Test
    public void userListLoadsPageByPage() throws Exception {
        // Adds eleven accounts that share the mobile's first nine digits and end in 00 to 10.
        for (int i = 0; i < 11; i++) {
            AccountRoutes.addAccount(mobile.substring(0, 9) + String.format("%02d", i), "abc12345");
        }
        // The total counts every account in the stub's state, so Math.min below covers stores
        // holding fewer than a full page.
        final int total = ((Map<?, ?>) stub.state.get("account.accounts")).size();
        UserActivity users = Robolectric.buildActivity(UserActivity.class).setup().get();
        final RecyclerView list = (RecyclerView) users.findViewById(R.id.rv_user);
        // The first page holds up to ten accounts; with 25 accounts it shows 10, and after load
        // more it shows 20.
        Await.until(() -> list.getAdapter().getItemCount() == Math.min(10, total));
        click(users, R.id.tv_load_more);
        Await.until(() -> list.getAdapter().getItemCount() == Math.min(20, total));
    }
}
