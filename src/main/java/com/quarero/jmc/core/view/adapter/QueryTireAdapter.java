/*
 * Binds a list of tyre snapshots to rows showing position, temperature and pressure. updateData
 * swaps in a whole new list and redraws every row, and bindValue formats one reading and colours
 * it by its alarm flag.
 */
package com.quarero.jmc.core.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quarero.jmc.core.R;
import com.quarero.jmc.core.model.entity.SnapshotInfoTire;

import java.util.List;

/**
 * One row per tyre: its position number (from "1"), its temperature and its pressure. A reading
 * that the screen flagged shows in red, an absent one as the unknown text.
 */
public class QueryTireAdapter extends RecyclerView.Adapter<QueryTireAdapter.TireViewHolder> {

    private Context context;
    private List<SnapshotInfoTire> tires;

    public QueryTireAdapter(Context context, List<SnapshotInfoTire> tires) {
        this.context = context;
        this.tires = tires;
    }

    public void updateData(List<SnapshotInfoTire> tires) {
        this.tires = tires;
        // notifyDataSetChanged rebinds every row, because the new list may differ in length and
        // order.
        notifyDataSetChanged();
    }

    @Override
    public TireViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_main_auto_query_tire_item, parent, false);
        return new TireViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TireViewHolder holder, int position) {
        SnapshotInfoTire tire = tires.get(position);
        // The tyre's position is passed as the format argument of the position string resource.
        holder.tvPosition.setText(context.getString(R.string.str_tima_tire_position, tire.getPosition()));
        bindValue(holder.tvTemperature, tire.getTemperatureVal(), "℃", tire.isStatusTemperature());
        bindValue(holder.tvPressure, tire.getPressureVal(), "kPa", tire.isStatusPressure());
    }

    /**
     * An empty or null value shows the unknown text. Otherwise the text is parsed as a float and
     * rounded to the nearest whole number: "231.6" with "kPa" gives "232kPa", and "-0.5" gives
     * "0℃". A non-numeric value makes parseFloat throw.
     */
    private void bindValue(TextView view, String value, String unit, boolean alarm) {
        if (TextUtils.isEmpty(value)) {
            view.setText(R.string.str_tima_unknown_center);
        } else {
            view.setText(Math.round(Float.parseFloat(value)) + unit);
        }
        // The colour is set on every bind, not only on alarm, so a recycled row never keeps the
        // red of an earlier tyre.
        view.setTextColor(context.getResources().getColor(alarm ? R.color.red : R.color.color_tima_3e3e3e));
    }

    @Override
    public int getItemCount() {
        return tires.size();
    }

    static class TireViewHolder extends RecyclerView.ViewHolder {
        TextView tvPosition;
        TextView tvTemperature;
        TextView tvPressure;

        TireViewHolder(View view) {
            super(view);
            tvPosition = (TextView) view.findViewById(R.id.tv_tire_position);
            tvTemperature = (TextView) view.findViewById(R.id.tv_tire_temperature);
            tvPressure = (TextView) view.findViewById(R.id.tv_tire_pressure);
        }
    }
}
