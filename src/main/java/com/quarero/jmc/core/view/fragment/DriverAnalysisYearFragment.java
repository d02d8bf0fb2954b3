/*
 * Shows a year of driving analysis for the stored vehicle. It has a column chart of monthly
 * scores, a panel of yearly totals and an expandable list of months, and a text toggle switches
 * between the totals panel and the detail panel. initData applies the current panel choice and
 * connects the RecyclerView adapter to selectMonthDriveInfos. It then reads the vin and asks the
 * presenter for yearly totals and for month records from the start of the year. The presenter
 * answers through showYearDriveInfo, which fills the text views, and through showMonthDriveInfos,
 * which draws the chart with setChart and refills the list the adapter was built from.
 */
package com.quarero.jmc.core.view.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quarero.arms.utils.UiUtils;
import com.quarero.jmc.core.R;
import com.quarero.jmc.core.component.AppComponent;
import com.quarero.jmc.core.component.DaggerDriverAnalysisYearComponent;
import com.quarero.jmc.core.contract.DriverAnalysisYearContract;
import com.quarero.jmc.core.model.api.UserContext;
import com.quarero.jmc.core.model.entity.MonthDriveInfo;
import com.quarero.jmc.core.model.entity.SelectMonthDriveInfo;
import com.quarero.jmc.core.model.entity.YearDriveInfo;
import com.quarero.jmc.core.model.entity.response.MonthDriveInfoResponse;
import com.quarero.jmc.core.model.entity.response.YearDriveInfoResponse;
import com.quarero.jmc.core.module.DriverAnalysisYearModule;
import com.quarero.jmc.core.presenter.DriverAnalysisYearPresenter;
import com.quarero.jmc.core.util.MathUtils;
import com.quarero.jmc.core.util.TimaDateUtil;
import com.quarero.jmc.core.util.TimaSpUtils;
import com.quarero.jmc.core.view.adapter.MonthDriveInfoAdapter;
import com.quarero.jmc.core.view.adapter.OnTitleClickedListener;
import com.quarero.jmc.core.view.common.WEFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.ColumnChartData;
import lecho.lib.hellocharts.model.SubcolumnValue;
import lecho.lib.hellocharts.view.ColumnChartView;

