/*
 * Shows a vehicle status grid for the stored VIN. The intent's "SnapshotList" decides which of
 * four status tiles appear, the presenter fetches a snapshot, and getCarSnapshotResult hands the
 * reply to bindView. bindView copies values onto the tiles and sets a normal flag for the V017 and
 * P003 tiles from value bands plus the flag saved at the previous refresh. It then refreshes the
 * adapter, the update-time text and a local Snapshot row, which initDB loads before each request
 * so the previous flags sit in itemList1. The refresh button goes through PinActivity, then sends
 * a control request with the entered PIN.
 */
package com.quarero.jmc.core.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.quarero.arms.utils.UiUtils;
import com.quarero.jmc.core.R;
import com.quarero.jmc.core.component.AppComponent;
import com.quarero.jmc.core.component.DaggerAutoQueryComponent;
import com.quarero.jmc.core.contract.AutoQueryContract;
import com.quarero.jmc.core.dao.Snapshot;
import com.quarero.jmc.core.dao.SnapshotDao;
import com.quarero.jmc.core.dao.SnapshotDb;
import com.quarero.jmc.core.dao.SnapshotDbManager;
import com.quarero.jmc.core.dao.SnapshotItem;
import com.quarero.jmc.core.model.api.HttpContext;
import com.quarero.jmc.core.model.api.UserContext;
import com.quarero.jmc.core.model.entity.CarRemoteServiceItem;
import com.quarero.jmc.core.model.entity.ChildrenList;
import com.quarero.jmc.core.model.entity.SnapshotInfo;
import com.quarero.jmc.core.model.entity.response.CarSnapshotResponse;
import com.quarero.jmc.core.module.AutoQueryModule;
import com.quarero.jmc.core.presenter.AutoQueryPresenter;
import com.quarero.jmc.core.util.GsonUtils;
import com.quarero.jmc.core.util.TimaDateUtil;
import com.quarero.jmc.core.util.TimaSpUtils;
import com.quarero.jmc.core.view.adapter.QueryAdapter;
import com.quarero.jmc.core.view.common.WEActivity;
import com.quarero.jmc.core.widget.DividerGridItemDecoration;
import com.quarero.jmc.core.widget.TimaTitleView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AutoQueryTypeFuelN600Activity extends WEActivity<AutoQueryPresenter> implements AutoQueryContract.View {

    @BindView(R.id.my_tima_title_view)
    TimaTitleView myTimaTitleView;//标题栏
    @BindView(R.id.tv_car_condition_date)
    TextView tvCarConditionDate;//更新时间
    @BindView(R.id.img_body)
    ImageView imgBody;//车
    @BindView(R.id.iv_right_front_door)
    ImageView ivRightFrontDoor;//右前门
    @BindView(R.id.iv_left_front_door)
    ImageView ivLeftFrontDoor;//左前门
    @BindView(R.id.rv_car_info)
    RecyclerView rvCarInfo;//车辆状态View
    //----------------------------------------------------------------------
    private String vin = "";
    private QueryAdapter mQueryAdapter;
    /**
     * Tiles in the order the intent list supplies them; bindView writes values and normal flags
     * into these same objects before handing the list back to the adapter.
     */
    private List<SnapshotInfo> mSnapshotInfos = new ArrayList<>();
    /**
     * Environment URL, used with the VIN to find and tag the stored snapshot row.
     */
    private String baseUrl = null;

    private SnapshotDbManager dbManager;
    /**
     * Row loaded or created by initDB; updateDBData overwrites its data and saves it, so initDB
     * has to run before any result reaches bindView.
     */
    private Snapshot mSnapshot;
    private List<Snapshot> items;
    /**
     * Items saved at the previous refresh; bindView reads only their normal flags, for values in
     * the middle bands.
     */
    private ArrayList<SnapshotItem> itemList1 = new ArrayList<>();
    /**
     * Items built during the current refresh and persisted by updateDBData; only V017 and P003
     * results add entries.
     */
    private ArrayList<SnapshotItem> itemList2 = new ArrayList<>();
    /**
     * Upload times of all matched results; updateTime shows the largest.
     */
    private List<Long> timestamps = new ArrayList<>();
    /**
     * Last non-zero upload time shown; 0 means none yet, which getCarSnapshotResult uses to choose
     * the error text.
     */
    private long timestamp = 0;

    @Override
    protected View initView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_main_auto_query_fuel_n600, null, false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The same VIN feeds the row lookup, the snapshot request and the control request.
        vin = TimaSpUtils.getInstance(this).getString("vin");
        baseUrl = HttpContext.baseUrl;
        dbManager = new SnapshotDbManager();
        // Tiles and adapter must exist before the request is sent, since bindView matches results
        // against their codes.
        initItemData();
        getVehicleSnapshotData();
        // Refresh needs a PIN first; onActivityResult reads the item back from the "data" extra
        // and the PIN from "pin" under request code 1008.
        myTimaTitleView.setOnRightRefreshListener(view -> {
            CarRemoteServiceItem item = new CarRemoteServiceItem("车况查询", "vquy0", "STATUS_QUERY", "OPEN");
            Intent intent = new Intent(this, PinActivity.class);
            intent.putExtra("item", item);
            startActivityForResult(intent, 1008);
        });
    }

    private void initDB() {
        // 如果数据库已经存在，获取车辆状态数据
        items = dbManager.getQueryBuilder().where(SnapshotDao.Properties.Env.eq(baseUrl)).where(SnapshotDao.Properties.Vin.eq(vin)).list();
        if (items != null && items.size() > 0) {
            itemList1.clear();
            mSnapshot = items.get(0);
            // The data column holds a SnapshotDb as JSON; its list replaces itemList1 rather than
            // filling the cleared list.
            SnapshotDb itemsDb = GsonUtils.fromJson(mSnapshot.getData(), SnapshotDb.class);
            itemList1 = itemsDb.getList();
            Log.e(TAG, "list ---------------:" + itemList1.toString());
        } else {
            // 如果为空的话，创建
            mSnapshot = new Snapshot();
            // 设置Env
            mSnapshot.setEnv(baseUrl);
            // 设置VIN
            mSnapshot.setVin(vin);
        }
    }

    private void initItemData() {
        rvCarInfo.setLayoutManager(new GridLayoutManager(this, 2));
        rvCarInfo.setFocusable(false);
        rvCarInfo.setItemAnimator(new DefaultItemAnimator());
        rvCarInfo.addItemDecoration(new DividerGridItemDecoration(this));
        mQueryAdapter = new QueryAdapter(this, mSnapshotInfos);
        rvCarInfo.setAdapter(mQueryAdapter);
        // Without this extra no tiles are created, the grid stays empty and bindView has nothing
        // to match.
        List<ChildrenList.Children> list = (List<ChildrenList.Children>) getIntent().getSerializableExtra("SnapshotList");
        if (list != null) {
            // Each entry with one of four codes, compared ignoring case, adds a tile, so tile
            // order follows the incoming list and a repeated code adds a repeated tile; the
            // position field is fixed per code: V015 0, P001 1, P003 2, V017 3.
            for (ChildrenList.Children children : list) {
                if (children.getCode().equalsIgnoreCase("V015")) {
                    SnapshotInfo info = new SnapshotInfo();
                    info.setPosition(0);
                    info.setId(children.getId() + "");
                    info.setStatusCode(children.getCode());
                    info.setStatusNameCn("总里程");
                    mSnapshotInfos.add(info);
                }
                if (children.getCode().equalsIgnoreCase("P001")) {
                    SnapshotInfo info = new SnapshotInfo();
                    info.setPosition(1);
                    info.setId(children.getId() + "");
                    info.setStatusCode(children.getCode());
                    info.setStatusNameCn("发动机");
                    mSnapshotInfos.add(info);
                }
                if (children.getCode().equalsIgnoreCase("P003")) {
                    SnapshotInfo info = new SnapshotInfo();
                    info.setPosition(2);
                    info.setId(children.getId() + "");
                    info.setStatusCode(children.getCode());
                    info.setStatusNameCn("发动机水温");
                    mSnapshotInfos.add(info);
                }
                if (children.getCode().equalsIgnoreCase("V017")) {
                    SnapshotInfo info = new SnapshotInfo();
                    info.setPosition(3);
                    info.setId(children.getId() + "");
                    info.setStatusCode(children.getCode());
                    info.setStatusNameCn("车外温度");
                    mSnapshotInfos.add(info);
                }
            }
            mQueryAdapter = new QueryAdapter(this, mSnapshotInfos);
            rvCarInfo.setAdapter(mQueryAdapter);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Canceled results and other request codes are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1008:
                    CarRemoteServiceItem item = (CarRemoteServiceItem) data.getSerializableExtra("data");
                    String pin = data.getStringExtra("pin");
                    // A missing item, op, op type or PIN drops the request without a message.
                    if (item == null || TextUtils.isEmpty(item.getOp()) || TextUtils.isEmpty(item.getOpType()) || TextUtils.isEmpty(pin)) {
                        return;
                    }
                    mPresenter.requestControl(pin, vin, item.getOpType(), item.getOp());
                    break;
            }
        }
    }

    @Override
    public void getVehicleSnapshotData() {
        //初始化数据库
        initDB();
        // initDB runs first so the previous flags and the target row are ready when the reply is
        // bound.
        mPresenter.getVehicleSnapshotData(vin, "", "");
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Builds the component from the app component and a module around this view; the injection
        // supplies mPresenter, used by getVehicleSnapshotData and onActivityResult.
        DaggerAutoQueryComponent.builder()
                .appComponent(appComponent)
                .autoQueryModule(new AutoQueryModule(this))
                .build()
                .inject(this);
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
        startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void getCarSnapshotResult(CarSnapshotResponse infos) {
        // A null response leaves tiles and the stored row untouched and only rewrites the date
        // line: with timestamp still 0 it shows the error string, otherwise the last shown upload
        // time again.
        if (infos != null) {
            bindView(infos.getResult());
        } else {
            if (timestamp == 0) {
                tvCarConditionDate.setText(R.string.data_update_date_time_error);
            } else {
                tvCarConditionDate.setText(getString(R.string.data_update_date_time, TimaDateUtil.formatTimeShort(timestamp, "MM-dd HH:mm")));
            }
        }
    }

    private void bindView(List<CarSnapshotResponse.Result> result) {
        // 每次刷新前清空上次结果，避免各状态项相互覆盖
        if (result != null && result.size() > 0) {
            // Clearing happens only for a non-empty result; with a null or empty one the old
            // timestamps and itemList2 remain, so the date line and the stored row repeat the
            // previous refresh while tiles keep their values.
            itemList2.clear();
            timestamps.clear();
        }
        // Each tile is compared with every result by code, ignoring case; if several results
        // match, the last one's value and flag remain, and a tile with no match keeps its earlier
        // value.
        for (int i = 0; i < mSnapshotInfos.size(); i++) {
            SnapshotInfo snapshotInfo = mSnapshotInfos.get(i);
            if (result != null && result.size() > 0) {
                List<CarSnapshotResponse.Result> infos = result;
                for (CarSnapshotResponse.Result info : infos) {
                    if (snapshotInfo.getStatusCode().equalsIgnoreCase(info.getStatusCode())) {
                        String value = info.getStatusVal();
                        mSnapshotInfos.get(i).setStatusVal(value);
                        //获取所有数据上传时间
                        timestamps.add(Long.valueOf(info.getUploadTime()));
                        //车外温度
                        if ("V017".equalsIgnoreCase(info.getStatusCode())) {
                            // Flag saved at the previous refresh; with several V017 entries in
                            // itemList1 the last wins, and with none it is false.
                            boolean normal = false;
                            for (int j = 0; j < itemList1.size(); j++) {
                                SnapshotItem item1 = itemList1.get(j);
                                if (item1.getCode().equals("V017")) {
                                    normal = item1.isNormal();
                                }
                            }
                            SnapshotItem item = new SnapshotItem();
                            item.setCode(info.getStatusCode());
                            item.setValue(value);
                            item.setName(info.getStatusNameCn());
                            // An empty value marks the tile abnormal without parsing, while the
                            // saved item keeps SnapshotItem's default flag; a non-numeric value
                            // makes Float.parseFloat throw NumberFormatException.
                            if (TextUtils.isEmpty(value)) {
                                mSnapshotInfos.get(i).setNormal(false);
                            } else if (Float.parseFloat(value) <= (float) 4.0) {
                                item.setNormal(true);
                                mSnapshotInfos.get(i).setNormal(true);
                            } else if ((float) 4.0 < Float.parseFloat(value) && Float.parseFloat(value) < (float) 7.0) {
                                if (normal) {
                                    item.setNormal(true);
                                    mSnapshotInfos.get(i).setNormal(true);
                                } else {
                                    item.setNormal(false);
                                    mSnapshotInfos.get(i).setNormal(false);
                                }
                            } else if (Float.parseFloat(value) >= (float) 7.0) {
                                item.setNormal(false);
                                mSnapshotInfos.get(i).setNormal(false);
                            }
                            itemList2.add(item);
                        }
                        //发动机水温
                        if ("P003".equalsIgnoreCase(info.getStatusCode())) {
                            // Same saved-flag lookup as for V017, here for P003.
                            boolean normal = false;
                            for (int j = 0; j < itemList1.size(); j++) {
                                SnapshotItem item1 = itemList1.get(j);
                                if (item1.getCode().equals("P003")) {
                                    normal = item1.isNormal();
                                }
                            }
                            SnapshotItem item = new SnapshotItem();
                            item.setCode(info.getStatusCode());
                            item.setValue(value);
                            item.setName(info.getStatusNameCn());
                            if (TextUtils.isEmpty(value)) {
                                mSnapshotInfos.get(i).setNormal(false);
                            } else if (Float.parseFloat(value) >= (float) 115.0) {
                                item.setNormal(true);
                                mSnapshotInfos.get(i).setNormal(true);
                            } else if (109.5 < Float.parseFloat(value) && Float.parseFloat(value) < (float) 115.0) {
                                if (normal) {
                                    item.setNormal(true);
                                    mSnapshotInfos.get(i).setNormal(true);
                                } else {
                                    item.setNormal(false);
                                    mSnapshotInfos.get(i).setNormal(false);
                                }
                            } else if (Float.parseFloat(value) <= 109.5) {
                                item.setNormal(false);
                                mSnapshotInfos.get(i).setNormal(false);
                            }
                            itemList2.add(item);
                        }
                    }
                }
            }
        }
        mQueryAdapter.updateData(mSnapshotInfos);
        updateTime();
        // Persisting itemList2 is what lets the next initDB load these flags as itemList1.
        updateDBData(itemList2);
    }

    private void updateDBData(ArrayList<SnapshotItem> list) {
        SnapshotDb snapshotDb = new SnapshotDb();
        snapshotDb.setList(list);
        // The data is replaced whole, so a code absent from this refresh loses its saved flag and
        // starts false next time.
        mSnapshot.setData(GsonUtils.toJson(snapshotDb));
        dbManager.insertOrReplace(mSnapshot);
    }

    private void updateTime() {
        // Mock logins show the device's current time instead of upload times.
        if (!UserContext.loginType.equals(UserContext.LoginType.MOCK)) {
            // Collections.max throws on an empty list, hence the guard. Example: times 1000 and
            // 5000 give 5000, stored in timestamp and formatted as MM-dd HH:mm; an empty list
            // gives 0 and "--", leaving timestamp unchanged.
            long max = timestamps.isEmpty() ? 0L : Collections.max(timestamps);
            if (max == 0) {
                tvCarConditionDate.setText(getString(R.string.data_update_date_time, "--"));
            } else {
                timestamp = max;
                tvCarConditionDate.setText(getString(R.string.data_update_date_time, TimaDateUtil.formatTimeShort(timestamp, "MM-dd HH:mm")));
            }
        } else {
            tvCarConditionDate.setText(getString(R.string.data_update_date_time, TimaDateUtil.formatTimeShort(System.currentTimeMillis(), "MM-dd HH:mm")));
        }
    }
}
