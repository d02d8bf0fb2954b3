/*
 * Drives the account screens under Robolectric against the backend started by BackendStub before
 * each test. Each test types into fields, clicks, and then waits through Await.until for the
 * asynchronous answers to reach toasts, labels or the finishing state. The static UserContext
 * login type and token are reset around every test, and RxJavaHooks are reset afterwards so a
 * swapped scheduler does not leak into later tests. AccountRoutes is queried directly for sent
 * codes, accounts and sessions, to check what the backend now holds. The helpers at the end start
 * activities, drain the main looper after clicks, and serve raw HTTP on loopback for the download
 * checks.
 */
package com.quarero.jmc.core;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.quarero.jmc.core.app.WEApplication;
import com.quarero.jmc.core.component.AppComponent;
import com.quarero.jmc.core.model.AboutModel;
import com.quarero.jmc.core.model.AppUpdateModel;
import com.quarero.jmc.core.model.api.UserContext;
import com.quarero.jmc.core.model.api.service.BaseResponseCallback;
import com.quarero.jmc.core.model.api.service.DownloadResponseCallback;
import com.quarero.jmc.core.model.entity.response.BaseResponse;
import com.quarero.jmc.core.model.entity.response.DownloadFileResponse;
import com.quarero.jmc.core.model.entity.response.UpdateResponse;
import com.quarero.jmc.core.util.FileUtils;
import com.quarero.jmc.core.util.TimaPackageUtil;
import com.quarero.jmc.core.view.activity.RegitsterActivity;
import com.quarero.jmc.core.view.activity.ResetPasswordActivity;
import com.quarero.jmc.core.view.activity.UpdateActivity;
import com.quarero.jmc.core.view.activity.UpdatePwdActivity;
import com.quarero.server.AccountRoutes;
import com.quarero.server.BackendStub;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The account jobs (register, forgotten password, password change, app update) through their
 * screens against the backend stand-in, then the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Before
    public void setUp() throws Exception {
        Await.resetClicks();
        // A fresh backend per test; each test adds the accounts it needs.
        BackendStub.start();
        // Every test starts as a common login with no session; tests that need one sign in and set
        // the token themselves.
        UserContext.loginType = UserContext.LoginType.COMMON;
        UserContext.token = null;
    }

    @After
    public void tearDown() {
        // Undoes hooks such as the computation scheduler swap in the countdown test.
        RxJavaHooks.reset();
        UserContext.token = null;
    }

    @Test
    public void registerSendsCodeThenCreatesTheAccountAndHandsBackThePhone() throws Exception {
        RegitsterActivity activity = start(RegitsterActivity.class, new Intent());
        TextView getCode = (TextView) activity.findViewById(R.id.tv_get_verify_code);

        type(activity, R.id.et_username, "13800000001");
        click(activity, R.id.tv_get_verify_code);
        // The countdown label appears only after the code request succeeds, so the toast below is
        // already in.
        Await.until(() -> getCode.getText().toString().endsWith("秒后再次获取"));
        assertEquals("获取验证码成功", ShadowToast.getTextOfLatestToast());
        assertFalse(getCode.isClickable());

        // Takes the code the backend recorded for this phone and purpose, so no SMS has to be
        // read.
        type(activity, R.id.et_verify_code, AccountRoutes.sentCode("13800000001", "carOwner_app_register"));
        type(activity, R.id.et_password, "abc123");
        click(activity, R.id.btn_register);
        // The screen finishes only when registration has returned.
        Await.until(activity::isFinishing);

        assertEquals("注册成功，请登录", ShadowToast.getTextOfLatestToast());
        // The caller gets RESULT_OK and the number as the "mobile" extra; signing in afterwards
        // shows the account exists with the typed password.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("13800000001", shadowOf(activity).getResultIntent().getStringExtra("mobile"));
        assertNotNull(AccountRoutes.signIn("13800000001", "abc123"));
    }

    @Test
    public void forgottenPasswordSetsANewPassword() throws Exception {
        AccountRoutes.addAccount("13800000002", "old123");
        // LoginActivity hands over the phone number typed there.
        ResetPasswordActivity activity = start(ResetPasswordActivity.class, new Intent().putExtra("mobile", "13800000002"));
        // The number handed over by the caller is filled in before anything is typed.
        assertEquals("13800000002", ((TextView) activity.findViewById(R.id.et_username)).getText().toString());

        click(activity, R.id.tv_get_verify_code);
        Await.until(() -> "获取验证码成功".equals(ShadowToast.getTextOfLatestToast()));
        type(activity, R.id.et_verify_code, AccountRoutes.sentCode("13800000002", "carOwner_app_findPassword"));
        type(activity, R.id.et_new_password, "new456");
        click(activity, R.id.btn_register);
        Await.until(activity::isFinishing);

        assertEquals("重置密码成功，请重新登录", ShadowToast.getTextOfLatestToast());
        assertNotNull(AccountRoutes.signIn("13800000002", "new456"));
        assertNull(AccountRoutes.signIn("13800000002", "old123"));
    }

    @Test
    public void loggedInUserChangesPassword() throws Exception {
        AccountRoutes.addAccount("13800000003", "old123");
        // A real session token, because this screen acts on the logged-in user.
        UserContext.token = AccountRoutes.signIn("13800000003", "old123");
        UpdatePwdActivity activity = start(UpdatePwdActivity.class, new Intent());

        click(activity, R.id.tv_get_verify_code);
        Await.until(() -> "获取验证码成功".equals(ShadowToast.getTextOfLatestToast()));
        type(activity, R.id.et_old_pwd, "old123");
        type(activity, R.id.et_verify_code, AccountRoutes.sentCode("13800000003", "carOwner_app_updatePassword"));
        type(activity, R.id.et_new_password, "new456");
        click(activity, R.id.btn_register);
        Await.until(activity::isFinishing);

        assertEquals("修改密码成功，请重新登录", ShadowToast.getTextOfLatestToast());
        assertNotNull(AccountRoutes.signIn("13800000003", "new456"));
        // After the change the old token maps to no account.
        assertNull("the old session ends", AccountRoutes.accountByToken(UserContext.token));
    }

    @Test
    public void updateDownloadsTheOfferedPackageAndOpensTheInstaller() throws Exception {
        // The about screen asks the update centre about the installed version, then opens
        // UpdateActivity with its answer.
        AtomicReference<UpdateResponse> answer = new AtomicReference<>();
        // Uses the application's own component, so the model reaches the backend through the same
        // client as the screens.
        AppComponent app = ((WEApplication) RuntimeEnvironment.getApplication()).getAppComponent();
        // Sends the installed version; the answer is kept for the update screen.
        new AboutModel(app.serviceManager(), app.cacheManager()).checkVersion(TimaPackageUtil.getVersion(RuntimeEnvironment.getApplication()), new BaseResponseCallback<UpdateResponse>() {
            @Override
            public void onNext(UpdateResponse response) {
                answer.set(response);
            }

            @Override
            public void onError(Throwable e) {
                throw new AssertionError(e);
            }
        });
        Await.until(() -> answer.get() != null);
        // The backend offers a newer version than the installed one.
        assertTrue(answer.get().isNeedUpdate());

        UpdateActivity activity = start(UpdateActivity.class, new Intent().putExtra("updateResponse", answer.get()));
        assertTrue(((TextView) activity.findViewById(R.id.tv_app_update_version)).getText().toString().endsWith("V 2.0.0"));

        click(activity, R.id.btn_app_update);
        // Not on Wi-Fi: the size is shown and the download waits for a yes.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The installer intent is started only after the download, so the wait covers the whole
        // transfer.
        Await.until(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(install.getData().getPath());
        // The saved file has the size the update answer announced and the same bytes as a fresh
        // fetch of the same URL.
        assertEquals(answer.get().getUpdateVo().getFileSize(), apk.length());
        assertArrayEquals(download(answer.get().getUpdateVo().getFileUrl()), Files.readAllBytes(apk.toPath()));
    }

    // ---- the rules the jobs rest on ----

    @Test
    public void aDownloadIsWrittenOffTheMainThreadAndACutOneIsNoSuccess() throws Exception {
        // Two downloads from one-shot loopback servers: one sends all 100000 announced bytes, the
        // other closes after 1000.
        AppComponent app = ((WEApplication) RuntimeEnvironment.getApplication()).getAppComponent();
        AppUpdateModel model = new AppUpdateModel(app.serviceManager(), app.cacheManager());
        AtomicReference<DownloadFileResponse> result = new AtomicReference<>();
        DownloadResponseCallback<DownloadFileResponse> callback = new DownloadResponseCallback<DownloadFileResponse>() {
            @Override
            public void onNext(DownloadFileResponse response) {
                result.set(response);
            }

            @Override
            public void onError(Throwable e) {
                throw new AssertionError(e);
            }

            @Override
            public void onLoading(long read, long total, boolean done) {
            }
        };

        // The main looper does not run while the body is written.
        model.download(serveOnce(100000, 100000, "whole.apk"), callback);
        File whole = new File(FileUtils.getFilePath(RuntimeEnvironment.getApplication(), "whole.apk"));
        // The loop only sleeps and never runs the main looper, so the file can reach 100000 bytes
        // only through work on other threads, within ten seconds.
        for (long end = System.currentTimeMillis() + 10000; whole.length() < 100000; Thread.sleep(20)) {
            assertTrue("written without the main thread", System.currentTimeMillis() < end);
        }
        Await.until(() -> result.get() != null);
        assertEquals(BaseResponse.Status.SUCCESS.getStatus(), result.get().getStatus());

        result.set(null);
        // Content-Length promises 100000 bytes but the socket closes after 1000, and that must end
        // as FAILED, not SUCCESS.
        model.download(serveOnce(100000, 1000, "cut.apk"), callback);
        Await.until(() -> result.get() != null);
        assertEquals(BaseResponse.Status.FAILED.getStatus(), result.get().getStatus());
    }

    @Test
    public void registerChecksEachFieldInTurnAndSendsNothingUntilAllPass() throws Exception {
        RegitsterActivity activity = start(RegitsterActivity.class, new Intent());

        // Each row fills all three fields and fixes one more problem than the row before, so the
        // toast names the first field that still fails. For example, "1380000000" has ten digits
        // and "23800000004" starts with 2, so both are rejected; "ab12" is too short and "abc_123"
        // has an underscore.
        String[][] steps = {
                // phone, code, password, message
                {"", "", "", "请输入手机号"},
                {"23800000004", "", "", "手机号码格式不对"},
                {"1380000000", "", "", "手机号码格式不对"},
                {"13800000004", "", "", "请输入验证码"},
                {"13800000004", "12345", "", "验证码为6位纯数字"},
                {"13800000004", "123456", "", "请输入密码"},
                {"13800000004", "123456", "ab12", "密码为6-20位字母和数字构成"},
                {"13800000004", "123456", "abc_123", "密码为6-20位字母和数字构成"},
        };
        for (String[] step : steps) {
            type(activity, R.id.et_username, step[0]);
            type(activity, R.id.et_verify_code, step[1]);
            type(activity, R.id.et_password, step[2]);
            click(activity, R.id.btn_register);
            // The message carries the inputs, so a failure shows which row broke.
            assertEquals(step[0] + "/" + step[1] + "/" + step[2], step[3], ShadowToast.getTextOfLatestToast());
        }
        // The code button checks the number too and records no code for a bad one.
        type(activity, R.id.et_username, "2380000000");
        click(activity, R.id.tv_get_verify_code);
        assertEquals("手机号码格式不对", ShadowToast.getTextOfLatestToast());
        assertNull(AccountRoutes.sentCode("2380000000", "carOwner_app_register"));
        // None of the rejected clicks created an account.
        assertNull(AccountRoutes.account("13800000004"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void passwordChangeChecksOldPasswordThenCodeThenNewPassword() throws Exception {
        UpdatePwdActivity activity = start(UpdatePwdActivity.class, new Intent());
        // "abc" is too short, "12a456" has a letter, and "abc 123" has a space.
        String[][] steps = {
                // old, code, new, message
                {"", "", "", "请输入原始密码"},
                {"abc", "", "", "原始密码为6-20位字母和数字"},
                {"abc123", "", "", "请输入验证码"},
                {"abc123", "12a456", "", "验证码为6位纯数字"},
                {"abc123", "123456", "", "请输入新密码"},
                {"abc123", "123456", "abc 123", "新密码为6-20位字母和数字构成"},
        };
        for (String[] step : steps) {
            type(activity, R.id.et_old_pwd, step[0]);
            type(activity, R.id.et_verify_code, step[1]);
            type(activity, R.id.et_new_password, step[2]);
            click(activity, R.id.btn_register);
            assertEquals(step[0] + "/" + step[1] + "/" + step[2], step[3], ShadowToast.getTextOfLatestToast());
        }
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backendRefusalsKeepTheScreenOpenAndChangeNothing() throws Exception {
        AccountRoutes.addAccount("13800000005", "old123");

        // A wrong code does not register.
        RegitsterActivity register = start(RegitsterActivity.class, new Intent());
        type(register, R.id.et_username, "13800000006");
        click(register, R.id.tv_get_verify_code);
        Await.until(() -> "获取验证码成功".equals(ShadowToast.getTextOfLatestToast()));
        // Six digits that always differ from the real code.
        type(register, R.id.et_verify_code, otherThan(AccountRoutes.sentCode("13800000006", "carOwner_app_register")));
        type(register, R.id.et_password, "abc123");
        // Cleared so the wait below sees only the answer to this click.
        ShadowToast.reset();
        click(register, R.id.btn_register);
        Await.until(() -> ShadowToast.getTextOfLatestToast() != null);
        // A backend refusal shows as the generic system error toast.
        assertEquals("系统异常，请稍后再试！", ShadowToast.getTextOfLatestToast());
        assertFalse(register.isFinishing());
        assertNull(AccountRoutes.account("13800000006"));

        // An unregistered number gets no code to reset with, and the countdown does not start.
        ResetPasswordActivity reset = start(ResetPasswordActivity.class, new Intent().putExtra("mobile", "13800000007"));
        ShadowToast.reset();
        click(reset, R.id.tv_get_verify_code);
        Await.until(() -> ShadowToast.getTextOfLatestToast() != null);
        // The label is unchanged, so no countdown started.
        assertEquals("获取验证码", ((TextView) reset.findViewById(R.id.tv_get_verify_code)).getText().toString());

        // A wrong old password does not change the password, even with the right code.
        UserContext.token = AccountRoutes.signIn("13800000005", "old123");
        UpdatePwdActivity update = start(UpdatePwdActivity.class, new Intent());
        ShadowToast.reset();
        click(update, R.id.tv_get_verify_code);
        Await.until(() -> "获取验证码成功".equals(ShadowToast.getTextOfLatestToast()));
        type(update, R.id.et_old_pwd, "wrong123");
        type(update, R.id.et_verify_code, AccountRoutes.sentCode("13800000005", "carOwner_app_updatePassword"));
        type(update, R.id.et_new_password, "new456");
        ShadowToast.reset();
        click(update, R.id.btn_register);
        Await.until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertFalse(update.isFinishing());
        // The backend still holds the old password.
        assertEquals("old123", AccountRoutes.account("13800000005").password());
    }

    @Test
    public void codeCountdownRunsSixtySecondsThenFreesTheButton() throws Exception {
        // The computation scheduler is swapped for this virtual clock, so the test moves time by
        // hand.
        TestScheduler clock = new TestScheduler();
        RxJavaHooks.setOnComputationScheduler(s -> clock);
        RegitsterActivity activity = start(RegitsterActivity.class, new Intent());
        TextView getCode = (TextView) activity.findViewById(R.id.tv_get_verify_code);

        type(activity, R.id.et_username, "13800000008");
        click(activity, R.id.tv_get_verify_code);
        // The countdown subscribes through the io and main threads before its clock starts.
        Await.until(() -> {
            // Runs any actions due at the current virtual time on each poll, until the first tick
            // shows 60.
            clock.triggerActions();
            return getCode.getText().toString().equals("60秒后再次获取");
        });

        // One second at a time, as the main thread takes each tick when it comes.
        for (int second = 1; second <= 59; second++) {
            // One virtual second per step, with the main looper drained after each; 59 steps leave
            // the label at 1 second.
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            idle();
        }
        assertEquals("1秒后再次获取", getCode.getText().toString());
        assertFalse(getCode.isClickable());

        // The sixtieth second ends the countdown, restoring the label and making the button
        // clickable again.
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        idle();
        assertEquals("获取验证码", getCode.getText().toString());
        assertTrue(getCode.isClickable());
    }

    // ---- helpers ----

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        // Points the intent at the activity class; setup() takes it through create, start and
        // resume.
        intent.setClass(RuntimeEnvironment.getApplication(), type);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Sets the text directly on the view at the id, which must be a TextView.
     */
    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Clicks, then lets the main looper run so the click guard is released for the next one. */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private static void idle() {
        // Runs the tasks already queued on the main looper without moving its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String otherThan(String code) {
        // Returns "000000" unless that is the real code, then "000001".
        return code.equals("000000") ? "000001" : "000000";
    }

    /** Serves one response on the loopback address: size bytes announced, sent of them sent. */
    private static String serveOnce(int size, int sent, String name) throws Exception {
        // Port 0 lets the system choose a free port; the backlog of 1 fits the single expected
        // connection.
        ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        new Thread(() -> {
            // Try-with-resources closes both sockets after one response, which cuts the body short
            // when sent is less than size.
            try (ServerSocket s = server; Socket socket = s.accept()) {
                BufferedReader request = new BufferedReader(new InputStreamReader(socket.getInputStream()));
                // Reads and drops request lines up to the blank line that ends the headers.
                while (!request.readLine().isEmpty()) {
                }
                OutputStream out = socket.getOutputStream();
                // Announces size bytes in Content-Length but then writes only sent zero bytes.
                out.write(("HTTP/1.1 200 OK\r\nContent-Length: " + size + "\r\n\r\n").getBytes());
                out.write(new byte[sent]);
                out.flush();
            } catch (Exception ignored) {
            }
        }).start();
        return "http://localhost:" + server.getLocalPort() + "/" + name;
    }

    private static byte[] download(String url) throws Exception {
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            // Copies the body 8 KB at a time until end of stream and returns all of it in memory.
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
            return out.toByteArray();
        }
    }
}
