/*
 * Shows a list of Dtc entries that the launching Intent passes under the "DTCInfo" extra. initView
 * supplies the layout. initData reads the list and gives it to a DtcInfoAdapter shown in a
 * vertical RecyclerView.
 */
package com.quarero.jmc.core.view.activity;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.quarero.jmc.core.R;
import com.quarero.jmc.core.component.AppComponent;
import com.quarero.jmc.core.model.entity.EcuStatusVal;
import com.quarero.jmc.core.view.adapter.DtcInfoAdapter;
import com.quarero.jmc.core.view.common.WEActivity;
import com.quarero.jmc.core.widget.TimaTitleView;

import java.util.List;

public class DTCInfoActivity extends WEActivity {

    @BindView(R.id.my_tima_title_view)
    TimaTitleView myTimaTitleView;
    @BindView(R.id.rv_car_dtc_info)
    RecyclerView rvCarDtcInfo;


    private DtcInfoAdapter mDtcInfoAdapter;

    /**
     * Left empty because this activity builds no dependency component.
     */
    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    protected View initView() {
        // Inflated with no parent, and the root view is returned to the caller of initView.
        return LayoutInflater.from(this).inflate(R.layout.activity_dtc_info, null, false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The sender must put a Serializable List of Dtc objects. An extra of a non-List type
        // fails this cast with ClassCastException.
        List<EcuStatusVal.EcuData.Dtc> dtcs = (List<EcuStatusVal.EcuData.Dtc>) getIntent().getSerializableExtra("DTCInfo");
        // Without the extra the RecyclerView gets no layout manager or adapter, so the screen
        // shows an empty list.
        if (dtcs != null) {
            rvCarDtcInfo.setLayoutManager(new LinearLayoutManager(this));
            rvCarDtcInfo.setItemAnimator(new DefaultItemAnimator());
            mDtcInfoAdapter = new DtcInfoAdapter(this, dtcs);
            rvCarDtcInfo.setAdapter(mDtcInfoAdapter);
        }
    }
}
