/*
 * Drives MessageCenterActivity under Robolectric against BackendStub: paging by load-more,
 * filtering by type from the title menu, marking a message read, deleting in edit mode and the
 * experience login's demo messages. logIn gives each test a new token, and close tears the screen
 * down and idles the looper. Helpers reach the RecyclerView and its RecyclerMessageAdapter, and
 * awaitCount waits until the item count matches and neither a refresh nor a load-more is running.
 * drag feeds a touch gesture to SwipeToLoadLayout to pull or load. Assertions compare lists of
 * message ids, which the tests expect to rise by one along the inbox.
 */
package com.quarero.jmc.core.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quarero.jmc.core.Await;
import com.quarero.jmc.core.R;
import com.quarero.jmc.core.model.api.UserContext;
import com.quarero.jmc.core.model.entity.SelectBasicMessage;
import com.quarero.jmc.core.view.adapter.RecyclerMessageAdapter;
import com.quarero.jmc.core.widget.swipeToLoadLayout.SwipeToLoadLayout;
import com.quarero.server.BackendStub;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MessageCenterActivityTest {

    @Before
    public void logIn() throws Exception {
        Await.resetClicks();
        BackendStub.start();
        // What LoginPresenter leaves after a normal login; each test has its own user and inbox.
        UserContext.loginType = UserContext.LoginType.COMMON;
        // The token is different in every test, so reads and deletions in one test do not show up
        // in the next.
        UserContext.token = "msg-" + UUID.randomUUID();
    }

    @After
    public void close() {
        // Closing the screen ends its edit mode; idling lets the click debouncer enable clicks again.
        if (screen != null) {
            // The controller ends the screen in lifecycle order, from paused through stopped to
            // destroyed.
            screen.pause().stop().destroy();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Set by open() so close() can end the screen; it stays null only if a test never opened one.
     */
    private ActivityController<MessageCenterActivity> screen;

    /** Opens the message center as MainActivity's message button does. */
    private MessageCenterActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageCenterActivity.class);
        // The controller is kept in the field before the activity is returned, so close() can tear
        // it down even after a failed assertion.
        screen = Robolectric.buildActivity(MessageCenterActivity.class, intent).setup();
        return screen.get();
    }

    private static RecyclerView list(MessageCenterActivity activity) {
        return (RecyclerView) activity.findViewById(R.id.swipe_target);
    }

    private static RecyclerMessageAdapter adapter(MessageCenterActivity activity) {
        return (RecyclerMessageAdapter) list(activity).getAdapter();
    }

    private static void awaitCount(final MessageCenterActivity activity, final int count) throws Exception {
        // The count alone is not enough, because the list can reach it while a refresh or
        // load-more is still shown; both flags must also be off before the next gesture or check.
        Await.until(() -> adapter(activity).getItemCount() == count && !activity.mSwipeToLoadLayout.isRefreshing()
                && !activity.mSwipeToLoadLayout.isLoadingMore());
    }

    /** A tap, then the pause before the next one (the bound buttons ignore a second tap in the same frame). */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View row(MessageCenterActivity activity, int position) {
        // Idles 100 ms so the RecyclerView lays out and binds its rows before a view holder is
        // looked up by position.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list(activity).findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<Long> ids(MessageCenterActivity activity) {
        // Ids in adapter order; tests compare these lists to see which messages were skipped,
        // repeated or deleted.
        List<Long> ids = new ArrayList<>();
        for (int i = 0; i < adapter(activity).getItemCount(); i++) {
            ids.add(adapter(activity).getItem(i).getId());
        }
        return ids;
    }

    /** Drags a finger across the list: down at its top pulls to refresh, up at its bottom loads more. */
    private static void drag(MessageCenterActivity activity, boolean down) {
        RecyclerView list = list(activity);
        if (!down) {
            // For load-more the list is first scrolled to its last item, so the upward drag starts
            // at the bottom.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        }
        // Lets the scroll take effect before the touch sequence starts.
        shadowOf(Looper.getMainLooper()).idle();
        SwipeToLoadLayout layout = (SwipeToLoadLayout) activity.findViewById(R.id.swipeToLoadLayout);
        // A pull drags y from 50 to 250, a load drags from 250 to 50; the first move goes to the
        // midpoint, 150 in both cases.
        float from = down ? 50 : 250;
        float to = down ? 250 : 50;
        long t = SystemClock.uptimeMillis();
        // All four events share down time t and are 50 ms apart, ending with ACTION_UP at t + 150,
        // which releases the gesture.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, from, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, (from + to) / 2, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, to, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 100, to, 0));
    }

    private static int iconOf(View row) {
        ImageView icon = (ImageView) row.findViewById(R.id.iv_msg_item_icon);
        // getCreatedFromResId gives the mipmap the icon was loaded from, so read and unread can be
        // compared with R.mipmap ids.
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void listsTheFirstPageAndLoadsMorePageByPageUntilAllAreShown() throws Exception {
        MessageCenterActivity activity = open();
        // The first page holds 10 messages.
        awaitCount(activity, 10);
        View first = row(activity, 0);
        assertEquals("电子围栏告警", ((TextView) first.findViewById(R.id.tv_msg_item_title)).getText().toString());
        assertEquals(R.mipmap.icon_msg_unread, iconOf(first));

        drag(activity, false);
        // Two load-mores give 20 and then 23, so the inbox holds 23 messages: two full pages and a
        // last page of 3.
        awaitCount(activity, 20);
        drag(activity, false);
        awaitCount(activity, 23);
        List<Long> all = ids(activity);
        // Pages follow on from each other: no message is skipped or shown twice.
        for (int i = 1; i < all.size(); i++) {
            // For ids n, n + 1, … n + 22, each id must be exactly one more than the one before it.
            assertEquals(all.get(i - 1) + 1, (long) all.get(i));
        }

        // Past the last page the list stays as it is and says so.
        drag(activity, false);
        Await.until(() -> "已加载全部消息".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(all, ids(activity));
    }

    @Test
    public void choosingATypeFromTheTitleListsOnlyThatType() throws Exception {
        MessageCenterActivity activity = open();
        awaitCount(activity, 10);

        // tap idles after the click, so the popup is showing before it is fetched.
        tap(activity.findViewById(R.id.tv_title_title));
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        menu.getContentView().findViewById(R.id.tv_msg_type_alarm).performClick();

        // The alarm type matches 8 messages, and every one of them carries the alarm title.
        awaitCount(activity, 8);
        assertFalse(menu.isShowing());
        assertEquals("车辆异常告警", ((TextView) activity.findViewById(R.id.tv_title_title)).getText().toString());
        for (int i = 0; i < 8; i++) {
            assertEquals("车辆异常告警", adapter(activity).getItem(i).getTitle());
        }
    }

    @Test
    public void tappingAMessageMarksItReadOnTheServerAndShowsIt() throws Exception {
        final MessageCenterActivity activity = open();
        awaitCount(activity, 10);
        // The id is taken before the tap, so after the refresh the same message can be checked to
        // be at position 1.
        final long id = adapter(activity).getItem(1).getId();

        row(activity, 1).performClick();
        // The detail intent is read at once, while the read flag is waited for.
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(MessageDetailActivity.class.getName(), detail.getComponent().getClassName());
        Await.until(() -> adapter(activity).getItem(1).isMessageStatus());
        assertEquals(R.mipmap.icon_msg_read, iconOf(row(activity, 1)));

        // The read state comes back from the server on refresh; the others stay unread.
        drag(activity, true);
        awaitCount(activity, 10);
        assertEquals(id, adapter(activity).getItem(1).getId());
        assertTrue(adapter(activity).getItem(1).isMessageStatus());
        assertFalse(adapter(activity).getItem(0).isMessageStatus());
        assertEquals(R.mipmap.icon_msg_read, iconOf(row(activity, 1)));

        // The detail screen is built from the intent the tap started, so it shows the message
        // passed in MessageItem.
        MessageDetailActivity shown = Robolectric.buildActivity(MessageDetailActivity.class, detail).setup().get();
        SelectBasicMessage message = (SelectBasicMessage) detail.getSerializableExtra("MessageItem");
        assertEquals(message.getTitle(), ((TextView) shown.findViewById(R.id.tv_msg_detail_title)).getText().toString());
        // The second message is a vehicle alarm of type BCMPROTECTED.
        assertEquals("车辆被盗", ((TextView) shown.findViewById(R.id.tv_title_title)).getText().toString());
    }

    @Test
    public void deletingSelectedMessagesRemovesThemHereAndOnTheServer() throws Exception {
        MessageCenterActivity activity = open();
        awaitCount(activity, 10);
        List<Long> before = ids(activity);

        // A long press enters edit mode with row 0 chosen; the tap on row 2 adds it to the choice.
        row(activity, 0).performLongClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_msg_menu).getVisibility());
        row(activity, 2).performClick();
        // tap idles, so the confirm dialog exists before its positive button is pressed.
        tap(activity.findViewById(R.id.btn_msg_delete));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        awaitCount(activity, 8);
        assertEquals("删除消息成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_msg_menu).getVisibility());
        List<Long> expected = new ArrayList<>(before);
        // remove with an int literal removes by index; index 2 goes before index 0 so the first
        // removal does not shift the second. From ids a to j this leaves b, d, e, f, g, h, i, j.
        expected.remove(2);
        expected.remove(0);
        assertEquals(expected, ids(activity));

        // On the server they are gone too: the first page now starts at the old second message.
        drag(activity, true);
        awaitCount(activity, 10);
        // The refreshed page has 10 again: the 8 survivors first, then 2 that follow them on the
        // server.
        assertEquals(expected, ids(activity).subList(0, 8));
    }

    @Test
    public void leavingEditModeWithBackForgetsItsChoice() throws Exception {
        MessageCenterActivity activity = open();
        awaitCount(activity, 10);
        List<Long> expected = ids(activity);

        row(activity, 0).performLongClick();
        // Back leaves edit mode, and row 0's choice must not carry into the next edit.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(View.GONE, activity.findViewById(R.id.ll_msg_menu).getVisibility());
        // Row 3 alone is chosen in the new edit.
        row(activity, 3).performLongClick();
        tap(activity.findViewById(R.id.btn_msg_delete));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Only the message chosen in the second edit is deleted.
        Await.until(() -> "删除消息成功".equals(ShadowToast.getTextOfLatestToast()));
        // Removes index 3, the fourth message, the only one deleted.
        expected.remove(3);
        assertEquals(expected, ids(activity));
    }

    @Test
    public void deletingEverySelectedMessageLoadsTheNextMessagesAtOnce() throws Exception {
        final MessageCenterActivity activity = open();
        awaitCount(activity, 10);
        final List<Long> before = ids(activity);

        row(activity, 0).performLongClick();
        // Select all chooses every one of the 10 rows before delete is tapped.
        tap(activity.findViewById(R.id.btn_msg_select_all));
        tap(activity.findViewById(R.id.btn_msg_delete));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The emptied list refreshes by itself and shows the rest of the inbox.
        Await.until(() -> adapter(activity).getItemCount() == 10 && !before.contains(adapter(activity).getItem(0).getId()));
        // None of the old ids remain, and the new first id is one past the old tenth; for example
        // deleting 1 to 10 leaves 11 first.
        for (Long id : ids(activity)) {
            assertFalse(before.contains(id));
        }
        assertEquals(before.get(9) + 1, (long) ids(activity).get(0));
    }

    @Test
    public void experienceUserSeesTheDemoMessagesAndCannotDelete() throws Exception {
        // Set before open() so the screen uses the bundled demo messages; logIn resets it to
        // COMMON for the next test.
        UserContext.loginType = UserContext.LoginType.MOCK;
        final MessageCenterActivity activity = open();
        // The demo inbox has 3 messages, and 1 of them is an alarm.
        awaitCount(activity, 3);

        tap(activity.findViewById(R.id.tv_title_title));
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_msg_type_alarm).performClick();
        awaitCount(activity, 1);
        assertEquals("车辆异常告警", adapter(activity).getItem(0).getTitle());
        row(activity, 0).performClick();
        // Reading a demo message still marks it read in the list.
        Await.until(() -> adapter(activity).getItem(0).isMessageStatus());

        row(activity, 0).performLongClick();
        tap(activity.findViewById(R.id.btn_msg_delete));
        // The refusal is a custom toast view, so its text is read from tvMessage rather than with
        // getTextOfLatestToast.
        TextView toast = (TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tvMessage);
        assertEquals(activity.getString(R.string.str_mock_owner_message), toast.getText().toString());
        // The refused delete leaves the single alarm message in place.
        assertEquals(1, adapter(activity).getItemCount());
    }
}
