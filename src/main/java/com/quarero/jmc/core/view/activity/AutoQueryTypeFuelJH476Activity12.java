/*
 * Shows vehicle condition as a two-column grid of status tiles plus twelve tyre slots, each slot
 * with a temperature, a pressure and alarm colours. initData reads the VIN from preferences,
 * builds the tiles from the "SnapshotList" intent extra, then calls getVehicleSnapshotData, which
 * reloads the stored snapshot for this host and VIN before asking the presenter for fresh data.
 * The answer reaches bindView through getCarSnapshotResult. bindView fills the tiles and tyre
 * views, sets three threshold flags using the flags stored last time, and saves the new flags. The
 * refresh button goes through PinActivity, and a returned PIN becomes a presenter control request.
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
 * Acts as the view side of AutoQueryContract. This class drives the presenter through
 * mPresenter.getVehicleSnapshotData and mPresenter.requestControl, and snapshot data comes back
 * through getCarSnapshotResult.
 */
public class AutoQueryTypeFuelJH476Activity12 extends WEActivity<AutoQueryPresenter> implements AutoQueryContract.View {
    /**
     * Title bar whose right refresh listener is set in initData. That listener opens the PIN
     * screen rather than reloading the data directly.
     */
    @BindView(R.id.my_tima_title_view)
    TimaTitleView myTimaTitleView;
    /**
     * Line showing when the data was last updated. updateTime writes it after every bindView, and
     * getCarSnapshotResult writes it when the response is null.
     */
    @BindView(R.id.tv_car_condition_date)
    TextView tvCarConditionDate;
    /**
     * Two-column grid of status tiles, backed by mQueryAdapter over mSnapshotInfos.
     */
    @BindView(R.id.rv_car_info)
    RecyclerView rvCarInfo;
    /**
     * The twelve temperature text views are filled in bindView, each by one fixed status code. A
     * view whose code is absent from a response keeps whatever text it showed before.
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
    @BindView(R.id.tv_temperature_value_11)
    TextView tvTemperatureValue11;
    @BindView(R.id.tv_temperature_value_12)
    TextView tvTemperatureValue12;
    /**
     * The twelve pressure text views work the same way: each is set only when its own code appears
     * in the response, as hundredths shown with one decimal place.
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
    @BindView(R.id.tv_pressure_value_11)
    TextView tvPressureValue11;
    @BindView(R.id.tv_pressure_value_12)
    TextView tvPressureValue12;
    /**
     * Containers behind the temperature values. Their background turns red or back to the default
     * colour only when the matching alarm code is present in a response.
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
    @BindView(R.id.ll_temperature_value_11)
    LinearLayout llTemperatureValue11;
    @BindView(R.id.ll_temperature_value_12)
    LinearLayout llTemperatureValue12;
    /**
     * Containers behind the pressure values. Their background can be red, yellow or the default
     * colour, chosen by the value of the matching alarm code.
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
    @BindView(R.id.ll_pressure_value_11)
    LinearLayout llPressureValue11;
    @BindView(R.id.ll_pressure_value_12)
    LinearLayout llPressureValue12;

    /**
     * Created in initItemData, and created a second time there when the intent extra is present.
     * bindView hands it mSnapshotInfos again through updateData at the end of every call.
     */
    private QueryJH476Adapter mQueryAdapter;

    /**
     * Empty until initData reads it from preferences. It is both a key of the stored snapshot and
     * the first argument of the snapshot and control requests.
     */
    private String vin = "";

    /**
     * Tile list shared with the adapter. initItemData builds it once, in the order the intent
     * extra lists its children. bindView only changes values and flags on the existing entries and
     * never adds or removes any.
     */
    private List<SnapshotInfo> mSnapshotInfos = new ArrayList<>();

    /**
     * Copied from HttpContext.baseUrl in initData. Used together with vin as the query key of the
     * stored snapshot, so each host keeps its own saved flags.
     */
    private String baseUrl = null;//请求域名

    /**
     * Flags loaded by initDB from the stored JSON. bindView reads them only to settle values that
     * fall in the middle band of a threshold.
     */
    private ArrayList<SnapshotItem> itemList1 = new ArrayList<>();//之前的数据
    /**
     * Rebuilt in bindView from the current response and saved by updateDBData. It becomes
     * itemList1 the next time initDB runs.
     */
    private ArrayList<SnapshotItem> itemList2 = new ArrayList<>();//新请求的数据

    /**
     * Row loaded or created by initDB. updateDBData writes into it, so initDB has to run before
     * any bindView call.
     */
    private Snapshot mSnapshot;//数据实体
    /**
     * Query result kept from the last initDB. Only its first element is used.
     */
    private List<Snapshot> items;//获取数据列表
    /**
     * Created in initData before the first getVehicleSnapshotData call, because initDB needs it.
     */
    private SnapshotDbManager dbManager;//数据库操作管理类

    /**
     * Upload times of every coded entry in the latest non-empty response. updateTime takes the
     * largest of them.
     */
    private List<Long> timestamps = new ArrayList<>();
    /**
     * Largest upload time that updateTime last displayed. It stays 0 until a real time is shown,
     * and getCarSnapshotResult falls back to it when a response is null.
     */
    private long timestamp = 0;

