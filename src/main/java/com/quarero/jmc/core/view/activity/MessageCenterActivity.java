/*
 * Shows the user's message list with a type filter, paging and a multi-select delete mode. The
 * activity is the SwipeToLoadLayout's refresh and load-more listener: the startup refresh,
 * pull-to-refresh and each choice in the type popup lead to onRefresh, which resets to page 1 and
 * asks the presenter for msgType's first page, while onLoadMore asks for the next one.
 * updateRecyclerView appends each page delivered to selectBasicMessages, the list the adapter
 * shows, and positionSet holds the indexes checked in edit mode. A long press enters edit mode,
 * whose delete button sends the checked ids to the presenter, and removeMsgItems drops those rows.
 * If any unread message was opened or deleted, an unread-count event is posted when the screen is
 * destroyed.
 */
package com.quarero.jmc.core.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quarero.arms.utils.UiUtils;
import com.quarero.jmc.core.R;
import com.quarero.jmc.core.app.EventBusTag;
import com.quarero.jmc.core.component.AppComponent;
import com.quarero.jmc.core.component.DaggerMessageCenterComponent;
import com.quarero.jmc.core.contract.MessageCenterContract;
import com.quarero.jmc.core.model.api.UserContext;
import com.quarero.jmc.core.model.entity.SelectBasicMessage;
import com.quarero.jmc.core.model.entity.response.MessageListResponse;
import com.quarero.jmc.core.module.MessageCenterModule;
import com.quarero.jmc.core.presenter.MessageCenterPresenter;
import com.quarero.jmc.core.view.adapter.RecyclerMessageAdapter;
import com.quarero.jmc.core.view.common.WEActivity;
import com.quarero.jmc.core.widget.swipeToLoadLayout.OnLoadMoreListener;
import com.quarero.jmc.core.widget.swipeToLoadLayout.OnRefreshListener;
import com.quarero.jmc.core.widget.swipeToLoadLayout.SwipeToLoadLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

// 消息和通知 主界面

