/*
 * Shows the user's electronic fences in a list, where each row has an entry checkbox and an exit
 * checkbox that switch that fence's alerts. A tap adds a fence (up to five), a row tap edits it
 * and a long press deletes it. The flag mStatus records whether any fence is OPEN. Checkbox clicks
 * read it to pick the inOut/status pair sent through the presenter, and only after the presenter
 * reports success does MyAdapter.updateStatus apply the same change locally. EventBus events drive
 * refreshes: EFENCE reloads the list, and EFENCE_DELETE removes the row remembered in mDeleteId at
 * long press.
 */
package com.quarero.jmc.core.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.quarero.arms.utils.UiUtils;
import com.quarero.jmc.core.R;
import com.quarero.jmc.core.app.EventBusTag;
import com.quarero.jmc.core.component.AppComponent;
import com.quarero.jmc.core.component.DaggerEFenceComponent;
import com.quarero.jmc.core.contract.EFenceContract;
import com.quarero.jmc.core.model.entity.ElectronicFence;
import com.quarero.jmc.core.model.entity.response.BaseResponse;
import com.quarero.jmc.core.model.entity.response.CarLocationResponse;
import com.quarero.jmc.core.model.entity.response.EFenceResponse;
import com.quarero.jmc.core.module.EFenceModule;
import com.quarero.jmc.core.presenter.EFencePresenter;
import com.quarero.jmc.core.view.common.WEActivity;
import com.quarero.jmc.core.widget.TimaTitleView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * <p>描述：电子围栏</p>
 */