    /**
     * Loads the stored snapshot that matches both baseUrl and vin. With no match, a new Snapshot
     * carrying those two keys is made and itemList1 keeps its current contents, which are empty on
     * the first run. With one or more matches, only the first is used and its JSON data is parsed
     * into itemList1.
     */
    private void initDB() {
        items = dbManager.getQueryBuilder().where(SnapshotDao.Properties.Env.eq(baseUrl)).where(SnapshotDao.Properties.Vin.eq(vin)).list();

        // A null or empty query result both count as having no saved snapshot for this host and
        // VIN.
        if (items == null || items.size() <= 0) {
            mSnapshot = new Snapshot();
            mSnapshot.setEnv(baseUrl);
            mSnapshot.setVin(vin);
        } else {
            // Empties the previous list object before the field is pointed at the newly parsed
            // list.
            itemList1.clear();
            mSnapshot = items.get(0);
            // The data string was written by updateDBData as a serialised SnapshotDb, so it is
            // parsed back with the same type.
            SnapshotDb itemsDb = GsonUtils.fromJson(mSnapshot.getData(), SnapshotDb.class);
            itemList1 = itemsDb.getList();
        }

    }

    /**
     * Inflates the screen layout with no parent and without attaching it, and returns that view as
     * the activity's content view.
     */
    @Override
    protected View initView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_main_auto_query_fuel_jh476_12, null, false);
    }

    /**
     * The order matters: vin, baseUrl and dbManager must be set before getVehicleSnapshotData,
     * because initDB queries by the first two through the third and the request sends vin.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {

        // Reads the VIN saved in preferences under the key "vin".
        vin = TimaSpUtils.getInstance(this).getString("vin");

        baseUrl = HttpContext.baseUrl;

        dbManager = new SnapshotDbManager();//创建数据库操作管理类

        // bindView only fills tiles that already exist in mSnapshotInfos, so the tiles are built
        // before data is requested.
        initItemData();

        getVehicleSnapshotData();//请求快照数据接口

        // The refresh action asks for a PIN first. It starts PinActivity for request code 1008
        // with a status-query service item, and onActivityResult handles the reply under the same
        // code.
        myTimaTitleView.setOnRightRefreshListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onActivityResult reads a service item back under "data" and a PIN under "pin",
                // and needs the item's op and op type to be non-empty.
                CarRemoteServiceItem carRemoteServiceItem = new CarRemoteServiceItem("车况查询", "vquy0", "STATUS_QUERY", "OPEN");
                Intent intent = new Intent(AutoQueryTypeFuelJH476Activity12.this, PinActivity.class);
                intent.putExtra("item", carRemoteServiceItem);
                startActivityForResult(intent, 1008);
            }
        });

    }

    //初始化数据
    private void initItemData() {
        //初始化集合数据
        rvCarInfo.setLayoutManager(new GridLayoutManager(this, 2));
        // Two columns per row, and the grid itself is made non-focusable.
        rvCarInfo.setFocusable(false);
        rvCarInfo.setItemAnimator(new DefaultItemAnimator());
        rvCarInfo.addItemDecoration(new DividerGridItemDecoration(this));
        // This first adapter is bound to the still-empty list, so the grid shows no tiles when the
        // intent carries no "SnapshotList".
        mQueryAdapter = new QueryJH476Adapter(this, mSnapshotInfos);
        rvCarInfo.setAdapter(mQueryAdapter);

        // Set once a braking-pressure tile has been added, so V111 and V110 together yield a
        // single tile.
        boolean isV111Added = false;
        // The extra is cast to a list of ChildrenList.Children. A missing extra leaves
        // mSnapshotInfos empty, and bindView then matches nothing against it.
        List<ChildrenList.Children> list = (List<ChildrenList.Children>) getIntent().getSerializableExtra("SnapshotList");
        if (list != null) {
            // The checks are independent ifs. A child matching a code adds one tile, and a code
            // repeated in the extra adds a repeated tile, except for the V111 and V110 pair.
            for (ChildrenList.Children children : list) {

                if (children.getCode().equalsIgnoreCase("V015")) {
                    SnapshotInfo snapshotInfo = new SnapshotInfo();
                    // Each code gets a fixed position from 0 to 9 whatever its place in the extra.
                    // The list itself is not sorted here, so its order follows the extra.
                    snapshotInfo.setPosition(0);
                    // The child's id is turned into a string by concatenating it with an empty
                    // string.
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

                //制动气压只添加一次，V110 也按 V111 显示
                if (children.getCode().equalsIgnoreCase("V111") && !isV111Added) {
                    SnapshotInfo snapshotInfo = new SnapshotInfo();
                    snapshotInfo.setPosition(8);
                    snapshotInfo.setId("" + children.getId());
                    snapshotInfo.setStatusCode(children.getCode());
                    snapshotInfo.setStatusNameCn("制动气压");
                    isV111Added = true;
                    mSnapshotInfos.add(snapshotInfo);
                }
                // Whichever of V111 or V110 comes first in the extra wins, and this tile keeps
                // that child's id. For example, an extra ordered V110 (id 7) then V111 (id 9)
                // gives one tile with id "7" and status code "V111", so bindView fills it from the
                // response's V111 entry.
                if (children.getCode().equalsIgnoreCase("V110") && !isV111Added) {
                    SnapshotInfo snapshotInfo = new SnapshotInfo();
                    snapshotInfo.setPosition(8);
                    snapshotInfo.setId("" + children.getId());
                    snapshotInfo.setStatusCode("V111");
                    snapshotInfo.setStatusNameCn("制动气压");
                    isV111Added = true;
                    mSnapshotInfos.add(snapshotInfo);
                }

                // Highest fixed position, 9. Tiles for codes not listed above are never created.
                if (children.getCode().equalsIgnoreCase("V118")) {
                    SnapshotInfo snapshotInfo = new SnapshotInfo();
                    snapshotInfo.setPosition(9);
                    snapshotInfo.setId("" + children.getId());
                    snapshotInfo.setStatusCode(children.getCode());
                    snapshotInfo.setStatusNameCn("驾驶室翻转");
                    mSnapshotInfos.add(snapshotInfo);
                }
            }

            // Rebuilds the adapter so the grid shows the tiles just added to mSnapshotInfos.
            mQueryAdapter = new QueryJH476Adapter(this, mSnapshotInfos);
            rvCarInfo.setAdapter(mQueryAdapter);

        }
    }

    /**
     * Only handles a RESULT_OK reply to request code 1008. Any other result is ignored without a
     * message.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1008:
                    // The item and the PIN come from the returned intent. All four pieces (the
                    // item, its op, its op type and the PIN) must be present and non-empty before
                    // a control request is sent.
                    CarRemoteServiceItem item = (CarRemoteServiceItem) data.getSerializableExtra("data");
                    String pin = data.getStringExtra("pin");
                    if (item != null && !TextUtils.isEmpty(item.getOp()) && !TextUtils.isEmpty(item.getOpType()) && !TextUtils.isEmpty(pin)) {
                        // The argument order is PIN, VIN, op type, then op.
                        mPresenter.requestControl(pin, vin, item.getOpType(), item.getOp());
                    }
                    break;
            }
        }
    }


    /**
     * Re-runs initDB before every request, so itemList1 and mSnapshot reflect the last saved row
     * when bindView compares and saves flags. The last two request arguments are passed as empty
     * strings.
     */
    @Override
    public void getVehicleSnapshotData() {
        initDB();//初始化数据库
        mPresenter.getVehicleSnapshotData(vin, "", "");
    }

    /**
     * Builds the Dagger component from the app component and an AutoQueryModule given this
     * activity as its view, then injects fields such as mPresenter, which the request methods use.
     */
    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerAutoQueryComponent
                .builder()
                .appComponent(appComponent)
                .autoQueryModule(new AutoQueryModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showLoading() {
        // Delegates to the loading dialog of the base activity.
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        // Closes the dialog that showLoading opened.
        dismissLoadingDialog();
    }

    @Override
    public void showMessage(String message) {
        // Shows the message through UiUtils.makeText.
        UiUtils.makeText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        // Starts the intent as a plain activity, without waiting for a result.
        startActivity(intent);
    }

    @Override
    public void killMyself() {
        // Ends this screen by finishing the activity.
        finish();
    }

    /**
     * A non-null response is passed on to bindView, which copes with a null or empty result list.
     * A null response updates only the date line and leaves the tiles and tyre views as they were.
     */
    @Override
    public void getCarSnapshotResult(CarSnapshotResponse infos) {
        if (infos != null) {
            bindView(infos.getResult());
        } else {
            // timestamp is still 0 when no real upload time has been shown yet, so the error text
            // is used instead of a date.
            if (timestamp == 0) {
                tvCarConditionDate.setText(R.string.data_update_date_time_error);
            } else {
                // Formats the last displayed upload time as month, day, hour and minute, and fills
                // it into the update-time string.
                String battery = TimaDateUtil.formatTimeShort(timestamp, "MM-dd HH:mm");
                tvCarConditionDate.setText(getString(R.string.data_update_date_time, battery));
            }
        }

    }

    /**
     * Works in two passes over the response. The first fills tile values and the three threshold
     * flags, and the second fills the tyre views and collects upload times. It then refreshes the
     * adapter, the date line and the saved flags, in that order, whatever the response held.
     */
    private void bindView(List<CarSnapshotResponse.Result> result) {

        // With a null or empty result, both passes are skipped and itemList2 and timestamps are
        // not cleared, so the three closing calls use what the previous call left, which is empty
        // on the first call.
        if (result != null && result.size() > 0) {
            List<CarSnapshotResponse.Result> infos = result;

            // Cleared here so that only this response's entries are saved and timed.
            itemList2.clear();
            timestamps.clear();

            String valueV110 = null;
            // valueV110 is read before the entries are matched, so its place in the response
            // does not matter. If it is missing, the text built below ends in ";null".
            for (CarSnapshotResponse.Result info : infos) {
                if ("V110".equalsIgnoreCase(info.getStatusCode())) {
                    valueV110 = info.getStatusVal();
                }
            }

            // Compares every tile with every entry, ignoring case. An entry whose code is null
            // never matches, because equalsIgnoreCase(null) returns false. If a code appears
            // twice, the later entry's value overwrites the earlier one.
            for (int i = 0; i < mSnapshotInfos.size(); i++) {
                SnapshotInfo snapshotInfo = mSnapshotInfos.get(i);
                for (CarSnapshotResponse.Result info : infos) {
                    if (snapshotInfo.getStatusCode().equalsIgnoreCase(info.getStatusCode())) {
                        String value = info.getStatusVal();
                        mSnapshotInfos.get(i).setStatusVal(value);
                        // The braking-pressure tile holds two values joined by a semicolon. For
                        // example, V111 "800" and V110 "750" give "800;750".
                        if (info.getStatusCode().equalsIgnoreCase("V111")) {
                            mSnapshotInfos.get(i).setStatusVal(value + ";" + valueV110);
                        }

                        // 车外温度
                        if (info.getStatusCode().equalsIgnoreCase("V017")) {
                            SnapshotItem snapshotItem;
                            boolean normal = false;
                            // Takes the flag saved last time for V017. If several saved items
                            // carry this code, the last one wins, and with none the flag stays
                            // false.
                            for (int j = 0; j < itemList1.size(); j++) {
                                SnapshotItem item = itemList1.get(j);
                                if (item.getCode().equals("V017")) {
                                    normal = item.isNormal();
                                }
                            }
                            // The saved item records the code, the raw value and the response's
                            // own name, for the next comparison.
                            snapshotItem = new SnapshotItem();
                            snapshotItem.setCode(info.getStatusCode());
                            snapshotItem.setValue(value);
                            snapshotItem.setName(info.getStatusNameCn());

                            // An empty value clears the tile's flag but leaves snapshotItem's flag
                            // unset, and the item is still saved.
                            if (TextUtils.isEmpty(value)) {//无
                                mSnapshotInfos.get(i).setNormal(false);
                            } else if (Float.parseFloat(value) <= 4) {

                                snapshotItem.setNormal(true);
                                mSnapshotInfos.get(i).setNormal(true);
                            } else if (4 < Float.parseFloat(value) && Float.parseFloat(value) < 7) {
                                if (normal) {
                                    snapshotItem.setNormal(true);
                                    mSnapshotInfos.get(i).setNormal(true);
                                } else {
                                    snapshotItem.setNormal(false);
                                    mSnapshotInfos.get(i).setNormal(false);
                                }
                            } else if (Float.parseFloat(value) >= 7) {
                                snapshotItem.setNormal(false);
                                mSnapshotInfos.get(i).setNormal(false);
                            }
                            // Added whether or not a band matched, so every V017 match is saved.
                            itemList2.add(snapshotItem);
                        }

                        // 发动机水温
                        if (info.getStatusCode().equalsIgnoreCase("P003")) {
                            SnapshotItem snapshotItem;
                            boolean normal = false;
                            // Same lookup as for V017: the last saved P003 flag, or false if there
                            // is none.
                            for (int j = 0; j < itemList1.size(); j++) {
                                SnapshotItem item = itemList1.get(j);
                                if (item.getCode().equals("P003")) {
                                    normal = item.isNormal();
                                }
                            }
                            snapshotItem = new SnapshotItem();
                            snapshotItem.setCode(info.getStatusCode());
                            snapshotItem.setValue(value);
                            snapshotItem.setName(info.getStatusNameCn());

                            if (TextUtils.isEmpty(value)) {//无
                                mSnapshotInfos.get(i).setNormal(false);
                            } else if (Float.parseFloat(value) >= 102) {

                                snapshotItem.setNormal(true);
                                mSnapshotInfos.get(i).setNormal(true);
                            } else if (97 < Float.parseFloat(value) && Float.parseFloat(value) < 102) {
                                if (normal) {
                                    snapshotItem.setNormal(true);
                                    mSnapshotInfos.get(i).setNormal(true);
                                } else {
                                    snapshotItem.setNormal(false);
                                    mSnapshotInfos.get(i).setNormal(false);
                                }
                            } else if (Float.parseFloat(value) <= 97) {
                                snapshotItem.setNormal(false);
                                mSnapshotInfos.get(i).setNormal(false);
                            }
                            itemList2.add(snapshotItem);
                        }

                        // 发动机
                        if (info.getStatusCode().equalsIgnoreCase("P002")) {
                            SnapshotItem snapshotItem;
                            boolean normal = false;
                            // Same lookup again for P002, defaulting to false when nothing is
                            // saved.
                            for (int j = 0; j < itemList1.size(); j++) {
                                SnapshotItem item = itemList1.get(j);
                                if (item.getCode().equals("P002")) {
                                    normal = item.isNormal();
                                }
                            }
                            snapshotItem = new SnapshotItem();
                            snapshotItem.setCode(info.getStatusCode());
                            snapshotItem.setValue(value);
                            snapshotItem.setName(info.getStatusNameCn());

                            if (TextUtils.isEmpty(value)) {//无
                                mSnapshotInfos.get(i).setNormal(false);
                            } else if (Float.parseFloat(value) >= 300) {

                                snapshotItem.setNormal(true);
                                mSnapshotInfos.get(i).setNormal(true);
                            } else if (250 < Float.parseFloat(value) && Float.parseFloat(value) < 300) {
                                if (normal) {
                                    snapshotItem.setNormal(true);
                                    mSnapshotInfos.get(i).setNormal(true);
                                } else {
                                    snapshotItem.setNormal(false);
                                    mSnapshotInfos.get(i).setNormal(false);
                                }
                            } else if (Float.parseFloat(value) <= 250) {
                                snapshotItem.setNormal(false);
                                mSnapshotInfos.get(i).setNormal(false);
                            }
                            // A P002 code repeated in the response adds one saved item per
                            // occurrence.
                            itemList2.add(snapshotItem);
                        }
                    }

                }
            }


            // The second pass walks the response in its own order, skipping entries with a null or
            // empty code. Each code sets one fixed view, so a repeated code leaves the value of
            // its last occurrence on screen.
            for (CarSnapshotResponse.Result info : infos) {
                if (TextUtils.isEmpty(info.getStatusCode())) {
                    continue;
                }

                // The upload time of every coded entry is counted, including codes that no view
                // displays.
                timestamps.add(Long.valueOf(info.getUploadTime()));

                /**
                 * 轮胎温度
                 */
                if (info.getStatusCode().equalsIgnoreCase("V025")) {
                    String value = info.getStatusVal();
                    // A value is shown as a whole number using Math.round, which rounds halves
                    // upward: "36.5" shows 37 and "-2.5" shows -2. An empty or null value shows
                    // the short unknown text, and a non-numeric value throws
                    // NumberFormatException.
                    tvTemperatureValue1.setText(TextUtils.isEmpty(value) ? getResources().getText(R.string.str_tima_unknown_center_short) : "" + (int) Math.round(Float.parseFloat(value)));

                }

                // The mapping from code to slot is fixed and does not follow code order. This code
                // fills slot 2 with the same rounding as slot 1.
                if (info.getStatusCode().equalsIgnoreCase("V026")) {
                    String value = info.getStatusVal();
                    tvTemperatureValue2.setText(TextUtils.isEmpty(value) ? getResources().getText(R.string.str_tima_unknown_center_short) : "" + (int) Math.round(Float.parseFloat(value)));

                }

                if (info.getStatusCode().equalsIgnoreCase("V103")) {
                    String value = info.getStatusVal();
                    tvTemperatureValue3.setText(TextUtils.isEmpty(value) ? getResources().getText(R.string.str_tima_unknown_center_short) : "" + (int) Math.round(Float.parseFloat(value)));

                }


                if (info.getStatusCode().equalsIgnoreCase("V100")) {
                    String value = info.getStatusVal();
                    tvTemperatureValue4.setText(TextUtils.isEmpty(value) ? getResources().getText(R.string.str_tima_unknown_center_short) : "" + (int) Math.round(Float.parseFloat(value)));

                }


                if (info.getStatusCode().equalsIgnoreCase("V091")) {
                    String value = info.getStatusVal();
                    tvTemperatureValue5.setText(TextUtils.isEmpty(value) ? getResources().getText(R.string.str_tima_unknown_center_short) : "" + (int) Math.round(Float.parseFloat(value)));

                }

                if (info.getStatusCode().equalsIgnoreCase("V088")) {
                    String value = info.getStatusVal();
                    tvTemperatureValue6.setText(TextUtils.isEmpty(value) ? getResources().getText(R.string.str_tima_unknown_center_short) : "" + (int) Math.round(Float.parseFloat(value)));

                }


                if (info.getStatusCode().equalsIgnoreCase("V085")) {
                    String value = info.getStatusVal();
                    tvTemperatureValue7.setText(TextUtils.isEmpty(value) ? getResources().getText(R.string.str_tima_unknown_center_short) : "" + (int) Math.round(Float.parseFloat(value)));

                }

                if (info.getStatusCode().equalsIgnoreCase("V082")) {
                    String value = info.getStatusVal();
                    tvTemperatureValue8.setText(TextUtils.isEmpty(value) ? getResources().getText(R.string.str_tima_unknown_center_short) : "" + (int) Math.round(Float.parseFloat(value)));

                }


                if (info.getStatusCode().equalsIgnoreCase("V079")) {
                    String value = info.getStatusVal();
                    tvTemperatureValue9.setText(TextUtils.isEmpty(value) ? getResources().getText(R.string.str_tima_unknown_center_short) : "" + (int) Math.round(Float.parseFloat(value)));

                }


                if (info.getStatusCode().equalsIgnoreCase("V076")) {
                    String value = info.getStatusVal();
                    tvTemperatureValue10.setText(TextUtils.isEmpty(value) ? getResources().getText(R.string.str_tima_unknown_center_short) : "" + (int) Math.round(Float.parseFloat(value)));

                }

                if (info.getStatusCode().equalsIgnoreCase("V073")) {
                    String value = info.getStatusVal();
                    tvTemperatureValue11.setText(TextUtils.isEmpty(value) ? getResources().getText(R.string.str_tima_unknown_center_short) : "" + (int) Math.round(Float.parseFloat(value)));

                }


                if (info.getStatusCode().equalsIgnoreCase("V070")) {
                    String value = info.getStatusVal();
                    tvTemperatureValue12.setText(TextUtils.isEmpty(value) ? getResources().getText(R.string.str_tima_unknown_center_short) : "" + (int) Math.round(Float.parseFloat(value)));

                }
                /**
                 * 轮胎气压
                 */
                if (info.getStatusCode().equalsIgnoreCase("V021")) {
                    String value = info.getStatusVal();
                    // Tyre pressure is divided by 100 and rounded up to one decimal place. For
                    // example, "815" gives 8.15, which shows as 8.2, and "240" stays 2.4. An empty
                    // value shows the short "unknown" text.
                    tvPressureValue1.setText(TextUtils.isEmpty(value) ? getResources().getText(R.string.str_tima_unknown_center_short) : "" + new BigDecimal(value).movePointLeft(2).setScale(1, RoundingMode.UP).doubleValue());

                }

                // Same conversion as slot 1. RoundingMode.UP moves any dropped digit away from
                // zero, so "801" shows 8.1 rather than 8.0, and "-815" shows -8.2.
                if (info.getStatusCode().equalsIgnoreCase("V022")) {
                    String value = info.getStatusVal();
                    tvPressureValue2.setText(TextUtils.isEmpty(value) ? getResources().getText(R.string.str_tima_unknown_center_short) : "" + new BigDecimal(value).movePointLeft(2).setScale(1, RoundingMode.UP).doubleValue());

                }

                // The remaining pressure slots repeat this conversion, each with its own code. A
                // value that BigDecimal cannot parse throws NumberFormatException.
                if (info.getStatusCode().equalsIgnoreCase("V104")) {
                    String value = info.getStatusVal();
                    tvPressureValue3.setText(TextUtils.isEmpty(value) ? getResources().getText(R.string.str_tima_unknown_center_short) : "" + new BigDecimal(value).movePointLeft(2).setScale(1, RoundingMode.UP).doubleValue());

                }


                if (info.getStatusCode().equalsIgnoreCase("V101")) {
                    String value = info.getStatusVal();
                    tvPressureValue4.setText(TextUtils.isEmpty(value) ? getResources().getText(R.string.str_tima_unknown_center_short) : "" + new BigDecimal(value).movePointLeft(2).setScale(1, RoundingMode.UP).doubleValue());

                }


                if (info.getStatusCode().equalsIgnoreCase("V092")) {
                    String value = info.getStatusVal();
                    tvPressureValue5.setText(TextUtils.isEmpty(value) ? getResources().getText(R.string.str_tima_unknown_center_short) : "" + new BigDecimal(value).movePointLeft(2).setScale(1, RoundingMode.UP).doubleValue());

                }


                if (info.getStatusCode().equalsIgnoreCase("V089")) {
                    String value = info.getStatusVal();
                    tvPressureValue6.setText(TextUtils.isEmpty(value) ? getResources().getText(R.string.str_tima_unknown_center_short) : "" + new BigDecimal(value).movePointLeft(2).setScale(1, RoundingMode.UP).doubleValue());

                }


                if (info.getStatusCode().equalsIgnoreCase("V086")) {
                    String value = info.getStatusVal();
                    tvPressureValue7.setText(TextUtils.isEmpty(value) ? getResources().getText(R.string.str_tima_unknown_center_short) : "" + new BigDecimal(value).movePointLeft(2).setScale(1, RoundingMode.UP).doubleValue());

                }


                if (info.getStatusCode().equalsIgnoreCase("V083")) {
                    String value = info.getStatusVal();
                    tvPressureValue8.setText(TextUtils.isEmpty(value) ? getResources().getText(R.string.str_tima_unknown_center_short) : "" + new BigDecimal(value).movePointLeft(2).setScale(1, RoundingMode.UP).doubleValue());

                }


                if (info.getStatusCode().equalsIgnoreCase("V080")) {
                    String value = info.getStatusVal();
                    tvPressureValue9.setText(TextUtils.isEmpty(value) ? getResources().getText(R.string.str_tima_unknown_center_short) : "" + new BigDecimal(value).movePointLeft(2).setScale(1, RoundingMode.UP).doubleValue());

                }


                if (info.getStatusCode().equalsIgnoreCase("V077")) {
                    String value = info.getStatusVal();
                    tvPressureValue10.setText(TextUtils.isEmpty(value) ? getResources().getText(R.string.str_tima_unknown_center_short) : "" + new BigDecimal(value).movePointLeft(2).setScale(1, RoundingMode.UP).doubleValue());

                }


                if (info.getStatusCode().equalsIgnoreCase("V074")) {
                    String value = info.getStatusVal();
                    tvPressureValue11.setText(TextUtils.isEmpty(value) ? getResources().getText(R.string.str_tima_unknown_center_short) : "" + new BigDecimal(value).movePointLeft(2).setScale(1, RoundingMode.UP).doubleValue());

                }


                if (info.getStatusCode().equalsIgnoreCase("V071")) {
                    String value = info.getStatusVal();
                    tvPressureValue12.setText(TextUtils.isEmpty(value) ? getResources().getText(R.string.str_tima_unknown_center_short) : "" + new BigDecimal(value).movePointLeft(2).setScale(1, RoundingMode.UP).doubleValue());

                }

                /**
                 * 轮胎温度告警
                 */
                if (info.getStatusCode().equalsIgnoreCase("A151")) {
                    String value = info.getStatusVal();
                    if ("1".equals(value)) {
                        llTemperatureValue1.setBackgroundColor(getResources().getColor(R.color.red));
                    } else {
                        llTemperatureValue1.setBackgroundColor(getResources().getColor(R.color.color_tima_3e3e3e));
                    }
                }

                // The same two-colour rule applies to each of the other eleven temperature slots
                // under its own alarm code.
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

                if (info.getStatusCode().equalsIgnoreCase("A171")) {
                    String value = info.getStatusVal();
                    if ("1".equals(value)) {
                        llTemperatureValue5.setBackgroundColor(getResources().getColor(R.color.red));
                    } else {
                        llTemperatureValue5.setBackgroundColor(getResources().getColor(R.color.color_tima_3e3e3e));
                    }
                }
                if (info.getStatusCode().equalsIgnoreCase("A175")) {
                    String value = info.getStatusVal();
                    if ("1".equals(value)) {
                        llTemperatureValue6.setBackgroundColor(getResources().getColor(R.color.red));
                    } else {
                        llTemperatureValue6.setBackgroundColor(getResources().getColor(R.color.color_tima_3e3e3e));
                    }
                }

                if (info.getStatusCode().equalsIgnoreCase("A179")) {
                    String value = info.getStatusVal();
                    if ("1".equals(value)) {
                        llTemperatureValue7.setBackgroundColor(getResources().getColor(R.color.red));
                    } else {
                        llTemperatureValue7.setBackgroundColor(getResources().getColor(R.color.color_tima_3e3e3e));
                    }
                }

                if (info.getStatusCode().equalsIgnoreCase("A183")) {
                    String value = info.getStatusVal();
                    if ("1".equals(value)) {
                        llTemperatureValue8.setBackgroundColor(getResources().getColor(R.color.red));
                    } else {
                        llTemperatureValue8.setBackgroundColor(getResources().getColor(R.color.color_tima_3e3e3e));
                    }
                }

                if (info.getStatusCode().equalsIgnoreCase("A187")) {
                    String value = info.getStatusVal();
                    if ("1".equals(value)) {
                        llTemperatureValue9.setBackgroundColor(getResources().getColor(R.color.red));
                    } else {
                        llTemperatureValue9.setBackgroundColor(getResources().getColor(R.color.color_tima_3e3e3e));
                    }
                }

                if (info.getStatusCode().equalsIgnoreCase("A191")) {
                    String value = info.getStatusVal();
                    if ("1".equals(value)) {
                        llTemperatureValue10.setBackgroundColor(getResources().getColor(R.color.red));
                    } else {
                        llTemperatureValue10.setBackgroundColor(getResources().getColor(R.color.color_tima_3e3e3e));
                    }
                }

                if (info.getStatusCode().equalsIgnoreCase("A195")) {
                    String value = info.getStatusVal();
                    if ("1".equals(value)) {
                        llTemperatureValue11.setBackgroundColor(getResources().getColor(R.color.red));
                    } else {
                        llTemperatureValue11.setBackgroundColor(getResources().getColor(R.color.color_tima_3e3e3e));
                    }
                }

                if (info.getStatusCode().equalsIgnoreCase("A199")) {
                    String value = info.getStatusVal();
                    if ("1".equals(value)) {
                        llTemperatureValue12.setBackgroundColor(getResources().getColor(R.color.red));
                    } else {
                        llTemperatureValue12.setBackgroundColor(getResources().getColor(R.color.color_tima_3e3e3e));
                    }
                }

                /**
                 * 轮胎气压告警
                 */
                if (info.getStatusCode().equalsIgnoreCase("A150")) {
                    String value = info.getStatusVal();
                    if ("0".equals(value) || "4".equals(value)) {
                        llPressureValue1.setBackgroundColor(getResources().getColor(R.color.red));
                    } else if ("1".equals(value) || "3".equals(value)) {
                        llPressureValue1.setBackgroundColor(getResources().getColor(R.color.color_progress_yellow));
                    } else {
                        llPressureValue1.setBackgroundColor(getResources().getColor(R.color.color_tima_3e3e3e));
                    }
                }

                // The other eleven pressure slots use the same three-colour rule with their own
                // alarm codes.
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

                if (info.getStatusCode().equalsIgnoreCase("A170")) {
                    String value = info.getStatusVal();
                    if ("0".equals(value) || "4".equals(value)) {
                        llPressureValue5.setBackgroundColor(getResources().getColor(R.color.red));
                    } else if ("1".equals(value) || "3".equals(value)) {
                        llPressureValue5.setBackgroundColor(getResources().getColor(R.color.color_progress_yellow));
                    } else {
                        llPressureValue5.setBackgroundColor(getResources().getColor(R.color.color_tima_3e3e3e));
                    }
                }
                if (info.getStatusCode().equalsIgnoreCase("A174")) {
                    String value = info.getStatusVal();
                    if ("0".equals(value) || "4".equals(value)) {
                        llPressureValue6.setBackgroundColor(getResources().getColor(R.color.red));
                    } else if ("1".equals(value) || "3".equals(value)) {
                        llPressureValue6.setBackgroundColor(getResources().getColor(R.color.color_progress_yellow));
                    } else {
                        llPressureValue6.setBackgroundColor(getResources().getColor(R.color.color_tima_3e3e3e));
                    }
                }

                if (info.getStatusCode().equalsIgnoreCase("A178")) {
                    String value = info.getStatusVal();
                    if ("0".equals(value) || "4".equals(value)) {
                        llPressureValue7.setBackgroundColor(getResources().getColor(R.color.red));
                    } else if ("1".equals(value) || "3".equals(value)) {
                        llPressureValue7.setBackgroundColor(getResources().getColor(R.color.color_progress_yellow));
                    } else {
                        llPressureValue7.setBackgroundColor(getResources().getColor(R.color.color_tima_3e3e3e));
                    }
                }

                if (info.getStatusCode().equalsIgnoreCase("A182")) {
                    String value = info.getStatusVal();
                    if ("0".equals(value) || "4".equals(value)) {
                        llPressureValue8.setBackgroundColor(getResources().getColor(R.color.red));
                    } else if ("1".equals(value) || "3".equals(value)) {
                        llPressureValue8.setBackgroundColor(getResources().getColor(R.color.color_progress_yellow));
                    } else {
                        llPressureValue8.setBackgroundColor(getResources().getColor(R.color.color_tima_3e3e3e));
                    }
                }
                if (info.getStatusCode().equalsIgnoreCase("A186")) {
                    String value = info.getStatusVal();
                    if ("0".equals(value) || "4".equals(value)) {
                        llPressureValue9.setBackgroundColor(getResources().getColor(R.color.red));
                    } else if ("1".equals(value) || "3".equals(value)) {
                        llPressureValue9.setBackgroundColor(getResources().getColor(R.color.color_progress_yellow));
                    } else {
                        llPressureValue9.setBackgroundColor(getResources().getColor(R.color.color_tima_3e3e3e));
                    }
                }

                if (info.getStatusCode().equalsIgnoreCase("A190")) {
                    String value = info.getStatusVal();
                    if ("0".equals(value) || "4".equals(value)) {
                        llPressureValue10.setBackgroundColor(getResources().getColor(R.color.red));
                    } else if ("1".equals(value) || "3".equals(value)) {
                        llPressureValue10.setBackgroundColor(getResources().getColor(R.color.color_progress_yellow));
                    } else {
                        llPressureValue10.setBackgroundColor(getResources().getColor(R.color.color_tima_3e3e3e));
                    }
                }

                if (info.getStatusCode().equalsIgnoreCase("A194")) {
                    String value = info.getStatusVal();
                    if ("0".equals(value) || "4".equals(value)) {
                        llPressureValue11.setBackgroundColor(getResources().getColor(R.color.red));
                    } else if ("1".equals(value) || "3".equals(value)) {
                        llPressureValue11.setBackgroundColor(getResources().getColor(R.color.color_progress_yellow));
                    } else {
                        llPressureValue11.setBackgroundColor(getResources().getColor(R.color.color_tima_3e3e3e));
                    }
                }


                if (info.getStatusCode().equalsIgnoreCase("A198")) {
                    String value = info.getStatusVal();
                    if ("0".equals(value) || "4".equals(value)) {
                        llPressureValue12.setBackgroundColor(getResources().getColor(R.color.red));
                    } else if ("1".equals(value) || "3".equals(value)) {
                        llPressureValue12.setBackgroundColor(getResources().getColor(R.color.color_progress_yellow));
                    } else {
                        llPressureValue12.setBackgroundColor(getResources().getColor(R.color.color_tima_3e3e3e));
                    }
                }
            }


        }
        // Runs even when the response was empty, passing the same list object the adapter was
        // built with.
        mQueryAdapter.updateData(mSnapshotInfos);
        // Must follow the second pass, which fills timestamps.
        updateTime();
        // Saves itemList2 into the snapshot row. On an empty first response this stores an empty
        // list, replacing the saved flags for this host and VIN.
        updateDBData(itemList2);

    }

    /**
     * Outside MOCK login, shows the largest collected upload time, or "--" when there is none.
     * Under MOCK login it shows the current clock time instead.
     */
    private void updateTime() {
        if (!UserContext.loginType.equals(UserContext.LoginType.MOCK)) {
            // For example, timestamps [1000, 5000, 3000] give 5000. An empty list gives 0, which
            // leads to the "--" text.
            long currentTime = timestamps.isEmpty() ? 0 : Collections.max(timestamps);
            if (currentTime == 0) {
                tvCarConditionDate.setText(getString(R.string.data_update_date_time, "--"));
            } else {
                // Keeping this value lets getCarSnapshotResult show it again if a later response
                // is null.
                timestamp = currentTime;
                tvCarConditionDate.setText(getString(R.string.data_update_date_time,
                        TimaDateUtil.formatTimeShort(timestamp, "MM-dd HH:mm")));
            }

        } else {
            // In MOCK login the timestamp field is left untouched, so a later null response still
            // shows the error text.
            tvCarConditionDate.setText(getString(R.string.data_update_date_time,
                    TimaDateUtil.formatTimeShort(System.currentTimeMillis(), "MM-dd HH:mm")));

        }
    }

    /**
     * Wraps the items in a SnapshotDb, serialises it to JSON into mSnapshot's data and writes the
     * row back. mSnapshot must already have been set by initDB, and the next initDB reads these
     * items back as itemList1.
     */
    private void updateDBData(ArrayList<SnapshotItem> items) {
        SnapshotDb snapshotDb = new SnapshotDb();
        snapshotDb.setList(items);
        mSnapshot.setData(GsonUtils.toJson(snapshotDb));
        dbManager.insertOrReplace(mSnapshot);
    }

}
