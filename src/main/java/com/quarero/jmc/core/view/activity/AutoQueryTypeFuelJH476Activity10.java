/*
 * Shows a vehicle status screen made of a two-column grid of status tiles plus ten temperature and
 * ten pressure readouts, each readout with a background colored by an alarm code. initData reads
 * the VIN, builds the tiles from the status list passed in the Intent, then getVehicleSnapshotData
 * loads the last saved snapshot row for this server and VIN before asking the presenter for fresh
 * data. The presenter answers through getCarSnapshotResult. It fills the tiles and readouts and
 * judges three readings against thresholds that reuse the previously stored normal flag inside a
 * middle band. The new flags are then written back to the database. The title bar's refresh button
 * goes through PinActivity, and a confirmed PIN sends a control request through the presenter.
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

public class AutoQueryTypeFuelJH476Activity10 extends WEActivity<AutoQueryPresenter> implements AutoQueryContract.View {

    @BindView(R.id.my_tima_title_view)
    TimaTitleView myTimaTitleView;
    /**
     * Grid of status tiles, driven by the adapter over mSnapshotInfos.
     */
    @BindView(R.id.rv_car_info)
    RecyclerView rvCarInfo;
    /**
     * Backgrounds of the ten pressure readouts, colored in bindView from A150, A153, A156, A159,
     * A162, A166, A170, A174, A178 and A182 in that order.
     */
    @BindView(R.id.ll_pressure_value_1)
    LinearLayout llPressureValue1;
    @BindView(R.id.ll_pressure_value_2)
    LinearLayout llPressureValue2;
    @BindView(R.id.ll_pressure_value_3)
    LinearLayout llPressureValue3;
    @BindView(R.id.ll_pressure_value_4)
    LinearLayout llPressureValue4;
    @BindView(R.id.ll_pressure_value_5)
    LinearLayout llPressureValue5;
    @BindView(R.id.ll_pressure_value_6)
    LinearLayout llPressureValue6;
    @BindView(R.id.ll_pressure_value_7)
    LinearLayout llPressureValue7;
    @BindView(R.id.ll_pressure_value_8)
    LinearLayout llPressureValue8;
    @BindView(R.id.ll_pressure_value_9)
    LinearLayout llPressureValue9;
    @BindView(R.id.ll_pressure_value_10)
    LinearLayout llPressureValue10;
    /**
     * Shows the latest upload time; updateTime sets it after a response, getCarSnapshotResult sets
     * it when the response is null.
     */
    @BindView(R.id.tv_car_condition_date)
    TextView tvCarConditionDate;
    /**
     * Backgrounds of the ten temperature readouts, colored in bindView from A151, A154, A157,
     * A160, A163, A167, A171, A175, A179 and A183 in that order.
     */
    @BindView(R.id.ll_temperature_value_1)
    LinearLayout llTemperatureValue1;
    @BindView(R.id.ll_temperature_value_2)
    LinearLayout llTemperatureValue2;
    @BindView(R.id.ll_temperature_value_3)
    LinearLayout llTemperatureValue3;
    @BindView(R.id.ll_temperature_value_4)
    LinearLayout llTemperatureValue4;
    @BindView(R.id.ll_temperature_value_5)
    LinearLayout llTemperatureValue5;
    @BindView(R.id.ll_temperature_value_6)
    LinearLayout llTemperatureValue6;
    @BindView(R.id.ll_temperature_value_7)
    LinearLayout llTemperatureValue7;
    @BindView(R.id.ll_temperature_value_8)
    LinearLayout llTemperatureValue8;
    @BindView(R.id.ll_temperature_value_9)
    LinearLayout llTemperatureValue9;
    @BindView(R.id.ll_temperature_value_10)
    LinearLayout llTemperatureValue10;
    /**
     * Temperature texts, filled with whole numbers from V025, V026, V103, V100, V097, V094, V091,
     * V088, V085 and V082 in that order.
     */
    @BindView(R.id.tv_temperature_value_1)
    TextView tvTemperatureValue1;
    @BindView(R.id.tv_temperature_value_2)
    TextView tvTemperatureValue2;
    @BindView(R.id.tv_temperature_value_3)
    TextView tvTemperatureValue3;
    @BindView(R.id.tv_temperature_value_4)
    TextView tvTemperatureValue4;
    @BindView(R.id.tv_temperature_value_5)
    TextView tvTemperatureValue5;
    @BindView(R.id.tv_temperature_value_6)
    TextView tvTemperatureValue6;
    @BindView(R.id.tv_temperature_value_7)
    TextView tvTemperatureValue7;
    @BindView(R.id.tv_temperature_value_8)
    TextView tvTemperatureValue8;
    @BindView(R.id.tv_temperature_value_9)
    TextView tvTemperatureValue9;
    @BindView(R.id.tv_temperature_value_10)
    TextView tvTemperatureValue10;
    /**
     * Pressure texts, filled with one decimal from V021, V022, V104, V101, V098, V095, V092, V089,
     * V086 and V083 in that order.
     */
    @BindView(R.id.tv_pressure_value_1)
    TextView tvPressureValue1;
    @BindView(R.id.tv_pressure_value_2)
    TextView tvPressureValue2;
    @BindView(R.id.tv_pressure_value_3)
    TextView tvPressureValue3;
    @BindView(R.id.tv_pressure_value_4)
    TextView tvPressureValue4;
    @BindView(R.id.tv_pressure_value_5)
    TextView tvPressureValue5;
    @BindView(R.id.tv_pressure_value_6)
    TextView tvPressureValue6;
    @BindView(R.id.tv_pressure_value_7)
    TextView tvPressureValue7;
    @BindView(R.id.tv_pressure_value_8)
    TextView tvPressureValue8;
    @BindView(R.id.tv_pressure_value_9)
    TextView tvPressureValue9;
    @BindView(R.id.tv_pressure_value_10)
    TextView tvPressureValue10;

    /**
     * Read from shared preferences in initData; it filters the snapshot query and is sent with
     * every presenter request, so it has to be set before getVehicleSnapshotData runs.
     */
    private String vin = "";
    /**
     * Tile list shared with the adapter; initItemData fills it once, and bindView changes the same
     * SnapshotInfo objects in place before handing the list back through updateData.
     */
    private List<SnapshotInfo> mSnapshotInfos = new ArrayList<>();
    private QueryJH476Adapter mQueryAdapter; //车辆状态查询展示列表Adapter
    /**
     * Supplies the query builder and insertOrReplace for the snapshot table; created in initData
     * ahead of the first initDB call, which needs it.
     */
    private SnapshotDbManager dbManager;

    /**
     * Stored in the Env column next to the VIN, so a row saved while one base URL was set is not
     * read back under another.
     */
    private String baseUrl = null;
    /**
     * All rows matching the current Env and VIN; only the first one is used.
     */
    private List<Snapshot> items;
    /**
     * The row that updateDBData writes; after initDB it is either the first loaded row or a new
     * one carrying Env and VIN, so it is never null once a request has been made.
     */
    private Snapshot mSnapshot;
    /**
     * Flags from the last save, read by bindView to settle readings that fall in a middle band.
     */
    private ArrayList<SnapshotItem> itemList1 = new ArrayList<>();
    /**
     * Flags built during one bindView pass; they are saved and become itemList1 on the next
     * refresh.
     */
    private ArrayList<SnapshotItem> itemList2 = new ArrayList<>();
    /**
     * Upload times from the current response; updateTime shows the largest.
     */
    private List<Long> timestamps = new ArrayList<>();
    /**
     * Last nonzero upload time shown on screen; zero means none yet, which getCarSnapshotResult
     * uses to choose between error text and the old time.
     */
    private long timestamp = 0;

    @Override
    protected View initView() {
        // Inflated without a parent view, so the root element's layout parameters are not resolved
        // against a container at this point.
        return LayoutInflater.from(this).inflate(R.layout.activity_main_auto_query_fuel_jh476_10, null, false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The VIN is read first because initDB and the presenter call both depend on it.
        vin = TimaSpUtils.getInstance(this).getString("vin");
        baseUrl = HttpContext.baseUrl;
        dbManager = new SnapshotDbManager();
        // Tiles are built before the request goes out, so bindView has entries to fill when the
        // result arrives.
        initItemData();
        // First refresh happens on open; the refresh button below only reaches the presenter
        // through the PIN screen.
        getVehicleSnapshotData();
        myTimaTitleView.setOnRightRefreshListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passed to PinActivity under the "item" extra; onActivityResult expects a
                // CarRemoteServiceItem back under "data" together with the entered "pin".
                CarRemoteServiceItem item = new CarRemoteServiceItem("车况查询", "vquy0", "STATUS_QUERY", "OPEN");
                Intent intent = new Intent(AutoQueryTypeFuelJH476Activity10.this, PinActivity.class);
                intent.putExtra("item", item);
                // 1008 is the only request code onActivityResult acts on.
                startActivityForResult(intent, 1008);
            }
        });
    }

    private void initDB() {

        // Both filters must match; with no rows the else branch creates a fresh snapshot object
        // instead.
        items = dbManager.getQueryBuilder()
                .where(SnapshotDao.Properties.Env.eq(baseUrl))
                .where(SnapshotDao.Properties.Vin.eq(vin))
                .list();

        if (items != null && items.size() > 0) {
            itemList1.clear();
            // If several rows match, only the first is taken as the saved state.
            mSnapshot = items.get(0);
            // The saved JSON is parsed back to SnapshotDb, and its list replaces itemList1 as the
            // set of previous flags.
            SnapshotDb itemsDb = GsonUtils.fromJson(mSnapshot.getData(), SnapshotDb.class);
            itemList1 = itemsDb.getList();
        } else {
            // No saved row yet: a new Snapshot gets Env and VIN so the later insert lands under
            // the same keys this query filters on. itemList1 keeps whatever it held before, which
            // is empty on the first call.
            mSnapshot = new Snapshot();
            mSnapshot.setEnv(baseUrl);
            mSnapshot.setVin(vin);
        }
    }

    /**
     * 初始化车辆状态列表
     */
    private void initItemData() {
        // Two tiles per row.
        rvCarInfo.setLayoutManager(new GridLayoutManager(this, 2));
        rvCarInfo.setFocusable(false);
        rvCarInfo.setItemAnimator(new DefaultItemAnimator());
        rvCarInfo.addItemDecoration(new DividerGridItemDecoration(this));
        // An adapter is attached to the still-empty list first, so the grid has one even when no
        // status list was passed in.
        mQueryAdapter = new QueryJH476Adapter(this, mSnapshotInfos);
        rvCarInfo.setAdapter(mQueryAdapter);

        // Ensures at most one brake-pressure tile, built from whichever of V111 or V110 comes
        // first in the list.
        boolean hasLoop = false;

        // A missing extra gives null, and the tile list stays empty; the cast is unchecked, so the
        // extra has to hold Children objects.
        List<ChildrenList.Children> list1 = (List<ChildrenList.Children>) getIntent().getSerializableExtra("SnapshotList");
        if (list1 != null) {
            // Each matching child adds one tile in list order; the position value 0 to 9 is stored
            // on the tile, but the list itself is not sorted here. Codes not listed below are
            // ignored, and a repeated code other than V110 or V111 adds a second tile.
            for (ChildrenList.Children children : list1) {

                if (children.getCode().equalsIgnoreCase("V015")) {   //总里程
                    SnapshotInfo info = new SnapshotInfo();
                    info.setPosition(0);
                    info.setId(children.getId() + "");
                    info.setStatusCode(children.getCode());
                    info.setStatusNameCn("总里程");
                    mSnapshotInfos.add(info);
                }

                if (children.getCode().equalsIgnoreCase("V014")) {   //门锁
                    SnapshotInfo info = new SnapshotInfo();
                    info.setPosition(1);
                    info.setId(children.getId() + "");
                    info.setStatusCode(children.getCode());
                    info.setStatusNameCn("门锁");
                    mSnapshotInfos.add(info);
                }

                if (children.getCode().equalsIgnoreCase("V006")) {   //驾驶室门
                    SnapshotInfo info = new SnapshotInfo();
                    info.setPosition(2);
                    info.setId(children.getId() + "");
                    info.setStatusCode(children.getCode());
                    info.setStatusNameCn("驾驶室门");
                    mSnapshotInfos.add(info);
                }

                if (children.getCode().equalsIgnoreCase("V005")) {   //副驾驶门
                    SnapshotInfo info = new SnapshotInfo();
                    info.setPosition(3);
                    info.setId(children.getId() + "");
                    info.setStatusCode(children.getCode());
                    info.setStatusNameCn("副驾驶门");
                    mSnapshotInfos.add(info);
                }

                if (children.getCode().equalsIgnoreCase("P003")) {   //发动机水温
                    SnapshotInfo info = new SnapshotInfo();
                    info.setPosition(4);
                    info.setId(children.getId() + "");
                    info.setStatusCode(children.getCode());
                    info.setStatusNameCn("发动机水温");
                    mSnapshotInfos.add(info);
                }

                if (children.getCode().equalsIgnoreCase("P002")) {   //发动机
                    SnapshotInfo info = new SnapshotInfo();
                    info.setPosition(5);
                    info.setId(children.getId() + "");
                    info.setStatusCode(children.getCode());
                    info.setStatusNameCn("发动机");
                    mSnapshotInfos.add(info);
                }

                if (children.getCode().equalsIgnoreCase("V017")) {   //车外温度
                    SnapshotInfo info = new SnapshotInfo();
                    info.setPosition(6);
                    info.setId(children.getId() + "");
                    info.setStatusCode(children.getCode());
                    info.setStatusNameCn("车外温度");
                    mSnapshotInfos.add(info);
                }

                if (children.getCode().equalsIgnoreCase("V112")) {   //尿素液位
                    SnapshotInfo info = new SnapshotInfo();
                    info.setPosition(7);
                    info.setId(children.getId() + "");
                    info.setStatusCode(children.getCode());
                    info.setStatusNameCn("尿素液位");
                    mSnapshotInfos.add(info);
                }

                // Example: for children [V110, V111], the V110 entry creates the brake-pressure
                // tile and sets hasLoop, so the later V111 entry is skipped.
                if (children.getCode().equalsIgnoreCase("V111") && !hasLoop) {   //制动气压
                    SnapshotInfo info = new SnapshotInfo();
                    info.setPosition(8);
                    info.setId(children.getId() + "");
                    info.setStatusCode(children.getCode());
                    info.setStatusNameCn("制动气压");
                    hasLoop = true;
                    mSnapshotInfos.add(info);
                }

                if (children.getCode().equalsIgnoreCase("V110") && !hasLoop) {   //制动气压
                    SnapshotInfo info = new SnapshotInfo();
                    info.setPosition(8);
                    info.setId(children.getId() + "");
                    // Stored as V111 rather than V110, so bindView matches this tile against the
                    // V111 result and joins the V110 value onto it. A V110 result by itself never
                    // fills this tile.
                    info.setStatusCode("V111");
                    info.setStatusNameCn("制动气压");
                    hasLoop = true;
                    mSnapshotInfos.add(info);
                }

                if (children.getCode().equalsIgnoreCase("V118")) {   //驾驶室翻转
                    SnapshotInfo info = new SnapshotInfo();
                    info.setPosition(9);
                    info.setId(children.getId() + "");
                    info.setStatusCode(children.getCode());
                    info.setStatusNameCn("驾驶室翻转");
                    mSnapshotInfos.add(info);
                }
            }
            // A fresh adapter is bound over the filled list, replacing the one attached above.
            mQueryAdapter = new QueryJH476Adapter(this, mSnapshotInfos);
            rvCarInfo.setAdapter(mQueryAdapter);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled PIN entry, or any result other than RESULT_OK, does nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1008: {
                    CarRemoteServiceItem item = (CarRemoteServiceItem) data.getSerializableExtra("data");
                    String pin = data.getStringExtra("pin");
                    // The item, its op, its op type and the PIN all have to be present; if any one
                    // is missing or empty, no request is sent.
                    if (item != null && !TextUtils.isEmpty(item.getOp()) &&
                            !TextUtils.isEmpty(item.getOpType()) && !TextUtils.isEmpty(pin)) {
                        mPresenter.requestControl(pin, vin, item.getOpType(), item.getOp());
                    }
                    break;
                }
            }
        }
    }

    @Override
    public void getVehicleSnapshotData() {
        // initDB runs before every request, so itemList1 holds the flags from the most recent save
        // and mSnapshot is the row that bindView will overwrite.
        initDB();
        // Only the VIN is filled; the two other arguments are passed as empty strings.
        mPresenter.getVehicleSnapshotData(vin, "", "");
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Dagger builds the component from the app component and a module holding this view, then
        // inject fills mPresenter, which getVehicleSnapshotData and onActivityResult call.
        DaggerAutoQueryComponent
                .builder()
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
        // Shows the presenter's message as a toast-style text through UiUtils.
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

    /**
     * 车辆最新状态数据
     */
    @Override
    public void getCarSnapshotResult(CarSnapshotResponse infos) {
        // A non-null response goes to bindView even when its result list is null or empty;
        // bindView then skips parsing but still refreshes the adapter, the time label and the
        // database.
        if (infos != null) {
            bindView(infos.getResult());
        } else {
            // Null response: the label shows the error text until a successful refresh has stored
            // a timestamp, after which it keeps showing that last known time.
            if (timestamp == 0)
                tvCarConditionDate.setText(R.string.data_update_date_time_error);
            else
                tvCarConditionDate.setText(getString(R.string.data_update_date_time, TimaDateUtil.formatTimeShort(timestamp, "MM-dd HH:mm")));
        }
    }

    private void bindView(List<CarSnapshotResponse.Result> result) {
        // With a null or empty result the whole block is skipped, but the steps after it still
        // run.
        if (result != null && result.size() > 0) {
            List<CarSnapshotResponse.Result> infos = result;
            // Both lists are cleared only when results exist. With no results, the itemList2 and
            // timestamps from the previous pass stay, and are shown and saved again below.
            itemList2.clear();
            timestamps.clear();
            // Holds the last V110 value in the results, read before the tiles are filled. With
            // no V110 it is null, and the tile value ends in ";null".
            String valueV110 = null;
            // Read in a separate pass before the tiles are filled, so the V110 value can be joined
            // no matter where it sits in the list.
            for (CarSnapshotResponse.Result info : infos) {
                if ("V110".equalsIgnoreCase(info.getStatusCode())) {
                    valueV110 = info.getStatusVal();
                }
            }
            // For each tile, every result with the same code is applied, so when a code repeats
            // the last matching result sets both the value and the flag.
            for (int i = 0; i < mSnapshotInfos.size(); i++) {
                SnapshotInfo snapshotInfo = mSnapshotInfos.get(i);
                for (CarSnapshotResponse.Result info : infos) {
                    if (snapshotInfo.getStatusCode().equalsIgnoreCase(info.getStatusCode())) {
                        String value = info.getStatusVal();
                        mSnapshotInfos.get(i).setStatusVal(value);
                        // Starts false, so a reading in the middle band with no stored item for
                        // its code counts as abnormal.
                        boolean isNormal = false;
                        if (info.getStatusCode().equalsIgnoreCase("V111")) { //制动气压
                            // Example: V111 "800" with V110 "750" gives the tile value "800;750".
                            mSnapshotInfos.get(i).setStatusVal(value + ";" + valueV110);
                        }
                        if (info.getStatusCode().equalsIgnoreCase("V017")) { //车外温度
                            // The scan has no break, so when several stored items carry V017 the
                            // last one decides isNormal.
                            for (int j = 0; j < itemList1.size(); j++) {
                                SnapshotItem item = itemList1.get(j);
                                if (item.getCode().equals("V017")) {
                                    isNormal = item.isNormal();
                                }
                            }
                            // This item is what updateDBData saves, and it comes back as itemList1
                            // on the next refresh.
                            SnapshotItem item = new SnapshotItem();
                            item.setCode(info.getStatusCode());
                            item.setValue(value);
                            item.setName(info.getStatusNameCn());

                            // An empty value marks the tile abnormal; the saved item keeps the
                            // empty value, and no flag is set on it here.
                            if (TextUtils.isEmpty(value)) {
                                mSnapshotInfos.get(i).setNormal(false);
                            } else {
                                // Middle-band rule with a stored flag. Values up to 4 are normal
                                // and values of 7 or more are abnormal. Between them the flag
                                // saved last time is kept. Example: 3.5 is normal; 5.5 then stays
                                // normal. Once 8 is seen the tile is abnormal, and 5.5 stays
                                // abnormal until the value drops to 4. The value has to parse as a
                                // float.
                                if (Float.parseFloat(value) <= 4.0F) {
                                    item.setNormal(true);
                                    mSnapshotInfos.get(i).setNormal(true);
                                } else if (4.0F < Float.parseFloat(value) && Float.parseFloat(value) < 7.0F) {
                                    if (isNormal) {
                                        item.setNormal(true);
                                        mSnapshotInfos.get(i).setNormal(true);
                                    } else {
                                        item.setNormal(false);
                                        mSnapshotInfos.get(i).setNormal(false);
                                    }
                                } else if (Float.parseFloat(value) >= 7.0F) {
                                    item.setNormal(false);
                                    mSnapshotInfos.get(i).setNormal(false);
                                }
                            }
                            itemList2.add(item);
                        }

                        // Same scan as for V017: the last stored P003 item supplies the previous
                        // flag.
                        if (info.getStatusCode().equalsIgnoreCase("P003")) { //发动机水温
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
                            } else {
                                // Reversed direction from V017: 102 or more is normal and 97 or
                                // less is abnormal. Between them the stored flag is kept. Example:
                                // after 103 is saved as normal, 99 stays normal; after 95 is saved
                                // as abnormal, 99 stays abnormal.
                                if (Float.parseFloat(value) >= 102.0F) {
                                    item.setNormal(true);
                                    mSnapshotInfos.get(i).setNormal(true);
                                } else if (97.0F < Float.parseFloat(value) &&
                                        Float.parseFloat(value) < 102.0F) {
                                    if (isNormal) {
                                        item.setNormal(true);
                                        mSnapshotInfos.get(i).setNormal(true);
                                    } else {
                                        item.setNormal(false);
                                        mSnapshotInfos.get(i).setNormal(false);
                                    }
                                } else if (Float.parseFloat(value) <= 97.0F) {
                                    item.setNormal(false);
                                    mSnapshotInfos.get(i).setNormal(false);
                                }
                            }
                            itemList2.add(item);
                        }

                        // Same scan again, for the last stored P002 item.
                        if (info.getStatusCode().equalsIgnoreCase("P002")) { //发动机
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
                            } else {
                                // 300 or more is normal and 250 or less is abnormal; between them
                                // the stored flag is kept. Example: 280 after a saved 310 is
                                // normal, and 280 after a saved 240 is abnormal.
                                if (Float.parseFloat(value) >= 300.0F) {
                                    item.setNormal(true);
                                    mSnapshotInfos.get(i).setNormal(true);
                                } else if (250.0F < Float.parseFloat(value) &&
                                        Float.parseFloat(value) < 300.0F) {
                                    if (isNormal) {
                                        item.setNormal(true);
                                        mSnapshotInfos.get(i).setNormal(true);
                                    } else {
                                        item.setNormal(false);
                                        mSnapshotInfos.get(i).setNormal(false);
                                    }
                                } else if (Float.parseFloat(value) <= 250.0F) {
                                    item.setNormal(false);
                                    mSnapshotInfos.get(i).setNormal(false);
                                }
                            }
                            itemList2.add(item);
                        }
                    }
                }
            }
            // Second pass over the results fills the readouts; results with an empty code are
            // skipped entirely.
            for (CarSnapshotResponse.Result info : infos) {
                if (!TextUtils.isEmpty(info.getStatusCode())) {
                    // Every result with a code adds its upload time, including codes that drive
                    // nothing on this screen.
                    timestamps.add(Long.valueOf(info.getUploadTime()));

                    // 温度值
                    if (info.getStatusCode().equalsIgnoreCase("V025")) {
                        // A readout whose code is absent from the results keeps the text it
                        // already had. An empty value shows the short unknown string.
                        String value = info.getStatusVal();
                        if (TextUtils.isEmpty(value)) {
                            tvTemperatureValue1.setText(getResources().getText(R.string.str_tima_unknown_center_short));
                        } else {
                            // Math.round on the float rounds half up to an int. Example: "36.5"
                            // shows 37 and "-2.5" shows -2.
                            tvTemperatureValue1.setText("" + Math.round(Float.parseFloat(value)));
                        }
                    }

                    // Same handling for the second temperature readout; each later block differs
                    // only in its code and target view.
                    if (info.getStatusCode().equalsIgnoreCase("V026")) {
                        String value = info.getStatusVal();
                        if (TextUtils.isEmpty(value)) {
                            tvTemperatureValue2.setText(getResources().getText(R.string.str_tima_unknown_center_short));
                        } else {
                            tvTemperatureValue2.setText("" + Math.round(Float.parseFloat(value)));
                        }
                    }

                    if (info.getStatusCode().equalsIgnoreCase("V103")) {
                        String value = info.getStatusVal();
                        if (TextUtils.isEmpty(value)) {
                            tvTemperatureValue3.setText(getResources().getText(R.string.str_tima_unknown_center_short));
                        } else {
                            tvTemperatureValue3.setText("" + Math.round(Float.parseFloat(value)));
                        }
                    }

                    if (info.getStatusCode().equalsIgnoreCase("V100")) {
                        String value = info.getStatusVal();
                        if (TextUtils.isEmpty(value)) {
                            tvTemperatureValue4.setText(getResources().getText(R.string.str_tima_unknown_center_short));
                        } else {
                            tvTemperatureValue4.setText("" + Math.round(Float.parseFloat(value)));
                        }
                    }

                    if (info.getStatusCode().equalsIgnoreCase("V097")) {
                        String value = info.getStatusVal();
                        if (TextUtils.isEmpty(value)) {
                            tvTemperatureValue5.setText(getResources().getText(R.string.str_tima_unknown_center_short));
                        } else {
                            tvTemperatureValue5.setText("" + Math.round(Float.parseFloat(value)));
                        }
                    }

                    if (info.getStatusCode().equalsIgnoreCase("V094")) {
                        String value = info.getStatusVal();
                        if (TextUtils.isEmpty(value)) {
                            tvTemperatureValue6.setText(getResources().getText(R.string.str_tima_unknown_center_short));
                        } else {
                            tvTemperatureValue6.setText("" + Math.round(Float.parseFloat(value)));
                        }
                    }

                    if (info.getStatusCode().equalsIgnoreCase("V091")) {
                        String value = info.getStatusVal();
                        if (TextUtils.isEmpty(value)) {
                            tvTemperatureValue7.setText(getResources().getText(R.string.str_tima_unknown_center_short));
                        } else {
                            tvTemperatureValue7.setText("" + Math.round(Float.parseFloat(value)));
                        }
                    }

                    if (info.getStatusCode().equalsIgnoreCase("V088")) {
                        String value = info.getStatusVal();
                        if (TextUtils.isEmpty(value)) {
                            tvTemperatureValue8.setText(getResources().getText(R.string.str_tima_unknown_center_short));
                        } else {
                            tvTemperatureValue8.setText("" + Math.round(Float.parseFloat(value)));
                        }
                    }

                    if (info.getStatusCode().equalsIgnoreCase("V085")) {
                        String value = info.getStatusVal();
                        if (TextUtils.isEmpty(value)) {
                            tvTemperatureValue9.setText(getResources().getText(R.string.str_tima_unknown_center_short));
                        } else {
                            tvTemperatureValue9.setText("" + Math.round(Float.parseFloat(value)));
                        }
                    }

                    if (info.getStatusCode().equalsIgnoreCase("V082")) {
                        String value = info.getStatusVal();
                        if (TextUtils.isEmpty(value)) {
                            tvTemperatureValue10.setText(getResources().getText(R.string.str_tima_unknown_center_short));
                        } else {
                            tvTemperatureValue10.setText("" + Math.round(Float.parseFloat(value)));
                        }
                    }

                    // 气压值，原始值除以100后保留一位小数
                    if (info.getStatusCode().equalsIgnoreCase("V021")) {
                        // BigDecimal keeps the division by 100 exact instead of going through
                        // float; the value has to be a plain decimal number string.
                        BigDecimal bigDecimal = null;
                        String value = info.getStatusVal();
                        if (TextUtils.isEmpty(value)) {
                            tvPressureValue1.setText(getResources().getText(R.string.str_tima_unknown_center_short));
                        } else {
                            // The raw value is divided by 100 exactly. Raw "856" becomes 8.56 and
                            // then shows 8.6, because any fraction beyond one decimal rounds away
                            // from zero.
                            bigDecimal = new BigDecimal(value).movePointLeft(2);
                            double newValue = bigDecimal.setScale(1, RoundingMode.UP).doubleValue();
                            // The double is turned to text by concatenation, so a whole result
                            // still shows one decimal. Example: "800" becomes 8.00, then 8.0, and
                            // shows "8.0".
                            tvPressureValue1.setText(newValue + "");
                        }
                    }

                    // Same conversion for the second pressure readout. Example: "701" is 7.01 and
                    // rounds up to 7.1.
                    if (info.getStatusCode().equalsIgnoreCase("V022")) {
                        BigDecimal bigDecimal = null;
                        String value = info.getStatusVal();
                        if (TextUtils.isEmpty(value)) {
                            tvPressureValue2.setText(getResources().getText(R.string.str_tima_unknown_center_short));
                        } else {
                            bigDecimal = new BigDecimal(value).movePointLeft(2);
                            double newValue = bigDecimal.setScale(1, RoundingMode.UP).doubleValue();
                            tvPressureValue2.setText(newValue + "");
                        }
                    }

                    if (info.getStatusCode().equalsIgnoreCase("V104")) {
                        BigDecimal bigDecimal = null;
                        String value = info.getStatusVal();
                        if (TextUtils.isEmpty(value)) {
                            tvPressureValue3.setText(getResources().getText(R.string.str_tima_unknown_center_short));
                        } else {
                            bigDecimal = new BigDecimal(value).movePointLeft(2);
                            double newValue = bigDecimal.setScale(1, RoundingMode.UP).doubleValue();
                            tvPressureValue3.setText(newValue + "");
                        }
                    }

                    if (info.getStatusCode().equalsIgnoreCase("V101")) {
                        BigDecimal bigDecimal = null;
                        String value = info.getStatusVal();
                        if (TextUtils.isEmpty(value)) {
                            tvPressureValue4.setText(getResources().getText(R.string.str_tima_unknown_center_short));
                        } else {
                            bigDecimal = new BigDecimal(value).movePointLeft(2);
                            double newValue = bigDecimal.setScale(1, RoundingMode.UP).doubleValue();
                            tvPressureValue4.setText(newValue + "");
                        }
                    }

                    if (info.getStatusCode().equalsIgnoreCase("V098")) {
                        BigDecimal bigDecimal = null;
                        String value = info.getStatusVal();
                        if (TextUtils.isEmpty(value)) {
                            tvPressureValue5.setText(getResources().getText(R.string.str_tima_unknown_center_short));
                        } else {
                            bigDecimal = new BigDecimal(value).movePointLeft(2);
                            double newValue = bigDecimal.setScale(1, RoundingMode.UP).doubleValue();
                            tvPressureValue5.setText(newValue + "");
                        }
                    }

                    if (info.getStatusCode().equalsIgnoreCase("V095")) {
                        BigDecimal bigDecimal = null;
                        String value = info.getStatusVal();
                        if (TextUtils.isEmpty(value)) {
                            tvPressureValue6.setText(getResources().getText(R.string.str_tima_unknown_center_short));
                        } else {
                            bigDecimal = new BigDecimal(value).movePointLeft(2);
                            double newValue = bigDecimal.setScale(1, RoundingMode.UP).doubleValue();
                            tvPressureValue6.setText(newValue + "");
                        }
                    }

                    if (info.getStatusCode().equalsIgnoreCase("V092")) {
                        BigDecimal bigDecimal = null;
                        String value = info.getStatusVal();
                        if (TextUtils.isEmpty(value)) {
                            tvPressureValue7.setText(getResources().getText(R.string.str_tima_unknown_center_short));
                        } else {
                            bigDecimal = new BigDecimal(value).movePointLeft(2);
                            double newValue = bigDecimal.setScale(1, RoundingMode.UP).doubleValue();
                            tvPressureValue7.setText(newValue + "");
                        }
                    }

                    if (info.getStatusCode().equalsIgnoreCase("V089")) {
                        BigDecimal bigDecimal = null;
                        String value = info.getStatusVal();
                        if (TextUtils.isEmpty(value)) {
                            tvPressureValue8.setText(getResources().getText(R.string.str_tima_unknown_center_short));
                        } else {
                            bigDecimal = new BigDecimal(value).movePointLeft(2);
                            double newValue = bigDecimal.setScale(1, RoundingMode.UP).doubleValue();
                            tvPressureValue8.setText(newValue + "");
                        }
                    }

                    if (info.getStatusCode().equalsIgnoreCase("V086")) {
                        BigDecimal bigDecimal = null;
                        String value = info.getStatusVal();
                        if (TextUtils.isEmpty(value)) {
                            tvPressureValue9.setText(getResources().getText(R.string.str_tima_unknown_center_short));
                        } else {
                            bigDecimal = new BigDecimal(value).movePointLeft(2);
                            double newValue = bigDecimal.setScale(1, RoundingMode.UP).doubleValue();
                            tvPressureValue9.setText(newValue + "");
                        }
                    }

                    if (info.getStatusCode().equalsIgnoreCase("V083")) {
                        BigDecimal bigDecimal = null;
                        String value = info.getStatusVal();
                        if (TextUtils.isEmpty(value)) {
                            tvPressureValue10.setText(getResources().getText(R.string.str_tima_unknown_center_short));
                        } else {
                            bigDecimal = new BigDecimal(value).movePointLeft(2);
                            double newValue = bigDecimal.setScale(1, RoundingMode.UP).doubleValue();
                            tvPressureValue10.setText(newValue + "");
                        }
                    }

                    // 温度报警状态："1"为报警
                    if (info.getStatusCode().equalsIgnoreCase("A151")) {
                        // Only "1" turns the background red; any other value, including null or
                        // empty, sets the default color, so a cleared alarm repaints the readout.
                        String value = info.getStatusVal();
                        if ("1".equals(value)) {
                            llTemperatureValue1.setBackgroundColor(getResources().getColor(R.color.red));
                        } else {
                            llTemperatureValue1.setBackgroundColor(getResources().getColor(R.color.color_tima_3e3e3e));
                        }
                    }
                    // Same rule for the remaining temperature readouts, each paired with its own
                    // alarm code.
                    if (info.getStatusCode().equalsIgnoreCase("A154")) {
                        String value = info.getStatusVal();
                        if ("1".equals(value)) {
                            llTemperatureValue2.setBackgroundColor(getResources().getColor(R.color.red));
                        } else {
                            llTemperatureValue2.setBackgroundColor(getResources().getColor(R.color.color_tima_3e3e3e));
                        }
                    }
                    if (info.getStatusCode().equalsIgnoreCase("A157")) {
                        String value = info.getStatusVal();
                        if ("1".equals(value)) {
                            llTemperatureValue3.setBackgroundColor(getResources().getColor(R.color.red));
                        } else {
                            llTemperatureValue3.setBackgroundColor(getResources().getColor(R.color.color_tima_3e3e3e));
                        }
                    }
                    if (info.getStatusCode().equalsIgnoreCase("A160")) {
                        String value = info.getStatusVal();
                        if ("1".equals(value)) {
                            llTemperatureValue4.setBackgroundColor(getResources().getColor(R.color.red));
                        } else {
                            llTemperatureValue4.setBackgroundColor(getResources().getColor(R.color.color_tima_3e3e3e));
                        }
                    }
                    if (info.getStatusCode().equalsIgnoreCase("A163")) {
                        String value = info.getStatusVal();
                        if ("1".equals(value)) {
                            llTemperatureValue5.setBackgroundColor(getResources().getColor(R.color.red));
                        } else {
                            llTemperatureValue5.setBackgroundColor(getResources().getColor(R.color.color_tima_3e3e3e));
                        }
                    }
                    if (info.getStatusCode().equalsIgnoreCase("A167")) {
                        String value = info.getStatusVal();
                        if ("1".equals(value)) {
                            llTemperatureValue6.setBackgroundColor(getResources().getColor(R.color.red));
                        } else {
                            llTemperatureValue6.setBackgroundColor(getResources().getColor(R.color.color_tima_3e3e3e));
                        }
                    }
                    if (info.getStatusCode().equalsIgnoreCase("A171")) {
                        String value = info.getStatusVal();
                        if ("1".equals(value)) {
                            llTemperatureValue7.setBackgroundColor(getResources().getColor(R.color.red));
                        } else {
                            llTemperatureValue7.setBackgroundColor(getResources().getColor(R.color.color_tima_3e3e3e));
                        }
                    }
                    if (info.getStatusCode().equalsIgnoreCase("A175")) {
                        String value = info.getStatusVal();
                        if ("1".equals(value)) {
                            llTemperatureValue8.setBackgroundColor(getResources().getColor(R.color.red));
                        } else {
                            llTemperatureValue8.setBackgroundColor(getResources().getColor(R.color.color_tima_3e3e3e));
                        }
                    }
                    if (info.getStatusCode().equalsIgnoreCase("A179")) {
                        String value = info.getStatusVal();
                        if ("1".equals(value)) {
                            llTemperatureValue9.setBackgroundColor(getResources().getColor(R.color.red));
                        } else {
                            llTemperatureValue9.setBackgroundColor(getResources().getColor(R.color.color_tima_3e3e3e));
                        }
                    }
                    if (info.getStatusCode().equalsIgnoreCase("A183")) {
                        String value = info.getStatusVal();
                        if ("1".equals(value)) {
                            llTemperatureValue10.setBackgroundColor(getResources().getColor(R.color.red));
                        } else {
                            llTemperatureValue10.setBackgroundColor(getResources().getColor(R.color.color_tima_3e3e3e));
                        }
                    }
                    // 气压报警状态："0"/"4"红色，"1"/"3"黄色，其余正常
                    if (info.getStatusCode().equalsIgnoreCase("A150")) {
                        // Any value outside 0, 1, 3 and 4, including null, gets the default color.
                        String value = info.getStatusVal();
                        if ("0".equals(value) || "4".equals(value)) {
                            llPressureValue1.setBackgroundColor(getResources().getColor(R.color.red));
                        } else if ("1".equals(value) || "3".equals(value)) {
                            llPressureValue1.setBackgroundColor(getResources().getColor(R.color.color_progress_yellow));
                        } else {
                            llPressureValue1.setBackgroundColor(getResources().getColor(R.color.color_tima_3e3e3e));
                        }
                    }
                    // Same three-way rule for the remaining pressure readouts, each paired with
                    // its own alarm code.
                    if (info.getStatusCode().equalsIgnoreCase("A153")) {
                        String value = info.getStatusVal();
                        if ("0".equals(value) || "4".equals(value)) {
                            llPressureValue2.setBackgroundColor(getResources().getColor(R.color.red));
                        } else if ("1".equals(value) || "3".equals(value)) {
                            llPressureValue2.setBackgroundColor(getResources().getColor(R.color.color_progress_yellow));
                        } else {
                            llPressureValue2.setBackgroundColor(getResources().getColor(R.color.color_tima_3e3e3e));
                        }
                    }
                    if (info.getStatusCode().equalsIgnoreCase("A156")) {
                        String value = info.getStatusVal();
                        if ("0".equals(value) || "4".equals(value)) {
                            llPressureValue3.setBackgroundColor(getResources().getColor(R.color.red));
                        } else if ("1".equals(value) || "3".equals(value)) {
                            llPressureValue3.setBackgroundColor(getResources().getColor(R.color.color_progress_yellow));
                        } else {
                            llPressureValue3.setBackgroundColor(getResources().getColor(R.color.color_tima_3e3e3e));
                        }
                    }
                    if (info.getStatusCode().equalsIgnoreCase("A159")) {
                        String value = info.getStatusVal();
                        if ("0".equals(value) || "4".equals(value)) {
                            llPressureValue4.setBackgroundColor(getResources().getColor(R.color.red));
                        } else if ("1".equals(value) || "3".equals(value)) {
                            llPressureValue4.setBackgroundColor(getResources().getColor(R.color.color_progress_yellow));
                        } else {
                            llPressureValue4.setBackgroundColor(getResources().getColor(R.color.color_tima_3e3e3e));
                        }
                    }
                    if (info.getStatusCode().equalsIgnoreCase("A162")) {
                        String value = info.getStatusVal();
                        if ("0".equals(value) || "4".equals(value)) {
                            llPressureValue5.setBackgroundColor(getResources().getColor(R.color.red));
                        } else if ("1".equals(value) || "3".equals(value)) {
                            llPressureValue5.setBackgroundColor(getResources().getColor(R.color.color_progress_yellow));
                        } else {
                            llPressureValue5.setBackgroundColor(getResources().getColor(R.color.color_tima_3e3e3e));
                        }
                    }
                    if (info.getStatusCode().equalsIgnoreCase("A166")) {
                        String value = info.getStatusVal();
                        if ("0".equals(value) || "4".equals(value)) {
                            llPressureValue6.setBackgroundColor(getResources().getColor(R.color.red));
                        } else if ("1".equals(value) || "3".equals(value)) {
                            llPressureValue6.setBackgroundColor(getResources().getColor(R.color.color_progress_yellow));
                        } else {
                            llPressureValue6.setBackgroundColor(getResources().getColor(R.color.color_tima_3e3e3e));
                        }
                    }
                    if (info.getStatusCode().equalsIgnoreCase("A170")) {
                        String value = info.getStatusVal();
                        if ("0".equals(value) || "4".equals(value)) {
                            llPressureValue7.setBackgroundColor(getResources().getColor(R.color.red));
                        } else if ("1".equals(value) || "3".equals(value)) {
                            llPressureValue7.setBackgroundColor(getResources().getColor(R.color.color_progress_yellow));
                        } else {
                            llPressureValue7.setBackgroundColor(getResources().getColor(R.color.color_tima_3e3e3e));
                        }
                    }
                    if (info.getStatusCode().equalsIgnoreCase("A174")) {
                        String value = info.getStatusVal();
                        if ("0".equals(value) || "4".equals(value)) {
                            llPressureValue8.setBackgroundColor(getResources().getColor(R.color.red));
                        } else if ("1".equals(value) || "3".equals(value)) {
                            llPressureValue8.setBackgroundColor(getResources().getColor(R.color.color_progress_yellow));
                        } else {
                            llPressureValue8.setBackgroundColor(getResources().getColor(R.color.color_tima_3e3e3e));
                        }
                    }
                    if (info.getStatusCode().equalsIgnoreCase("A178")) {
                        String value = info.getStatusVal();
                        if ("0".equals(value) || "4".equals(value)) {
                            llPressureValue9.setBackgroundColor(getResources().getColor(R.color.red));
                        } else if ("1".equals(value) || "3".equals(value)) {
                            llPressureValue9.setBackgroundColor(getResources().getColor(R.color.color_progress_yellow));
                        } else {
                            llPressureValue9.setBackgroundColor(getResources().getColor(R.color.color_tima_3e3e3e));
                        }
                    }
                    if (info.getStatusCode().equalsIgnoreCase("A182")) {
                        String value = info.getStatusVal();
                        if ("0".equals(value) || "4".equals(value)) {
                            llPressureValue10.setBackgroundColor(getResources().getColor(R.color.red));
                        } else if ("1".equals(value) || "3".equals(value)) {
                            llPressureValue10.setBackgroundColor(getResources().getColor(R.color.color_progress_yellow));
                        } else {
                            llPressureValue10.setBackgroundColor(getResources().getColor(R.color.color_tima_3e3e3e));
                        }
                    }
                }
            }
        }
        // Runs on every call, even with no results; the adapter receives the same list object it
        // was built with.
        mQueryAdapter.updateData(mSnapshotInfos);
        // Must come after the second pass, which is what fills timestamps.
        updateTime();
        // Saves itemList2 so the next refresh can read these flags back as itemList1.
        updateDBData(itemList2);
    }

    private void updateTime() {
        // Outside MOCK login the label shows the newest upload time from the response.
        if (!UserContext.loginType.equals(UserContext.LoginType.MOCK)) {
            // Example: upload times [1000, 5000, 3000] give 5000; with no times the result is 0.
            long max = timestamps.isEmpty() ? 0L : Collections.max(timestamps);
            // A maximum of 0 shows "--", and the stored timestamp is left as it was.
            if (max == 0)
                tvCarConditionDate.setText(getString(R.string.data_update_date_time, "--"));
            else {
                // Kept for getCarSnapshotResult, which shows it again if a later response is null.
                timestamp = max;
                tvCarConditionDate.setText(getString(R.string.data_update_date_time, TimaDateUtil.formatTimeShort(timestamp, "MM-dd HH:mm")));
            }
        } else {
            // MOCK login always shows the device's current time, whatever the response held.
            tvCarConditionDate.setText(getString(R.string.data_update_date_time, TimaDateUtil.formatTimeShort(System.currentTimeMillis(), "MM-dd HH:mm")));
        }
    }

    private void updateDBData(ArrayList<SnapshotItem> list) {
        // The list is wrapped in SnapshotDb and serialized to JSON in the snapshot's data field,
        // the same shape initDB parses back.
        SnapshotDb db = new SnapshotDb();
        db.setList(list);
        mSnapshot.setData(GsonUtils.toJson(db));
        // Writes mSnapshot, either the loaded row or the new one made in initDB, so the next
        // initDB finds it under the same Env and VIN.
        dbManager.insertOrReplace(mSnapshot);
    }
}
