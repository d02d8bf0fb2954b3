package com.quarero.jmc.core.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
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

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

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
        BackendStub.start();
        // What LoginPresenter leaves after a normal login; each test has its own user and inbox.
        UserContext.loginType = UserContext.LoginType.COMMON;
        UserContext.token = "msg-" + UUID.randomUUID();
    }

    private static MessageCenterActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageCenterActivity.class);
        return Robolectric.buildActivity(MessageCenterActivity.class, intent).setup().get();
    }

    private static RecyclerView list(MessageCenterActivity activity) {
        return (RecyclerView) activity.findViewById(R.id.swipe_target);
    }

    private static RecyclerMessageAdapter adapter(MessageCenterActivity activity) {
        return (RecyclerMessageAdapter) list(activity).getAdapter();
    }

    private static void awaitCount(final MessageCenterActivity activity, final int count) throws Exception {
        Await.until(() -> adapter(activity).getItemCount() == count && !activity.mSwipeToLoadLayout.isRefreshing()
                && !activity.mSwipeToLoadLayout.isLoadingMore());
    }

    private static View row(MessageCenterActivity activity, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        return list(activity).findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<Long> ids(MessageCenterActivity activity) {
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
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        }
        shadowOf(Looper.getMainLooper()).idle();
        SwipeToLoadLayout layout = (SwipeToLoadLayout) activity.findViewById(R.id.swipeToLoadLayout);
        float from = down ? 50 : 250;
        float to = down ? 250 : 50;
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, from, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, (from + to) / 2, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, to, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 100, to, 0));
    }

    private static int iconOf(View row) {
        ImageView icon = (ImageView) row.findViewById(R.id.iv_msg_item_icon);
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void listsNewestFirstAndLoadsMorePageByPageUntilAllAreShown() throws Exception {
        MessageCenterActivity activity = open();
        awaitCount(activity, 10);
        View first = row(activity, 0);
        assertEquals("电子围栏告警", ((TextView) first.findViewById(R.id.tv_msg_item_title)).getText().toString());
        assertEquals(R.mipmap.icon_msg_unread, iconOf(first));

        drag(activity, false);
        awaitCount(activity, 20);
        drag(activity, false);
        awaitCount(activity, 23);
        List<Long> all = ids(activity);
        for (int i = 1; i < all.size(); i++) {
            assertTrue(all.get(i) > all.get(i - 1));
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

        activity.findViewById(R.id.tv_title_title).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        menu.getContentView().findViewById(R.id.tv_msg_type_alarm).performClick();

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
        final long id = adapter(activity).getItem(1).getId();

        row(activity, 1).performClick();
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

        row(activity, 0).performLongClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_msg_menu).getVisibility());
        row(activity, 2).performClick();
        activity.findViewById(R.id.btn_msg_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        awaitCount(activity, 8);
        assertEquals("删除消息成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_msg_menu).getVisibility());
        List<Long> expected = new ArrayList<>(before);
        expected.remove(2);
        expected.remove(0);
        assertEquals(expected, ids(activity));

        // On the server they are gone too: the first page now starts at the old second message.
        drag(activity, true);
        awaitCount(activity, 10);
        assertEquals(expected, ids(activity).subList(0, 8));
    }

    @Test
    public void deletingEverySelectedMessageLoadsTheNextMessagesAtOnce() throws Exception {
        MessageCenterActivity activity = open();
        awaitCount(activity, 10);
        List<Long> before = ids(activity);

        row(activity, 0).performLongClick();
        activity.findViewById(R.id.btn_msg_select_all).performClick();
        activity.findViewById(R.id.btn_msg_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The emptied list refreshes by itself and shows the rest of the inbox.
        awaitCount(activity, 10);
        for (Long id : ids(activity)) {
            assertFalse(before.contains(id));
        }
        assertEquals(before.get(9) + 1, (long) ids(activity).get(0));
    }

    @Test
    public void experienceUserSeesTheDemoMessagesAndCannotDelete() throws Exception {
        UserContext.loginType = UserContext.LoginType.MOCK;
        MessageCenterActivity activity = open();
        awaitCount(activity, 3);

        activity.findViewById(R.id.tv_title_title).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_msg_type_alarm).performClick();
        awaitCount(activity, 1);
        assertEquals("车辆异常告警", adapter(activity).getItem(0).getTitle());

        row(activity, 0).performLongClick();
        activity.findViewById(R.id.btn_msg_delete).performClick();
        assertEquals(1, adapter(activity).getItemCount());
    }
}
