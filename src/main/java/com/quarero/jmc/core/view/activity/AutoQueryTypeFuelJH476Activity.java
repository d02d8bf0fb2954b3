/*
 * Shows the latest status snapshot for the vehicle whose VIN is stored in preferences: a
 * two-column grid of selected status items, twelve tire entries with pressure and temperature
 * flags, and door and light overlays on a vehicle drawing. initData builds the empty tire and grid
 * models first. getVehicleSnapshotData then loads the snapshot saved last time for this base URL
 * and VIN into itemList1 and asks the presenter for fresh data. The response reaches bindView
 * through getCarSnapshotResult. bindView flags each checked value against fixed bands; inside a
 * middle band it reuses the flag saved last time. It then refreshes the adapters, time label and
 * tire images, and saves the new flags from itemList2 so the next load compares against them. The
 * title bar's refresh button goes through a PIN screen and then sends a control request through
 * the presenter.
 */
package com.quarero.jmc.core.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.quarero.jmc.core.model.entity.SnapshotInfoTire;
import com.quarero.jmc.core.model.entity.response.CarSnapshotResponse;
import com.quarero.jmc.core.module.AutoQueryModule;
import com.quarero.jmc.core.presenter.AutoQueryPresenter;
import com.quarero.jmc.core.util.GsonUtils;
import com.quarero.jmc.core.util.TimaDateUtil;
import com.quarero.jmc.core.util.TimaSpUtils;
import com.quarero.jmc.core.view.adapter.QueryJH476Adapter;
import com.quarero.jmc.core.view.adapter.QueryTireAdapter;
import com.quarero.jmc.core.view.common.WEActivity;
import com.quarero.jmc.core.widget.DividerGridItemDecoration;
import com.quarero.jmc.core.widget.TimaTitleView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

//新版查车主界面JH476
public class AutoQueryTypeFuelJH476Activity extends WEActivity<AutoQueryPresenter> implements AutoQueryContract.View {

	
	@BindView(R.id.my_tima_title_view)
	TimaTitleView myTimaTitleView;
	@BindView(R.id.tv_car_condition_date)
	TextView tvCarConditionDate;
	@BindView(R.id.rv_car_info)
	RecyclerView rvCarInfo;
	@BindView(R.id.iv_tire_switch)
	ImageView ivTireSwitch;
	@BindView(R.id.rv_car_tire_info)
	RecyclerView rvCarTireInfo;
	@BindView(R.id.ll_car_tire_info)
	LinearLayout llCarTireInfo;
	@BindView(R.id.iv_left_front_door)
	ImageView ivLeftFrontDoor;
	@BindView(R.id.iv_right_front_door)
	ImageView ivRightFrontDoor;
	@BindView(R.id.iv_left_front_light)
	ImageView ivLeftFrontLight;
	@BindView(R.id.iv_right_front_light)
	ImageView ivRightFrontLight;
	@BindView(R.id.iv_front_near_light)
	ImageView ivFrontNearLight;
	@BindView(R.id.iv_front_far_light)
	ImageView ivFrontFarLight;
	@BindView(R.id.sv_main)
	ScrollView svMain;
	@BindView(R.id.rl_car_bg)
	RelativeLayout rlCarBg;
	@BindView(R.id.img_body)
	ImageView imgBody;


	@BindView(R.id.iv_1_tire_status)
	ImageView iv1TireStatus;
	@BindView(R.id.iv_2_tire_status)
	ImageView iv2TireStatus;
	@BindView(R.id.iv_3_tire_status)
	ImageView iv3TireStatus;
	@BindView(R.id.iv_4_tire_status)
	ImageView iv4TireStatus;
	@BindView(R.id.iv_5_tire_status)
	ImageView iv5TireStatus;
	@BindView(R.id.iv_6_tire_status)
	ImageView iv6TireStatus;
	@BindView(R.id.iv_7_tire_status)
	ImageView iv7TireStatus;
	@BindView(R.id.iv_8_tire_status)
	ImageView iv8TireStatus;
	@BindView(R.id.iv_9_tire_status)
	ImageView iv9TireStatus;
	@BindView(R.id.iv_10_tire_status)
	ImageView iv10TireStatus;
	@BindView(R.id.iv_11_tire_status)
	ImageView iv11TireStatus;
	@BindView(R.id.iv_12_tire_status)
	ImageView iv12TireStatus;

