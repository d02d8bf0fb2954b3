/*
 * Shows a driver analysis for the vehicle whose "vin" is stored in TimaSpUtils: the most recent
 * trip next to averages and totals over its history. initData asks the injected presenter for both
 * data sets, and the presenter answers through showLastDriveInfo and showHistroyDriveInfo. These
 * methods fill bound TextViews and animate the score dashboard. The view fields are filled by
 * DriverAnalysisRecentlyFragment_ViewBinding, and mPresenter by the Dagger component built in
 * setupFragmentComponent, so both must be in place before any show method runs. Loading and
 * message calls pass through to the base class dialog and UiUtils.
 */
package com.quarero.jmc.core.view.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.quarero.arms.utils.UiUtils;
import com.quarero.jmc.core.R;
import com.quarero.jmc.core.component.AppComponent;
import com.quarero.jmc.core.component.DaggerDriverAnalysisRecentlyComponent;
import com.quarero.jmc.core.contract.DriverAnalysisRecentlyContract;
import com.quarero.jmc.core.model.entity.HistoryDriveInfo;
import com.quarero.jmc.core.model.entity.LastDriveInfo;
import com.quarero.jmc.core.model.entity.response.HistoryDriveInfoResponse;
import com.quarero.jmc.core.model.entity.response.LastDriveInfoResponse;
import com.quarero.jmc.core.module.DriverAnalysisRecentlyModule;
import com.quarero.jmc.core.presenter.DriverAnalysisRecentlyPresenter;
import com.quarero.jmc.core.util.MathUtils;
import com.quarero.jmc.core.util.TimaDateUtil;
import com.quarero.jmc.core.util.TimaSpUtils;
import com.quarero.jmc.core.view.common.WEFragment;
import com.quarero.jmc.core.widget.DashboardView;

import java.util.List;

