/*
 * Month view of driving analysis. initData reads the stored vin and builds a range from
 * getMonthDawnInMilliSeconds to one millisecond before getDawnInMilliSeconds. It then asks the
 * presenter for both the month summary and the per-day records for that range. The presenter
 * replies through showMonthDriveInfos, which fills the summary text views from the first result,
 * and through showDayDriveInfos, which draws a combo chart of daily scores and refills the
 * expandable day list. tvSwitchData toggles between the summary panel and the day list, and
 * isTotalData records which one is visible.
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
import com.quarero.jmc.core.component.DaggerDriverAnalysisMonthComponent;
import com.quarero.jmc.core.contract.DriverAnalysisMonthContract;
import com.quarero.jmc.core.model.api.UserContext;
import com.quarero.jmc.core.model.entity.DayDriveInfo;
import com.quarero.jmc.core.model.entity.MonthDriveInfo;
import com.quarero.jmc.core.model.entity.SelectDayDriveInfo;
import com.quarero.jmc.core.model.entity.response.DayDriveInfoResponse;
import com.quarero.jmc.core.model.entity.response.MonthDriveInfoResponse;
import com.quarero.jmc.core.module.DriverAnalysisMonthModule;
import com.quarero.jmc.core.presenter.DriverAnalysisMonthPresenter;
import com.quarero.jmc.core.util.MathUtils;
import com.quarero.jmc.core.util.TimaDateUtil;
import com.quarero.jmc.core.util.TimaSpUtils;
import com.quarero.jmc.core.view.adapter.DayDriveInfoAdapter;
import com.quarero.jmc.core.view.adapter.OnTitleClickedListener;
import com.quarero.jmc.core.view.common.WEFragment;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.ColumnChartData;
import lecho.lib.hellocharts.model.ComboLineColumnChartData;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.SubcolumnValue;
import lecho.lib.hellocharts.view.ComboLineColumnChartView;

/**
 * 驾驶分析Fragment
 */
public class DriverAnalysisMonthFragment extends WEFragment<DriverAnalysisMonthPresenter> implements DriverAnalysisMonthContract.View {

    /**
     * Line of daily scores over one column per day; hidden when a day response has no records.
     */
    @BindView(R.id.clccv_driver_analyis_month)
    ComboLineColumnChartView clccvMonth;

    @BindView(R.id.tv_rapid_acceleration)
    TextView tvRapidAcc;

    @BindView(R.id.tv_rapid_brake)
    TextView tvRapidBrake;

    @BindView(R.id.tv_rapid_turn)
    TextView tvRapidTurn;

    //月统计数据部分

    @BindView(R.id.ll_driver_analysis_total_data)
    LinearLayout llTotalData;

    @BindView(R.id.tv_drive_count)
    TextView tvDriveCount;

    @BindView(R.id.tv_drive_time)
    TextView tvDriveTime;

    @BindView(R.id.tv_oil_consume)
    TextView tvOilConsume;

    @BindView(R.id.tv_distance)
    TextView tvDistance;

    @BindView(R.id.tv_speed_average)
    TextView tvSpeedAvg;

    @BindView(R.id.tv_speed_max)
    TextView tvSpeedMax;

    @BindView(R.id.tv_switch_data)
    TextView tvSwitchData;