public class DriverAnalysisYearFragment
  extends WEFragment<DriverAnalysisYearPresenter>
  implements DriverAnalysisYearContract.View
{
  @BindView(R.id.ccv_driver_analyis_year)
  ColumnChartView columnChartView;
  @BindView(R.id.ll_driver_analysis_detail_data)
  LinearLayout llDetailData;
  @BindView(R.id.ll_driver_analysis_total_data)
  LinearLayout llTotalData;
  @BindView(R.id.rv_driver_analysis_detail_data)
  RecyclerView recyclerView;
  @BindView(R.id.tv_distance)
  TextView tvDistance;
  @BindView(R.id.tv_drive_count)
  TextView tvDriveCount;
  @BindView(R.id.tv_drive_time)
  TextView tvDriveTime;
  @BindView(R.id.tv_oil_consume)
  TextView tvOilConsume;
  @BindView(R.id.tv_rapid_acceleration)
  TextView tvRapidAcc;
  @BindView(R.id.tv_rapid_brake)
  TextView tvRapidBrake;
  @BindView(R.id.tv_rapid_turn)
  TextView tvRapidTurn;
  @BindView(R.id.tv_speed_average)
  TextView tvSpeedAvg;
  @BindView(R.id.tv_speed_max)
  TextView tvSpeedMax;
  @BindView(R.id.tv_switch_data)
  TextView tvSwitchData;
  /**
   * Created in initData; showMonthDriveInfos calls notifyDataSetChanged on it, so it must exist
   * before month data arrives.
   */
  private MonthDriveInfoAdapter adapter;
  /**
   * Query bounds in milliseconds, set once in initData and passed to getMonthDriveInfos.
   */
  private long endTime = 0L;
  /**
   * True while the totals panel is shown; onClickView flips it, and initData reads it so a
   * repeated initData keeps the user's choice.
   */
  private boolean isTotalData = true;
  /**
   * Refilled in place by showMonthDriveInfos and indexed by position in the title-click listener,
   * so its order is the list order the adapter shows.
   */
  private List<SelectMonthDriveInfo> selectMonthDriveInfos = new ArrayList();
  private long startTime = 0L;
  private String vin;
  
  @OnClick({2131558834})
  public void onClickView(View view)
  {
    // Only the switch text reacts; any other id returns without changing state.
    switch (view.getId()) {
    case R.id.tv_switch_data:
      break;
    default: 
      return;
    }
    // From totals to details: hide totals, show details and offer the way back to statistics; the
    // else path below reverses all three steps.
    if (isTotalData)
    {
      // 8 and 0 are View.GONE and View.VISIBLE.
      llTotalData.setVisibility(8);
      llDetailData.setVisibility(0);
      isTotalData = false;
      tvSwitchData.setText("查看统计数据");
      return;
    }
    llTotalData.setVisibility(0);
    llDetailData.setVisibility(8);
    isTotalData = true;
    tvSwitchData.setText("查看详细数据");
  }
  
  protected void initData()
  {
    // Uses the same visibility and label pairs as onClickView, so the panels match isTotalData
    // after any number of calls.
    if (isTotalData)
    {
      llTotalData.setVisibility(0);
      llDetailData.setVisibility(8);
      tvSwitchData.setText("查看详细数据");
    }
    else
    {
      llTotalData.setVisibility(8);
      llDetailData.setVisibility(0);
      tvSwitchData.setText("查看统计数据");
    }
    RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
    recyclerView.setLayoutManager(layoutManager);
    adapter = new MonthDriveInfoAdapter(getContext(), selectMonthDriveInfos);
    adapter.setOnTitleClickedListener(new OnTitleClickedListener()
    {
      // Toggles the open flag of the tapped month and redraws the whole list; position must be a
      // valid index into selectMonthDriveInfos.
      public void onTitleClicked(View view, int position)
      {
        if (((SelectMonthDriveInfo)selectMonthDriveInfos.get(position)).isOpen()) {
          ((SelectMonthDriveInfo)selectMonthDriveInfos.get(position)).setOpen(false);
        } else {
          ((SelectMonthDriveInfo)selectMonthDriveInfos.get(position)).setOpen(true);
        }
        adapter.notifyDataSetChanged();
      }
    });
    recyclerView.setAdapter(adapter);
    // The vehicle id is stored under the key "vin"; both presenter requests below use it.
    vin = TimaSpUtils.getInstance(getContext()).getString("vin");
    startTime = TimaDateUtil.getYearDawnInMilliSeconds();
    // Subtracting one millisecond keeps the end bound just below the value getDawnInMilliSeconds
    // returns.
    endTime = (TimaDateUtil.getDawnInMilliSeconds() - 1L);
    Calendar calendar = Calendar.getInstance();
    // calendar.get(1) is Calendar.YEAR, sent to the presenter as text.
    mPresenter.getYearDriveInfo(vin, "" + calendar.get(1));
    mPresenter.getMonthDriveInfos(vin, startTime, endTime);
  }
  
  protected View initView()
  {
    return LayoutInflater.from(getContext()).inflate(R.layout.fragment_driver_analysis_year, null, false);
  }
  
  public void launchActivity(Intent intent) {}
  
  public void killMyself() {}
  
  public void showMessage(String message)
  {
    UiUtils.makeText(message);
  }
  
  public void showMonthDriveInfos(MonthDriveInfoResponse response)
  {
    List<MonthDriveInfo> monthDriveInfos = response.getResult();
    // A null or empty result only hides the chart; the month list keeps its previous entries.
    if ((monthDriveInfos != null) && (monthDriveInfos.size() != 0))
    {
      int length = monthDriveInfos.size();
      String[] dates = new String[length];
      float[] scores = new float[length];
      int i = 0;
      while (i < length)
      {
        scores[i] = ((MonthDriveInfo)monthDriveInfos.get(i)).getScore();
        // MOCK logins label months by position, so index 0 becomes "1月" and index 2 becomes "3月"
        // whatever generateTime holds; other logins format generateTime with MMFormat.
        if (UserContext.loginType.equals(UserContext.LoginType.MOCK)) {
          dates[i] = (i + 1 + "月");
        } else {
          dates[i] = TimaDateUtil.formatMillisecond(((MonthDriveInfo)monthDriveInfos.get(i)).getGenerateTime(), TimaDateUtil.MMFormat);
        }
        i += 1;
      }
      setChart(dates, scores);
      // Cleared before refilling so that repeated responses do not duplicate months; every entry
      // starts closed and uses dates[i] as its title, so list titles match the chart labels.
      selectMonthDriveInfos.clear();
      i = 0;
      while (i < monthDriveInfos.size())
      {
        selectMonthDriveInfos.add(new SelectMonthDriveInfo((MonthDriveInfo)monthDriveInfos.get(i), false, dates[i]));
        i += 1;
      }
      adapter.notifyDataSetChanged();
      return;
    }
    columnChartView.setVisibility(8);
  }
  
  public void showYearDriveInfo(YearDriveInfoResponse response)
  {
    YearDriveInfo yearDriveInfo = response.getResult();
    // A null result leaves the previous texts in place.
    if (yearDriveInfo != null)
    {
      // Counts are shown as plain numbers; decimal values go through MathUtils.retainTwo and get a
      // unit suffix.
      tvRapidAcc.setText("" + yearDriveInfo.getRapidAccelerate());
      tvRapidBrake.setText("" + yearDriveInfo.getRapidBreak());
      tvRapidTurn.setText("" + yearDriveInfo.getSharpTurn());
      tvDriveCount.setText(yearDriveInfo.getDriveTimes() + "次");
      tvDriveTime.setText(TimaDateUtil.secondConvertor(yearDriveInfo.getTravelTime()));
      tvOilConsume.setText(MathUtils.retainTwo(yearDriveInfo.getAvgFuel()) + "升/百公里");
      tvDistance.setText(MathUtils.retainTwo(yearDriveInfo.getTravelOdograph()) + "公里");
      tvSpeedAvg.setText(MathUtils.retainTwo(yearDriveInfo.getAvgSpeed()) + "公里/小时");
      tvSpeedMax.setText(MathUtils.retainTwo(yearDriveInfo.getHighestSpeed()) + "公里/小时");
    }
  }
  
  protected void setupFragmentComponent(AppComponent appComponent)
  {
    // Builds the Dagger component from the app component and a module that holds this view, then
    // injects this fragment.
    DaggerDriverAnalysisYearComponent.builder().appComponent(appComponent).driverAnalysisYearModule(new DriverAnalysisYearModule(this)).build().inject(this);
  }
  
  public void showLoading()
  {
    showLoadingDialog();
  }
  
  public void hideLoading()
  {
    dismissLoadingDialog();
  }
  
  /**
   * Draws one column per month with a single blue subcolumn holding that month's score and a value
   * label; x-axis labels come from dates by index, so scores must be at least as long as dates.
   */
  private void setChart(String[] dates, float[] scores)
  {
    // Shows the chart again, because an empty response hides it.
    columnChartView.setVisibility(0);
    List axisValues = new ArrayList();
    // With one subcolumn, the inner loop adds exactly one value per column.
    int numSubcolumns = 1;
    int numColumns = dates.length;
    ArrayList columns = new ArrayList();
    int i = 0;
    while (i < numColumns)
    {
      axisValues.add(new AxisValue(i).setLabel(dates[i]));
      ArrayList subcolumnValues = new ArrayList();
      int j = 0;
      while (j < numSubcolumns)
      {
        subcolumnValues.add(new SubcolumnValue(scores[i], Color.parseColor("#118FFF")));
        j += 1;
      }
      Column column = new Column(subcolumnValues);
      column.setHasLabels(true);
      columns.add(column);
      i += 1;
    }
    Axis axisX = new Axis();
    // -1 as an ARGB int is opaque white.
    axisX.setTextColor(-1);
    axisX.setTextSize(10);
    axisX.setValues(axisValues);
    ColumnChartData columnChartData = new ColumnChartData();
    columnChartData.setColumns(columns);
    columnChartData.setAxisXBottom(axisX);
    // each month takes a twelfth of the full fill ratio
    columnChartData.setFillRatio(0.083333336F * dates.length);
    columnChartView.setColumnChartData(columnChartData);
    columnChartView.setZoomEnabled(false);
    columnChartView.setBackground(getResources().getDrawable(R.drawable.driver_analysis_chart_bg));
  }
}
