/*
 * Lists vehicles and lets the user pick one. The list comes either from the launching intent or,
 * if none was passed, from the presenter, which fetches it and calls showContent. A private
 * BaseAdapter shows each vehicle's model name, its default-vehicle flag in a checkbox, and an icon
 * chosen by model code. Tapping a row starts MainActivity with the chosen VehicleInfo and closes
 * this screen.
 */
package com.quarero.jmc.core.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.quarero.arms.utils.UiUtils;
import com.quarero.jmc.core.R;
import com.quarero.jmc.core.component.AppComponent;
import com.quarero.jmc.core.component.DaggerGetVehiclesComponent;
import com.quarero.jmc.core.contract.GetVehiclesContract;
import com.quarero.jmc.core.model.entity.response.VehicleInfo;
import com.quarero.jmc.core.model.entity.response.VehicleListResponse;
import com.quarero.jmc.core.module.GetVehiclesModule;
import com.quarero.jmc.core.presenter.GetVehiclesPresenter;
import com.quarero.jmc.core.view.common.WEActivity;
import com.quarero.jmc.core.widget.TimaTitleView;

import java.util.ArrayList;
import java.util.List;

public class VehicleCategoryActivity extends WEActivity<GetVehiclesPresenter> implements GetVehiclesContract.View {
    @BindView(R.id.my_tima_title_view)
    TimaTitleView myTimaTitleView;
    @BindView(R.id.lv_car_category)
    ListView lvCarCategory;
    private static final String TAG = "VehicleCategoryActivity";

    /**
     * This starts as an empty list so the adapter has something to count before data arrives.
     * update swaps the adapter's reference, so this field does not follow later data.
     */
    private List<VehicleInfo> mDatas;

    @Override
    protected View initView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_main_car_category_select, null, false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mDatas = new ArrayList<VehicleInfo>();
        // The adapter is created here and stored in the field declared further down, before any
        // data loads.
        mEcuAdapter = new EcuItemAdapter(mDatas, this);
        lvCarCategory.setAdapter(mEcuAdapter);
        lvCarCategory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the row's item from the adapter, where list positions map directly onto
                // the adapter's list.
                VehicleInfo item = (VehicleInfo) parent.getAdapter().getItem(position);
                Intent intent = new Intent(new Intent(VehicleCategoryActivity.this, MainActivity.class));
                // Puts the selected VehicleInfo under the key VehicleInfo. finish then removes
                // this screen from the back stack.
                intent.putExtra("VehicleInfo", item);
                startActivity(intent);
                finish();
            }
        });
        // The extra is null when the launcher passed no list, and the cast to List<VehicleInfo> is
        // unchecked.
        List<VehicleInfo> vehicleInfos = (List<VehicleInfo>) getIntent().getSerializableExtra("VehicleListResponse");
        if (vehicleInfos == null) {
            // no list passed in: load the vehicles for the current login
            mPresenter.getVehiclesByToken();
        } else if (vehicleInfos.size() == 0) {
            // An empty list passed in only shows a message and leaves the adapter showing nothing.
            showMessage("无车辆信息");
        } else if (vehicleInfos.size() > 0) {
            // A non-empty list from the intent is shown directly, with no network request.
            mEcuAdapter.update(vehicleInfos);
            Log.e(TAG, vehicleInfos.toString());
        }
    }

    @Override
    protected void setupActivityComponent(@android.support.annotation.NonNull AppComponent appComponent) {
        DaggerGetVehiclesComponent
                .builder()
                .appComponent(appComponent)
                .getVehiclesModule(new GetVehiclesModule(this))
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
    public void showMessage(@android.support.annotation.NonNull String message) {
        UiUtils.makeText(message);
    }

    @Override
    public void launchActivity(@android.support.annotation.NonNull Intent intent) {
        startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void showContent(VehicleListResponse vehicleListResponse) {
        // A null or empty list shows the no-vehicles message and keeps the current rows; any other
        // list replaces them.
        if (vehicleListResponse.getVehicleInfos() == null || vehicleListResponse.getVehicleInfos().size() <= 0) {
            showMessage("无车辆信息");
        } else {
            mEcuAdapter.update(vehicleListResponse.getVehicleInfos());
        }
    }

    private EcuItemAdapter mEcuAdapter;

    @Override
    public void setDefaultVehicleSuccess() {

    }

    /**
     * Caches one row's child views in the row's tag, so recycled rows skip findViewById.
     */
    static class ViewHolder {
        ImageView mIcon;
        TextView mTitle;
        CheckBox checkBox;
    }

    private class EcuItemAdapter extends BaseAdapter {
        /**
         * getCount and getItem read this reference directly, so it must not be null.
         */
        private List<VehicleInfo> mEcus;
        private Context mContext;

        public EcuItemAdapter(List<VehicleInfo> ecus, Context context) {
            this.mEcus = ecus;
            this.mContext = context;
        }

        public void update(List<VehicleInfo> ecus) {
            this.mEcus = ecus;
            notifyDataSetChanged();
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
            // The id is the position, because items have no separate key here.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A new row is inflated only when no recycled view is offered; otherwise the holder
            // comes back from the tag.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.recycle_car_category_list_item, null);
                holder.mIcon = (ImageView) convertView.findViewById(R.id.iv_car_icon);
                holder.mTitle = (TextView) convertView.findViewById(R.id.tv_name);
                holder.checkBox = (CheckBox) convertView.findViewById(R.id.cb_car_switch);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            bindView(holder, position);
            return convertView;
        }

        void bindView(ViewHolder holder, int position) {
            // Each item needs a non-null vehicle vo, model info and code here, because the chain
            // and the equals call dereference them.
            String carCode=mEcus.get(position).getVehicleVo().getModelInfo().getCode();

           String title=mEcus.get(position).getVehicleVo().getModelInfo().getName();

            boolean defaultVehicle=mEcus.get(position).getDefaultVehicle();
            // The checkbox is set in both branches because a recycled row still holds the previous
            // item's state.
            if (defaultVehicle){
                holder.checkBox.setChecked(true);
            }else {
                holder.checkBox.setChecked(false);
            }

            holder.mTitle.setText(title);

            // The icon is chosen by exact, case-sensitive comparison against three model codes.
            if (carCode.equals("N352")){
                holder.mIcon.setImageResource(R.mipmap.change_n352_car);
            } else if (carCode.equals("tiger")){
                holder.mIcon.setImageResource(R.mipmap.tiger);
            }else if (carCode.equals("N600")){
                holder.mIcon.setImageResource(R.mipmap.change_n600_car);
            }
        }
    }
}
