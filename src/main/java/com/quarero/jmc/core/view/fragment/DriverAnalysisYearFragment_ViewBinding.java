/*
 * Binds the year-analysis fragment's views. The constructor looks up each required view by id in
 * the inflated source, casts it and stores it in the matching fragment field, and it gives the
 * switch text a debounced click listener that calls onClickView. unbind clears those fields and
 * the listener, so the fragment must not use its views after that, and a second unbind throws
 * IllegalStateException.
 */
package com.quarero.jmc.core.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarero.jmc.core.R;

import lecho.lib.hellocharts.view.ColumnChartView;

public class DriverAnalysisYearFragment_ViewBinding<T extends DriverAnalysisYearFragment>
  implements Unbinder
{
  /**
   * Set to null by unbind, which marks the bindings as already cleared.
   */
  protected T target;
  /**
   * Kept so that unbind can remove the click listener after the fragment's own field has been
   * cleared.
   */
  private View tvSwitchDataView;
  
  @UiThread
  public DriverAnalysisYearFragment_ViewBinding(final T target, View source)
  {
    this.target = target;
    // A missing view or one of the wrong type fails here; the quoted text names the field in that
    // error.
    target.columnChartView = ((ColumnChartView)Utils.findRequiredViewAsType(source, R.id.ccv_driver_analyis_year, "field 'columnChartView'", ColumnChartView.class));
    target.tvRapidAcc = ((TextView)Utils.findRequiredViewAsType(source, R.id.tv_rapid_acceleration, "field 'tvRapidAcc'", TextView.class));
    target.tvRapidBrake = ((TextView)Utils.findRequiredViewAsType(source, R.id.tv_rapid_brake, "field 'tvRapidBrake'", TextView.class));
    target.tvRapidTurn = ((TextView)Utils.findRequiredViewAsType(source, R.id.tv_rapid_turn, "field 'tvRapidTurn'", TextView.class));
    target.tvDriveCount = ((TextView)Utils.findRequiredViewAsType(source, R.id.tv_drive_count, "field 'tvDriveCount'", TextView.class));
    target.tvDriveTime = ((TextView)Utils.findRequiredViewAsType(source, R.id.tv_drive_time, "field 'tvDriveTime'", TextView.class));
    target.tvOilConsume = ((TextView)Utils.findRequiredViewAsType(source, R.id.tv_oil_consume, "field 'tvOilConsume'", TextView.class));
    target.tvDistance = ((TextView)Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class));
    target.tvSpeedAvg = ((TextView)Utils.findRequiredViewAsType(source, R.id.tv_speed_average, "field 'tvSpeedAvg'", TextView.class));
    target.tvSpeedMax = ((TextView)Utils.findRequiredViewAsType(source, R.id.tv_speed_max, "field 'tvSpeedMax'", TextView.class));
    // One lookup serves both the field and the click handler, so the error description names both.
    View view = Utils.findRequiredView(source, R.id.tv_switch_data, "field 'tvSwitchData' and method 'onClickView'");
    target.tvSwitchData = ((TextView)Utils.castView(view, R.id.tv_switch_data, "field 'tvSwitchData'", TextView.class));
    tvSwitchDataView = view;
    // Butterknife's debouncing listener filters rapid repeat clicks before forwarding the click to
    // onClickView.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clicked)
      {
        target.onClickView(clicked);
      }
    });
    target.recyclerView = ((RecyclerView)Utils.findRequiredViewAsType(source, R.id.rv_driver_analysis_detail_data, "field 'recyclerView'", RecyclerView.class));
    target.llTotalData = ((LinearLayout)Utils.findRequiredViewAsType(source, R.id.ll_driver_analysis_total_data, "field 'llTotalData'", LinearLayout.class));
    target.llDetailData = ((LinearLayout)Utils.findRequiredViewAsType(source, R.id.ll_driver_analysis_detail_data, "field 'llDetailData'", LinearLayout.class));
  }
  
  @CallSuper
  public void unbind()
  {
    // Copied to a local so that the null check and the clearing below use one reference.
    T target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target.columnChartView = null;
    target.tvRapidAcc = null;
    target.tvRapidBrake = null;
    target.tvRapidTurn = null;
    target.tvDriveCount = null;
    target.tvDriveTime = null;
    target.tvOilConsume = null;
    target.tvDistance = null;
    target.tvSpeedAvg = null;
    target.tvSpeedMax = null;
    target.tvSwitchData = null;
    target.recyclerView = null;
    target.llTotalData = null;
    target.llDetailData = null;
    // Detaching the listener stops the view from holding a reference that leads back to the
    // fragment.
    tvSwitchDataView.setOnClickListener(null);
    tvSwitchDataView = null;
    this.target = null;
  }
}