	/**
	 * Grid adapter over mSnapshotInfos; initItemData replaces it after the intent list has been
	 * read, so bindView always updates the replacement.
	 */
	private QueryJH476Adapter mQueryAdapter;
	private QueryTireAdapter mQueryTireAdapter;
	private SnapshotDbManager dbManager;
	/**
	 * Stored rows whose Env equals baseUrl and whose Vin equals vin; only the first one is ever
	 * used.
	 */
	private List<Snapshot> items;
	/**
	 * Row that updateDBData writes back: the first stored match, or a new object carrying the
	 * current base URL and VIN when none exists.
	 */
	private Snapshot mSnapshot;
	private String vin = "";
	/**
	 * True while the tire detail panel is expanded; only onClick changes it.
	 */
	private boolean tag = false;
	private List<SnapshotInfo> mSnapshotInfos = new ArrayList<>();
	/**
	 * Twelve entries, where list index i matches image iv(i+1)TireStatus and the position argument
	 * passed by bindView for each tire code.
	 */
	private List<SnapshotInfoTire> mSnapshotInfoTires = new ArrayList<>();
	private String baseUrl = null;
	/**
	 * Flags and values saved by the previous run, read by every band check to decide values that
	 * fall inside a middle band.
	 */
	private ArrayList<SnapshotItem> itemList1 = new ArrayList<>();
	/**
	 * Flags produced by the current bindView; they are persisted and become itemList1 on the next
	 * load.
	 */
	private ArrayList<SnapshotItem> itemList2 = new ArrayList<>();
	/**
	 * Upload times of every row in the current response; updateTime shows the largest.
	 */
	private List<Long> timestamps = new ArrayList<>();
	/**
	 * Newest nonzero upload time shown so far, kept across calls so a later null response can
	 * still display it.
	 */
	private long timestamp = 0;

