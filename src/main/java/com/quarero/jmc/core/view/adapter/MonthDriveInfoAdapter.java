/*
 * Shows one row per SelectMonthDriveInfo, taken from a list the caller owns, using the
 * item_drive_analysis_item layout. Each row is created once by onCreateViewHolder, which caches
 * its views. It is filled again on every onBindViewHolder call from getMonthDriveInfo(): distance,
 * score, event counts, fuel use and speeds with unit suffixes. Rows alternate background colours,
 * and the detail area follows the item's isOpen flag. Taps on the header go to an optional
 * OnTitleClickedListener; the adapter leaves isOpen alone, so expanding depends on the caller
 * changing the item and rebinding.
 */
package com.quarero.jmc.core.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quarero.jmc.core.R;
import com.quarero.jmc.core.model.entity.SelectMonthDriveInfo;
import com.quarero.jmc.core.util.MathUtils;

import java.util.ArrayList;
import java.util.List;

public class MonthDriveInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<SelectMonthDriveInfo> selectMonthDriveInfos;
    private OnTitleClickedListener onTitleClickedListener;

    public MonthDriveInfoAdapter(Context context, List<SelectMonthDriveInfo> selectMonthDriveInfos) {
        this.selectMonthDriveInfos = new ArrayList<>();
        this.context = context;
        // The adapter shares the list passed in, so additions or removals by the caller appear
        // after a notify call. A null list causes a NullPointerException in getItemCount.
        this.selectMonthDriveInfos = selectMonthDriveInfos;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A single layout serves every viewType. The parent is passed only for layout parameters,
        // and RecyclerView attaches the row later.
        View view = LayoutInflater.from(context).inflate(R.layout.item_drive_analysis_item, parent, false);
        DriveAnalysisItemViewHolder viewHolder = new DriveAnalysisItemViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        SelectMonthDriveInfo selectMonthDriveInfo = selectMonthDriveInfos.get(position);

        // The cast is sound because onCreateViewHolder returns only this holder class.
        DriveAnalysisItemViewHolder viewHolder = (DriveAnalysisItemViewHolder) holder;


        // The month date string fills tvDistance, and the month's travel distance fills tvTime
        // with a "公里" suffix.
        viewHolder.tvDistance.setText(selectMonthDriveInfo.getDate());
        viewHolder.tvTime.setText(MathUtils.retainTwo(selectMonthDriveInfo.getMonthDriveInfo().getTravelOdograph()) + "公里");
        // The (int) cast cuts off decimals: a score of 75.5 appears as "75分".
        viewHolder.tvScore.setText((int) selectMonthDriveInfo.getMonthDriveInfo().getScore() + "分");
        // The + "" makes a String so that setText(CharSequence) runs. Passing a plain number would
        // call setText(int) and look it up as a string resource.
        viewHolder.tvRapidAcc.setText(selectMonthDriveInfo.getMonthDriveInfo().getRapidAccelerate() + "");
        viewHolder.tvRapidBrake.setText(selectMonthDriveInfo.getMonthDriveInfo().getRapidBreak() + "");
        viewHolder.tvSharpTurn.setText(selectMonthDriveInfo.getMonthDriveInfo().getSharpTurn() + "");
        viewHolder.tvOilConsumption.setText(MathUtils.retainTwo(selectMonthDriveInfo.getMonthDriveInfo().getAvgFuel()) + "升/百公里");
        viewHolder.tvSpeedAverage.setText(MathUtils.retainTwo(selectMonthDriveInfo.getMonthDriveInfo().getAvgSpeed()) + "公里/小时");
        viewHolder.tvSpeedMax.setText(MathUtils.retainTwo(selectMonthDriveInfo.getMonthDriveInfo().getHighestSpeed()) + "公里/小时");

        // Even positions (0, 2, …) get driver_analysis_item_bg, and odd ones get
        // driver_analysis_item_bg1, which gives striped rows.
        if (position % 2 == 0) {
            viewHolder.rlContainer.setBackgroundColor(context.getResources().getColor(R.color.driver_analysis_item_bg));
        } else {
            viewHolder.rlContainer.setBackgroundColor(context.getResources().getColor(R.color.driver_analysis_item_bg1));
        }

        // The open and closed states both set the detail visibility and the arrow icon. Otherwise
        // a recycled row would keep the previous item's state.
        if (selectMonthDriveInfo.isOpen()) {
            viewHolder.llContainer.setVisibility(View.VISIBLE);
            viewHolder.ivArrow.setImageResource(R.mipmap.icon_drive_analysis_arrow1);
        } else {
            viewHolder.llContainer.setVisibility(View.GONE);
            viewHolder.ivArrow.setImageResource(R.mipmap.icon_drive_analysis_arrow);
        }

        // The tap handler is replaced on every bind. It passes on the bind-time position, and does
        // nothing while no listener is set.
        viewHolder.rlContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onTitleClickedListener != null) {
                    onTitleClickedListener.onTitleClicked(holder.itemView, position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return selectMonthDriveInfos.size();
    }

    /**
     * Caches every child view of one inflated row, so rebinding needs no further lookups.
     */
    static class DriveAnalysisItemViewHolder extends RecyclerView.ViewHolder {
        TextView tvDistance;
        TextView tvTime;
        TextView tvScore;
        TextView tvRapidAcc;
        TextView tvRapidBrake;
        TextView tvSharpTurn;
        TextView tvOilConsumption;
        TextView tvSpeedAverage;
        TextView tvSpeedMax;

        ImageView ivArrow;

        RelativeLayout rlContainer;
        LinearLayout llContainer;


        public DriveAnalysisItemViewHolder(View itemView) {
            super(itemView);
            tvDistance = itemView.findViewById(R.id.tv_item_distance);
            tvTime = itemView.findViewById(R.id.tv_item_time);
            tvScore = itemView.findViewById(R.id.tv_item_score);
            tvRapidAcc = itemView.findViewById(R.id.tv_item_rapid_accelerate);
            tvRapidBrake = itemView.findViewById(R.id.tv_item_rapid_brake);
            tvSharpTurn = itemView.findViewById(R.id.tv_item_sharp_turn);
            tvOilConsumption = itemView.findViewById(R.id.tv_item_oil_comsuption);
            tvSpeedAverage = itemView.findViewById(R.id.tv_item_speed_average);
            tvSpeedMax = itemView.findViewById(R.id.tv_item_speed_max);

            ivArrow = itemView.findViewById(R.id.iv_item_arrow);

            rlContainer = itemView.findViewById(R.id.rl_item_container);
            llContainer = itemView.findViewById(R.id.ll_item_container);
        }
    }

    /**
     * The new listener takes effect for later taps on rows already bound, since onClick reads the
     * field each time. null disables reporting.
     */
    public void setOnTitleClickedListener(OnTitleClickedListener onTitleClickedListener) {
        this.onTitleClickedListener = onTitleClickedListener;
    }
}