    /**
     * Flips between the summary panel and the day list; the button text always names the panel the
     * next tap will show.
     */
    @OnClick(R.id.tv_switch_data)
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.tv_switch_data:
                if (isTotalData) {
                    llTotalData.setVisibility(View.GONE);
                    llDetailData.setVisibility(View.VISIBLE);
                    isTotalData = false;
                    tvSwitchData.setText("查看统计数据");
                } else {
                    llTotalData.setVisibility(View.VISIBLE);
                    llDetailData.setVisibility(View.GONE);
                    isTotalData = true;
                    tvSwitchData.setText("查看详细数据");
                }
                break;
        }
    }

    //日统计数据

    @BindView(R.id.ll_driver_analysis_detail_data)
    LinearLayout llDetailData;

    @BindView(R.id.rv_driver_analysis_detail_data)
    RecyclerView recyclerView;


    /**
     * Built over selectDayDriveInfos, which is cleared and refilled in place before each
     * notifyDataSetChanged.
     */
    private DayDriveInfoAdapter adapter;

    private String vin;
    /**
     * Query range in milliseconds, set in initData and used for both presenter requests.
     */
    private long startTime = 0;
    private long endTime = 0;


    /**
     * Rows of the day list, each wrapping one DayDriveInfo together with an open flag and a date
     * label.
     */
    private List<SelectDayDriveInfo> selectDayDriveInfos = new ArrayList<>();
    /**
     * initData applies this value instead of resetting it, so rebuilding the view on the same
     * fragment instance keeps the last panel choice.
     */
    private boolean isTotalData = true;


    @Override
    protected View initView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.fragment_driver_analysis_month, null, false);
    }

    @Override
    protected void initData() {
        if (isTotalData) {
            llTotalData.setVisibility(View.VISIBLE);
            llDetailData.setVisibility(View.GONE);
            tvSwitchData.setText("查看详细数据");
        } else {
            llTotalData.setVisibility(View.GONE);
            llDetailData.setVisibility(View.VISIBLE);
            tvSwitchData.setText("查看统计数据");
        }
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new DayDriveInfoAdapter(getContext(), selectDayDriveInfos);
        // Tapping a day title toggles that row's open flag and redraws the whole list; position
        // indexes selectDayDriveInfos directly.
        adapter.setOnTitleClickedListener(new OnTitleClickedListener() {
            @Override
            public void onTitleClicked(View v, int position) {
                if (selectDayDriveInfos.get(position).isOpen()) {
                    selectDayDriveInfos.get(position).setOpen(false);
                } else {
                    selectDayDriveInfos.get(position).setOpen(true);
                }
                DriverAnalysisMonthFragment.this.adapter.notifyDataSetChanged();
            }
        });
        recyclerView.setAdapter(adapter);
        vin = TimaSpUtils.getInstance(getContext()).getString("vin");
        startTime = TimaDateUtil.getMonthDawnInMilliSeconds();
        // The range ends one millisecond before the getDawnInMilliSeconds instant, so it stops
        // just short of that moment.
        endTime = TimaDateUtil.getDawnInMilliSeconds() - 1;
        // Both requests use the same vin and range; the summary and the chart and list each update
        // from their own callback.
        mPresenter.getMonthDriveInfos(vin, startTime, endTime);
        mPresenter.getDayDriveInfos(vin, startTime, endTime);
    }

    @Override
    protected void setupFragmentComponent(AppComponent appComponent) {
        // Builds the component from the app component and a module holding this view, then injects
        // this fragment's members through it.
        DaggerDriverAnalysisMonthComponent//如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .driverAnalysisMonthModule(new DriverAnalysisMonthModule(this))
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

    /**
     * Left empty: this fragment does not act on presenter requests to launch activities or to
     * close itself.
     */
    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    /**
     * A null or empty result hides only the chart; the day list keeps its previous rows because
     * the refill below is skipped.
     */
    @Override
    public void showDayDriveInfos(DayDriveInfoResponse response) {
        List<DayDriveInfo> dayDriveInfos = response.getResult();
        if (dayDriveInfos == null || dayDriveInfos.size() == 0) {
            clccvMonth.setVisibility(View.GONE);
        } else {
            String[] dates;
            float[] scores;
            String[] dates1;
            // dates labels the chart's x axis and dates1 labels the list rows; both are
            // index-aligned with scores.
            dates = new String[dayDriveInfos.size()];
            dates1 = new String[dayDriveInfos.size()];
            scores = new float[dayDriveInfos.size()];
            for (int i = 0; i < dayDriveInfos.size(); i++) {
                scores[i] = dayDriveInfos.get(i).getScore();
                // In MOCK login the labels are fixed strings numbered by index plus one rather
                // than formatted from generateTime.
                if (UserContext.loginType.equals(UserContext.LoginType.MOCK)) {
                    dates[i] = "3月" + (i + 1) + "日";
                    dates1[i] = "2017/3/" + (i + 1);
                } else {
                    dates[i] = TimaDateUtil.formatMillisecond(dayDriveInfos.get(i).getGenerateTime(), TimaDateUtil.MMddCNFormat);
                    dates1[i] = TimaDateUtil.formatMillisecond(dayDriveInfos.get(i).getGenerateTime(), TimaDateUtil.yyyyMMddFormat1);
                }
            }
            setChart(dates, scores);
            // Cleared and refilled on each response, so every row starts closed again.
            selectDayDriveInfos.clear();
            for (int i = 0; i < dayDriveInfos.size(); i++) {
                selectDayDriveInfos.add(new SelectDayDriveInfo(dayDriveInfos.get(i), false, dates1[i]));
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Draws one x position per score: a point at (i, scores[i]) on a white line and a column of
     * value 100 at the same i, labelled dates[i]. For scores {80, 92} it plots points (0,80) and
     * (1,92) over two columns of 100. dates must be at least as long as scores.
     */
    private void setChart(String[] dates, float[] scores) {
        clccvMonth.setVisibility(View.VISIBLE);
        List<AxisValue> axisValues = new ArrayList<>();//X轴坐标点集合
        List<Line> lines = new ArrayList<>();//折线集合
        List<PointValue> pointValues = new ArrayList<>();//折线点坐标集合
        List<Column> columns = new ArrayList<>();//柱子集合
        // Each x gets this many subcolumns, each of value 100.
        int numSubcolumns = 1;

        for (int i = 0; i < scores.length; i++) {
            //点的坐标
            axisValues.add(new AxisValue(i).setLabel(dates[i]));
            pointValues.add(new PointValue(i, scores[i]));

            //柱的坐标
            List<SubcolumnValue> subcolumnValues  = new ArrayList<>();
            for(int j = 0;j < numSubcolumns;j++){
                // The value is 100 whatever the day's score, so every column has the same height.
                subcolumnValues .add(new SubcolumnValue(100, Color.parseColor("#00021529")));
            }
            Column column = new Column(subcolumnValues);
            columns.add(column);
        }
        //点的坐标设置完毕
        Axis axisX = new Axis();  //X轴
        axisX.setTextColor(Color.WHITE);
        axisX.setTextSize(6);//设置字体大小
        axisX.setValues(axisValues);  //填充X轴的坐标名称
        axisX.setMaxLabelChars(6);
        //其中maxLabelChars属性来表现标签间隔单位
        Axis axisY = new Axis();  //Y轴
        // The Y axis draws horizontal grid lines across the chart.
        axisY.setHasLines(true);

        Line line = new Line(pointValues);
        line.setColor(Color.WHITE).setHasPoints(true).setPointColor(Color.WHITE);

        lines.add(line);

        LineChartData lineChartData = new LineChartData();
        lineChartData.setLines(lines);

        ColumnChartData columnChartData = new ColumnChartData();
        columnChartData.setColumns(columns);

        // Columns and line share one chart, so the scores are plotted on the same Y scale as the
        // columns of 100.
        ComboLineColumnChartData combolineColumnChartData = new ComboLineColumnChartData(columnChartData, lineChartData);
        combolineColumnChartData.setAxisXBottom(axisX);
        combolineColumnChartData.setAxisYLeft(axisY);

        clccvMonth.setComboLineColumnChartData(combolineColumnChartData);
        clccvMonth.setValueSelectionEnabled(false);//设置不可选中数据点
        clccvMonth.setZoomEnabled(false);//设置不可放大缩小
        clccvMonth.setBackground(getResources().getDrawable(R.drawable.driver_analysis_chart_bg));
    }

    /**
     * Only the first result is used; a null or empty list leaves every summary field at its
     * previous text.
     */
    @Override
    public void showMonthDriveInfos(MonthDriveInfoResponse response) {
        List<MonthDriveInfo> monthDriveInfos = response.getResult();
        if (monthDriveInfos != null && monthDriveInfos.size() != 0) {
            // Concatenating with an empty string makes setText receive text, because an int
            // argument would select the string-resource-id overload.
            tvRapidAcc.setText("" + monthDriveInfos.get(0).getRapidAccelerate());
            tvRapidBrake.setText("" + monthDriveInfos.get(0).getRapidBreak());
            tvRapidTurn.setText("" + monthDriveInfos.get(0).getSharpTurn());
            tvDriveCount.setText(monthDriveInfos.get(0).getTravelTimes() + "次");
            //秒数转换为时分秒
            tvDriveTime.setText(TimaDateUtil.secondConvertor(monthDriveInfos.get(0).getTravelTime()));
            tvOilConsume.setText(MathUtils.retainTwo(monthDriveInfos.get(0).getAvgFuel()) + "升/百公里");
            tvDistance.setText(MathUtils.retainTwo(monthDriveInfos.get(0).getTravelOdograph()) + "公里");
            tvSpeedAvg.setText(MathUtils.retainTwo(monthDriveInfos.get(0).getAvgSpeed()) + "公里/小时");
            tvSpeedMax.setText(MathUtils.retainTwo(monthDriveInfos.get(0).getHighestSpeed()) + "公里/小时");
        }
    }
}