public class MessageCenterActivity extends WEActivity<MessageCenterPresenter> implements OnRefreshListener, MessageCenterContract.View, View.OnClickListener, OnLoadMoreListener, RecyclerMessageAdapter.OnItemClickListener, RecyclerMessageAdapter.OnItemLongClickListener, RecyclerMessageAdapter.OnItemSelectListener {
    @BindView(R.id.swipe_target)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.rl_title_layout)
    RelativeLayout rlTitleLayout;
    @BindView(R.id.tv_title_title)
    TextView tvTitle;
    @BindView(R.id.iv_title_back)
    ImageView ivBack;
    @BindView(R.id.iv_tag)
    ImageView ivTag;
    @BindView(R.id.ll_msg_menu)
    LinearLayout llMsgMenu;
    @BindView(R.id.btn_msg_delete)
    Button btnMsgDelete;
    /**
     * Static, so it outlives this instance; onDestroy resets it so the next screen opens out of
     * edit mode. While true, a row click toggles its check box instead of opening the message.
     */
    public static boolean isEditMode = false;
    /**
     * Type-filter popup built once in initData and shown below the title bar.
     */
    private PopupWindow popupWindow;
    private RecyclerMessageAdapter mRecyclerMessageAdapter;
    /**
     * Messages on screen, handed to the adapter in initData; updateRecyclerView appends to it and
     * onRefresh empties it.
     */
    private List<SelectBasicMessage> selectBasicMessages;
    /**
     * Adapter positions of the checked rows in edit mode; a set, so checking the same row twice
     * counts once. The indexes are only valid for the current list, which is why refresh, delete
     * and the back key clear it.
     */
    private HashSet<Integer> positionSet = new HashSet<>();
    /**
     * Page last requested: onRefresh sets it to 1 and onLoadMore pre-increments it, so the first
     * load-more asks for page 2.
     */
    private long pageindex = 1;
    private static final String MSG_TYPE_ALL = "";
    private static final String MSG_TYPE_EFENCE = "FENCE";
    private static final String MSG_TYPE_ALARM = "VEHICLE-ALARM";
    private static final String MSG_TYPE_CHARGING = "CHARGING";
    /**
     * Filter sent with every page request; only the popup changes it, and it is kept across
     * refreshes and load-mores.
     */
    private String msgType = "";
    /**
     * True while the popup is open and the arrow points up; picking an entry and the dismiss
     * listener both reset it.
     */
    private boolean tag = false;
    private EventBusTag eventBusTag = new EventBusTag("MESSAGE_UNREAD_COUNT");
    /**
     * Set when an unread message is opened or included in a delete; onDestroy posts eventBusTag
     * only then, once, rather than once per change.
     */
    private boolean needPost = false;

    // 消息类型弹窗的点击事件
    @Override
    public void onClick(View v) {
        // Each popup entry does the same steps with its own title and filter: arrow down, close
        // the popup, store msgType, then post the refresh to the layout's queue so it runs on a
        // later pass of the UI thread.
        switch (v.getId()) {
            case R.id.tv_msg_type_all:
                tag = false;
                ivTag.setImageResource(R.mipmap.home_icon_down);
                tvTitle.setText("全部消息");
                popupWindow.dismiss();
                msgType = MSG_TYPE_ALL;
                mSwipeToLoadLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        mSwipeToLoadLayout.setRefreshing(true);
                    }
                });
                break;
            case R.id.tv_msg_type_efence:
                tag = false;
                ivTag.setImageResource(R.mipmap.home_icon_down);
                tvTitle.setText("电子围栏告警");
                popupWindow.dismiss();
                msgType = MSG_TYPE_EFENCE;
                mSwipeToLoadLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        mSwipeToLoadLayout.setRefreshing(true);
                    }
                });
                break;
            case R.id.tv_msg_type_alarm:
                tag = false;
                ivTag.setImageResource(R.mipmap.home_icon_down);
                tvTitle.setText("车辆异常告警");
                popupWindow.dismiss();
                msgType = MSG_TYPE_ALARM;
                mSwipeToLoadLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        mSwipeToLoadLayout.setRefreshing(true);
                    }
                });
                break;
            case R.id.tv_msg_type_electric:
                tag = false;
                ivTag.setImageResource(R.mipmap.home_icon_down);
                tvTitle.setText("电量过低告警");
                popupWindow.dismiss();
                msgType = MSG_TYPE_CHARGING;
                mSwipeToLoadLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        mSwipeToLoadLayout.setRefreshing(true);
                    }
                });
                break;
        }
    }

    @OnClick({R.id.iv_title_back, R.id.tv_title_title, R.id.iv_tag, R.id.btn_msg_delete, R.id.btn_msg_select_all})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_title_title:
                // The arrow is flipped only if it is not already up; the popup opens below the
                // whole title bar either way.
                if (!tag) {
                    tag = true;
                    ivTag.setImageResource(R.mipmap.home_icon_up);
                }
                popupWindow.showAsDropDown(rlTitleLayout);
                break;
            case R.id.iv_tag:
                if (!tag) {
                    tag = true;
                    ivTag.setImageResource(R.mipmap.home_icon_up);
                }
                popupWindow.showAsDropDown(rlTitleLayout);
                break;
            case R.id.btn_msg_delete:
                // A mock login may not delete: it gets a toast and no dialog.
                if (UserContext.loginType.equals(UserContext.LoginType.MOCK)) {
                    toastShort(R.string.str_mock_owner_message);
                    break;
                }
                // Deletion runs only after the user confirms; cancel just closes the dialog.
                AlertDialog dialog = new AlertDialog.Builder(this).setTitle("提示").setMessage("是否删除消息").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        deleteMultiMessage();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create();
                dialog.show();
                break;
            case R.id.btn_msg_select_all:
                // Marks every loaded message and fills positionSet with 0 to count minus 1, so a
                // later delete covers all rows; 3 rows gives {0, 1, 2}.
                for (SelectBasicMessage selectBasicMessage : selectBasicMessages) {
                    selectBasicMessage.isSelected = true;
                }
                mRecyclerMessageAdapter.notifyDataSetChanged();
                positionSet.clear();
                for (int i = 0; i < mRecyclerMessageAdapter.getItemCount(); i++) {
                    positionSet.add(i);
                }
                break;
        }
    }

    /**
     * Called from the confirm dialog. It turns the checked positions into message ids, a set so
     * each id is sent once, and hands them to the presenter in one call; with nothing checked it
     * only shows a toast. Deleting any unread message sets needPost, as the unread count changes.
     */
    private void deleteMultiMessage() {
        if (positionSet.size() == 0) {
            UiUtils.makeText("未选择任何消息");
        } else {
            HashSet<Long> msgIds = new HashSet<>();
            for (Integer position : positionSet) {
                msgIds.add(selectBasicMessages.get(position).getId());
                if (!selectBasicMessages.get(position).isMessageStatus()){
                    needPost = true;
                }
            }
            mPresenter.deleteMultiMessage(msgIds);
        }
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Builds the component from the app component with this activity given to the module, then
        // injects this activity, which supplies mPresenter.
        DaggerMessageCenterComponent.builder().appComponent(appComponent).messageCenterModule(new MessageCenterModule(this)).build().inject(this);
    }

    @Override
    protected View initView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_message_center, null, false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        View popupView = LayoutInflater.from(this).inflate(R.layout.layout_msg_type, null);
        TextView tvMsgTypeAll = (TextView) popupView.findViewById(R.id.tv_msg_type_all);
        TextView tvMsgTypeEFence = (TextView) popupView.findViewById(R.id.tv_msg_type_efence);
        TextView tvMsgTypeAlarm = (TextView) popupView.findViewById(R.id.tv_msg_type_alarm);
        TextView tvMsgTypeElectric = (TextView) popupView.findViewById(R.id.tv_msg_type_electric);
        tvMsgTypeAll.setOnClickListener(this);
        tvMsgTypeEFence.setOnClickListener(this);
        tvMsgTypeAlarm.setOnClickListener(this);
        tvMsgTypeElectric.setOnClickListener(this);

        // Focusable window as wide as its parent; outside touches plus a non-null background let a
        // tap outside close it, which fires the dismiss listener below.
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        // Runs on every close, including outside taps, so the arrow and tag are never left in the
        // open state.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tag = false;
                ivTag.setImageResource(R.mipmap.home_icon_down);
            }
        });

        //初始化RecyclerView数据
        selectBasicMessages = new ArrayList<>();
        // The adapter reports clicks, long presses and check-box changes back to this activity.
        mRecyclerMessageAdapter = new RecyclerMessageAdapter(selectBasicMessages);
        mRecyclerMessageAdapter.setOnItemClickListener(this);
        mRecyclerMessageAdapter.setOnItemLongClickListener(this);
        mRecyclerMessageAdapter.setOnItemSelectListener(this);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mRecyclerMessageAdapter);
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        mRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Direction 1 is downward: once scrolling stops and the list cannot move further
                // down, the layout is put into load-more state.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !ViewCompat.canScrollVertically(recyclerView, 1)) {
                    //滚动到底部,加载更多
                    mSwipeToLoadLayout.setLoadingMore(true);
                }
            }
        });

        // Posted so the first refresh is requested after the layout is attached; it starts the
        // page-1 load for the default filter.
        mSwipeToLoadLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeToLoadLayout.setRefreshing(true);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the static flag so a later screen starts out of edit mode.
        isEditMode = false;
        // Only posted when an unread message was opened or deleted during this screen's life.
        if (needPost){
            EventBus.getDefault().post(eventBusTag);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clears both spinners when the screen goes to the background so neither is left running.
        if (mSwipeToLoadLayout.isRefreshing()) {
            mSwipeToLoadLayout.setRefreshing(false);
        }
        if (mSwipeToLoadLayout.isLoadingMore()) {
            mSwipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Ends the pull-to-refresh spinner; stopLoadMore below ends the load-more one.
        mSwipeToLoadLayout.setRefreshing(false);
    }

    @Override
    public void stopLoadMore() {
        mSwipeToLoadLayout.setLoadingMore(false);
    }


    @Override
    public void setItemRead(View view, int position) {
        // Swaps the row's icon to the read image and marks the message read, so later clicks and
        // deletes of it no longer set needPost.
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_msg_item_icon);
        imageView.setImageResource(R.mipmap.icon_msg_read);
        selectBasicMessages.get(position).setMessageStatus(true);
    }

    @Override
    public void showMessage(String message) {
        UiUtils.makeText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void updateRecyclerView(List<MessageListResponse.BasicMessage> basicMessages) {
        // Appends rather than replaces, since each call carries one page and onRefresh empties the
        // list first. A null or empty page only shows an all-loaded toast; 10 rows followed by an
        // empty page 2 leaves 10 rows.
        if (basicMessages != null && basicMessages.size() > 0) {
            List<SelectBasicMessage> list = new ArrayList<>();
            for (MessageListResponse.BasicMessage basicMessage : basicMessages) {
                list.add(new SelectBasicMessage(basicMessage));
            }
            selectBasicMessages.addAll(list);
            mRecyclerMessageAdapter.notifyDataSetChanged();
        } else {
            showMessage("已加载全部消息");
        }
    }

    /**
     * 删除消息
     */
    @Override
    public void removeMsgItem(int position) {
        mRecyclerMessageAdapter.removeItem(position);
    }

    @Override
    public void removeMsgItems() {
        // Removes from the highest index down so earlier removals don't shift the rows still to
        // go: for {2, 5} it removes 5 then 2, whereas removing 2 first would move the old row 5 to
        // 4.
        Integer[] ps = positionSet.toArray(new Integer[0]);
        Arrays.sort(ps);
        for (int i = ps.length - 1; i >= 0; i--) {
            mRecyclerMessageAdapter.removeItem(ps[i]);
        }
        positionSet.clear();
        // 退出编辑模式
        isEditMode = false;
        setMode();
        // When the delete emptied the list, a refresh loads page 1 again.
        if (mRecyclerMessageAdapter.getItemCount() == 0) {
            onRefresh();
        }
    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh() {
        // Resets paging and the selection before asking for page 1, since old indexes would point
        // at the wrong rows once the list is refilled.
        pageindex = 1;
        selectBasicMessages.clear();
        mRecyclerMessageAdapter.notifyDataSetChanged();
        // 清空编辑集合
        positionSet.clear();

        mPresenter.getMessageListByPage(msgType, pageindex);
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore() {
        // Pre-increment: the page number is advanced before the request, so pageindex always names
        // the latest page asked for.
        mPresenter.getMessageListByPage(msgType, ++pageindex);
    }

    @Override
    public void onItemClick(View view, int position) {
        if (isEditMode) {
            // In edit mode a click only flips the row's check box; nothing is opened.
            CheckBox checkBox = (CheckBox) view.findViewById(R.id.cb_msg_item);
            checkBox.setChecked(!checkBox.isChecked());
        } else {

            SelectBasicMessage selectBasicMessage = mRecyclerMessageAdapter.getItem(position);


            // Only an unread message triggers a status request and sets needPost; a read one opens
            // directly.
            if (!selectBasicMessage.isMessageStatus()) {
                mPresenter.setMessageStatus(view, position, selectBasicMessage.getId());
                needPost = true;
            }

            Intent intent = new Intent(this, MessageDetailActivity.class);
            // The whole message travels as a Serializable extra under MessageItem, which
            // MessageDetailActivity reads back.
            intent.putExtra("MessageItem", selectBasicMessage);
            startActivity(intent);

        }
    }

    @Override
    public void onItemLongClick(View view, int position) {
        // A long press enters edit mode, shows the menu and checks the pressed row.
        isEditMode = true;
        setMode();

        CheckBox checkBox = (CheckBox) view.findViewById(R.id.cb_msg_item);
        checkBox.setChecked(true);
    }

    @Override
    public void onItemSelect(boolean isChecked, int position) {
        // Keeps positionSet and each message's isSelected flag in step; positionSet.remove takes
        // an Object, so the int is boxed and that Integer is removed.
        if (isChecked) {
            positionSet.add(position);
            selectBasicMessages.get(position).isSelected = true;
        } else {
            positionSet.remove(position);
            selectBasicMessages.get(position).isSelected = false;
        }
    }

    /**
     * Shows or hides the delete menu; leaving edit mode also clears every isSelected flag. All
     * rows are redrawn either way, so callers set isEditMode before calling.
     */
    public void setMode() {
        if (isEditMode) {
            llMsgMenu.setVisibility(View.VISIBLE);
        } else {
            llMsgMenu.setVisibility(View.GONE);
            for (SelectBasicMessage selectBasicMessage : selectBasicMessages) {
                selectBasicMessage.isSelected = false;
            }
        }
        mRecyclerMessageAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isHandle;
        // Back while editing leaves edit mode and clears the selection instead of closing the
        // screen; other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && isEditMode){
            isEditMode = false;
            positionSet.clear();
            setMode();
            isHandle = true;
        }else {
            isHandle = super.onKeyDown(keyCode, event);
        }
        return  isHandle;
    }
}
