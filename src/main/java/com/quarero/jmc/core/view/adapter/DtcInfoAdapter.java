/*
 * Shows an ECU's fault codes in a RecyclerView. Each row is inflated from the DTC item layout and
 * filled with the code and description of the entry at its position.
 */
package com.quarero.jmc.core.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quarero.jmc.core.R;
import com.quarero.jmc.core.model.entity.EcuStatusVal;

import java.util.List;

/**
 * One row per fault code of an ECU: the code and its description.
 */
public class DtcInfoAdapter extends RecyclerView.Adapter<DtcInfoAdapter.DtcViewHolder> {

    private Context context;
    /**
     * Must not be null, since getItemCount reads its size directly.
     */
    private List<EcuStatusVal.EcuData.Dtc> dtcs;

    public DtcInfoAdapter(Context context, List<EcuStatusVal.EcuData.Dtc> dtcs) {
        this.context = context;
        this.dtcs = dtcs;
    }

    @Override
    public DtcViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent with attachToRoot false, so the row takes the RecyclerView's
        // layout params without being added to it here.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_dtc_info_item, parent, false);
        return new DtcViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DtcViewHolder holder, int position) {
        EcuStatusVal.EcuData.Dtc dtc = dtcs.get(position);
        holder.tvCode.setText(dtc.getCode());
        holder.tvDesc.setText(dtc.getDesc());
    }

    @Override
    public int getItemCount() {
        return dtcs.size();
    }

    /**
     * Caches both text views so binding a recycled row skips findViewById.
     */
    static class DtcViewHolder extends RecyclerView.ViewHolder {
        TextView tvCode;
        TextView tvDesc;

        DtcViewHolder(View view) {
            super(view);
            tvCode = (TextView) view.findViewById(R.id.tv_dtc_code);
            tvDesc = (TextView) view.findViewById(R.id.tv_dtc_desc);
        }
    }
}