	@Override
	protected View initView() {
		return LayoutInflater.from(this).inflate(R.layout.activity_main_auto_query_fuel_jh476, null, false);
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		// The VIN read here keys both the database lookup and the presenter requests; an empty
		// preference value is passed on as is.
		vin = TimaSpUtils.getInstance(this).getString("vin");
		baseUrl = HttpContext.baseUrl;
		dbManager = new SnapshotDbManager();
		// Must run before getVehicleSnapshotData, because bindView indexes mSnapshotInfoTires by
		// positions 0 to 11 and calls both adapters, which exist only after this setup.
		initItemData();

		getVehicleSnapshotData();

		myTimaTitleView.setOnRightRefreshListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Builds the item that the PIN screen hands back in the "data" extra;
				// onActivityResult forwards its op type and op to requestControl.
				CarRemoteServiceItem item = new CarRemoteServiceItem("车况查询", "vquy0", "STATUS_QUERY", "OPEN");

				Intent intent = new Intent(AutoQueryTypeFuelJH476Activity.this, PinActivity.class);
				intent.putExtra("item", item);

				// 1008 is the only request code onActivityResult acts on.
				startActivityForResult(intent, 1008);
			}
		});

	}

	/**
	 * Loads the previous run's flags into itemList1 and prepares mSnapshot, the row that
	 * updateDBData will overwrite.
	 */
	private void initDB() {

		items = dbManager.getQueryBuilder()
				.where(SnapshotDao.Properties.Env.eq(baseUrl))
				.where(SnapshotDao.Properties.Vin.eq(vin)).list();

		if (items != null && items.size() > 0) {
			// 第二次查询数据时先将上次保存的数据复制一份用来对比
			itemList1.clear();

			// If several rows match Env and Vin, only the first is compared against and later
			// rewritten.
			mSnapshot = items.get(0);
			SnapshotDb itemsDb = GsonUtils.fromJson(mSnapshot.getData(), SnapshotDb.class);
			// When no row matches, itemList1 keeps its current contents (empty on the first load),
			// so every middle-band value then starts from a false previous flag.
			itemList1 = itemsDb.getList();

		} else {
			mSnapshot = new Snapshot();
			mSnapshot.setEnv(baseUrl);
			mSnapshot.setVin(vin);
		}
	}

	/**
	 * Builds the tire and grid models and their adapters; the grid gets entries only for codes
	 * found in the "SnapshotList" intent extra.
	 */
	private void initItemData() {

		// Creates positions "1" through "12" with both flags cleared; entry i-1 holds position i.
		for (int i = 1; i < 13; i++) {
			SnapshotInfoTire mSnapshotInfoTire = new SnapshotInfoTire();
			mSnapshotInfoTire.setPosition(String.valueOf(i));
			mSnapshotInfoTire.setStatus(false);
			mSnapshotInfoTires.add(mSnapshotInfoTire);
		}

		rvCarTireInfo.setLayoutManager(new LinearLayoutManager(this));
		rvCarTireInfo.setItemAnimator(new DefaultItemAnimator());
		mQueryTireAdapter = new QueryTireAdapter(this, mSnapshotInfoTires);
		rvCarTireInfo.setAdapter(mQueryTireAdapter);

		// 初始化列表数据
		rvCarInfo.setLayoutManager(new GridLayoutManager(this, 2));
		rvCarInfo.setFocusable(false);
		rvCarInfo.setItemAnimator(new DefaultItemAnimator());
		rvCarInfo.addItemDecoration(new DividerGridItemDecoration(this));
		mQueryAdapter = new QueryJH476Adapter(this, mSnapshotInfos);
		rvCarInfo.setAdapter(mQueryAdapter);

		boolean hasLoop = false;
		// With no extra, the grid stays empty and bindView fills no grid values, though tires,
		// doors and lights are still handled.
		List<ChildrenList.Children> list = (List<ChildrenList.Children>) getIntent().getSerializableExtra("SnapshotList");
		if (list != null) {
			for (ChildrenList.Children children : list) {
				// Each recognised code adds one entry with a fixed position and label; a code that
				// appears twice adds two entries, and entries follow the intent list's order, not
				// their position numbers.
				if (children.getCode().equalsIgnoreCase("V015")) {
					SnapshotInfo snapshotInfo = new SnapshotInfo();
					snapshotInfo.setPosition(0);
					snapshotInfo.setId(children.getId() + "");
					snapshotInfo.setStatusCode(children.getCode());
					snapshotInfo.setStatusNameCn("总里程");
					mSnapshotInfos.add(snapshotInfo);
				}
				if (children.getCode().equalsIgnoreCase("V014")) {
					SnapshotInfo snapshotInfo = new SnapshotInfo();
					snapshotInfo.setPosition(1);
					snapshotInfo.setId(children.getId() + "");
					snapshotInfo.setStatusCode(children.getCode());
					snapshotInfo.setStatusNameCn("门锁");
					mSnapshotInfos.add(snapshotInfo);
				}
				if (children.getCode().equalsIgnoreCase("P003")) {
					SnapshotInfo snapshotInfo = new SnapshotInfo();
					snapshotInfo.setPosition(2);
					snapshotInfo.setId(children.getId() + "");
					snapshotInfo.setStatusCode(children.getCode());
					snapshotInfo.setStatusNameCn("发动机水温");
					mSnapshotInfos.add(snapshotInfo);
				}
				if (children.getCode().equalsIgnoreCase("P001")) {
					SnapshotInfo snapshotInfo = new SnapshotInfo();
					snapshotInfo.setPosition(3);
					snapshotInfo.setId(children.getId() + "");
					snapshotInfo.setStatusCode(children.getCode());
					snapshotInfo.setStatusNameCn("发动机");
					mSnapshotInfos.add(snapshotInfo);
				}
				if (children.getCode().equalsIgnoreCase("V017")) {
					SnapshotInfo snapshotInfo = new SnapshotInfo();
					snapshotInfo.setPosition(4);
					snapshotInfo.setId(children.getId() + "");
					snapshotInfo.setStatusCode(children.getCode());
					snapshotInfo.setStatusNameCn("车外温度");
					mSnapshotInfos.add(snapshotInfo);
				}
				// hasLoop lets only the first of V111 or V110 create the position-5 entry, so a
				// list holding both yields one slot.
				if (children.getCode().equalsIgnoreCase("V111") && !hasLoop) {
					SnapshotInfo snapshotInfo = new SnapshotInfo();
					snapshotInfo.setPosition(5);
					snapshotInfo.setId(children.getId() + "");
					snapshotInfo.setStatusCode(children.getCode());
					snapshotInfo.setStatusNameCn("制动气压");
					hasLoop = true;
					mSnapshotInfos.add(snapshotInfo);
				}
				if (children.getCode().equalsIgnoreCase("V110") && !hasLoop) {
					SnapshotInfo snapshotInfo = new SnapshotInfo();
					snapshotInfo.setPosition(5);
					snapshotInfo.setId(children.getId() + "");
					// Saved under V111 so bindView fills this slot from the response's V111 row;
					// if the response has no V111 row, the slot gets no value even though V110 was
					// listed.
					snapshotInfo.setStatusCode("V111");
					snapshotInfo.setStatusNameCn("制动气压");
					hasLoop = true;
					mSnapshotInfos.add(snapshotInfo);
				}
				if (children.getCode().equalsIgnoreCase("V118")) {
					SnapshotInfo snapshotInfo = new SnapshotInfo();
					snapshotInfo.setPosition(6);
					snapshotInfo.setId(children.getId() + "");
					snapshotInfo.setStatusCode(children.getCode());
					snapshotInfo.setStatusNameCn("驾驶室翻转");
					mSnapshotInfos.add(snapshotInfo);
				}
				if (children.getCode().equalsIgnoreCase("V112")) {
					SnapshotInfo snapshotInfo = new SnapshotInfo();
					snapshotInfo.setPosition(7);
					snapshotInfo.setId(children.getId() + "");
					snapshotInfo.setStatusCode(children.getCode());
					snapshotInfo.setStatusNameCn("尿素液位");
					mSnapshotInfos.add(snapshotInfo);
				}

			}
			//刷新一次
			mQueryAdapter = new QueryJH476Adapter(this, mSnapshotInfos);
			rvCarInfo.setAdapter(mQueryAdapter);
		}
	}


	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
				case 1008:
					CarRemoteServiceItem item = (CarRemoteServiceItem) data.getSerializableExtra("data");
					String pin = data.getStringExtra("pin");
					// The control request is sent only when the PIN screen returned an item with
					// non-empty op and op type and a non-empty PIN; otherwise the result is
					// ignored.
					if (item != null && !TextUtils.isEmpty(item.getOp()) && !TextUtils.isEmpty(item.getOpType()) && !TextUtils.isEmpty(pin)) {
						mPresenter.requestControl(pin, vin, item.getOpType(), item.getOp());
					}
					break;
				default:
					break;
			}
		}
	}

	/**
	 * initDB runs before the request, so itemList1 and mSnapshot are ready by the time a response
	 * reaches bindView.
	 */
	@Override
	public void getVehicleSnapshotData() {
		initDB();
		mPresenter.getVehicleSnapshotData(vin, "", "");
	}

	/**
	 * Builds the Dagger component with this activity as the view for AutoQueryModule and injects
	 * the presenter used as mPresenter.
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
				tvCarConditionDate.setText(getString(R.string.data_update_date_time, TimaDateUtil.formatTimeShort(timestamp,
						"MM-dd HH:mm")));
			}
		}

	}


	/**
	 * Fills grid values, tire flags and overlays from the response rows, then refreshes the views
	 * and saves the flags; the order of the three passes matters only because V110 must be read
	 * before the grid pass.
	 */
	private void bindView(List<CarSnapshotResponse.Result> result) {
		if (result != null && result.size() > 0) {
			List<CarSnapshotResponse.Result> infos = result;
			// These lists are cleared only when the result has rows, so an empty result reuses the
			// previous timestamps and itemList2 in updateTime and updateDBData.
			itemList2.clear();
			timestamps.clear();
			String valueV110 = null;
			// valueV110 is read before the rows are matched, so its place in the response does
			// not matter. The V111 item value becomes "V111;V110", which the adapter is expected
			// to split.
			for (CarSnapshotResponse.Result info : infos) {
				if (info.getStatusCode().equalsIgnoreCase("V110")) {
					valueV110 = info.getStatusVal();
				}
			}
			// Each grid entry is matched case-insensitively against every response row; if a code
			// repeats in the response, the last row's value wins, and V017 or P003 add one saved
			// item per repeat.
			for (int i = 0; i < mSnapshotInfos.size(); i++) {
				SnapshotInfo itemInfo = mSnapshotInfos.get(i);
				for (CarSnapshotResponse.Result info : infos) {
					if (info.getStatusCode().equalsIgnoreCase(itemInfo.getStatusCode())) {
						String value = info.getStatusVal();
						mSnapshotInfos.get(i).setStatusVal(value);
						// Concatenation turns a missing V110 into the text "null", so a V111 value
						// of "700" with no V110 row becomes "700;null".
						if (info.getStatusCode().equalsIgnoreCase("V111")) {
							mSnapshotInfos.get(i).setStatusVal(value + ";" + valueV110);
						}
						// Bands for V017: up to 4 sets the flag, 7 or more clears it, and anything
						// in between keeps the saved flag; for example 5.5 with a saved true stays
						// true.
						if (info.getStatusCode().equalsIgnoreCase("V017")) {
							boolean recordNormal = false;
							// The last itemList1 entry with this code decides; with no entry the
							// previous flag counts as false.
							for (int j = 0; j < itemList1.size(); j++) {
								SnapshotItem snapshotItem = itemList1.get(j);
								if (snapshotItem.getCode().equals("V017")) {
									recordNormal = snapshotItem.isNormal();
								}
							}
							SnapshotItem item = new SnapshotItem();
							item.setCode(info.getStatusCode());
							item.setValue(value);
							item.setName(info.getStatusNameCn());

							// An empty value clears the grid flag but leaves the saved item's flag
							// unset; a non-numeric value makes Float.parseFloat throw
							// NumberFormatException, which nothing here catches.
							if (TextUtils.isEmpty(value)) {
								mSnapshotInfos.get(i).setNormal(false);

							} else if (Float.parseFloat(value) <= 4) {
								item.setNormal(true);
								mSnapshotInfos.get(i).setNormal(true);
							} else if (4 < Float.parseFloat(value) && Float.parseFloat(value) < 7) {

								if (recordNormal) {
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
						// P003 runs in the other direction: 102 or more sets the flag, 97 or less
						// clears it, and values in between keep the saved flag; for example 99
						// after a saved false gives false.
						if (info.getStatusCode().equalsIgnoreCase("P003")) {
							boolean recordNormal = false;
							for (int j = 0; j < itemList1.size(); j++) {
								SnapshotItem snapshotItem = itemList1.get(j);
								if (snapshotItem.getCode().equals("P003")) {
									recordNormal = snapshotItem.isNormal();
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
								if (recordNormal) {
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
					}
				}
			}

			// Second pass over all rows, independent of the grid, for upload times, door and light
			// overlays, and tire entries.
			for (CarSnapshotResponse.Result info : infos) {
				// Every row must carry a numeric upload time; Long.valueOf throws
				// NumberFormatException otherwise.
				timestamps.add(Long.valueOf(info.getUploadTime()));
				// Only the value "1" shows the overlay; any other value hides it.
				if (info.getStatusCode().equalsIgnoreCase("V006")) {
					if (info.getStatusVal().equalsIgnoreCase("1")) {
						ivLeftFrontDoor.setVisibility(View.VISIBLE);
					} else {
						ivLeftFrontDoor.setVisibility(View.GONE);
					}
				}

				if (info.getStatusCode().equalsIgnoreCase("V005")) {
					if (info.getStatusVal().equalsIgnoreCase("1")) {
						ivRightFrontDoor.setVisibility(View.VISIBLE);
					} else {
						ivRightFrontDoor.setVisibility(View.GONE);
					}
				}

				// Temperature codes map to tire indexes 0 to 11 in this fixed order; codes absent
				// from the response leave that tire's previous flags and values as they were.
				if (info.getStatusCode().equalsIgnoreCase("V025")) {
					setTemperatureDatabyPosition(0, "V025", info);
				}

				if (info.getStatusCode().equalsIgnoreCase("V026")) {
					setTemperatureDatabyPosition(1, "V026", info);
				}

				if (info.getStatusCode().equalsIgnoreCase("V027")) {
					setTemperatureDatabyPosition(2, "V027", info);
				}

				if (info.getStatusCode().equalsIgnoreCase("V028")) {
					setTemperatureDatabyPosition(3, "V028", info);
				}

				if (info.getStatusCode().equalsIgnoreCase("V100")) {
					setTemperatureDatabyPosition(4, "V100", info);
				}
				if (info.getStatusCode().equalsIgnoreCase("V103")) {
					setTemperatureDatabyPosition(5, "V103", info);
				}
				if (info.getStatusCode().equalsIgnoreCase("V097")) {
					setTemperatureDatabyPosition(6, "V097", info);
				}
				if (info.getStatusCode().equalsIgnoreCase("V094")) {
					setTemperatureDatabyPosition(7, "V094", info);
				}
				if (info.getStatusCode().equalsIgnoreCase("V091")) {
					setTemperatureDatabyPosition(8, "V091", info);
				}
				if (info.getStatusCode().equalsIgnoreCase("V088")) {
					setTemperatureDatabyPosition(9, "V088", info);
				}
				if (info.getStatusCode().equalsIgnoreCase("V082")) {
					setTemperatureDatabyPosition(10, "V082", info);
				}
				if (info.getStatusCode().equalsIgnoreCase("V085")) {
					setTemperatureDatabyPosition(11, "V085", info);
				}

				// Pressure codes use the same index order as the temperature codes above, so each
				// tire combines one temperature code and one pressure code.
				if (info.getStatusCode().equalsIgnoreCase("V021")) {
					setPressureDatabyPosition(0, "V021", info);
				}
				if (info.getStatusCode().equalsIgnoreCase("V022")) {
					setPressureDatabyPosition(1, "V022", info);
				}
				if (info.getStatusCode().equalsIgnoreCase("V023")) {
					setPressureDatabyPosition(2, "V023", info);
				}
				if (info.getStatusCode().equalsIgnoreCase("V024")) {
					setPressureDatabyPosition(3, "V024", info);
				}
				if (info.getStatusCode().equalsIgnoreCase("V101")) {
					setPressureDatabyPosition(4, "V101", info);
				}
				if (info.getStatusCode().equalsIgnoreCase("V104")) {
					setPressureDatabyPosition(5, "V104", info);
				}
				if (info.getStatusCode().equalsIgnoreCase("V098")) {
					setPressureDatabyPosition(6, "V098", info);
				}
				if (info.getStatusCode().equalsIgnoreCase("V095")) {
					setPressureDatabyPosition(7, "V095", info);
				}
				if (info.getStatusCode().equalsIgnoreCase("V092")) {
					setPressureDatabyPosition(8, "V092", info);
				}
				if (info.getStatusCode().equalsIgnoreCase("V089")) {
					setPressureDatabyPosition(9, "V089", info);
				}
				if (info.getStatusCode().equalsIgnoreCase("V083")) {
					setPressureDatabyPosition(10, "V083", info);
				}
				if (info.getStatusCode().equalsIgnoreCase("V086")) {
					setPressureDatabyPosition(11, "V086", info);
				}

				if (info.getStatusCode().equalsIgnoreCase("V012")) {
					if (info.getStatusVal().equalsIgnoreCase("1")) {
						ivFrontFarLight.setVisibility(View.VISIBLE);
					} else {
						ivFrontFarLight.setVisibility(View.GONE);
					}
				}

				if (info.getStatusCode().equalsIgnoreCase("V011")) {
					if (info.getStatusVal().equalsIgnoreCase("1")) {
						ivFrontNearLight.setVisibility(View.VISIBLE);
					} else {
						ivFrontNearLight.setVisibility(View.GONE);
					}
				}

				// "1" shows only the left overlay, "2" only the right, "3" both, and any other
				// value hides both.
				if (info.getStatusCode().equalsIgnoreCase("V013")) {
					String value = info.getStatusVal();
					if (value.equalsIgnoreCase("2")) {
						ivLeftFrontLight.setVisibility(View.GONE);
						ivRightFrontLight.setVisibility(View.VISIBLE);
					} else if (value.equalsIgnoreCase("1")) {
						ivLeftFrontLight.setVisibility(View.VISIBLE);
						ivRightFrontLight.setVisibility(View.GONE);
					} else if (value.equalsIgnoreCase("3")) {
						ivLeftFrontLight.setVisibility(View.VISIBLE);
						ivRightFrontLight.setVisibility(View.VISIBLE);
					} else {
						ivLeftFrontLight.setVisibility(View.GONE);
						ivRightFrontLight.setVisibility(View.GONE);
					}
				}
			}
		}
		// The tire list is never reset between calls, so flags and values from an earlier response
		// persist for tires the new response does not mention.
		mQueryAdapter.updateData(mSnapshotInfos);
		mQueryTireAdapter.updateData(mSnapshotInfoTires);
		updateTime();
		updateTireState();
		// Saves the flags collected above so the next initDB can use them as previous flags.
		updateDBData(itemList2);
	}

	/**
	 * Shows the newest upload time from this response, or the current clock when logged in as
	 * MOCK.
	 */
	private void updateTime() {
		if (!UserContext.loginType.equals(UserContext.LoginType.MOCK)) {
			// The empty check avoids Collections.max, which throws NoSuchElementException on an
			// empty collection.
			long timestampMax = timestamps.isEmpty() ? 0 : Collections.max(timestamps);
			if (timestampMax == 0) {
				tvCarConditionDate.setText(getString(R.string.data_update_date_time, "--"));
			} else {
				// timestamp changes only for a nonzero maximum, so a later null response shows the
				// last real time.
				timestamp = timestampMax;
				tvCarConditionDate.setText(getString(R.string.data_update_date_time, TimaDateUtil.formatTimeShort(timestamp,
						"MM-dd HH:mm")));
			}
		} else {
			tvCarConditionDate.setText(getString(R.string.data_update_date_time, TimaDateUtil.formatTimeShort(System.currentTimeMillis(),
					"MM-dd HH:mm")));
		}
	}

	/**
	 * Sets the pressure flag for tire index position using code's saved flag and saved value, and
	 * records a new SnapshotItem for saving.
	 */
	private void setPressureDatabyPosition(int position, String code, CarSnapshotResponse.Result info) {
		String value = info.getStatusVal();
		boolean recordNormal = false;
		float recordPressure = 0;
		// The last saved entry with this code wins; with no entry, or an empty saved value,
		// recordPressure stays 0, which counts as below 165.
		for (int j = 0; j < itemList1.size(); j++) {
			SnapshotItem mSnapshotItem = itemList1.get(j);
			if (mSnapshotItem.getCode().equals(code)) {
				recordNormal = mSnapshotItem.isNormal();
				if (!TextUtils.isEmpty(mSnapshotItem.getValue())) {
					recordPressure = Float.parseFloat(mSnapshotItem.getValue());
				}
			}
		}
		SnapshotItem mSnapshotItem = new SnapshotItem();
		mSnapshotItem.setCode(info.getStatusCode());
		mSnapshotItem.setValue(value);
		mSnapshotItem.setName(info.getStatusNameCn());
		// Above 320 or below 165 sets the flag. From 165 to 320 it is set only if the saved flag
		// was true, the saved pressure was below 165 and the new value is at most 175. For
		// example, saved 160 and true with new 170 gives true; new 180 gives false.
		if (!TextUtils.isEmpty(value)) {
			if (Float.parseFloat(value) > 320) {
				mSnapshotItem.setNormal(true);
				mSnapshotInfoTires.get(position).setStatusPressure(true);
			} else if (165 <= Float.parseFloat(value) && Float.parseFloat(value) <= 320) {
				if (recordNormal) {
					if (recordPressure < 165 && Float.parseFloat(value) <= 175) {
						mSnapshotItem.setNormal(true);
						mSnapshotInfoTires.get(position).setStatusPressure(true);
					} else {
						mSnapshotItem.setNormal(false);
						mSnapshotInfoTires.get(position).setStatusPressure(false);
					}
				} else {
					mSnapshotItem.setNormal(false);
					mSnapshotInfoTires.get(position).setStatusPressure(false);
				}
			} else if (Float.parseFloat(value) < 165) {
				mSnapshotItem.setNormal(true);
				mSnapshotInfoTires.get(position).setStatusPressure(true);
			}

			// The displayed pressure is updated only for a non-empty value; an empty one keeps the
			// tire's previous value and flag.
			mSnapshotInfoTires.get(position).setPressureVal(value);
		}
		// The item is saved even when the value is empty, so the next run still finds this code,
		// with its flag unset.
		itemList2.add(mSnapshotItem);
	}

	/**
	 * Sets the temperature flag for tire index position using the flag saved for code, and records
	 * a new SnapshotItem for saving.
	 */
	private void setTemperatureDatabyPosition(int position, String code, CarSnapshotResponse.Result info) {
		String value = info.getStatusVal();
		boolean recordNormal = false;
		for (int j = 0; j < itemList1.size(); j++) {
			SnapshotItem mSnapshotItem = itemList1.get(j);
			if (mSnapshotItem.getCode().equals(code)) {
				recordNormal = mSnapshotItem.isNormal();
			}
		}
		SnapshotItem mSnapshotItem = new SnapshotItem();
		mSnapshotItem.setCode(info.getStatusCode());
		mSnapshotItem.setValue(value);
		mSnapshotItem.setName(info.getStatusNameCn());
		// 85 or more sets the flag, 75 or less clears it, and values in between keep the saved
		// flag; for example 80 after a saved true stays true.
		if (!TextUtils.isEmpty(value)) {
			if (Float.parseFloat(value) >= 85) {
				mSnapshotItem.setNormal(true);
				mSnapshotInfoTires.get(position).setStatusTemperature(true);
			} else if (75 < Float.parseFloat(value) && Float.parseFloat(value) < 85) {
				if (recordNormal) {
					mSnapshotItem.setNormal(true);
					mSnapshotInfoTires.get(position).setStatusTemperature(true);
				} else {
					mSnapshotItem.setNormal(false);
					mSnapshotInfoTires.get(position).setStatusTemperature(false);
				}
			} else if (Float.parseFloat(value) <= 75) {
				mSnapshotItem.setNormal(false);
				mSnapshotInfoTires.get(position).setStatusTemperature(false);
			}
			// As with pressure, an empty value leaves the tire's previous temperature and flag
			// unchanged.
			mSnapshotInfoTires.get(position).setTemperatureVal(value);
		}
		itemList2.add(mSnapshotItem);
	}

	/**
	 * Picks each tire image from its two flags: either flag true selects that tire's abnormal
	 * image, both false the normal one.
	 */
	private void updateTireState() {
		for (int i = 0; i < mSnapshotInfoTires.size(); i++) {
			SnapshotInfoTire mSnapshotInfoTire = mSnapshotInfoTires.get(i);
			switch (i) {
				case 0:
					if (mSnapshotInfoTire.isStatusPressure() || mSnapshotInfoTire.isStatusTemperature()) {
						iv1TireStatus.setImageResource(R.mipmap.tire_status_1_abnormal_jh476);
					} else {
						iv1TireStatus.setImageResource(R.mipmap.tire_status_1_normal_jh476);
					}
					break;
				case 1:
					if (mSnapshotInfoTire.isStatusPressure() || mSnapshotInfoTire.isStatusTemperature()) {
						iv2TireStatus.setImageResource(R.mipmap.tire_status_2_abnormal_jh476);
					} else {
						iv2TireStatus.setImageResource(R.mipmap.tire_status_2_normal_jh476);
					}
					break;
				case 2:
					if (mSnapshotInfoTire.isStatusPressure() || mSnapshotInfoTire.isStatusTemperature()) {
						iv3TireStatus.setImageResource(R.mipmap.tire_status_3_abnormal_jh476);
					} else {
						iv3TireStatus.setImageResource(R.mipmap.tire_status_3_normal_jh476);
					}
					break;
				case 3:
					if (mSnapshotInfoTire.isStatusPressure() || mSnapshotInfoTire.isStatusTemperature()) {
						iv4TireStatus.setImageResource(R.mipmap.tire_status_4_abnormal_jh476);
					} else {
						iv4TireStatus.setImageResource(R.mipmap.tire_status_4_normal_jh476);
					}
					break;
				case 4:
					if (mSnapshotInfoTire.isStatusPressure() || mSnapshotInfoTire.isStatusTemperature()) {
						iv5TireStatus.setImageResource(R.mipmap.tire_status_5_abnormal_jh476);
					} else {
						iv5TireStatus.setImageResource(R.mipmap.tire_status_5_normal_jh476);
					}
					break;
				case 5:
					if (mSnapshotInfoTire.isStatusPressure() || mSnapshotInfoTire.isStatusTemperature()) {
						iv6TireStatus.setImageResource(R.mipmap.tire_status_6_abnormal_jh476);
					} else {
						iv6TireStatus.setImageResource(R.mipmap.tire_status_6_normal_jh476);
					}
					break;
				case 6:
					if (mSnapshotInfoTire.isStatusPressure() || mSnapshotInfoTire.isStatusTemperature()) {
						iv7TireStatus.setImageResource(R.mipmap.tire_status_7_abnormal_jh476);
					} else {
						iv7TireStatus.setImageResource(R.mipmap.tire_status_7_normal_jh476);
					}
					break;
				case 7:
					if (mSnapshotInfoTire.isStatusPressure() || mSnapshotInfoTire.isStatusTemperature()) {
						iv8TireStatus.setImageResource(R.mipmap.tire_status_8_abnormal_jh476);
					} else {
						iv8TireStatus.setImageResource(R.mipmap.tire_status_8_normal_jh476);
					}
					break;
				case 8:
					if (mSnapshotInfoTire.isStatusPressure() || mSnapshotInfoTire.isStatusTemperature()) {
						iv9TireStatus.setImageResource(R.mipmap.tire_status_9_abnormal_jh476);
					} else {
						iv9TireStatus.setImageResource(R.mipmap.tire_status_9_normal_jh476);
					}
					break;
				case 9:
					if (mSnapshotInfoTire.isStatusPressure() || mSnapshotInfoTire.isStatusTemperature()) {
						iv10TireStatus.setImageResource(R.mipmap.tire_status_10_abnormal_jh476);
					} else {
						iv10TireStatus.setImageResource(R.mipmap.tire_status_10_normal_jh476);
					}
					break;
				case 10:
					if (mSnapshotInfoTire.isStatusPressure() || mSnapshotInfoTire.isStatusTemperature()) {
						iv11TireStatus.setImageResource(R.mipmap.tire_status_11_abnormal_jh476);
					} else {
						iv11TireStatus.setImageResource(R.mipmap.tire_status_11_normal_jh476);
					}
					break;
				case 11:
					if (mSnapshotInfoTire.isStatusPressure() || mSnapshotInfoTire.isStatusTemperature()) {
						iv12TireStatus.setImageResource(R.mipmap.tire_status_12_abnormal_jh476);
					} else {
						iv12TireStatus.setImageResource(R.mipmap.tire_status_12_normal_jh476);
					}
					break;
			}
		}

	}

	/**
	 * Serialises the list to JSON inside a SnapshotDb and stores it in mSnapshot's data, replacing
	 * whatever the row held before.
	 */
	private void updateDBData(ArrayList<SnapshotItem> list) {
		SnapshotDb mSnapshotDb = new SnapshotDb();
		mSnapshotDb.setList(list);
		mSnapshot.setData(GsonUtils.toJson(mSnapshotDb));
		dbManager.insertOrReplace(mSnapshot);
	}

	/**
	 * Toggles the tire panel and the arrow image; expanding also scrolls the page to the bottom.
	 */
	@OnClick(R.id.iv_tire_switch)
	public void onClick() {
		if (!tag) {
			llCarTireInfo.setVisibility(View.VISIBLE);
			ivTireSwitch.setImageResource(R.mipmap.cehicle_condition_up);
			tag = true;
			// Posted so the scroll runs after the newly visible panel has been laid out; an
			// immediate call would scroll to the old bottom.
			svMain.post(new Runnable() {
				@Override
				public void run() {
					svMain.fullScroll(ScrollView.FOCUS_DOWN);
				}
			});

		} else {
			llCarTireInfo.setVisibility(View.GONE);
			ivTireSwitch.setImageResource(R.mipmap.cehicle_condition_down);
			tag = false;
		}
	}
}
