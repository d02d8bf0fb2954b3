/*
 * Loads, shows and edits the Wi-Fi hotspot settings stored for the current base URL, username and
 * VIN. initData fetches that row from the local database, or inserts one with default values, and
 * fills the views from the ssid, password and mode fields. Toggling the hotspot switch or pressing
 * submit sends a CONFIG_UPDATE request through the presenter built from onoff, ssid, password and
 * mode. updateDb writes those same fields back onto the stored row. The arrow expands or collapses
 * the settings list only while the switch is on.
 */
package com.quarero.jmc.core.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.quarero.arms.utils.UiUtils;
import com.quarero.jmc.core.R;
import com.quarero.jmc.core.component.AppComponent;
import com.quarero.jmc.core.component.DaggerHotSpotComponent;
import com.quarero.jmc.core.contract.HotSpotContract;
import com.quarero.jmc.core.dao.HotSpot;
import com.quarero.jmc.core.dao.HotSpotDao;
import com.quarero.jmc.core.dao.HotSpotDbManager;
import com.quarero.jmc.core.model.api.HttpContext;
import com.quarero.jmc.core.module.HotSpotModule;
import com.quarero.jmc.core.presenter.HotSpotPresenter;
import com.quarero.jmc.core.util.RegExUtils;
import com.quarero.jmc.core.util.TimaSpUtils;
import com.quarero.jmc.core.view.common.WEActivity;
import com.quarero.jmc.core.widget.TimaTitleView;

import java.util.ArrayList;
import java.util.List;

public class HotSpotActivity extends WEActivity<HotSpotPresenter> implements HotSpotContract.View {
    @BindView(R.id.my_tima_title_view)
    TimaTitleView myTimaTitleView;
    @BindView(R.id.cb_hot_switch)
    CheckBox cbHotSwitch;
    @BindView(R.id.tv_hot_name)
    TextView tvHotName;
    @BindView(R.id.tv_arrow)
    ImageView tvArrow;
    @BindView(R.id.tv_hot_pw)
    TextView tvHotPw;
    @BindView(R.id.et_ssid_name)
    EditText etSsidName;
    @BindView(R.id.et_ssid_pwd)
    EditText etSsidPwd;
    @BindView(R.id.cb_safe_switch)
    CheckBox cbSafeSwitch;
    @BindView(R.id.tv_safe_switch)
    TextView tvSafeSwitch;
    @BindView(R.id.ll_expandable_list)
    LinearLayout llExpandableList;
    
