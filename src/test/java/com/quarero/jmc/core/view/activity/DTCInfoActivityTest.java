/*
 * Builds one ECU's fault codes with Gson from JSON in the backend's shape and passes its DTC list
 * to DTCInfoActivity as the DTCInfo extra. It then lays out the RecyclerView by hand to read the
 * code and description in each row.
 */
package com.quarero.jmc.core.view.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.quarero.jmc.core.R;
import com.quarero.jmc.core.model.entity.EcuStatusVal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.Serializable;

import static org.junit.Assert.assertEquals;

/**
 * The fault-code list, started as AutoDiagnoseActivity starts it for an ECU with faults.
 */
@RunWith(RobolectricTestRunner.class)
public class DTCInfoActivityTest {

    @Test
    public void listsTheFaultCodesOfTheEcu() {
        // One ECU of a fault-code snapshot, in the shape the backend sends it.
        EcuStatusVal.EcuData ecu = new Gson().fromJson("{\"ecuCode\":4,\"ecuNmaeCn\":\"ESP\",\"diagnosis\":true,"
                + "\"dtcs\":[{\"code\":\"C0035\",\"desc\":\"左前轮速传感器电路故障\"},"
                + "{\"code\":\"C0040\",\"desc\":\"右前轮速传感器电路故障\"}]}", EcuStatusVal.EcuData.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DTCInfoActivity.class);
        // The extra needs a Serializable; Gson fills a List field with an ArrayList, which is one,
        // so the cast holds.
        intent.putExtra("DTCInfo", (Serializable) ecu.getDtcs());
        DTCInfoActivity activity = Robolectric.buildActivity(DTCInfoActivity.class, intent).setup().get();

        RecyclerView rows = (RecyclerView) activity.findViewById(R.id.rv_car_dtc_info);
        // A RecyclerView creates its rows only when laid out, so it is measured and laid out at
        // 1080 by 2000 pixels, which leaves room for both rows.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 2000);
        // Two children means one row per fault code, in the order given in the JSON.
        assertEquals(2, rows.getChildCount());
        assertEquals("C0035", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_dtc_code)).getText().toString());
        assertEquals("左前轮速传感器电路故障", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_dtc_desc)).getText().toString());
        assertEquals("C0040", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_dtc_code)).getText().toString());
    }
}
