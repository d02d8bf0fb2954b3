/*
 * Shows the user's vehicles in a list and lets them choose one as the default vehicle. initData
 * wires the adapter and click handler, then asks the presenter for the vehicle list, which comes
 * back through showContent. A tap copies the row's series name, series code and model short code
 * into fields and asks the presenter to set that VIN as default. On success,
 * setDefaultVehicleSuccess reads those same fields to update UserContext, posts a CHANGE_VEHICLE
 * event and closes the screen. bindView also writes seriesName, so the fields are state shared
 * between rendering, clicks and the success callback.
 */
package com.quarero.jmc.core.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.quarero.jmc.core.app.EventBusTag;
import com.quarero.jmc.core.component.AppComponent;
import com.quarero.jmc.core.component.DaggerGetVehiclesComponent;
import com.quarero.jmc.core.contract.GetVehiclesContract;
import com.quarero.jmc.core.model.api.UserContext;
import com.quarero.jmc.core.model.entity.response.VehicleInfo;
import com.quarero.jmc.core.model.entity.response.VehicleListResponse;
import com.quarero.jmc.core.module.GetVehiclesModule;
import com.quarero.jmc.core.presenter.GetVehiclesPresenter;
import com.quarero.jmc.core.view.common.WEActivity;
import com.quarero.jmc.core.widget.TimaTitleView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class VehiclesSelectActivity extends WEActivity<GetVehiclesPresenter> implements GetVehiclesContract.View {

    /**
     * Filled by VehiclesSelectActivity_ViewBinding, which assigns these fields directly, so they
     * cannot be private.
     */
    @BindView(R.id.my_tima_title_view)
    TimaTitleView myTimaTitleView;
    @BindView(R.id.lv_car_category)
    ListView lvCarCategory;

    /**
     * Empty list handed to the adapter so getCount returns 0 until the load finishes.
     */
    private List<VehicleInfo> mDatas;
    private EcuItemAdapter mEcuAdapter;
    /**
     * The three fields below start empty, so before any tap setDefaultVehicleSuccess finds no
     * matching code and falls to the Default series.
     */
    private String seriesName = "";
    private String seriesCode = "";
    private String modelShortCode = "";

    @Override
    protected View initView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_main_car_category_select, null, false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        myTimaTitleView.setTitle("车辆选择");
        mDatas = new ArrayList<>();
        mEcuAdapter = new EcuItemAdapter(mDatas, this);
        lvCarCategory.setAdapter(mEcuAdapter);
        lvCarCategory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter's items are VehicleInfo objects, so the cast holds for every row.
                VehicleInfo vehicleInfo = (VehicleInfo) parent.getAdapter().getItem(position);
                final boolean defaultVehicle = vehicleInfo.getDefaultVehicle();
                // In MOCK login the fields are always refreshed from the tapped row. With the
                // Default series, a request is sent only for a non-default row. Otherwise it is
                // sent only when the row's code differs, ignoring case, from the current series:
                // with S350 current, tapping an "s350" row sends nothing.
                if(UserContext.loginType.equals(UserContext.LoginType.MOCK)){
                    String vin = vehicleInfo.getVehicleVo().getVin();
                    seriesName = vehicleInfo.getVehicleVo().getModelInfo().getSeriesName();
                    seriesCode = vehicleInfo.getVehicleVo().getModelInfo().getSeriesCode();
                    modelShortCode = vehicleInfo.getVehicleVo().getModelInfo().getModelShortCode();
                    if(UserContext.seriesCode.equals(UserContext.SeriesCode.Default)){
                        if (!defaultVehicle) {
                            setDefaultVehicleByVin(vin);
                        }
                    }else {
                        if (!seriesCode.equalsIgnoreCase(UserContext.seriesCode.name())) {
                            setDefaultVehicleByVin(vin);
                        }
                    }
                }else{
                    // Outside MOCK, tapping the row already marked default does nothing and leaves
                    // the fields unchanged.
                    if (!defaultVehicle) {
                        String vin = vehicleInfo.getVehicleVo().getVin();
                        seriesName = vehicleInfo.getVehicleVo().getModelInfo().getSeriesName();
                        seriesCode = vehicleInfo.getVehicleVo().getModelInfo().getSeriesCode();
                        modelShortCode = vehicleInfo.getVehicleVo().getModelInfo().getModelShortCode();
                        setDefaultVehicleByVin(vin);
                    }
                }
            }
        });
        // mPresenter must already be injected here; the result arrives later through showContent.
        mPresenter.getVehiclesByToken();
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerGetVehiclesComponent //如找不到该类,请编译一下项目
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
    public void showContent(VehicleListResponse response) {
        // A null or empty list leaves the adapter untouched and only shows a message.
        if (response.getVehicleInfos() != null && response.getVehicleInfos().size() > 0) {
            mEcuAdapter.update(response.getVehicleInfos());
        } else {
            showMessage("无车辆信息");
        }
    }

    @Override
    public void setDefaultVehicleSuccess() {
        // Maps the stored series code onto the enum; "330PHEV" is compared case-sensitively, so
        // "330phev" ends in the Default branch, and its constant is N330PHEV because Java names
        // cannot start with a digit.
        if (seriesCode.equalsIgnoreCase("S350")) {
            UserContext.seriesCode = UserContext.SeriesCode.S350;
        } else if (seriesCode.equals("330PHEV")){
            UserContext.seriesCode = UserContext.SeriesCode.N330PHEV;
        }else if (seriesCode.equalsIgnoreCase("BEV")){
            UserContext.seriesCode = UserContext.SeriesCode.BEV;
        }else if (seriesCode.equalsIgnoreCase("N600")){
            UserContext.seriesCode = UserContext.SeriesCode.N600;
        }else if (seriesCode.equalsIgnoreCase("JH476")){
            UserContext.seriesCode = UserContext.SeriesCode.JH476;
            //添加JH476对应的车型号
            if(modelShortCode.contains("MT4X2")){
                UserContext.modelShortCode = UserContext.ModelShortCode.MT4X2;
            }else if(modelShortCode.contains("MT6X4")){
                UserContext.modelShortCode = UserContext.ModelShortCode.MT6X4;
            }else if(modelShortCode.contains("MT8X4")){
                UserContext.modelShortCode = UserContext.ModelShortCode.MT8X4;
            }else{
                UserContext.modelShortCode = UserContext.ModelShortCode.Default;
            }
        }else if(seriesCode.equalsIgnoreCase("N352_PK")){
            UserContext.seriesCode = UserContext.SeriesCode.N352_PK;
        }else if(seriesCode.equalsIgnoreCase("N352_PK_CLASSIC")){
            UserContext.seriesCode = UserContext.SeriesCode.N352_PK_CLASSIC;
        } else {
            // Any unlisted code, including the empty string, selects the Default series.
            UserContext.seriesCode = UserContext.SeriesCode.Default;
        }
        //发通知
        EventBusTag tag = new EventBusTag("CHANGE_VEHICLE", seriesName);
        // Subscribers receive the series name with the tag; the screen then shows a message and
        // finishes.
        EventBus.getDefault().post(tag);
        showMessage("设置默认车辆成功");
        killMyself();
    }

    private void setDefaultVehicleByVin(String vin) {
        mPresenter.setDefaultVehicleByVin(vin);
    }

    /**
     * Reads whatever list it currently holds; nothing is copied.
     */
    private class EcuItemAdapter extends BaseAdapter {
        private List<VehicleInfo> mVehicleInfo;
        private Context mContext;

        public EcuItemAdapter(List<VehicleInfo> ecuFileList, Context context) {
            mVehicleInfo = ecuFileList;
            mContext = context;
        }

        /**
         * Swaps in the caller's list by reference and asks the ListView to redraw.
         */
        public void update(List<VehicleInfo> vehicleInfo) {
            mVehicleInfo = vehicleInfo;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mVehicleInfo.size();
        }

        @Override
        public Object getItem(int position) {
            return mVehicleInfo.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are positions, so they shift when the list is replaced.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            VehiclesSelectActivity.ViewHolder holder;
            // Inflates a row once and caches its three child views in the tag; recycled rows reuse
            // the holder and skip findViewById.
            if (convertView == null) {
                holder = new VehiclesSelectActivity.ViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.recycle_car_category_list_item, null);
                holder.mIcon = (ImageView) convertView.findViewById(R.id.iv_car_icon);
                holder.mTitle = (TextView) convertView.findViewById(R.id.tv_name);
                holder.checkBox = (CheckBox) convertView.findViewById(R.id.cb_car_switch);
                convertView.setTag(holder);
            } else {
                holder = (VehiclesSelectActivity.ViewHolder) convertView.getTag();
            }

            bindView(holder, position);
            return convertView;
        }

        /**
         * Sets the checkbox and icon for one row. Every branch that checks a row also copies its
         * name into the activity's seriesName field.
         */
        void bindView(VehiclesSelectActivity.ViewHolder holder, int position) {

            String code = mVehicleInfo.get(position).getVehicleVo().getModelInfo().getSeriesCode();
            String name = mVehicleInfo.get(position).getVehicleVo().getModelInfo().getSeriesName();
            boolean defaultVehicle = mVehicleInfo.get(position).getDefaultVehicle();
            // MOCK login ignores the server flag: a row is checked when its code matches the
            // current series name, ignoring case.
            if (UserContext.loginType.equals(UserContext.LoginType.MOCK)) {
                if (code.equalsIgnoreCase(UserContext.seriesCode.name())) {
                    seriesName = name;
                    holder.checkBox.setChecked(true);
                } else {
                    holder.checkBox.setChecked(false);
                }
            } else {
                // With no series chosen yet, the server's defaultVehicle flag alone decides the
                // check.
                if (UserContext.seriesCode.equals(UserContext.SeriesCode.Default)) {
                    if (defaultVehicle) {
                        seriesName = name;
                        holder.checkBox.setChecked(true);
                    } else {
                        holder.checkBox.setChecked(false);
                    }
                } else {
                    // Otherwise the row must be default and its code must equal the enum name
                    // exactly.
                    if (defaultVehicle && code.equals(UserContext.seriesCode.name())) {
                        seriesName = name;
                        holder.checkBox.setChecked(true);
                    } else if(defaultVehicle && UserContext.seriesCode.name().contains(code) && "330PHEV".equals(code)){
                        seriesName = name;
                        holder.checkBox.setChecked(true);
                    } else {
                        holder.checkBox.setChecked(false);
                    }
                }
            }

            holder.mTitle.setText(name);
            // Icon chosen by exact code; S350 and any unknown code share the same image.
            if (code.equals("S350")) {
                holder.mIcon.setImageResource(R.mipmap.change_n352_car);
            } else if (code.equals("330PHEV")) {
                holder.mIcon.setImageResource(R.mipmap.change_330phev_car);
            } else if (code.equals("JH476")){
                holder.mIcon.setImageResource(R.mipmap.change_jh476_car);
            } else if (code.equals("N600")){
                holder.mIcon.setImageResource(R.mipmap.change_n600_car);
            } else if (code.equals("BEV")){
                holder.mIcon.setImageResource(R.mipmap.change_bev_520_car);
            } else if (code.equals("N352_PK")){
                holder.mIcon.setImageResource(R.mipmap.change_352pk_car);
            } else if (code.equals("N352_PK_CLASSIC")){
                holder.mIcon.setImageResource(R.mipmap.change_352pk_car_classic);
            }else{
                holder.mIcon.setImageResource(R.mipmap.change_n352_car);
            }
        }
    }

    /**
     * Static so it holds no reference to the activity; one instance per inflated row.
     */
    static class ViewHolder {
        ImageView mIcon;
        TextView mTitle;
        CheckBox checkBox;
    }
}