    private String username;
    private String vin;
    private List<HotSpot> hotSpots = new ArrayList<>();
    private HotSpotDbManager hotSpotDbManager;
    private HotSpot hotSpot;
    /**
     * Together with username and vin, this forms the lookup key, so each server environment keeps
     * its own hotspot row for a user and vehicle.
     */
    private String baseUrl;
    
    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerHotSpotComponent.builder().appComponent(appComponent).hotSpotModule(new HotSpotModule(this)).build()
                .inject(this);
    }
    
    @Override
    protected View initView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_hot_spot, null, false);
    }
    
    /**
     * Set to "1" when the hotspot switch is checked and "0" when it is not; it is sent unchanged
     * in every request, including one from submit.
     */
    private String onoff = "0";
    /**
     * flag records whether the settings list is currently expanded, and hotSwitch mirrors the
     * hotspot switch; the arrow handler reads both.
     */
    private boolean flag = false;
    private boolean hotSwitch = false;
    
    @Override
    protected void initData(Bundle savedInstanceState) {
        // The list stays hidden until the hotspot switch is checked or the arrow is used while the
        // switch is on.
        llExpandableList.setVisibility(View.GONE);
        baseUrl = HttpContext.baseUrl;
        username = TimaSpUtils.getInstance(this).getString("username");
        vin = TimaSpUtils.getInstance(this).getString("vin");
        hotSpotDbManager = new HotSpotDbManager();
        // Every where clause is combined, so only rows that match all three of environment,
        // username and VIN are returned.
        hotSpots = hotSpotDbManager.getQueryBuilder().where(HotSpotDao.Properties.Env.eq(baseUrl))
                .where(HotSpotDao.Properties.Username.eq(username))
                .where(HotSpotDao.Properties.Vin.eq(vin))
                .list();
        // When several rows match, only the first one is used.
        if(null!=hotSpots&&hotSpots.size()>0){
            hotSpot = hotSpots.get(0);
            ssid = hotSpot.getSsid();
            password = hotSpot.getSsidPwd();
            mode = hotSpot.getMode();
        }else{
            // Defaults are the last six characters of the VIN as the SSID, a fixed password and
            // mode "1"; for example, a VIN ending in "A12345" gives the SSID "A12345".
            ssid = vin.substring(vin.length()-6);
            password = "12345678";
            mode = "1";
            hotSpot = new HotSpot();
            hotSpot.setEnv(baseUrl);
            hotSpot.setUsername(username);
            hotSpot.setVin(vin);
            hotSpot.setSsid(ssid);
            hotSpot.setSsidPwd(password);
            hotSpot.setMode(mode);
            // Inserting the row now means updateDb always has a persisted row to update later.
            hotSpotDbManager.insert(hotSpot);
        }
        // This runs before any listener is attached, so the programmatic setChecked and setText
        // calls fire no request and no mirroring.
        setWifiData();
        cbSafeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Changing this only updates the mode field; the new mode is sent with the next
                // switch toggle or submit.
                if (isChecked) {
                    mode = "1";
                    tvSafeSwitch.setText("WPA2-PSK");
                } else {
                    mode = "2";
                    tvSafeSwitch.setText("开放");
                }
            }
        });
        cbHotSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking the switch also expands the list and sets flag, so the arrow icon and
                // the list stay in step with it.
                if (isChecked) {
                    onoff = "1";
                    hotSwitch = true;
                    flag = true;
                    tvArrow.setImageResource(R.mipmap.home_icon_up);
                    llExpandableList.setVisibility(View.VISIBLE);
                } else {
                    onoff = "0";
                    hotSwitch = false;
                    flag = false;
                    tvArrow.setImageResource(R.mipmap.home_icon_down);
                    llExpandableList.setVisibility(View.GONE);
                }
                // The request uses the ssid and password fields, not the text currently in the
                // edit boxes, so edits that were not submitted are not sent.
                mPresenter.requestControl("", vin, "CONFIG_UPDATE", onoff, "T3", ssid, password, mode);
            }
        });
        etSsidName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            
            }
            
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Mirrors each edit into the label as the user types; the stored ssid field does
                // not change until submit.
                tvHotName.setText(s.toString());
            }
            
            @Override
            public void afterTextChanged(Editable s) {
            
            }
        });
        etSsidPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            
            }
            
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tvHotPw.setText(s.toString());
            }
            
            @Override
            public void afterTextChanged(Editable s) {
            
            }
        });
    }
    
    private void setWifiData() {
        tvHotName.setText(ssid);
        etSsidName.setText(ssid);
        tvHotPw.setText(password);
        etSsidPwd.setText(password);
        // Any mode other than "1" leaves the security checkbox unchecked and shows the other
        // label.
        if (mode.equals("1")) {
            cbSafeSwitch.setChecked(true);
            tvSafeSwitch.setText("WPA2-PSK");
        } else {
            cbSafeSwitch.setChecked(false);
            tvSafeSwitch.setText("开放");
        }
    }
    
    /**
     * These hold the values that were loaded or last submitted; mode "1" is shown as WPA2-PSK and
     * "2" is set when the security switch is turned off.
     */
    private String ssid;
    private String password;
    private String mode;
    
    @OnClick({R.id.btn_submit, R.id.tv_arrow})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // Both inputs are trimmed first, so leading and trailing spaces are dropped before
                // validation.
                String newSsid = etSsidName.getText().toString().trim();
                String newPassword = etSsidPwd.getText().toString().trim();
                // The SSID is checked first and the password second; if either fails, a toast is
                // shown and the method returns before any field changes or any request is sent.
                if (!RegExUtils.match("[\\da-zA-Z]{1,32}", newSsid)) {
                    Toast.makeText(this, "SSID由1-32位字母或数字组成", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!RegExUtils.match("[\\da-zA-Z]{8,20}", newPassword)) {
                    Toast.makeText(this, "SSID密码由8-20位字母或数字组成", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The fields change only after both checks pass; nothing is written to the
                // database here, which is left to updateDb.
                ssid = newSsid;
                password = newPassword;
                mPresenter.requestControl("", vin, "CONFIG_UPDATE", onoff, "T3", ssid, password, mode);
                break;
            case R.id.tv_arrow:
                // While the switch is off, taps on the arrow are ignored; while it is on, each tap
                // flips flag, so a collapsed list expands and the next tap collapses it.
                if (hotSwitch) {
                    if (!flag) {
                        flag = true;
                        tvArrow.setImageResource(R.mipmap.home_icon_up);
                        llExpandableList.setVisibility(View.VISIBLE);
                    } else {
                        flag = false;
                        tvArrow.setImageResource(R.mipmap.home_icon_down);
                        llExpandableList.setVisibility(View.GONE);
                    }
                }
                break;
        }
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
    
    /**
     * Copies the current ssid, password and mode onto the row chosen or inserted in initData and
     * saves it through the same database manager.
     */
    @Override
    public void updateDb() {
        hotSpot.setSsid(ssid);
        hotSpot.setSsidPwd(password);
        hotSpot.setMode(mode);
        hotSpotDbManager.update(hotSpot);
    }
}
