/*
 * Shows a week of daily driving scores as a combined column-and-line chart, with the chosen day's
 * totals in text views and that day's trips in an expandable list. initData reads the vehicle
 * value, computes a seven-day window and asks the presenter for daily summaries. The presenter
 * answers through showDayDriveInfos, which draws the chart, selects the newest day and requests
 * that day's trips; those arrive in showDriveInfoList. Touching a column repeats the
 * select-and-request step for the touched day. State carries between these callbacks in
 * dayDriveInfos, the shared day bounds and the list behind the adapter, while the switch button
 * flips between the totals panel and the trip list.
 */
package com.quarero.jmc.core.view.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quarero.arms.utils.UiUtils;
import com.quarero.jmc.core.R;
import com.quarero.jmc.core.component.AppComponent;
import com.quarero.jmc.core.component.DaggerDriverAnalysisWeekComponent;
import com.quarero.jmc.core.contract.DriverAnalysisWeekContract;
import com.quarero.jmc.core.model.api.UserContext;
import com.quarero.jmc.core.model.entity.DayDriveInfo;
import com.quarero.jmc.core.model.entity.DriveInfo;
import com.quarero.jmc.core.model.entity.SelectDriveInfo;
import com.quarero.jmc.core.model.entity.response.DayDriveInfoResponse;
import com.quarero.jmc.core.model.entity.response.DriveInfoListResponse;
import com.quarero.jmc.core.module.DriverAnalysisWeekModule;
import com.quarero.jmc.core.presenter.DriverAnalysisWeekPresenter;
import com.quarero.jmc.core.util.MathUtils;
import com.quarero.jmc.core.util.TimaDateUtil;
import com.quarero.jmc.core.util.TimaSpUtils;
import com.quarero.jmc.core.view.adapter.DriveInfoListAdapter;
import com.quarero.jmc.core.view.adapter.OnTitleClickedListener;
import com.quarero.jmc.core.view.common.WEFragment;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.listener.ComboLineColumnChartOnValueSelectListener;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.ColumnChartData;
import lecho.lib.hellocharts.model.ComboLineColumnChartData;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.SubcolumnValue;
import lecho.lib.hellocharts.util.ChartUtils;
import lecho.lib.hellocharts.view.ComboLineColumnChartView;

/**
 * mPresenter, inherited from WEFragment, holds the injected DriverAnalysisWeekPresenter; every
 * data request here goes through it, and results come back through the contract view callbacks
 * below.
 */
public class DriverAnalysisWeekFragment extends WEFragment<DriverAnalysisWeekPresenter> implements DriverAnalysisWeekContract.View {

