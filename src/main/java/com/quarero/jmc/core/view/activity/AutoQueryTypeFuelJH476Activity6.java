/*
 * Shows a vehicle-condition screen for the vehicle whose VIN is stored in shared preferences: a
 * two-column grid of selected status entries, plus six tyre temperature and pressure readouts with
 * alarm colours. On start it builds the grid from the "SnapshotList" intent extra, loads the last
 * saved snapshot for this environment and VIN from the local database, and asks the presenter for
 * fresh data. The presenter's reply arrives in getCarSnapshotResult, which drives bindView.
 * bindView fills values and normal flags, shows the newest upload time, and writes the new flags
 * back to the database. The title bar's refresh button goes through a PIN screen and then sends a
 * status-query control request through the presenter.
 */
package com.quarero.jmc.core.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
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
import com.quarero.jmc.core.view.adapter.QueryJH476Adapter;
import com.quarero.jmc.core.view.common.WEActivity;
import com.quarero.jmc.core.widget.DividerGridItemDecoration;
import com.quarero.jmc.core.widget.TimaTitleView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Acts as the view side of the auto-query contract: the presenter calls the loading, message,
 * navigation and snapshot-result methods below, and this activity renders the data and keeps the
 * per-VIN snapshot row in step.
 */
public class AutoQueryTypeFuelJH476Activity6 extends WEActivity<AutoQueryPresenter> implements AutoQueryContract.View {
    @BindView(R.id.my_tima_title_view)
    TimaTitleView myTimaTitleView;
    @BindView(R.id.rv_car_info)
    RecyclerView rvCarInfo;
    @BindView(R.id.ll_pressure_value_1)
    LinearLayout llPressureValue1;
    @BindView(R.id.tv_pressure_value_1)
    TextView tvPressureValue1;
    @BindView(R.id.ll_temperature_value_1)
    LinearLayout llTemperatureValue1;
    @BindView(R.id.tv_temperature_value_1)
    TextView tvTemperatureValue1;
    @BindView(R.id.ll_pressure_value_2)
    LinearLayout llPressureValue2;
    @BindView(R.id.tv_pressure_value_2)
    TextView tvPressureValue2;
    @BindView(R.id.ll_temperature_value_2)
    LinearLayout llTemperatureValue2;
    @BindView(R.id.tv_temperature_value_2)
    TextView tvTemperatureValue2;
    @BindView(R.id.ll_pressure_value_3)
    LinearLayout llPressureValue3;
    @BindView(R.id.tv_pressure_value_3)
    TextView tvPressureValue3;
    @BindView(R.id.ll_temperature_value_3)
    LinearLayout llTemperatureValue3;
    @BindView(R.id.tv_temperature_value_3)
    TextView tvTemperatureValue3;
    @BindView(R.id.ll_pressure_value_4)
    LinearLayout llPressureValue4;
    @BindView(R.id.tv_pressure_value_4)
    TextView tvPressureValue4;
    @BindView(R.id.ll_temperature_value_4)
    LinearLayout llTemperatureValue4;
    @BindView(R.id.tv_temperature_value_4)
    TextView tvTemperatureValue4;
    @BindView(R.id.ll_pressure_value_5)
    LinearLayout llPressureValue5;
    @BindView(R.id.tv_pressure_value_5)
    TextView tvPressureValue5;
    @BindView(R.id.ll_temperature_value_5)
    LinearLayout llTemperatureValue5;
    @BindView(R.id.tv_temperature_value_5)
    TextView tvTemperatureValue5;
    @BindView(R.id.ll_pressure_value_6)
    LinearLayout llPressureValue6;
    @BindView(R.id.tv_pressure_value_6)
    TextView tvPressureValue6;
    @BindView(R.id.ll_temperature_value_6)
    LinearLayout llTemperatureValue6;
    @BindView(R.id.tv_temperature_value_6)
    TextView tvTemperatureValue6;
    @BindView(R.id.tv_car_condition_date)
    TextView tvCarConditionDate;
    /**
     * Created once with the empty list and then replaced in initItemData once the grid entries are
     * known. bindView pushes updates through updateData on whichever instance is current.
     */
    private QueryJH476Adapter mQueryAdapter;
    /**
     * Empty until initData reads it from preferences; it keys the database query, the snapshot
     * request and the control request.
     */
    private String vin = "";
    /**
     * Grid model shared with the adapter. initItemData fills it once, and bindView rewrites the
     * values and normal flags of the same objects in place.
     */
    private List<SnapshotInfo> mSnapshotInfos = new ArrayList<>();

