/*
 * Connects a DriverAnalysisWeekFragment to the views of an inflated layout and later undoes that
 * connection. The constructor finds each view by id in source and writes it into the fragment's
 * matching field. It also gives the switch button a click listener that calls onClickView. unbind
 * clears every field and that listener and drops the target, so a binding can be unbound only
 * once.
 */
package com.quarero.jmc.core.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarero.jmc.core.R;

import lecho.lib.hellocharts.view.ComboLineColumnChartView;

public class DriverAnalysisWeekFragment_ViewBinding<T extends DriverAnalysisWeekFragment> implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    protected T target;
    /**
     * Holds the switch button so unbind can remove its click listener without looking the button
     * up again.
     */
    private View view2131558834;

    @UiThread
    public DriverAnalysisWeekFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent from source or the view is not of the
        // given class; the quoted field description goes into that error message.
        target.clccvWeek = Utils.findRequiredViewAsType(source, R.id.clccv_driver_analyis_week, "field 'clccvWeek'", ComboLineColumnChartView.class);
        target.tvRapidAcceleration = Utils.findRequiredViewAsType(source, R.id.tv_rapid_acceleration, "field 'tvRapidAcceleration'", TextView.class);
        target.tvRapidBrake = Utils.findRequiredViewAsType(source, R.id.tv_rapid_brake, "field 'tvRapidBrake'", TextView.class);
        target.tvRapidTurn = Utils.findRequiredViewAsType(source, R.id.tv_rapid_turn, "field 'tvRapidTurn'", TextView.class);
        target.tvDriveCount = Utils.findRequiredViewAsType(source, R.id.tv_drive_count, "field 'tvDriveCount'", TextView.class);
        target.tvDriveTime = Utils.findRequiredViewAsType(source, R.id.tv_drive_time, "field 'tvDriveTime'", TextView.class);
        target.tvOilConsume = Utils.findRequiredViewAsType(source, R.id.tv_oil_consume, "field 'tvOilConsume'", TextView.class);
        target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
        target.tvSpeedAve = Utils.findRequiredViewAsType(source, R.id.tv_speed_average, "field 'tvSpeedAve'", TextView.class);
        target.tvSpeedMax = Utils.findRequiredViewAsType(source, R.id.tv_speed_max, "field 'tvSpeedMax'", TextView.class);
        target.llTotalData = Utils.findRequiredViewAsType(source, R.id.ll_driver_analysis_total_data, "field 'llTotalData'", LinearLayout.class);
        target.llDetailData = Utils.findRequiredViewAsType(source, R.id.ll_driver_analysis_detail_data, "field 'llDetailData'", LinearLayout.class);
        // The switch button is found once as a plain View, cast for the field and kept for the
        // listener, because it backs both the field and onClickView.
        view = Utils.findRequiredView(source, R.id.tv_switch_data, "field 'tvSwitchData' and method 'onClickView'");
        target.tvSwitchData = Utils.castView(view, R.id.tv_switch_data, "field 'tvSwitchData'", TextView.class);
        view2131558834 = view;
        // ButterKnife's debouncing listener ignores further debounced clicks until the main thread
        // has handled the current one, then forwards the click to onClickView.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_driver_analysis_detail_data, "field 'recyclerView'", RecyclerView.class);
        target.svWeek = Utils.findRequiredViewAsType(source, R.id.sv_driver_analyis_week, "field 'svWeek'", ScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.clccvWeek = null;
        target.tvRapidAcceleration = null;
        target.tvRapidBrake = null;
        target.tvRapidTurn = null;
        target.tvDriveCount = null;
        target.tvDriveTime = null;
        target.tvOilConsume = null;
        target.tvDistance = null;
        target.tvSpeedAve = null;
        target.tvSpeedMax = null;
        target.llTotalData = null;
        target.llDetailData = null;
        target.tvSwitchData = null;
        target.recyclerView = null;
        target.svWeek = null;

        // Removing the listener stops the button from calling onClickView on a fragment whose view
        // fields have been cleared.
        view2131558834.setOnClickListener(null);
        view2131558834 = null;

        this.target = null;
    }
}