    /**
     * One full-height column per day serves as a selection band, with the score line drawn over
     * the columns.
     */
    @BindView(R.id.clccv_driver_analyis_week)
    ComboLineColumnChartView clccvWeek;
    @BindView(R.id.tv_rapid_acceleration)
    TextView tvRapidAcceleration;
    @BindView(R.id.tv_rapid_brake)
    TextView tvRapidBrake;
    @BindView(R.id.tv_rapid_turn)
    TextView tvRapidTurn;
    @BindView(R.id.tv_drive_count)
    TextView tvDriveCount;
    @BindView(R.id.tv_drive_time)
    TextView tvDriveTime;
    @BindView(R.id.tv_oil_consume)
    TextView tvOilConsume;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_speed_average)
    TextView tvSpeedAve;
    @BindView(R.id.tv_speed_max)
    TextView tvSpeedMax;
    @BindView(R.id.ll_driver_analysis_total_data)
    LinearLayout llTotalData;
    @BindView(R.id.ll_driver_analysis_detail_data)
    LinearLayout llDetailData;
    @BindView(R.id.tv_switch_data)
    TextView tvSwitchData;
    @BindView(R.id.rv_driver_analysis_detail_data)
    RecyclerView recyclerView;
    @BindView(R.id.sv_driver_analyis_week)
    ScrollView svWeek;

    /**
     * Read under the "vin" key in initData and sent with every presenter request.
     */
    private String vin;
    /**
     * Bounds of the week query, set once in initData.
     */
    private long startTime = 0;
    private long endTime = 0;
    /**
     * Bounds of the selected day, rewritten by calculateDayStartEndTime just before each
     * getDriveInfoList call.
     */
    private long dayStartTime = 0;
    private long dayEndTime = 0;
    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    private long interval = 24 * 60 * 60 * 1000L;
    /**
     * True while the totals panel is shown and false while the trip list is shown; onClickView
     * flips it and initData reapplies it.
     */
    private boolean isTotalData = true;

    /**
     * Daily summaries from the last showDayDriveInfos call. setChart builds one column per entry
     * in the same order, so a touched column's index is used directly as an index into this list.
     */
    private List<DayDriveInfo> dayDriveInfos;
    /**
     * Handed to the adapter in initData, then cleared and refilled in place, with
     * notifyDataSetChanged after each change.
     */
    private List<SelectDriveInfo> selectLastDriveInfos = new ArrayList<>();
    private DriveInfoListAdapter driveAnalysisAdapter;

    /**
     * Swaps which panel is visible and the button label, keeping isTotalData in step so initData
     * can show the same panel again.
     */
    @OnClick(R.id.tv_switch_data)
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.tv_switch_data:
                if (isTotalData) {
                    llTotalData.setVisibility(View.GONE);
                    llDetailData.setVisibility(View.VISIBLE);
                    isTotalData = false;
                    tvSwitchData.setText("\u67e5\u770b\u7edf\u8ba1\u6570\u636e");
                } else {
                    llTotalData.setVisibility(View.VISIBLE);
                    llDetailData.setVisibility(View.GONE);
                    isTotalData = true;
                    tvSwitchData.setText("\u67e5\u770b\u8be6\u7ec6\u6570\u636e");
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected View initView() {
        // Inflated with no parent, so the root's XML layout params are not resolved against a
        // container.
        return LayoutInflater.from(getContext()).inflate(R.layout.fragment_driver_analysis_week, null, false);
    }

    @Override
    protected void initData() {
        // Sets panel visibility and button text from the flag before any data arrives.
        if (isTotalData) {
            llTotalData.setVisibility(View.VISIBLE);
            llDetailData.setVisibility(View.GONE);
            tvSwitchData.setText("\u67e5\u770b\u8be6\u7ec6\u6570\u636e");
        } else {
            llTotalData.setVisibility(View.GONE);
            llDetailData.setVisibility(View.VISIBLE);
            tvSwitchData.setText("\u67e5\u770b\u7edf\u8ba1\u6570\u636e");
        }
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());

        recyclerView.setLayoutManager(layoutManager);
        // The adapter gets selectLastDriveInfos itself; both showDriveInfoList and the title
        // listener below change that list and then notify the adapter.
        driveAnalysisAdapter = new DriveInfoListAdapter(getContext(), selectLastDriveInfos);
        driveAnalysisAdapter.setOnTitleClickedListener(new OnTitleClickedListener() {
            @Override
            public void onTitleClicked(View view, int position) {
                // Clicking a trip title flips that entry's open flag and redraws the whole list;
                // the position is used directly as an index into selectLastDriveInfos.
                if (selectLastDriveInfos.get(position).isOpen()) {
                    selectLastDriveInfos.get(position).setOpen(false);
                } else {
                    selectLastDriveInfos.get(position).setOpen(true);
                }
                driveAnalysisAdapter.notifyDataSetChanged();
            }
        });
        recyclerView.setAdapter(driveAnalysisAdapter);

        vin = TimaSpUtils.getInstance(getContext()).getString("vin");
        // endTime is one millisecond before the value getDawnInMilliSeconds returns, and startTime
        // is 7 × interval = 604,800,000 ms before that value. The query therefore spans the seven
        // days that end just before that instant.
        endTime = TimaDateUtil.getDawnInMilliSeconds() - 1;
        startTime = TimaDateUtil.getDawnInMilliSeconds() - 7 * interval;

        // The answer arrives in showDayDriveInfos.
        mPresenter.getDayDriveInfos(vin, startTime, endTime);

    }


    /**
     * Writes the day bounds around the given instant into dayStartTime and dayEndTime; both
     * callers read those fields on the next line for getDriveInfoList.
     */
    private void calculateDayStartEndTime(long millisecond) {
        dayStartTime = TimaDateUtil.getDawnInMilliSeconds(millisecond);
        dayEndTime = TimaDateUtil.getEveningInMilliSeconds(millisecond);
    }

    @Override
    protected void setupFragmentComponent(AppComponent appComponent) {
        // Builds the component with a module that wraps this fragment as the contract view, then
        // injects this instance, which fills mPresenter.
        DaggerDriverAnalysisWeekComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .driverAnalysisWeekModule(new DriverAnalysisWeekModule(this))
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

    }

    @Override
    public void killMyself() {

    }

    /**
     * Fills the trip list for the selected day. On a null or empty result the list is cleared
     * and left empty.
     */
    @Override
    public void showDriveInfoList(DriveInfoListResponse driveInfoListResponse) {
        List<DriveInfo> driveInfos = driveInfoListResponse.getResult();
        // The list is cleared before the empty check, so a day with no trips shows an empty list
        // rather than the previous day's trips.
        selectLastDriveInfos.clear();
        if (driveInfos == null || driveInfos.size() == 0) {
            driveAnalysisAdapter.notifyDataSetChanged();
            return;
        }
        for (DriveInfo driveInfo : driveInfos) {
            // Every trip starts collapsed.
            selectLastDriveInfos.add(new SelectDriveInfo(false, driveInfo));
        }
        driveAnalysisAdapter.notifyDataSetChanged();
    }

    @Override
    public void showDayDriveInfos(DayDriveInfoResponse dayDriveInfoResponse) {

        // Kept in a field because the column touch listener later looks days up by index.
        dayDriveInfos = dayDriveInfoResponse.getResult();

        // With no days the chart is hidden and nothing else changes: the text views keep their
        // earlier values and no trip request is made.
        if (null == dayDriveInfos || dayDriveInfos.size() == 0) {
            clccvWeek.setVisibility(View.GONE);
            return;
        }
        // For the mock login type, only the first seven entries are kept. The loop removes entries
        // from the end down to index 7, so ten entries lose indexes 9, 8 and 7.
        if (UserContext.loginType.equals(UserContext.LoginType.MOCK)) {
            for (int i = dayDriveInfos.size() - 1; i > 6; i--) {
                dayDriveInfos.remove(i);
            }
        }

        // Parallel arrays: dates[i] is the axis label formatted from the generation time, and
        // score[i] is the line value for day i.
        int size = dayDriveInfos.size();
        String dates[] = new String[size];
        float score[] = new float[size];
        for (int i = 0; i < size; i++) {
            score[i] = dayDriveInfos.get(i).getScore();
            dates[i] = TimaDateUtil.formatMillisecond(dayDriveInfos.get(i).getGenerateTime(), TimaDateUtil.MMddCNFormat);
        }
        setChart(dates, score);

        //保证其中某一个被选中
        DayDriveInfo dayDriveInfo = dayDriveInfos.get(dayDriveInfos.size() - 1);
        // The last entry is the column setChart highlights at first, so the text views and the
        // trip request match the highlighted column.
        setDayDriveInfo(dayDriveInfo);
        calculateDayStartEndTime(dayDriveInfo.getGenerateTime());
        mPresenter.getDriveInfoList(vin, dayStartTime, dayEndTime);
    }

    /**
     * Builds one x-axis label, one line point and one single-subcolumn column per day, all placed
     * at x = index. Each column has value 100, which forms a band behind its point. Opaque blue
     * marks the selected day; the other columns use a colour whose leading 00 alpha byte makes
     * them fully transparent.
     */
    private void setChart(String[] dates, float[] scores) {
        clccvWeek.setVisibility(View.VISIBLE);
        List<AxisValue> axisValues = new ArrayList<>();
        List<Line> lines = new ArrayList<>();
        List<PointValue> pointValues = new ArrayList<>();
        List<Column> columns = new ArrayList<>();
        List<SubcolumnValue> values;
        int numSubcolumns = 1;//子列数量
        for (int i = 0; i < scores.length; ++i) {
            axisValues.add(new AxisValue(i).setLabel(dates[i]));//x轴分段信息
            pointValues.add(new PointValue(i, scores[i]));//点数据信息

            //柱状图数据
            values = new ArrayList<>();
            // The first highlight goes to the last day, the same entry showDayDriveInfos selects.
            if (i == scores.length - 1) {
                //有透明度 #118FFF  #00021529
                for (int j = 0; j < numSubcolumns; ++j) {
                    values.add(new SubcolumnValue(100, Color.parseColor("#118FFF")));
                }
            } else {
                for (int j = 0; j < numSubcolumns; ++j) {
                    values.add(new SubcolumnValue(100, Color.parseColor("#00021529")));
                }
            }
            columns.add(new Column(values));//添加柱状图数据
        }

        //设置坐标轴
        Axis axisX = new Axis();    //x轴
        axisX.setTextColor(Color.WHITE);
        axisX.setTextSize(10);
        axisX.setValues(axisValues);

        /**Line数据*/
        //line
        Line line = new Line(pointValues);
        line.setColor(Color.WHITE) //线条颜色
                .setHasLabels(true)  //显示坐标数据
                .setHasPoints(true)
                .setPointColor(Color.WHITE);
        lines.add(line);

        //将上个添加的数据放进去
        LineChartData lineData = new LineChartData();
        lineData.setValueLabelBackgroundColor(Color.TRANSPARENT);
        lineData.setValueLabelBackgroundEnabled(false/*是否绘制字体背景色*/);
        lineData.setValueLabelsTextColor(ChartUtils.COLOR_ORANGE);
        lineData.setLines(lines);  //数据的线条

        /**Column数据*/
        ColumnChartData columnChartData = new ColumnChartData();
        columnChartData.setColumns(columns);
        // The fill ratio grows with the number of days: 7 days give 1.0, and 3 days give about
        // 0.43.
        columnChartData.setFillRatio(1f / 7 * dates.length);

        /**所有数据*/
        ComboLineColumnChartData data = new ComboLineColumnChartData(columnChartData, lineData);
        data.setAxisXBottom(axisX);

        clccvWeek.setComboLineColumnChartData(data);

        clccvWeek.setZoomEnabled(false);
        clccvWeek.setBackground(getResources().getDrawable(R.drawable.driver_analysis_chart_bg));
        //点击柱子时高亮该柱并显示当天数据
        clccvWeek.setOnValueTouchListener(new ComboLineColumnChartOnValueSelectListener() {
            @Override
            public void onColumnValueSelected(int columnIndex, int subcolummnIndex, SubcolumnValue subcolummnValue) {
                // Clears the highlight on every column's first subcolumn, shows the touched day's
                // totals and requests its trips. The touched subcolumn is coloured last, so it
                // stays the only highlighted one.
                List<Column> columnList = clccvWeek.getComboLineColumnChartData().getColumnChartData().getColumns();
                for (Column column : columnList) {
                    column.getValues().get(0).setColor(Color.parseColor("#00021529"));
                }
                setDayDriveInfo(dayDriveInfos.get(columnIndex));

                calculateDayStartEndTime(dayDriveInfos.get(columnIndex).getGenerateTime());
                mPresenter.getDriveInfoList(vin, dayStartTime, dayEndTime);

                subcolummnValue.setColor(Color.parseColor("#118FFF"));
            }

            @Override
            public void onPointValueSelected(int lineIndex, int pointIndex, PointValue pointValue) {

            }

            @Override
            public void onValueDeselected() {

            }
        });
    }

    //显示当天驾驶数据
    private void setDayDriveInfo(DayDriveInfo dayDriveInfo) {
        // Counts become text by concatenation with an empty string. Travel time goes through
        // TimaDateUtil.secondConvertor and the four decimal values through MathUtils.retainTwo,
        // each followed by a fixed unit suffix.
        tvRapidAcceleration.setText(dayDriveInfo.getRapidAccelerate() + "");
        tvRapidBrake.setText(dayDriveInfo.getRapidBreak() + "");
        tvRapidTurn.setText(dayDriveInfo.getSharpTurn() + "");
        tvDriveCount.setText(dayDriveInfo.getTravelTimes() + "\u6b21");
        tvDriveTime.setText(TimaDateUtil.secondConvertor(dayDriveInfo.getTravelTime()));
        tvOilConsume.setText(MathUtils.retainTwo(dayDriveInfo.getAvgFuel()) + "\u5347/\u767e\u516c\u91cc");
        tvDistance.setText(MathUtils.retainTwo(dayDriveInfo.getTravelOdograph()) + "\u516c\u91cc");
        tvSpeedAve.setText(MathUtils.retainTwo(dayDriveInfo.getAvgSpeed()) + "\u516c\u91cc/\u5c0f\u65f6");
        tvSpeedMax.setText(MathUtils.retainTwo(dayDriveInfo.getHighestSpeed()) + "\u516c\u91cc/\u5c0f\u65f6");
    }


}