    private SnapshotDbManager dbManager;
    /**
     * The database row for the current environment and VIN, either loaded or newly created in
     * initDB. updateDBData writes into it, so initDB must run before any result is bound.
     */
    private Snapshot mSnapshot;
    private List<Snapshot> items;
    /**
     * Copied from HttpContext in initData and stored as the row's Env, so snapshots from different
     * servers stay apart.
     */
    private String baseUrl = null;
    /**
     * Items from the last saved snapshot. Their normal flags are the previous state that bindView
     * reuses when a reading falls inside a threshold band.
     */
    private ArrayList<SnapshotItem> itemList1 = new ArrayList<>();
    /**
     * Items built from the current response. bindView clears and refills it, and updateDBData
     * saves it as the new snapshot.
     */
    private ArrayList<SnapshotItem> itemList2 = new ArrayList<>();

    @Override
    protected View initView() {
        // Inflated without a parent, so the base class is expected to attach the returned view
        // itself.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_main_auto_query_fuel_jh476_6, null, false);
        return view;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The VIN must be read before initItemData and getVehicleSnapshotData, since the database
        // lookup and the presenter request both use it.
        vin = TimaSpUtils.getInstance(this).getString("vin");
        baseUrl = HttpContext.baseUrl;
        dbManager = new SnapshotDbManager();
        // The grid is built before data is requested, so that bindView has entries to match the
        // response against.
        initItemData();
        getVehicleSnapshotData();
        // Refresh does not query directly. It opens the PIN screen with a status-query item, and
        // the PIN screen's result comes back through onActivityResult with request code 1008.
        myTimaTitleView.setOnRightRefreshListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CarRemoteServiceItem item = new CarRemoteServiceItem("车况查询", "vquy0", "STATUS_QUERY", "OPEN");
                Intent intent = new Intent(AutoQueryTypeFuelJH476Activity6.this, PinActivity.class);
                intent.putExtra("item", item);
                startActivityForResult(intent, 1008);
            }
        });
    }

    /**
     * Loads the saved snapshot for this environment and VIN. It takes the first row when several
     * match, and decodes its JSON data into itemList1. When no row matches, it prepares an unsaved
     * Snapshot carrying the same Env and VIN, which updateDBData later inserts.
     */
    private void initDB() {
        items = dbManager.getQueryBuilder().where(SnapshotDao.Properties.Env.eq(baseUrl))
                .where(SnapshotDao.Properties.Vin.eq(vin)).list();
        if (items != null && items.size() > 0) {
            // Empties the list currently held before it is replaced by the decoded one. If no row
            // exists, itemList1 keeps whatever it held from an earlier call.
            itemList1.clear();
            mSnapshot = items.get(0);
            SnapshotDb itemsDb = GsonUtils.fromJson(mSnapshot.getData(), SnapshotDb.class);
            itemList1 = itemsDb.getList();
        } else {
            mSnapshot = new Snapshot();
            mSnapshot.setEnv(baseUrl);
            mSnapshot.setVin(vin);
        }
    }

    /**
     * Builds the grid model from the Children list passed in the intent. Each recognised code
     * becomes one SnapshotInfo with a fixed position, the child's id as text, the code and a
     * Chinese label. Entries are appended in the order the codes appear in the list, not sorted by
     * position. Codes that are not recognised are ignored. When the extra is missing, the grid
     * stays empty.
     */
    private void initItemData() {
        //车况查询列表
        rvCarInfo.setLayoutManager(new GridLayoutManager(this, 2));
        rvCarInfo.setFocusable(false);
        rvCarInfo.setItemAnimator(new DefaultItemAnimator());
        rvCarInfo.addItemDecoration(new DividerGridItemDecoration(this));
        // The first adapter is attached with the still-empty list, so the RecyclerView has an
        // adapter even when the intent extra is absent.
        mQueryAdapter = new QueryJH476Adapter(this, mSnapshotInfos);
        rvCarInfo.setAdapter(mQueryAdapter);

        // Ensures that V111 and V110 together yield only one brake-pressure entry, at position 8.
        boolean hasLoop = false;
        List<ChildrenList.Children> list = (List<ChildrenList.Children>) getIntent().getSerializableExtra("SnapshotList");
        if (list != null) {
            for (ChildrenList.Children children : list) {
                if (children.getCode().equalsIgnoreCase("V015")) {
                    SnapshotInfo snapshotInfo = new SnapshotInfo();
                    snapshotInfo.setPosition(0);
                    snapshotInfo.setId("" + children.getId());
                    snapshotInfo.setStatusCode(children.getCode());
                    snapshotInfo.setStatusNameCn("总里程");
                    mSnapshotInfos.add(snapshotInfo);
                }
                if (children.getCode().equalsIgnoreCase("V014")) {
                    SnapshotInfo snapshotInfo = new SnapshotInfo();
                    snapshotInfo.setPosition(1);
                    snapshotInfo.setId("" + children.getId());
                    snapshotInfo.setStatusCode(children.getCode());
                    snapshotInfo.setStatusNameCn("门锁");
                    mSnapshotInfos.add(snapshotInfo);
                }
                if (children.getCode().equalsIgnoreCase("V006")) {
                    SnapshotInfo snapshotInfo = new SnapshotInfo();
                    snapshotInfo.setPosition(2);
                    snapshotInfo.setId("" + children.getId());
                    snapshotInfo.setStatusCode(children.getCode());
                    snapshotInfo.setStatusNameCn("驾驶室门");
                    mSnapshotInfos.add(snapshotInfo);
                }
                if (children.getCode().equalsIgnoreCase("V005")) {
                    SnapshotInfo snapshotInfo = new SnapshotInfo();
                    snapshotInfo.setPosition(3);
                    snapshotInfo.setId("" + children.getId());
                    snapshotInfo.setStatusCode(children.getCode());
                    snapshotInfo.setStatusNameCn("副驾驶门");
                    mSnapshotInfos.add(snapshotInfo);
                }
                if (children.getCode().equalsIgnoreCase("P003")) {
                    SnapshotInfo snapshotInfo = new SnapshotInfo();
                    snapshotInfo.setPosition(4);
                    snapshotInfo.setId("" + children.getId());
                    snapshotInfo.setStatusCode(children.getCode());
                    snapshotInfo.setStatusNameCn("发动机水温");
                    mSnapshotInfos.add(snapshotInfo);
                }
                if (children.getCode().equalsIgnoreCase("P002")) {
                    SnapshotInfo snapshotInfo = new SnapshotInfo();
                    snapshotInfo.setPosition(5);
                    snapshotInfo.setId("" + children.getId());
                    snapshotInfo.setStatusCode(children.getCode());
                    snapshotInfo.setStatusNameCn("发动机");
                    mSnapshotInfos.add(snapshotInfo);
                }
                if (children.getCode().equalsIgnoreCase("V017")) {
                    SnapshotInfo snapshotInfo = new SnapshotInfo();
                    snapshotInfo.setPosition(6);
                    snapshotInfo.setId("" + children.getId());
                    snapshotInfo.setStatusCode(children.getCode());
                    snapshotInfo.setStatusNameCn("车外温度");
                    mSnapshotInfos.add(snapshotInfo);
                }
                if (children.getCode().equalsIgnoreCase("V112")) {
                    SnapshotInfo snapshotInfo = new SnapshotInfo();
                    snapshotInfo.setPosition(7);
                    snapshotInfo.setId("" + children.getId());
                    snapshotInfo.setStatusCode(children.getCode());
                    snapshotInfo.setStatusNameCn("尿素液位");
                    mSnapshotInfos.add(snapshotInfo);
                }
                // Whichever of V111 or V110 comes first in the list creates the brake-pressure
                // entry, and the later one is skipped. For example, [V110 id 7, V111 id 9] gives
                // one entry with id "7".
                if (children.getCode().equalsIgnoreCase("V111")) {
                    if (!hasLoop) {
                        SnapshotInfo snapshotInfo = new SnapshotInfo();
                        snapshotInfo.setPosition(8);
                        snapshotInfo.setId("" + children.getId());
                        snapshotInfo.setStatusCode(children.getCode());
                        snapshotInfo.setStatusNameCn("制动气压");
                        hasLoop = true;
                        mSnapshotInfos.add(snapshotInfo);
                    }
                }
                if (children.getCode().equalsIgnoreCase("V110")) {
                    if (!hasLoop) {
                        SnapshotInfo snapshotInfo = new SnapshotInfo();
                        snapshotInfo.setPosition(8);
                        snapshotInfo.setId("" + children.getId());
                        // The entry is stored under V111 even when it came from V110. bindView
                        // only looks for the V111 code, and joins the V110 value onto it.
                        snapshotInfo.setStatusCode("V111");
                        snapshotInfo.setStatusNameCn("制动气压");
                        hasLoop = true;
                        mSnapshotInfos.add(snapshotInfo);
                    }
                }
                if (children.getCode().equalsIgnoreCase("V118")) {
                    SnapshotInfo snapshotInfo = new SnapshotInfo();
                    snapshotInfo.setPosition(9);
                    snapshotInfo.setId("" + children.getId());
                    snapshotInfo.setStatusCode(children.getCode());
                    snapshotInfo.setStatusNameCn("驾驶室翻转");
                    mSnapshotInfos.add(snapshotInfo);
                }
            }
            // A new adapter replaces the first one so that the grid shows the entries just
            // collected.
            mQueryAdapter = new QueryJH476Adapter(this, mSnapshotInfos);
            rvCarInfo.setAdapter(mQueryAdapter);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1008://实况刷新
                    CarRemoteServiceItem item = (CarRemoteServiceItem) data.getSerializableExtra("data");
                    String pin = data.getStringExtra("pin");
                    if (item != null && !TextUtils.isEmpty(item.getOp()) && !TextUtils.isEmpty(item.getOpType())
                            && !TextUtils.isEmpty(pin)) {
                        // Sends the PIN together with the VIN and the item's operation type and
                        // operation, as returned by the PIN screen.
                        mPresenter.requestControl(pin, vin, item.getOpType(), item.getOp());
                    }
                    break;
            }
        }
    }

    @Override
    public void getVehicleSnapshotData() {
        initDB();
        mPresenter.getVehicleSnapshotData(vin, "", "");
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component from the app component and a module that wraps this view,
        // then injects this activity's dependencies.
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
        if (infos != null) {
            bindView(infos.getResult());
        } else {
            if (timestamp == 0) {
                tvCarConditionDate.setText(R.string.data_update_date_time_error);
            } else {
                tvCarConditionDate.setText(getString(R.string.data_update_date_time,
                        TimaDateUtil.formatTimeShort(timestamp, "MM-dd HH:mm")));
            }
        }
    }

    /**
     * Applies one snapshot response. It does three passes: it finds V110, fills the grid entries
     * and their normal flags, then fills the tyre readouts and alarm colours while collecting
     * upload times. If the result is null or empty, all three are skipped. The adapter refresh,
     * time update and save still run, and they use the timestamps and itemList2 left over from the
     * previous call.
     */
    private void bindView(List<CarSnapshotResponse.Result> result) {
        if (result != null && result.size() > 0) {
            List<CarSnapshotResponse.Result> infos = result;
            // Both lists are cleared only when there is data, so an empty response keeps the
            // earlier entries.
            itemList2.clear();
            timestamps.clear();
            // Holds the last V110 value in the response. It is read before the grid entries are
            // matched, so its position in the response does not matter.
            String valueV110 = null;
            for (CarSnapshotResponse.Result info : infos) {
                if ("V110".equalsIgnoreCase(info.getStatusCode())) {
                    valueV110 = info.getStatusVal();
                }
            }
            // Each grid entry is compared with every response entry. If a code occurs more than
            // once, the last match wins the value, and each match adds an item to itemList2.
            for (int i = 0; i < mSnapshotInfos.size(); i++) {
                SnapshotInfo snapshotInfo = mSnapshotInfos.get(i);
                for (CarSnapshotResponse.Result info : infos) {
                    if (snapshotInfo.getStatusCode().equalsIgnoreCase(info.getStatusCode())) {
                        String value = info.getStatusVal();
                        mSnapshotInfos.get(i).setStatusVal(value);
                        // Shown as "<V111 value>;<V110 value>". If the response has no V110, the
                        // second part is the text "null".
                        if (info.getStatusCode().equalsIgnoreCase("V111")) {
                            mSnapshotInfos.get(i).setStatusVal(value + ";" + valueV110);
                        }
                        // Outdoor temperature uses a band with memory. At 4 or below it is normal,
                        // at 7 or above it is not, and strictly between them it keeps the flag
                        // saved for V017 last time. If nothing was saved, the flag is false.
                        if (info.getStatusCode().equalsIgnoreCase("V017")) {
                            boolean isNormal = false;
                            for (int j = 0; j < itemList1.size(); j++) {
                                SnapshotItem item = itemList1.get(j);
                                if (item.getCode().equals("V017")) {
                                    isNormal = item.isNormal();
                                }
                            }
                            SnapshotItem item = new SnapshotItem();
                            item.setCode(info.getStatusCode());
                            item.setValue(value);
                            item.setName(info.getStatusNameCn());
                            // An empty value marks the grid entry abnormal but sets no flag on the
                            // stored item, which is still added to itemList2.
                            if (TextUtils.isEmpty(value)) {
                                mSnapshotInfos.get(i).setNormal(false);
                            } else if (Float.parseFloat(value) <= 4) {
                                item.setNormal(true);
                                mSnapshotInfos.get(i).setNormal(true);
                            } else if (4 < Float.parseFloat(value) && Float.parseFloat(value) < 7) {
                                if (isNormal) {
                                    item.setNormal(true);
                                    mSnapshotInfos.get(i).setNormal(true);
                                } else {
                                    item.setNormal(false);
                                    mSnapshotInfos.get(i).setNormal(false);
                                }
                            } else if (Float.parseFloat(value) >= 7) {
                                item.setNormal(false);
                                mSnapshotInfos.get(i).setNormal(false);
                            }
                            itemList2.add(item);
                        }
                        // Engine water temperature has the band the other way round. At 102 or
                        // above it is normal, at 97 or below it is not, and strictly between them
                        // it keeps the previous P003 flag. For example, "100" after a saved true
                        // stays normal.
                        if (info.getStatusCode().equalsIgnoreCase("P003")) {
                            boolean isNormal = false;
                            for (int j = 0; j < itemList1.size(); j++) {
                                SnapshotItem item = itemList1.get(j);
                                if (item.getCode().equals("P003")) {
                                    isNormal = item.isNormal();
                                }
                            }
                            SnapshotItem item = new SnapshotItem();
                            item.setCode(info.getStatusCode());
                            item.setValue(value);
                            item.setName(info.getStatusNameCn());
                            if (TextUtils.isEmpty(value)) {
                                mSnapshotInfos.get(i).setNormal(false);
                            } else if (Float.parseFloat(value) >= 102) {
                                item.setNormal(true);
                                mSnapshotInfos.get(i).setNormal(true);
                            } else if (97 < Float.parseFloat(value) && Float.parseFloat(value) < 102) {
                                if (isNormal) {
                                    item.setNormal(true);
                                    mSnapshotInfos.get(i).setNormal(true);
                                } else {
                                    item.setNormal(false);
                                    mSnapshotInfos.get(i).setNormal(false);
                                }
                            } else if (Float.parseFloat(value) <= 97) {
                                item.setNormal(false);
                                mSnapshotInfos.get(i).setNormal(false);
                            }
                            itemList2.add(item);
                        }
                        // The same kind of band for P002: 300 or above is normal, 250 or below is
                        // not, and values strictly between keep the previous P002 flag. For
                        // example, "280" with no saved P002 item is abnormal.
                        if (info.getStatusCode().equalsIgnoreCase("P002")) {
                            boolean isNormal = false;
                            for (int j = 0; j < itemList1.size(); j++) {
                                SnapshotItem item = itemList1.get(j);
                                if (item.getCode().equals("P002")) {
                                    isNormal = item.isNormal();
                                }
                            }
                            SnapshotItem item = new SnapshotItem();
                            item.setCode(info.getStatusCode());
                            item.setValue(value);
                            item.setName(info.getStatusNameCn());
                            if (TextUtils.isEmpty(value)) {
                                mSnapshotInfos.get(i).setNormal(false);
                            } else if (Float.parseFloat(value) >= 300) {
                                item.setNormal(true);
                                mSnapshotInfos.get(i).setNormal(true);
                            } else if (250 < Float.parseFloat(value) && Float.parseFloat(value) < 300) {
                                if (isNormal) {
                                    item.setNormal(true);
                                    mSnapshotInfos.get(i).setNormal(true);
                                } else {
                                    item.setNormal(false);
                                    mSnapshotInfos.get(i).setNormal(false);
                                }
                            } else if (Float.parseFloat(value) <= 250) {
                                item.setNormal(false);
                                mSnapshotInfos.get(i).setNormal(false);
                            }
                            itemList2.add(item);
                        }
                    }
                }
            }

            //车况信息
            for (CarSnapshotResponse.Result info : infos) {
                // Entries with an empty status code are skipped entirely, so their upload time is
                // not counted either.
                if (!TextUtils.isEmpty(info.getStatusCode())) {
                    String value;
                    // Every non-empty code adds its upload time, not just the ones shown.
                    // updateTime shows the largest of them.
                    timestamps.add(info.getUploadTime());
                    if (info.getStatusCode().equalsIgnoreCase("V025")) {//胎温1
                        value = info.getStatusVal();
                        // A temperature is rounded to the nearest whole number. For example,
                        // "25.5" shows as 26 and "25.4" as 25. An empty value shows the short
                        // unknown text.
                        tvTemperatureValue1.setText(TextUtils.isEmpty(value) ? getResources().getText(R.string.str_tima_unknown_center_short)
                                : "" + Math.round(Float.parseFloat(value)));
                    }
                    if (info.getStatusCode().equalsIgnoreCase("V026")) {//胎温2
                        value = info.getStatusVal();
                        tvTemperatureValue2.setText(TextUtils.isEmpty(value) ? getResources().getText(R.string.str_tima_unknown_center_short)
                                : "" + Math.round(Float.parseFloat(value)));
                    }
                    if (info.getStatusCode().equalsIgnoreCase("V103")) {//胎温3
                        value = info.getStatusVal();
                        tvTemperatureValue3.setText(TextUtils.isEmpty(value) ? getResources().getText(R.string.str_tima_unknown_center_short)
                                : "" + Math.round(Float.parseFloat(value)));
                    }
                    if (info.getStatusCode().equalsIgnoreCase("V100")) {//胎温4
                        value = info.getStatusVal();
                        tvTemperatureValue4.setText(TextUtils.isEmpty(value) ? getResources().getText(R.string.str_tima_unknown_center_short)
                                : "" + Math.round(Float.parseFloat(value)));
                    }
                    if (info.getStatusCode().equalsIgnoreCase("V097")) {//胎温5
                        value = info.getStatusVal();
                        tvTemperatureValue5.setText(TextUtils.isEmpty(value) ? getResources().getText(R.string.str_tima_unknown_center_short)
                                : "" + Math.round(Float.parseFloat(value)));
                    }
                    if (info.getStatusCode().equalsIgnoreCase("V094")) {//胎温6
                        value = info.getStatusVal();
                        tvTemperatureValue6.setText(TextUtils.isEmpty(value) ? getResources().getText(R.string.str_tima_unknown_center_short)
                                : "" + Math.round(Float.parseFloat(value)));
                    }
                    if (info.getStatusCode().equalsIgnoreCase("V021")) {//气压1
                        value = info.getStatusVal();
                        // A pressure is divided by 100 and rounded away from zero to one decimal
                        // place. For example, "856" becomes 8.56 and shows 8.6, "850" shows 8.5,
                        // and "-123" shows -1.3.
                        tvPressureValue1.setText(TextUtils.isEmpty(value) ? getResources().getText(R.string.str_tima_unknown_center_short)
                                : "" + new BigDecimal(value).movePointLeft(2).setScale(1, RoundingMode.UP).doubleValue());
                    }
                    if (info.getStatusCode().equalsIgnoreCase("V022")) {//气压2
                        value = info.getStatusVal();
                        tvPressureValue2.setText(TextUtils.isEmpty(value) ? getResources().getText(R.string.str_tima_unknown_center_short)
                                : "" + new BigDecimal(value).movePointLeft(2).setScale(1, RoundingMode.UP).doubleValue());
                    }
                    if (info.getStatusCode().equalsIgnoreCase("V104")) {//气压3
                        value = info.getStatusVal();
                        tvPressureValue3.setText(TextUtils.isEmpty(value) ? getResources().getText(R.string.str_tima_unknown_center_short)
                                : "" + new BigDecimal(value).movePointLeft(2).setScale(1, RoundingMode.UP).doubleValue());
                    }
                    if (info.getStatusCode().equalsIgnoreCase("V101")) {//气压4
                        value = info.getStatusVal();
                        tvPressureValue4.setText(TextUtils.isEmpty(value) ? getResources().getText(R.string.str_tima_unknown_center_short)
                                : "" + new BigDecimal(value).movePointLeft(2).setScale(1, RoundingMode.UP).doubleValue());
                    }
                    if (info.getStatusCode().equalsIgnoreCase("V098")) {//气压5
                        value = info.getStatusVal();
                        tvPressureValue5.setText(TextUtils.isEmpty(value) ? getResources().getText(R.string.str_tima_unknown_center_short)
                                : "" + new BigDecimal(value).movePointLeft(2).setScale(1, RoundingMode.UP).doubleValue());
                    }
                    if (info.getStatusCode().equalsIgnoreCase("V095")) {//气压6
                        value = info.getStatusVal();
                        tvPressureValue6.setText(TextUtils.isEmpty(value) ? getResources().getText(R.string.str_tima_unknown_center_short)
                                : "" + new BigDecimal(value).movePointLeft(2).setScale(1, RoundingMode.UP).doubleValue());
                    }
                    //胎温报警1
                    if (info.getStatusCode().equalsIgnoreCase("A151")) {
                        // A temperature alarm value of exactly "1" turns the cell red. Any other
                        // value, including null, resets it to the grey colour.
                        String value1 = info.getStatusVal();
                        if ("1".equals(value1)) {
                            llTemperatureValue1.setBackgroundColor(getResources().getColor(R.color.red));
                        } else {
                            llTemperatureValue1.setBackgroundColor(getResources().getColor(R.color.color_tima_3e3e3e));
                        }
                    }
                    //胎温报警2
                    if (info.getStatusCode().equalsIgnoreCase("A154")) {
                        String value1 = info.getStatusVal();
                        if ("1".equals(value1)) {
                            llTemperatureValue2.setBackgroundColor(getResources().getColor(R.color.red));
                        } else {
                            llTemperatureValue2.setBackgroundColor(getResources().getColor(R.color.color_tima_3e3e3e));
                        }
                    }
                    //胎温报警3
                    if (info.getStatusCode().equalsIgnoreCase("A157")) {
                        String value1 = info.getStatusVal();
                        if ("1".equals(value1)) {
                            llTemperatureValue3.setBackgroundColor(getResources().getColor(R.color.red));
                        } else {
                            llTemperatureValue3.setBackgroundColor(getResources().getColor(R.color.color_tima_3e3e3e));
                        }
                    }
                    //胎温报警4
                    if (info.getStatusCode().equalsIgnoreCase("A160")) {
                        String value1 = info.getStatusVal();
                        if ("1".equals(value1)) {
                            llTemperatureValue4.setBackgroundColor(getResources().getColor(R.color.red));
                        } else {
                            llTemperatureValue4.setBackgroundColor(getResources().getColor(R.color.color_tima_3e3e3e));
                        }
                    }
                    //胎温报警5
                    if (info.getStatusCode().equalsIgnoreCase("A163")) {
                        String value1 = info.getStatusVal();
                        if ("1".equals(value1)) {
                            llTemperatureValue5.setBackgroundColor(getResources().getColor(R.color.red));
                        } else {
                            llTemperatureValue5.setBackgroundColor(getResources().getColor(R.color.color_tima_3e3e3e));
                        }
                    }
                    //胎温报警6
                    if (info.getStatusCode().equalsIgnoreCase("A167")) {
                        String value1 = info.getStatusVal();
                        if ("1".equals(value1)) {
                            llTemperatureValue6.setBackgroundColor(getResources().getColor(R.color.red));
                        } else {
                            llTemperatureValue6.setBackgroundColor(getResources().getColor(R.color.color_tima_3e3e3e));
                        }
                    }
                    //气压报警1
                    if (info.getStatusCode().equalsIgnoreCase("A150")) {
                        value = info.getStatusVal();
                        // For pressure alarms, "0" or "4" turns the cell red and "1" or "3" turns
                        // it yellow. Any other value, including null, resets it to grey.
                        if ("0".equals(value) || "4".equals(value)) {
                            llPressureValue1.setBackgroundColor(getResources().getColor(R.color.red));
                        } else {
                            if ("1".equals(value) || "3".equals(value)) {
                                llPressureValue1.setBackgroundColor(getResources().getColor(R.color.color_progress_yellow));
                            } else {
                                llPressureValue1.setBackgroundColor(getResources().getColor(R.color.color_tima_3e3e3e));
                            }
                        }
                    }
                    //气压报警2
                    if (info.getStatusCode().equalsIgnoreCase("A153")) {
                        value = info.getStatusVal();
                        if ("0".equals(value) || "4".equals(value)) {
                            llPressureValue2.setBackgroundColor(getResources().getColor(R.color.red));
                        } else {
                            if ("1".equals(value) || "3".equals(value)) {
                                llPressureValue2.setBackgroundColor(getResources().getColor(R.color.color_progress_yellow));
                            } else {
                                llPressureValue2.setBackgroundColor(getResources().getColor(R.color.color_tima_3e3e3e));
                            }
                        }
                    }
                    //气压报警3
                    if (info.getStatusCode().equalsIgnoreCase("A156")) {
                        value = info.getStatusVal();
                        if ("0".equals(value) || "4".equals(value)) {
                            llPressureValue3.setBackgroundColor(getResources().getColor(R.color.red));
                        } else {
                            if ("1".equals(value) || "3".equals(value)) {
                                llPressureValue3.setBackgroundColor(getResources().getColor(R.color.color_progress_yellow));
                            } else {
                                llPressureValue3.setBackgroundColor(getResources().getColor(R.color.color_tima_3e3e3e));
                            }
                        }
                    }
                    //气压报警4
                    if (info.getStatusCode().equalsIgnoreCase("A159")) {
                        value = info.getStatusVal();
                        if ("0".equals(value) || "4".equals(value)) {
                            llPressureValue4.setBackgroundColor(getResources().getColor(R.color.red));
                        } else {
                            if ("1".equals(value) || "3".equals(value)) {
                                llPressureValue4.setBackgroundColor(getResources().getColor(R.color.color_progress_yellow));
                            } else {
                                llPressureValue4.setBackgroundColor(getResources().getColor(R.color.color_tima_3e3e3e));
                            }
                        }
                    }
                    //气压报警5
                    if (info.getStatusCode().equalsIgnoreCase("A162")) {
                        value = info.getStatusVal();
                        if ("0".equals(value) || "4".equals(value)) {
                            llPressureValue5.setBackgroundColor(getResources().getColor(R.color.red));
                        } else {
                            if ("1".equals(value) || "3".equals(value)) {
                                llPressureValue5.setBackgroundColor(getResources().getColor(R.color.color_progress_yellow));
                            } else {
                                llPressureValue5.setBackgroundColor(getResources().getColor(R.color.color_tima_3e3e3e));
                            }
                        }
                    }
                    //气压报警6
                    if (info.getStatusCode().equalsIgnoreCase("A166")) {
                        value = info.getStatusVal();
                        if ("0".equals(value) || "4".equals(value)) {
                            llPressureValue6.setBackgroundColor(getResources().getColor(R.color.red));
                        } else {
                            if ("1".equals(value) || "3".equals(value)) {
                                llPressureValue6.setBackgroundColor(getResources().getColor(R.color.color_progress_yellow));
                            } else {
                                llPressureValue6.setBackgroundColor(getResources().getColor(R.color.color_tima_3e3e3e));
                            }
                        }
                    }
                }
            }
        }
        // The adapter receives the same list object it already holds, now with updated values and
        // flags.
        mQueryAdapter.updateData(mSnapshotInfos);
        // Runs after the third pass, because that pass is what fills the timestamps.
        updateTime();
        // Saves itemList2, which holds only V017, P003 and P002 items, as the next previous state.
        // The next initDB call reads it back into itemList1.
        updateDBData(itemList2);
    }

    /**
     * Upload times gathered by bindView from the latest response.
     */
    private List<Long> timestamps = new ArrayList<>();
    /**
     * The last upload time shown, kept so that getCarSnapshotResult can show it again when a
     * response is null. A value of 0 means none has been shown yet.
     */
    private long timestamp = 0;

    /**
     * Shows the newest upload time of the response, in the form month-day hour:minute. A MOCK
     * login shows the current device time instead. When the newest time is 0 or there are none,
     * "--" is shown and the remembered timestamp is left unchanged.
     */
    private void updateTime() {
        if (!UserContext.loginType.equals(UserContext.LoginType.MOCK)) {
            // Collections.max would throw on an empty list, so an empty list is treated as 0
            // first.
            long max = timestamps.isEmpty() ? 0 : Collections.max(timestamps);
            if (max == 0) {
                tvCarConditionDate.setText(getString(R.string.data_update_date_time, "--"));
            } else {
                timestamp = max;
                tvCarConditionDate.setText(getString(R.string.data_update_date_time,
                        TimaDateUtil.formatTimeShort(timestamp, "MM-dd HH:mm")));
            }
        } else {
            tvCarConditionDate.setText(getString(R.string.data_update_date_time,
                    TimaDateUtil.formatTimeShort(System.currentTimeMillis(), "MM-dd HH:mm")));
        }
    }

    /**
     * Wraps the items in a SnapshotDb and serialises it to JSON in the snapshot row, then writes
     * that row through insertOrReplace. Because the same Snapshot object from initDB is reused,
     * its Env and VIN are kept.
     */
    private void updateDBData(ArrayList<SnapshotItem> list) {
        SnapshotDb snapshotDb = new SnapshotDb();
        snapshotDb.setList(list);
        mSnapshot.setData(GsonUtils.toJson(snapshotDb));
        dbManager.insertOrReplace(mSnapshot);
    }

}