public class DriverAnalysisRecentlyFragment extends WEFragment<DriverAnalysisRecentlyPresenter>
        implements DriverAnalysisRecentlyContract.View {
    /**
     * Dial that animates to the latest trip's score; the numeric score also appears in
     * tvDriverScore.
     */
    @BindView(R.id.dv_driver_score)
    DashboardView dashboardView;
    @BindView(R.id.tv_driver_score)
    TextView tvDriverScore;
    @BindView(R.id.tv_driver_score_average)
    TextView tvDriverScoreAve;
    @BindView(R.id.tv_driver_score_time)
    TextView tvDriverScoreTime;
    @BindView(R.id.tv_rapid_acceleration)
    TextView tvRapidAccelaration;
    @BindView(R.id.tv_rapid_acceleration_average)
    TextView tvRapidAccelarationAve;
    @BindView(R.id.tv_rapid_brake)
    TextView tvRapidBrake;
    @BindView(R.id.tv_rapid_brake_average)
    TextView tvRapidBrakeAve;
    @BindView(R.id.tv_rapid_turn)
    TextView tvRapidTurn;
    @BindView(R.id.tv_rapid_turn_average)
    TextView tvRapidTurnAve;
    @BindView(R.id.tv_oil_consume_average)
    TextView tvOilConsumeAve;
    @BindView(R.id.tv_oil_consume_average1)
    TextView tvOilConsumeAve1;
    @BindView(R.id.tv_drive_time)
    TextView tvDriveTime;
    @BindView(R.id.tv_drive_time_total)
    TextView tvDriveTimeTotal;
    @BindView(R.id.tv_speed_average)
    TextView tvSpeedAve;
    @BindView(R.id.tv_speed_average1)
    TextView tvSpeedAve1;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_distance_total)
    TextView tvDistanceTotal;
    @BindView(R.id.tv_speed_max)
    TextView tvSpeedMax;
    @BindView(R.id.tv_speed_max1)
    TextView tvSpeedMax1;

    /**
     * Vehicle id read in initData and passed to both presenter requests.
     */
    private String vin;

    @Override
    protected View initView() {
        // Inflated with no parent and attachToRoot false, so the root's layout_* attributes are
        // not applied here; the base class decides where the view goes.
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_driver_analysis_recently, null, false);
        return contentView;
    }

    @Override
    protected void initData() {
        vin = TimaSpUtils.getInstance(getContext()).getString("vin");
        // Both requests go out back to back. Their results write to separate sets of views, so it
        // does not matter which one arrives first.
        mPresenter.getLastDriveInfo(vin);
        mPresenter.getHistoryDriveInfo(vin);
    }

    @Override
    protected void setupFragmentComponent(AppComponent appComponent) {
        DaggerDriverAnalysisRecentlyComponent.builder()
                .appComponent(appComponent)
                .driverAnalysisRecentlyModule(new DriverAnalysisRecentlyModule(this))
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

    @Override
    public void showLastDriveInfo(LastDriveInfoResponse response) {
        // Only the first entry of the result list is shown. A null or empty list, or a null first
        // entry, leaves the views as they were.
        List<LastDriveInfo> list = response.getResult();
        if (null != list && !list.isEmpty()) {
            LastDriveInfo lastDriveInfo = list.get(0);
            if (null != lastDriveInfo) {
                // The score is truncated to an int, so 87.9 displays as "87". The same truncated
                // value drives the dashboard below.
                tvDriverScore.setText("" + (int) lastDriveInfo.getScore());
                tvRapidAccelaration.setText("" + lastDriveInfo.getRapidAccelerate());
                tvRapidBrake.setText("" + lastDriveInfo.getRapidBreak());
                tvRapidTurn.setText("" + lastDriveInfo.getSharpTurn());

                // Units are added after the number: 升/百公里 is litres per 100 km, 公里/小时 is km/h and
                // 公里 is km.
                tvOilConsumeAve.setText(MathUtils.retainTwo(lastDriveInfo.getAvgFuelConsumer()) + "升/百公里");
                tvDriveTime.setText(TimaDateUtil.secondConvertor(lastDriveInfo.getTravelTime()));

                tvSpeedAve.setText(MathUtils.retainTwo(lastDriveInfo.getAvgSpeed()) + "公里/小时");
                tvDistance.setText(MathUtils.retainTwo(lastDriveInfo.getTripOdograph()) + "公里");
                tvSpeedMax.setText(MathUtils.retainTwo(lastDriveInfo.getHighestSpeed()) + "公里/小时");
                // Start and end times use the same pattern and are joined with " - " to show the
                // trip's span.
                tvDriverScoreTime.setText(TimaDateUtil.formatMillisecond(lastDriveInfo.getStartTime(), TimaDateUtil.yyyyMMddHHmmCNFormat)
                        + " - " + TimaDateUtil.formatMillisecond(lastDriveInfo.getEndTime(), TimaDateUtil.yyyyMMddHHmmCNFormat));
                dashboardView.setCreditValueWithAnim((int) lastDriveInfo.getScore());
            }
        }
    }

    @Override
    public void showHistroyDriveInfo(HistoryDriveInfoResponse response) {
        // Unlike the last-drive response, the history result is a single object. A null result
        // leaves every history view unchanged.
        HistoryDriveInfo historyDriveInfo = response.getResult();
        if (null != historyDriveInfo) {
            // Labels are prefixed: 平均 means average, 总时间 total time, 总里程 total distance and 最高
            // highest. 次/百公里 means occurrences per 100 km.
            tvDriverScoreAve.setText("平均" + MathUtils.retainTwo(historyDriveInfo.getScore()) + "分");
            tvRapidAccelarationAve.setText("平均" + MathUtils.retainTwo(historyDriveInfo.getRapidAccelerate()) + "次/百公里");
            tvRapidBrakeAve.setText("平均" + MathUtils.retainTwo(historyDriveInfo.getRapidBreak()) + "次/百公里");
            tvRapidTurnAve.setText("平均" + MathUtils.retainTwo(historyDriveInfo.getSharpTurn()) + "次/百公里");

            tvOilConsumeAve1.setText("平均" + MathUtils.retainTwo(historyDriveInfo.getAvgFuelConsumer()) + "升/百公里");
            tvDriveTimeTotal.setText("总时间" + TimaDateUtil.secondConvertor(historyDriveInfo.getTravelTime()));

            tvSpeedAve1.setText("平均" + MathUtils.retainTwo(historyDriveInfo.getAvgSpeed()) + "公里/小时");
            tvDistanceTotal.setText("总里程" + MathUtils.retainTwo(historyDriveInfo.getOdograph()) + "公里");
            tvSpeedMax1.setText("最高" + MathUtils.retainTwo(historyDriveInfo.getHighestSpeed()) + "公里/小时");
        }
    }
}