public class EFenceActivity extends WEActivity<EFencePresenter> implements EFenceContract.View,
        AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

    @BindView(R.id.my_tima_title_view)
    TimaTitleView myTimaTitleView;
    @BindView(R.id.lv_rescue)
    ListView lvRescue;
    private MyAdapter myAdapter;
    private List<ElectronicFence> eFenceList;
    /**
     * True while some fence in the list is OPEN. While it is true, tapping a checkbox on a CLOSE
     * fence shows a dialog instead of opening a second fence.
     */
    private boolean mStatus;
    /**
     * Values for a fence's inOut. INOUT means both checkboxes are checked, and an empty string
     * means neither is.
     */
    private static final String IN = "IN";
    private static final String OUT = "OUT";
    private static final String INOUT = "INOUT";
    /**
     * Values for a fence's status, compared with equals against what the server returns.
     */
    private static final String OPEN = "OPEN";
    private static final String CLOSE = "CLOSE";
    /**
     * List position picked at the last long press. It is read only when the EFENCE_DELETE event
     * arrives, so the list must not be reordered in between.
     */
    private int mDeleteId;

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Builds the component with this activity as the view of EFenceModule and injects it,
        // which sets the mPresenter used by every request below.
        DaggerEFenceComponent.builder().appComponent(appComponent).eFenceModule(new EFenceModule(this)).build()
                .inject(this);
    }

    @Override
    protected View initView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_efence, null, false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        lvRescue.setOnItemClickListener(this);
        lvRescue.setOnItemLongClickListener(this);
        // Turns the title's right image into an add button that leads to newElectronicFenceItem.
        myTimaTitleView.setOnRefreshImage(R.mipmap.efence_add);
        myTimaTitleView.setOnRightRefreshListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                newElectronicFenceItem();
            }
        });
        // First load. Later loads happen only through the EFENCE event.
        getLocationFanceByPage();
    }

    /**
     * 获取电子围栏
     */
    private void getLocationFanceByPage() {
        // Always asks for page 1 with 10 items. Reloads use this same call, so only the first ten
        // fences are ever shown.
        mPresenter.getLocationFanceByPage(1, 10);
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void showMessage(String message) {
        UiUtils.makeText(message);
    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void getVehicleLocation(CarLocationResponse response) {

    }

    @Override
    public void getLocationFanceByPage(EFenceResponse response) {
        // A null response leaves the previous list, adapter and mStatus unchanged.
        if (response != null) {
            eFenceList = response.getShapes();
            if (eFenceList != null && eFenceList.size() > 0) {
                myAdapter = new MyAdapter(eFenceList);
                lvRescue.setAdapter(myAdapter);

                // mStatus is recomputed from the loaded list and set to true inside this loop when
                // a fence is OPEN. A null status here
                // throws.
                mStatus = false;
                for (ElectronicFence ef : eFenceList) {
                    if (ef.getStatus().equals(OPEN))
                        mStatus = true;
                }
            } else {
                // An empty or null shapes list still gets an adapter over a non-null empty list,
                // so the add limit check and later deletions have objects to work on.
                mStatus = false;
                if (eFenceList == null) {
                    eFenceList = new ArrayList<ElectronicFence>();
                }
                myAdapter = new MyAdapter(eFenceList);
                lvRescue.setAdapter(myAdapter);
            }
        }
    }

    @Override
    public void updateFanceStatus(BaseResponse response, CheckBox box, int position, int type) {
        // Closes the loading dialog here whatever the outcome.
        dismissLoadingDialog();
        // On success the local model follows the same transition through updateStatus. On failure
        // the box is flipped back, which undoes the toggle Android made when it was tapped. For
        // example, an unchecked box that was tapped became checked, and a failure sets it back to
        // unchecked.
        if (response.getStatus().equals(BaseResponse.Status.SUCCESS.getStatus())) {
            myAdapter.updateStatus(box, position, type);
            showMessage("更新围栏状态成功");
        } else {
            showMessage("更新电子围栏状态失败");
            if (box.isChecked())
                box.setChecked(false);
            else
                box.setChecked(true);
        }
    }

    /**
     * 新建电子围栏Item
     */
    private void newElectronicFenceItem() {
        // The limit is five fences. With five loaded a toast is shown, while a null list (before
        // any load) allows creation.
        if (eFenceList != null && eFenceList.size() >= 5) {
            Toast.makeText(this, "电子围栏已达上限", Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent(this, EFenceEditActivity.class);

            // "NEW" makes the editor create a fence. onItemClick passes "UPDATE" together with the
            // fence itself.
            intent.putExtra("TAG", "NEW");
            startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so onEventMainThread receives events only
        // while this activity exists.
        EventBus.getDefault().register(this); //在Oncreate方法中注册事件
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);//注销事件
    }

    /**
     * EventBus calls this method on the main thread because of its name. EFENCE reloads from the
     * server. EFENCE_DELETE edits the local list without a reload.
     */
    public void onEventMainThread(EventBusTag eventBusTag) {
        if (eventBusTag.getTag().equals("EFENCE")) {
            getLocationFanceByPage();
        } else if (eventBusTag.getTag().equals("EFENCE_DELETE")) {
            // The checkbox handlers refuse to open a second fence while one is open, so removing
            // an open fence leaves none open.
            if (OPEN.equals(eFenceList.get(mDeleteId).getStatus())) {
                mStatus = false;
            }
            eFenceList.remove(mDeleteId);
            myAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 更新围栏状态
     *
     * @param id
     * @param inOut
     * @param status
     * @param box
     * @param position
     * @param type
     */
    private void updateFanceStatus(String id, String inOut, String status, CheckBox box, int position, int type) {
        // The box, position and type travel through the presenter so they come back in
        // updateFanceStatus(BaseResponse, ...), which then confirms or reverts the tap.
        mPresenter.updateFanceStatus(id, inOut, status, box, position, type);
    }


    /**
     * 弹出对话框
     */
    private void showDialog() {
        // Informational only. It is shown when the user tries to open a closed fence while another
        // one is open.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("请关闭当前开启围栏\n才可以开启其它围栏")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) { // 确定按键响应函数
                        dialog.dismiss();
                    }
                })
                .create();// 创建对话框
        dialog.show();// 显示对话框
    }

    /**
     * 点击Item跳转到编辑电子围栏
     *
     * @param parent The AdapterView where the click happened.
     * @param view The view within the AdapterView that was clicked (this
     *            will be a view provided by the adapter)
     * @param position The position of the view in the adapter.
     * @param id The row id of the item that was clicked.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item is the same object held in eFenceList. It is passed whole to the editor as an
        // extra.
        ElectronicFence electronicFence = (ElectronicFence) parent.getAdapter().getItem(position);
        Intent intent = new Intent(this, EFenceEditActivity.class);
        intent.putExtra("TAG", "UPDATE");
        intent.putExtra("ElectronicFence", electronicFence);
        startActivity(intent);
    }

    /**
     * 点击Item长按删除
     *
     * @param parent The AbsListView where the long press happened
     * @param view The view within the AbsListView that was clicked (this
     *            will be a view provided by the adapter)
     * @param position The position of the view in the adapter.
     * @param id The row id of the item that was clicked.
     *
     * @return true if the callback consumed the long click, false otherwise.
     */
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        final ElectronicFence eFence = (ElectronicFence) parent.getAdapter().getItem(position);
        // Only the position is stored here. The list changes only when the EFENCE_DELETE event
        // arrives, not when the delete request is sent.
        mDeleteId = position;
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("删除电子围栏")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) { // 确定按键响应函数
                        mPresenter.deleteEFanceItem(eFence.getId());
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) { // 取消按键响应函数
                dialog.dismiss();
            }
        }).create();// 创建对话框
        dialog.show();// 显示对话框
        // Returning true consumes the long press, so onItemClick does not fire for the same
        // gesture.
        return true;
    }


    /**
     * 电子围栏Item
     */
    private static class ViewHolder {
        LinearLayout linlay_bk;
        TextView mName;
        CheckBox mCBin, mCBout;
    }

    private class MyAdapter extends BaseAdapter {

        private boolean lockState = false;

        /**
         * The same list instance as eFenceList, so removals made by the activity show up after
         * notifyDataSetChanged.
         */
        public List<ElectronicFence> shops;

        public MyAdapter(List<ElectronicFence> shops) {
            this.shops = shops;
        }

        /**
         * 更新电子围栏状态
         *
         * @param box
         * @param position
         * @param type 进入或离开
         */
        public void updateStatus(CheckBox box, int position, int type) {

            // Type 1 is the entry box and type 2 the exit box. Each case mirrors the click
            // handler's request. For example, with mStatus false, tapping entry on a fence gives
            // OPEN/IN and sets mStatus to true. Tapping exit then gives INOUT, tapping entry again
            // gives OUT, and tapping exit gives CLOSE with an empty inOut and sets mStatus back to
            // false.
            ElectronicFence fence = shops.get(position);
            switch (type) {
                // 进入
                case 1:
                    if (mStatus) {
                        // When mStatus is true and this fence is CLOSE nothing changes, because
                        // the click handler shows the dialog instead of sending a request.
                        if (!fence.getStatus().equals(CLOSE)) {   // 围栏开启状态
                            // 进入围栏
                            if (fence.getInOut().equals(IN)) {
                                box.setChecked(false);
                                shops.get(position).setStatus(CLOSE);
                                shops.get(position).setInOut("");
                                mStatus = false;
                                // 离开围栏
                            } else if (fence.getInOut().equals(OUT)) {
                                Log.e(TAG, "setChecked Changed:" + position + INOUT);
                                box.setChecked(true);
                                shops.get(position).setInOut(INOUT);
                            } else {
                                if (fence.getInOut().equals(INOUT)) {
                                    Log.e(TAG, "setChecked Changed:" + position);
                                    box.setChecked(false);
                                    shops.get(position).setInOut(OUT);
                                } else {
                                    box.setChecked(true);
                                    shops.get(position).setInOut(IN);
                                }
                            }
                        }
                    } else {
                        box.setChecked(true);
                        shops.get(position).setStatus(OPEN);
                        shops.get(position).setInOut(IN);
                        mStatus = true;
                    }
                    // The redraw runs bindView, which resets both boxes from the model and
                    // overrides the setChecked calls above.
                    notifyDataSetChanged();
                    break;

                case 2:
                    if (mStatus) {
                        if (!fence.getStatus().equals(CLOSE)) {   // 围栏开启状态
                            // 离开围栏
                            if (fence.getInOut().equals(OUT)) {
                                box.setChecked(false);
                                shops.get(position).setStatus(CLOSE);
                                shops.get(position).setInOut("");
                                mStatus = false;
                                // 进入围栏
                            } else if (fence.getInOut().equals(IN)) {
                                box.setChecked(true);
                                shops.get(position).setInOut(INOUT);
                            } else {
                                if (fence.getInOut().equals(INOUT)) {
                                    box.setChecked(false);
                                    shops.get(position).setInOut(IN);
                                } else {
                                    box.setChecked(true);
                                    shops.get(position).setInOut(OUT);
                                }
                            }
                        }
                    } else {
                        box.setChecked(true);
                        shops.get(position).setStatus(OPEN);
                        shops.get(position).setInOut(OUT);
                        mStatus = true;

                    }
                    notifyDataSetChanged();
                    break;
            }

        }

        @Override
        public int getCount() {
            return shops.size();
        }

        @Override
        public Object getItem(int position) {
            return shops.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row id is just the position.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;

            // Reuses a recycled row when there is one. Otherwise it inflates the row and stores a
            // new holder as its tag.
            if (convertView == null) {

                holder = new ViewHolder();
                convertView = LayoutInflater.from(EFenceActivity.this).inflate(
                        R.layout.layout_efence_item, null);
                holder.linlay_bk = (LinearLayout) convertView.findViewById(R.id.linlay_bk);
                holder.mName = (TextView) convertView.findViewById(R.id.tv_name);
                holder.mCBin = (CheckBox) convertView.findViewById(R.id.cb_onoff_in);
                holder.mCBout = (CheckBox) convertView.findViewById(R.id.cb_onoff_out);
                convertView.setTag(holder);

            } else {
                holder = (ViewHolder) convertView.getTag();

            }
            final ElectronicFence ef = shops.get(position);
            final ViewHolder boundHolder = holder;
            // Listeners are reset on every bind because rows are recycled. Each one captures this
            // row's position and fence.
            holder.mCBin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Each pair sent here matches updateStatus case 1, so after success the local
                    // state equals what the server was told.
                    if (mStatus) {
                        if (ef.getStatus().equals(CLOSE)) {
                            showDialog();
                            // The tapped box had turned checked, so it is unchecked again because
                            // no request is made.
                            boundHolder.mCBin.setChecked(false);
                        } else {
                            // IN —> CLOSE
                            if (ef.getInOut().equals(IN)) {
                                updateFanceStatus(shops.get(position).getId(),
                                        "", CLOSE, boundHolder.mCBin, position, 1);
                                // OUT —> OPEN INOUT
                            } else if (ef.getInOut().equals(OUT)) {
                                updateFanceStatus(shops.get(position).getId(),
                                        INOUT, OPEN, boundHolder.mCBin, position, 1);
                                // INOUT —> OPEN OUT
                            } else if (ef.getInOut().equals(INOUT)) {
                                updateFanceStatus(shops.get(position).getId(),
                                        OUT, OPEN, boundHolder.mCBin, position, 1);
                                // ""（空） —> OPEN IN
                            } else {
                                updateFanceStatus(shops.get(position).getId(), IN,
                                        OPEN, boundHolder.mCBin, position, 1);
                            }
                        }
                    } else {
                        updateFanceStatus(shops.get(position).getId(), IN, OPEN,
                                boundHolder.mCBin, position, 1);
                    }
                }
            });

            // Mirror of the entry handler with IN and OUT swapped. It matches updateStatus case 2.
            holder.mCBout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mStatus) {
                        if (ef.getStatus().equals(CLOSE)) {
                            showDialog();
                            boundHolder.mCBout.setChecked(false);
                        } else {
                            // OUT —> CLOSE
                            if (ef.getInOut().equals(OUT)) {
                                updateFanceStatus(shops.get(position).getId(),
                                        "", CLOSE, boundHolder.mCBout, position, 2);
                                // IN —> OPEN INOUT
                            } else if (ef.getInOut().equals(IN)) {
                                updateFanceStatus(shops.get(position).getId(),
                                        INOUT, OPEN, boundHolder.mCBout, position, 2);
                                // INOUT —> OPEN IN
                            } else if (ef.getInOut().equals(INOUT)) {
                                updateFanceStatus(shops.get(position).getId(), IN,
                                        OPEN, boundHolder.mCBout, position, 2);
                                // ""（空） —> OPEN OUT
                            } else {
                                updateFanceStatus(shops.get(position).getId(),
                                        OUT, OPEN, boundHolder.mCBout, position, 2);
                            }
                        }
                    } else {
                        updateFanceStatus(shops.get(position).getId(), OUT,
                                OPEN, boundHolder.mCBout, position, 2);
                    }
                }
            });

            // Bind the data efficiently with the holder.
            bindView(holder, shops.get(position), position == shops.size() - 1);

            // setChecked in bindView does not fire the click listeners, so binding never sends
            // requests.
            return convertView;
        }

        /**
         * 绑定数据
         *
         * @param holder
         * @param shapes
         * @param isLast
         */
        private void bindView(ViewHolder holder, ElectronicFence shapes, boolean isLast) {

            // A null title keeps whatever text a recycled row showed before.
            if (shapes.getTitle() != null) {
                holder.mName.setText(shapes.getTitle());
            }

            // Any status other than OPEN greys the name and clears both boxes. A null status or
            // inOut throws here.
            if (shapes.getStatus().equals(OPEN)) {
                holder.mName.setTextColor(getResources().getColor(R.color.color_general_green));

                if (shapes.getInOut().equals(IN)) {
                    holder.mCBin.setChecked(true);
                    holder.mCBout.setChecked(false);
                } else if (shapes.getInOut().equals(OUT)) {
                    holder.mCBout.setChecked(true);
                    holder.mCBin.setChecked(false);
                } else if (shapes.getInOut().equals(INOUT)) {
                    holder.mCBout.setChecked(true);
                    holder.mCBin.setChecked(true);
                } else {
                    holder.mCBout.setChecked(false);
                    holder.mCBin.setChecked(false);
                }
            } else {
                holder.mName.setTextColor(getResources().getColor(R.color.white_50));
                holder.mCBin.setChecked(false);
                holder.mCBout.setChecked(false);
            }


        }
    }
}
