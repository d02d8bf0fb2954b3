/*
 * Shows a vehicle self-check screen. initData builds the score ring and the ECU list, then
 * getEcuList fills mDatas from the "ECUList" intent extra and asks the presenter for DTC data for
 * the stored VIN. The reply arrives in getCarSnapshotResult, which passes the first EcuStatusVal
 * to startAutoCheck. That method marks matching rows as error or right, and updateView animates
 * the score, re-sorts and redraws the list, and shows the data time. mDatas is one list shared
 * with the adapter, so status changes made in place appear on the next notifyDataSetChanged.
 */
package com.quarero.jmc.core.view.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.quarero.arms.utils.UiUtils;
import com.quarero.jmc.core.R;
import com.quarero.jmc.core.component.AppComponent;
import com.quarero.jmc.core.component.DaggerAutoDiagnoseComponent;
import com.quarero.jmc.core.contract.AutoDiagnoseContract;
import com.quarero.jmc.core.model.api.UserContext;
import com.quarero.jmc.core.model.entity.ChildrenList;
import com.quarero.jmc.core.model.entity.EcuStatusVal;
import com.quarero.jmc.core.model.entity.response.EcuDatasResponse;
import com.quarero.jmc.core.model.entity.response.EcuListResponse;
import com.quarero.jmc.core.module.AutoDiagnoseModule;
import com.quarero.jmc.core.presenter.AutoDiagnosePresenter;
import com.quarero.jmc.core.util.TimaDateUtil;
import com.quarero.jmc.core.util.TimaSpUtils;
import com.quarero.jmc.core.view.common.WEActivity;
import com.quarero.jmc.core.widget.CircularProgressDrawable;
import com.quarero.jmc.core.widget.TimaTitleView;
import com.quarero.jmc.core.widget.TimaYesOrNoDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AutoDiagnoseActivity extends WEActivity<AutoDiagnosePresenter> implements AutoDiagnoseContract.View, AdapterView.OnItemClickListener {
    /**
     * Row states kept in EcuData via setIsChecked. The adapter sorts by this value in descending
     * order, so rows run ERROR (3), RIGHT (2), ING (1), NO_DATA (0). CHECK_ING has no case in
     * bindView, so its default branch draws it like CHECK_NO_DATA.
     */
    private static final int CHECK_NO_DATA = 0;
    private static final int CHECK_ING = 1;
    private static final int CHECK_RIGHT = 2;
    private static final int CHECK_ERROR = 3;
    @BindView(R.id.my_tima_title_view)
    TimaTitleView myTimaTitleView;
    @BindView(R.id.tv_tima_car_condition_date)
    TextView mRefreshData;
    @BindView(R.id.tv_tima_points)
    TextView mPoints;
    @BindView(R.id.ll_tima_check_points)
    LinearLayout llTimaCheckPoints;
    @BindView(R.id.img_tima_scan_points)
    ImageView imgTimaScanPoints;
    @BindView(R.id.lv_tima_scan_items)
    ListView mContainer;
    /**
     * Holds the same list object as mDatas, not a copy, and sorts that list in place.
     */
    private EcuItemAdapter mEcuAdapter;
    /**
     * The running score animation, kept so a newer one can cancel it first.
     */
    private Animator mProgressAnimator;
    private CircularProgressDrawable mProgressDrawable;
    /**
     * Created in initData before the adapter, because the adapter constructor sorts it
     * immediately.
     */
    private List<EcuStatusVal.EcuData> mDatas;
    /**
     * Time of the last shown snapshot. 0 means none yet, and getCarSnapshotResult then shows the
     * error text instead of a stale time.
     */
    private long timestamp = 0;
    /**
     * Kept so that the repeated calls of updateView show one notice, not one each.
     */
    private TimaYesOrNoDialog mNoticeDialog;

    @Override
    protected View initView() {
        return LayoutInflater.from(this).inflate(com.quarero.jmc.core.R.layout.activity_main_car_auto_check, null, false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Must exist before the adapter is built and before getEcuList adds rows to it.
        mDatas = new ArrayList<EcuStatusVal.EcuData>();
        // The drawable must exist before any updateView, because initProgressAnimator animates it.
        initProgressDrawable();

        mEcuAdapter = new EcuItemAdapter(mDatas, this);
        mContainer.setAdapter(mEcuAdapter);
        myTimaTitleView.setRightText(com.quarero.jmc.core.R.string.refresh);
        // Refresh only resets the header text and queries again. Row statuses from the previous
        // answer stay until the new one arrives.
        myTimaTitleView.setOnRightRefreshListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRefreshData.setText(R.string.str_tima_auto_check_title);
                getVehicleSnapshotData();

            }
        });
        // Row clicks (and so the DTC detail screen) are enabled only when the series code is
        // JH476. For other series, taps do nothing.
        String seriesCode = UserContext.seriesCode.name();
        if(seriesCode.equals(UserContext.SeriesCode.JH476.name())){
            mContainer.setOnItemClickListener(this);
        }
        // Called last, so the adapter and listeners are ready when rows are added and the request
        // goes out.
        getEcuList();

    }

    private void getEcuList(){
        // If the extra is absent, no rows are added and no request is sent, so the list stays
        // empty. A code that is not a plain integer makes Integer.parseInt throw
        // NumberFormatException.
        List<ChildrenList.Children> ecuList = (List<ChildrenList.Children>)getIntent().getSerializableExtra("ECUList");

        if(ecuList != null){
            for(ChildrenList.Children ecu : ecuList){
                EcuStatusVal.EcuData ecuData = new EcuStatusVal.EcuData();
                String ecuName = ecu.getName().trim();
                Log.e(TAG, "DTC故障数据 name ：" + ecuName.toString());
                ecuData.setEcuNmaeCn(ecu.getName().trim());
                ecuData.setEcuCode(Integer.parseInt(ecu.getCode()));
                mDatas.add(ecuData);

            }
            // The adapter already holds mDatas, so this call only re-sorts it and notifies the
            // ListView.
            mEcuAdapter.updateData(mDatas);
            mRefreshData.setText(R.string.str_tima_auto_check_title);
            getVehicleSnapshotData();
        }

    }

    private void getVehicleSnapshotData() {
        // The VIN is read from TimaSpUtils under the key "vin". The other two query arguments are
        // sent as empty strings.
        String vin = TimaSpUtils.getInstance(AutoDiagnoseActivity.this).getString("vin");
        mPresenter.getVehicleDTCData(vin, "", "");
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerAutoDiagnoseComponent.builder()
                .appComponent(appComponent)
                .autoDiagnoseModule(new AutoDiagnoseModule(this))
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
        if (!TextUtils.isEmpty(message)) {
            UiUtils.makeText(message);
        }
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
     * Presenter callback. An empty result list shows the error text. A null response or result
     * shows the error text if no snapshot was ever shown (timestamp 0); otherwise it keeps the
     * previous time as "MM-dd HH:mm". Only element 0 of a non-empty result is used.
     */
    @Override
    public void getCarSnapshotResult(EcuDatasResponse reponse) {
        if (reponse != null && reponse.getResult() != null) {
            if (reponse.getResult().size() <= 0) {
                mRefreshData.setText(com.quarero.jmc.core.R.string.data_update_date_time_error);
            } else {
                EcuStatusVal ecuStatusVal = reponse.getResult().get(0);
                startAutoCheck(ecuStatusVal);
            }
        } else {
            if (timestamp == 0) {
                mRefreshData.setText(com.quarero.jmc.core.R.string.data_update_date_time_error);
            } else
                mRefreshData.setText(getString(com.quarero.jmc.core.R.string.data_update_date_time,
                        TimaDateUtil.formatTimeShort(timestamp, "MM-dd HH:mm")));
        }
    }

    /**
     * Part of the view contract, but it does nothing here. The ECU rows come only from the intent
     * extra.
     */
    @Override
    public void getEcusResult(EcuListResponse reponse) {
    }


    private void initProgressDrawable() {
        mProgressDrawable = new CircularProgressDrawable.Builder()
                .setRingWidth(14)
                .setOutlineColor(getResources().getColor(R.color.color_progress_outter))
                .setRingColor(getResources().getColor(R.color.color_progress_ring))
                .setCenterColor(getResources().getColor(R.color.color_progress_inner))
                .create();
        // The ring is drawn as the background of llTimaCheckPoints.
        llTimaCheckPoints.setBackgroundDrawable(mProgressDrawable);
    }

    /**
     * Picks the ring colour from percent: below 0.6 red, from 0.6 up to 0.8 yellow, 0.8 and above
     * blue. For example, score 75 gives 0.75, which is yellow. It then animates the drawable's
     * "progress" property from 0 to percent over 3000 ms. ObjectAnimator reaches that property
     * through a setProgress(float) method on the drawable.
     */
    private Animator initProgressAnimator(float percent) {
        AnimatorSet animation = new AnimatorSet();
        if (percent < 0.6) {
            mProgressDrawable.setRingColor(getResources().getColor(R.color.color_progress_red));
        } else if (percent < 0.8) {
            mProgressDrawable.setRingColor(getResources().getColor(R.color.color_progress_yellow));
        } else if (percent >= 0.8) {
            mProgressDrawable.setRingColor(getResources().getColor(R.color.color_progress_blue));
        }

        ObjectAnimator progressAnimation = ObjectAnimator.ofFloat(mProgressDrawable, "progress", 0.0f, percent);
        progressAnimation.setDuration(3000);
        progressAnimation.setInterpolator(new AccelerateDecelerateInterpolator());

        progressAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The label shows 100 × progress truncated to an int, so 0.755 shows "75". An
                // exact 0 shows the unknown-centre string, so a score of 0 never shows a number.
                float currentProgress = (float) animation.getAnimatedValue();
                // mPoints becomes null once the view binding is unbound, while a running animation
                // can still call back.
                if (mPoints != null) {
                    if (currentProgress == 0) {
                        mPoints.setText(R.string.str_tima_unknown_center);
                    } else {
                        mPoints.setText((int) (100 * currentProgress) + "");
                    }
                }
            }
        });
        animation.play(progressAnimation);
        return animation;
    }

    /**
     * For each reported ECU, scans mDatas for the same code. A diagnosis marks that row
     * CHECK_ERROR and stores its DTCs; no diagnosis marks it CHECK_RIGHT. Rows without a report
     * keep their old state, and reported codes absent from mDatas are ignored. Example: rows with
     * codes 1 and 4, and a report of {1, diagnosis}, {4, none}, give 1 = error and 4 = right.
     * updateView runs once per report entry, here twice.
     */
    private void startAutoCheck(final EcuStatusVal ecuStatusVal) {
        if (ecuStatusVal.getEcuDatas() == null) {
            return;
        }
        List<EcuStatusVal.EcuData> ecuDatas = ecuStatusVal.getEcuDatas();
        if (ecuDatas == null || ecuDatas.size() <= 0) {
            return;
        } else {
            for (EcuStatusVal.EcuData data : ecuDatas) {
                if (mDatas != null) {
                    List<EcuStatusVal.EcuData> ecus = mDatas;
                    if (ecuDatas.size() > 0) {
                        for (EcuStatusVal.EcuData ecu : ecus) {
                            int ecuTmp = data.getEcuCode();
                            if (ecu.getEcuCode() == ecuTmp) {
                                if (data.isDiagnosis()) {
                                    ecu.setIsChecked(CHECK_ERROR);
                                    ecu.setDtcs(data.getDtcs());
                                    Log.e(TAG,"DTC故障数据："  + data.getEcuCode() + data.isDiagnosis());

                                } else {
                                    ecu.setIsChecked(CHECK_RIGHT);
                                }
                            }
                        }
                        updateView(ecuStatusVal.getTime(), ecuStatusVal.getScore());

                    } else {
                        UiUtils.makeText("无故障数据");
                    }
                } else {
                    UiUtils.makeText("无故障数据");
                }
            }
            return;
        }
    }

    /**
     * Cancels the previous animator first, so two animators never drive the same progress
     * property. Score 87 gives 0.87, a blue ring counting up to 87. Under MOCK login the current
     * clock time is shown instead of the snapshot time, but timestamp still stores dateTime.
     */
    private void updateView(long dateTime, int score) {
        //动画设置
        if (mProgressAnimator != null) {
            mProgressAnimator.cancel();
        }
        mProgressAnimator = initProgressAnimator(score / 100.0f);
        mProgressAnimator.start();

        mEcuAdapter.updateData(mDatas);

        timestamp = dateTime;
        if (!UserContext.loginType.equals(UserContext.LoginType.MOCK)) {
            if (dateTime == 0) {
                mRefreshData.setText(com.quarero.jmc.core.R.string.data_update_date_time_error);
            } else
                mRefreshData.setText(getString(com.quarero.jmc.core.R.string.data_update_date_time,
                        TimaDateUtil.formatTimeShort(dateTime, "MM-dd HH:mm")));
        } else {
            mRefreshData.setText(getString(com.quarero.jmc.core.R.string.data_update_date_time,
                    TimaDateUtil.formatTimeShort(System.currentTimeMillis(), "MM-dd HH:mm")));

        }
        // For example, score 92 with a real time shows the notice. Score 100, or a time of 0,
        // shows none.
        if (score != 100 && dateTime != 0) {
            showNoticeDialog();
        }
    }

    /**
     * The dialog is built once on first use. Both buttons only dismiss it, and later calls just
     * show the same instance again.
     */
    private void showNoticeDialog() {
        if (mNoticeDialog == null) {
            mNoticeDialog = new TimaYesOrNoDialog(this);
            View.OnClickListener dismiss = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mNoticeDialog.dismiss();
                }
            };
            mNoticeDialog.setMessage(getString(R.string.str_tima_auto_check_fault))
                    .setPositiveButton(getString(R.string.str_tima_confirm), dismiss)
                    .setNegativeButton(getString(R.string.remote_pin_cancel), dismiss);
        }
        mNoticeDialog.show();
    }

    /**
     * Only CHECK_ERROR rows react. They open DTCInfoActivity with the row's DTC list under the
     * "DTCInfo" extra. The row is read through the adapter, so position matches the sorted order
     * on screen.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        EcuStatusVal.EcuData ecuItem = (EcuStatusVal.EcuData) parent.getAdapter().getItem(position);
        int isChecked = ecuItem.getIsChecked();
        switch (isChecked){
            case CHECK_ERROR:
                Intent intent = new Intent(this, DTCInfoActivity.class);
                intent.putExtra("DTCInfo", (Serializable)ecuItem.getDtcs());
                startActivity(intent);
                break;
        }



    }


    /**
     * Because sorting happens in place on the shared list, it also reorders mDatas. The order is
     * recomputed on construction and on every updateData.
     */
    private class EcuItemAdapter extends BaseAdapter {

        private List<EcuStatusVal.EcuData> mEcus;
        private Context mContext;

        public EcuItemAdapter(List<EcuStatusVal.EcuData> ecus, Context ctx) {
            mEcus = ecus;
            mContext = ctx;
            sortList(mEcus);
        }

        public void updateData(List<EcuStatusVal.EcuData> ecus) {
            mEcus = ecus;
            sortList(mEcus);
            notifyDataSetChanged();
        }

        private void sortList(List<EcuStatusVal.EcuData> ecus) {
            Collections.sort(ecus, new Comparator<EcuStatusVal.EcuData>() {
                @Override
                public int compare(EcuStatusVal.EcuData lhs, EcuStatusVal.EcuData rhs) {
                    // Sorts by state in descending order, e.g. states [2, 0, 3] become [3, 2, 0].
                    // Collections.sort is stable, so rows with equal states keep their intent
                    // order.
                    return rhs.getIsChecked() - lhs.getIsChecked();
                }
            });
        }

        @Override
        public int getCount() {
            return mEcus.size();
        }

        @Override
        public Object getItem(int position) {
            return mEcus.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The id is the position, so ids change whenever a re-sort moves rows.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder holder;
            // A newly inflated row gets a holder stored as its tag. A recycled row reuses that
            // holder and skips the findViewById lookups.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(mContext)
                        .inflate(com.quarero.jmc.core.R.layout.layout_car_auto_check, null);
                holder.mIcon = (ImageView) convertView.findViewById(com.quarero.jmc.core.R.id.img_tima_check_icon);
                holder.mTitle = (TextView) convertView.findViewById(com.quarero.jmc.core.R.id.tv_tima_ecu_title);
                holder.mLoadingTitle = (TextView) convertView.findViewById(com.quarero.jmc.core.R.id.tv_tima_check_loading);
                holder.mState = (ImageView) convertView.findViewById(com.quarero.jmc.core.R.id.img_tima_checking);
                holder.mEcuItem = (RelativeLayout)convertView.findViewById(com.quarero.jmc.core.R.id.ecu_item);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            bindView(holder, position);
            bindIcon(holder, position);
            return convertView;
        }

        /**
         * Codes 0 to 11 each select a fixed icon. Any other code sets no image.
         */
        void bindIcon(ViewHolder holder, int position) {
            EcuStatusVal.EcuData ecuData = mEcus.get(position);
            int code = ecuData.getEcuCode();
            switch (code) {
                case 0:
                    holder.mIcon.setImageResource(R.mipmap.tbox);
                    break;
                case 1:
                    holder.mIcon.setImageResource(R.mipmap.ems);
                    break;
                case 2:
                    holder.mIcon.setImageResource(R.mipmap.tcu);
                    break;
                case 3:
                    holder.mIcon.setImageResource(R.mipmap.tccu);
                    break;
                case 4:
                    holder.mIcon.setImageResource(R.mipmap.esp);
                    break;
                case 5:
                    holder.mIcon.setImageResource(R.mipmap.bcm);
                    break;
                case 6:
                    holder.mIcon.setImageResource(R.mipmap.ic);
                    break;
                case 7:
                    holder.mIcon.setImageResource(R.mipmap.peps);
                    break;
                case 8:
                    holder.mIcon.setImageResource(R.mipmap.ac);
                    break;
                case 9:
                    holder.mIcon.setImageResource(R.mipmap.tacho);
                    break;
                case 10:
                    holder.mIcon.setImageResource(R.mipmap.tpms);
                    break;
                case 11:
                    holder.mIcon.setImageResource(R.mipmap.abs);
                    break;
				default:
					break;
            }
        }

        /**
         * Sets the title and state marker. NO_DATA and unlisted states show the unknown-centre
         * text with the dot hidden; RIGHT shows a green dot and ERROR a red dot, each with the
         * text hidden.
         */
        void bindView(ViewHolder holder, int position) {
            EcuStatusVal.EcuData ecuData = mEcus.get(position);
            holder.mTitle.setText(ecuData.getEcuNmaeCn());
            int isChecked = ecuData.getIsChecked();
            switch (isChecked) {
                case CHECK_NO_DATA:
                    holder.mLoadingTitle.setText(R.string.str_tima_unknown_center);
                    holder.mLoadingTitle.setVisibility(View.VISIBLE);
                    holder.mState.setVisibility(View.GONE);
                    break;
                case CHECK_RIGHT:
                    holder.mLoadingTitle.setVisibility(View.GONE);
                    holder.mState.setVisibility(View.VISIBLE);
                    holder.mState.setImageResource(R.mipmap.icon_common_tableview_cell_dot_green);
                    break;
                case CHECK_ERROR:
                    holder.mLoadingTitle.setVisibility(View.GONE);
                    holder.mState.setVisibility(View.VISIBLE);
                    holder.mState.setImageResource(R.mipmap.icon_common_tableview_cell_dot_red);
                    break;
				default:
					holder.mLoadingTitle.setText(R.string.str_tima_unknown_center);
					holder.mLoadingTitle.setVisibility(View.VISIBLE);
					holder.mState.setVisibility(View.GONE);
                    break;
            }
        }

    }

    /**
     * Static, so a holder keeps no reference to the activity. It only caches the row's child
     * views.
     */
    static class ViewHolder {
        ImageView mIcon;
        TextView mTitle;
        TextView mLoadingTitle;
        ImageView mState;
        RelativeLayout mEcuItem;

    }
}
