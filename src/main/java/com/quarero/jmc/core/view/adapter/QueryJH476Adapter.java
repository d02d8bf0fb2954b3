/*
 * Shows a list of SnapshotInfo entries in a RecyclerView, sorted once by their position value when
 * the adapter is built. For each row, onBindViewHolder sets the title from getStatusNameCn. It
 * then matches the status code against a fixed set of codes to pick an icon, a value text and a
 * colored dot or other marker drawn left of the value. The adapter works on the caller's own list:
 * removeItem and updateData change it and send the matching change notices. Click and long-click
 * events leave through two listener interfaces, which are wired to each row during binding.
 */
package com.quarero.jmc.core.view.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarero.arms.utils.UiUtils;
import com.quarero.jmc.core.R;
import com.quarero.jmc.core.model.entity.SnapshotInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Holders come only from onCreateViewHolder as ItemViewHolder, and each bind reads one
 * SnapshotInfo from the backing list by position.
 */
public class QueryJH476Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Read by getItemCount, getItem and onBindViewHolder. The constructor replaces this empty list
     * with the caller's list object, so both sides share one instance and removeItem also removes
     * from the caller's list.
     */
    private List<SnapshotInfo> basicMessages = new ArrayList<>();
    /**
     * Used to inflate rows and to load the first gray dot in each bind; the status branches load
     * their drawables through UiUtils instead.
     */
    private Context context;

    /**
     * Read at bind time: while it is null, no click or long-click listener is attached to a row.
     */
    private OnItemClickListener onItemClickListener;
    /**
     * Read only when a long click happens, so it can be set after rows are bound, but only rows
     * bound while onItemClickListener was non-null ever call it.
     */
    private OnItemLongClickListener onItemLongClickListener;

    /**
     * The list is raw-typed, so every element must be a SnapshotInfo or the sort fails with
     * ClassCastException. It is sorted in place before the first layout, so no notify call is
     * needed here.
     */
    public QueryJH476Adapter(Context context, List basicMessages) {
        this.context = context;
        this.basicMessages = basicMessages;
        sortList(basicMessages);
    }


    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, and RecyclerView pools holders by type, so a
        // recycled holder only returns for the same index. Padding set in one status branch
        // therefore stays with that index's holders instead of moving to rows of other codes.
        return position;
    }


    /**
     * Sorts ascending with getPosition().compareTo. Collections.sort is stable, so entries with
     * equal positions keep their input order. A null position on the left side throws
     * NullPointerException, and an unmodifiable list throws UnsupportedOperationException.
     */
    private void sortList(List<SnapshotInfo> basicMessages) {

        Collections.sort(basicMessages, new Comparator<SnapshotInfo>() {
            @Override
            public int compare(SnapshotInfo lhs, SnapshotInfo rhs) {
                return lhs.getPosition().compareTo(rhs.getPosition());
            }
        });
    }

    /**
     * An index outside the list throws IndexOutOfBoundsException from List.remove before any
     * notify call is made.
     */
    public void removeItem(int position) {
        basicMessages.remove(position);
        notifyItemRemoved(position);
        // notifyItemRemoved alone does not rebind the rows that shifted down. Example: with 5
        // rows, removing index 2 leaves size 4, so rows 2 and 3 (count 4 - 2 = 2) are marked
        // changed. Removing the last row (index 4, size 4) leaves nothing after it, so this call
        // is skipped.
        if (position != basicMessages.size()) {
            notifyItemRangeChanged(position, basicMessages.size() - position);

        }
    }


    /**
     * Takes the new list object as-is, without the constructor's sort, so rows appear in the given
     * order. notifyDataSetChanged then rebinds every row. A null list makes getItemCount throw.
     */
    public void updateData(List messages) {
        basicMessages = messages;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against parent so the layout params from the XML apply. attachToRoot is false
        // because RecyclerView adds the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_main_auto_query_item, parent, false);
        RecyclerView.ViewHolder holder = new ItemViewHolder(view);
        return holder;
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Every holder this adapter creates is an ItemViewHolder, so this check passes for all
        // rows it binds.
        if (holder instanceof ItemViewHolder) {
            //对RecyclerView的每个item进行监听
            if (onItemClickListener != null) {
                // Both row listeners are installed only when a click listener exists at bind time.
                // Setting it later has no effect until the row is rebound.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read when the click happens rather than captured from
                        // the bind argument. This way it follows rows that shifted after
                        // removeItem even before they are rebound.
                        int position = holder.getLayoutPosition();
                        onItemClickListener.onItemClick(holder.itemView, position);
                    }
                });

                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (onItemLongClickListener != null) {
                            int position = holder.getLayoutPosition();
                            onItemLongClickListener.onItemLongClick(holder.itemView, position);
                        }
                        // Returning false leaves the long press unconsumed, so the row's click
                        // listener also runs when the finger lifts. A long press therefore reports
                        // to both listeners.
                        return false;
                    }
                });
            }
            // Starts as the gray dot, and every status branch below replaces it. For a code that
            // matches no branch it is never applied: only the title changes, and the icon and
            // value keep what the layout or an earlier bind left.
            Drawable blledrawable = context.getResources().getDrawable(R.mipmap.icon_common_tableview_cell_dot_gray);
            // position is supplied by RecyclerView within 0..getItemCount()-1, so this get stays
            // in range while the list is unchanged.
            SnapshotInfo message = basicMessages.get(position);
            ((ItemViewHolder) holder).tvMsgTitle.setText(message.getStatusNameCn());

            // Codes are compared ignoring case. The checks are separate ifs, but the codes differ,
            // so at most one branch runs. A null status code throws NullPointerException here.
            if (message.getStatusCode().equalsIgnoreCase("V015")) {//总里程
                ((ItemViewHolder) holder).ivMsgIcon.setImageResource(R.mipmap.icon_diagnosis_mileage);
                ((ItemViewHolder) holder).tvValue.setPadding(0, 10, 0, 0);

                String mileageValue = message.getStatusVal();
                // An empty or null value shows the unknown text with a gray dot. Otherwise the
                // value must parse as a float: "12345.6" rounds to 12346 and shows "12346KM". A
                // non-numeric value throws NumberFormatException and aborts the bind.
                if (TextUtils.isEmpty(mileageValue)) {
                    ((ItemViewHolder) holder).tvValue.setText(R.string.str_tima_unknown_center);
                    blledrawable = UiUtils.getResources().getDrawable(R.mipmap.icon_common_tableview_cell_dot_gray);
                } else {
                    ((ItemViewHolder) holder).tvValue.setText(Math.round(Float.parseFloat(mileageValue)) + "KM");
                    blledrawable = UiUtils.getResources().getDrawable(R.mipmap.icon_common_tableview_cell_dot_green);
                }
                // setCompoundDrawables draws with the drawable's current bounds, which start at
                // zero size, so they are set to its minimum size first.
                blledrawable.setBounds(0, 0, blledrawable.getMinimumWidth(), blledrawable.getMinimumHeight());
                ((ItemViewHolder) holder).tvValue.setCompoundDrawables(blledrawable, null, null, null);
            }

            if (message.getStatusCode().equalsIgnoreCase("V014")) {//中控锁
                ((ItemViewHolder) holder).ivMsgIcon.setImageResource(R.mipmap.icon_diagnosis_lock);

                int doorLockValue;

                String lockValue = message.getStatusVal();
                // Calling equals on the literal also handles a null value, which falls to the gray
                // unknown case. "0" maps to red with the unlock text and "1" to green with the
                // lock text.
                if ("0".equals(lockValue)) {
                    blledrawable = UiUtils.getResources().getDrawable(R.mipmap.icon_common_tableview_cell_dot_red);
                    doorLockValue = R.string.str_tima_door_unlock;
                } else if ("1".equals(lockValue)) {
                    blledrawable = UiUtils.getResources().getDrawable(R.mipmap.icon_common_tableview_cell_dot_green);
                    doorLockValue = R.string.str_tima_door_lock;
                } else {
                    blledrawable = UiUtils.getResources().getDrawable(R.mipmap.icon_common_tableview_cell_dot_gray);
                    doorLockValue = R.string.str_tima_unknown_center;
                }
                blledrawable.setBounds(0, 0, blledrawable.getMinimumWidth(), blledrawable.getMinimumHeight());
                ((ItemViewHolder) holder).tvValue.setCompoundDrawables(blledrawable, null, null, null);
                ((ItemViewHolder) holder).tvValue.setText(doorLockValue);
            }

            if (message.getStatusCode().equalsIgnoreCase("V006")) {// 左前开关门
                ((ItemViewHolder) holder).ivMsgIcon.setImageResource(R.mipmap.icon_drive_door_left);

                int doorLeftStatus;

                String leftDoorStatus = message.getStatusVal();
                // "1" is red with the open text and "0" is green with the close text. Anything
                // else, including null or empty, is gray unknown.
                if ("1".equalsIgnoreCase(leftDoorStatus)) {
                    blledrawable = UiUtils.getResources().getDrawable(R.mipmap.icon_common_tableview_cell_dot_red);
                    doorLeftStatus = R.string.str_tima_open;
                } else if ("0".equalsIgnoreCase(leftDoorStatus)) {
                    blledrawable = UiUtils.getResources().getDrawable(R.mipmap.icon_common_tableview_cell_dot_green);
                    doorLeftStatus = R.string.str_tima_close;
                } else {
                    blledrawable = UiUtils.getResources().getDrawable(R.mipmap.icon_common_tableview_cell_dot_gray);
                    doorLeftStatus = R.string.str_tima_unknown_center;
                }
                blledrawable.setBounds(0, 0, blledrawable.getMinimumWidth(), blledrawable.getMinimumHeight());
                ((ItemViewHolder) holder).tvValue.setCompoundDrawables(blledrawable, null, null, null);
                ((ItemViewHolder) holder).tvValue.setText(doorLeftStatus);
            }

            if (message.getStatusCode().equalsIgnoreCase("V005")) {//右前开关门
                ((ItemViewHolder) holder).ivMsgIcon.setImageResource(R.mipmap.icon_drive_door_right);

                int doorRightStatus;

                String rightDoorStatus = message.getStatusVal();
                // Same mapping as the V006 row: "1" red open, "0" green close, anything else gray
                // unknown.
                if ("1".equalsIgnoreCase(rightDoorStatus)) {
                    blledrawable = UiUtils.getResources().getDrawable(R.mipmap.icon_common_tableview_cell_dot_red);
                    doorRightStatus = R.string.str_tima_open;
                } else if ("0".equalsIgnoreCase(rightDoorStatus)) {
                    blledrawable = UiUtils.getResources().getDrawable(R.mipmap.icon_common_tableview_cell_dot_green);
                    doorRightStatus = R.string.str_tima_close;
                } else {
                    blledrawable = UiUtils.getResources().getDrawable(R.mipmap.icon_common_tableview_cell_dot_gray);
                    doorRightStatus = R.string.str_tima_unknown_center;
                }
                blledrawable.setBounds(0, 0, blledrawable.getMinimumWidth(), blledrawable.getMinimumHeight());
                ((ItemViewHolder) holder).tvValue.setCompoundDrawables(blledrawable, null, null, null);
                ((ItemViewHolder) holder).tvValue.setText(doorRightStatus);
            }


            if (message.getStatusCode().equalsIgnoreCase("V111")) {// 气制动
                ((ItemViewHolder) holder).ivMsgIcon.setImageResource(R.mipmap.icon_diagnosis_brake_pressure);

                int airBreakGasStatus;

                String mileageValue = message.getStatusVal();
                // Without a ';' the whole value is one reading, handled in the else branch. With
                // one, the value is split at the last ';' into a front and a rear reading.
                if (!TextUtils.isEmpty(mileageValue) && mileageValue.contains(";")) {
                    // The front reading is everything before the last ';', for example "7.2;5.8"
                    // gives "7.2". For "1;2;3" it gives "1;2", which throws NumberFormatException
                    // when parsed below.
                    String frontValue = mileageValue.substring(0, mileageValue.lastIndexOf(";"));
                    // The rear reading is everything after the last ';', for example "5.8" in
                    // "7.2;5.8", which makes the row red. For "7.2;" it is empty and skipped, so
                    // the row shows green.
                    String posterioeValue = mileageValue.substring((mileageValue.lastIndexOf(";") + 1), mileageValue.length());

                    // Only when both sides are empty, as with ";", does the row show unknown.
                    // Otherwise each non-empty side is parsed as a float.
                    if (TextUtils.isEmpty(frontValue) && TextUtils.isEmpty(posterioeValue)) {
                        airBreakGasStatus = R.string.str_tima_unknown_center;
                        blledrawable = UiUtils.getResources().getDrawable(R.mipmap.icon_common_tableview_cell_dot_gray);
                    } else {
                        // Either reading below 6.1 flags the row, so each present reading must be
                        // at least 6.1 to show green.
                        if ((!TextUtils.isEmpty(frontValue) && Float.parseFloat(frontValue) < 6.1)
                                || (!TextUtils.isEmpty(posterioeValue) && Float.parseFloat(posterioeValue) < 6.1)) {
                            blledrawable = UiUtils.getResources().getDrawable(R.mipmap.icon_common_tableview_cell_dot_red);
                            airBreakGasStatus = R.string.str_tima_sky_error;
                        } else {
                            blledrawable = UiUtils.getResources().getDrawable(R.mipmap.icon_common_tableview_cell_dot_green);
                            airBreakGasStatus = R.string.str_tima_normal;
                        }
                    }
                } else {
                    if (TextUtils.isEmpty(mileageValue)) {
                        airBreakGasStatus = R.string.str_tima_unknown_center;
                        blledrawable = UiUtils.getResources().getDrawable(R.mipmap.icon_common_tableview_cell_dot_gray);
                    } else {
                        // The parsed float is widened to double for the comparison with 6.1. An
                        // input of exactly "6.1" becomes 6.0999999... and falls on the red side,
                        // and the same holds for both checks above.
                        if (Float.parseFloat(mileageValue) < 6.1) {
                            blledrawable = UiUtils.getResources().getDrawable(R.mipmap.icon_common_tableview_cell_dot_red);
                            airBreakGasStatus = R.string.str_tima_sky_error;
                        } else {
                            blledrawable = UiUtils.getResources().getDrawable(R.mipmap.icon_common_tableview_cell_dot_green);
                            airBreakGasStatus = R.string.str_tima_normal;
                        }
                    }
                }

                // The dot's top edge is set at 5 instead of 0, so its bounds are 5 pixels shorter
                // than its minimum height. The value text gets 5 pixels of top padding.
                blledrawable.setBounds(0, 5, blledrawable.getMinimumWidth(), blledrawable.getMinimumHeight());
                ((ItemViewHolder) holder).tvValue.setCompoundDrawables(blledrawable, null, null, null);
                ((ItemViewHolder) holder).tvValue.setPadding(0, 5, 0, 0);
                ((ItemViewHolder) holder).tvValue.setText(airBreakGasStatus);
            }


            if (message.getStatusCode().equalsIgnoreCase("V118")) {//驾驶室举升
                ((ItemViewHolder) holder).ivMsgIcon.setImageResource(R.mipmap.icon_diagnosis_cabin_tilt);

                int doorLeftStatus;

                String leftDoorStatus = message.getStatusVal();
                // Same mapping as the door rows: "1" red with the open text, "0" green with the
                // close text, anything else gray unknown.
                if ("1".equalsIgnoreCase(leftDoorStatus)) {
                    blledrawable = UiUtils.getResources().getDrawable(R.mipmap.icon_common_tableview_cell_dot_red);
                    doorLeftStatus = R.string.str_tima_open;
                } else if ("0".equalsIgnoreCase(leftDoorStatus)) {
                    blledrawable = UiUtils.getResources().getDrawable(R.mipmap.icon_common_tableview_cell_dot_green);
                    doorLeftStatus = R.string.str_tima_close;
                } else {
                    blledrawable = UiUtils.getResources().getDrawable(R.mipmap.icon_common_tableview_cell_dot_gray);
                    doorLeftStatus = R.string.str_tima_unknown_center;
                }

                blledrawable.setBounds(0, 0, blledrawable.getMinimumWidth(), blledrawable.getMinimumHeight());
                ((ItemViewHolder) holder).tvValue.setCompoundDrawables(blledrawable, null, null, null);
                ((ItemViewHolder) holder).tvValue.setText(doorLeftStatus);
            }

            if (message.getStatusCode().equalsIgnoreCase("P002")) {//发动机
                ((ItemViewHolder) holder).ivMsgIcon.setImageResource(R.mipmap.engine);

                int gpsStatus = 0;
                String engineValue = message.getStatusVal();
                // Only the emptiness of the value is checked. The color comes from isNormal():
                // true shows red with the start text, false shows green with the stop text.
                if (TextUtils.isEmpty(engineValue)) {
                    blledrawable = UiUtils.getResources().getDrawable(R.mipmap.icon_common_tableview_cell_dot_gray);
                    gpsStatus = R.string.str_tima_unknown_center;
                } else {
                    if (message.isNormal()) {
                        blledrawable = UiUtils.getResources().getDrawable(R.mipmap.icon_common_tableview_cell_dot_red);
                        gpsStatus = R.string.str_tima_start;
                    } else {
                        blledrawable = UiUtils.getResources().getDrawable(R.mipmap.icon_common_tableview_cell_dot_green);
                        gpsStatus = R.string.str_tima_stop;
                    }
                }
                blledrawable.setBounds(0, 0, blledrawable.getMinimumWidth(), blledrawable.getMinimumHeight());
                ((ItemViewHolder) holder).tvValue.setCompoundDrawables(blledrawable, null, null, null);
                ((ItemViewHolder) holder).tvValue.setText(gpsStatus);

            }

            if (message.getStatusCode().equalsIgnoreCase("V017")) {//温度
                ((ItemViewHolder) holder).ivMsgIcon.setImageResource(R.mipmap.icon_diagnosis_temperature);
                String weatherSting = message.getStatusVal();
                if (TextUtils.isEmpty(weatherSting)) {
                    ((ItemViewHolder) holder).tvValue.setText(R.string.str_tima_unknown_center);
                    blledrawable = UiUtils.getResources().getDrawable(R.mipmap.icon_common_tableview_cell_dot_gray);
                } else {
                    // When isNormal() is true, the dot is swapped for the ice marker and the gap
                    // to the text is set to 18 pixels. The reading is rounded with Math.round on a
                    // float, so "-3.4" shows "-3℃" and "-3.5" also shows "-3℃", because halves
                    // round toward positive infinity. A non-numeric value throws
                    // NumberFormatException.
                    if (message.isNormal()) {
                        blledrawable = UiUtils.getResources().getDrawable(R.mipmap.icon_diagnosis_temperature_ice);
                        ((ItemViewHolder) holder).tvValue.setCompoundDrawablePadding(18);
                    } else {
                        blledrawable = UiUtils.getResources().getDrawable(R.mipmap.icon_common_tableview_cell_dot_green);
                    }
                    String sting = Math.round(Float.parseFloat(weatherSting)) + "℃";
                    ((ItemViewHolder) holder).tvValue.setText(sting);

                }
                blledrawable.setBounds(0, 0, blledrawable.getMinimumWidth(), blledrawable.getMinimumHeight());
                ((ItemViewHolder) holder).tvValue.setCompoundDrawables(blledrawable, null, null, null);
            }


            if (message.getStatusCode().equalsIgnoreCase("P003")) {//发动机水温
                ((ItemViewHolder) holder).ivMsgIcon.setImageResource(R.mipmap.icon_diagnosis_water_temperature);

                int waterTemValue = 0;
                String waterTemString = message.getStatusVal();
                // As in the P002 row, the value only has to be non-empty. isNormal() true gives
                // red with the error text, and false gives green with the normal text.
                if (TextUtils.isEmpty(waterTemString)) {
                    blledrawable = UiUtils.getResources().getDrawable(R.mipmap.icon_common_tableview_cell_dot_gray);
                    waterTemValue = R.string.str_tima_unknown_center;
                } else {
                    if (message.isNormal()) {
                        blledrawable = UiUtils.getResources().getDrawable(R.mipmap.icon_common_tableview_cell_dot_red);
                        waterTemValue = R.string.str_tima_sky_error;
                    } else {
                        blledrawable = UiUtils.getResources().getDrawable(R.mipmap.icon_common_tableview_cell_dot_green);
                        waterTemValue = R.string.str_tima_normal;
                    }
                }
                blledrawable.setBounds(0, 0, blledrawable.getMinimumWidth(), blledrawable.getMinimumHeight());
                ((ItemViewHolder) holder).tvValue.setCompoundDrawables(blledrawable, null, null, null);
                ((ItemViewHolder) holder).tvValue.setText(waterTemValue);
            }

            if (message.getStatusCode().equalsIgnoreCase("V112")) {//尿素液位

                ((ItemViewHolder) holder).ivMsgIcon.setImageResource(R.mipmap.icon_diagnosis_urea_level);


                int ureaValue = 0;

                String ureaLevel = message.getStatusVal();
                if (TextUtils.isEmpty(ureaLevel)) {
                    blledrawable = UiUtils.getResources().getDrawable(R.mipmap.icon_common_tableview_cell_dot_gray);
                    ureaValue = R.string.str_tima_unknown_center;
                } else {
                    // The threshold is inclusive: "12" is red with the error text, while "12.5" is
                    // green with the normal text. A non-numeric value throws
                    // NumberFormatException.
                    if (Float.parseFloat(ureaLevel) <= 12) {
                        blledrawable = UiUtils.getResources().getDrawable(R.mipmap.icon_common_tableview_cell_dot_red);
                        ureaValue = R.string.str_tima_sky_error;
                    } else {
                        blledrawable = UiUtils.getResources().getDrawable(R.mipmap.icon_common_tableview_cell_dot_green);
                        ureaValue = R.string.str_tima_normal;
                    }
                }
                blledrawable.setBounds(0, 0, blledrawable.getMinimumWidth(), blledrawable.getMinimumHeight());
                ((ItemViewHolder) holder).tvValue.setCompoundDrawables(blledrawable, null, null, null);
                ((ItemViewHolder) holder).tvValue.setText(ureaValue);
            }

            if (message.getStatusCode().equalsIgnoreCase("V010")) {//位置灯

                ((ItemViewHolder) holder).ivMsgIcon.setImageResource(R.mipmap.icon_diagnosis_position_lamp);
                ((ItemViewHolder) holder).ivMsgIcon.setPadding(0, 8, 0, 0);

                int sysLampValue = 0;

                String sysLampString = message.getStatusVal();
                // Unlike the door rows, any non-empty value other than "1" (such as "0" or "2")
                // counts as closed and shows green. Only an empty or null value is gray.
                if (TextUtils.isEmpty(sysLampString)) {
                    blledrawable = UiUtils.getResources().getDrawable(R.mipmap.icon_common_tableview_cell_dot_gray);
                    sysLampValue = R.string.str_tima_unknown_center;
                } else {
                    if (sysLampString.equalsIgnoreCase("1")) {
                        blledrawable = UiUtils.getResources().getDrawable(R.mipmap.icon_common_tableview_cell_dot_red);
                        sysLampValue = R.string.str_tima_open;
                    } else {
                        blledrawable = UiUtils.getResources().getDrawable(R.mipmap.icon_common_tableview_cell_dot_green);
                        sysLampValue = R.string.str_tima_close;
                    }
                }
                blledrawable.setBounds(0, 0, blledrawable.getMinimumWidth(), blledrawable.getMinimumHeight());
                ((ItemViewHolder) holder).tvValue.setCompoundDrawables(blledrawable, null, null, null);
                ((ItemViewHolder) holder).tvValue.setText(sysLampValue);
            }

            // Same empty, "1" and other mapping as the V010 row, without the icon padding.
            if (message.getStatusCode().equalsIgnoreCase("V009")) {//前雾灯

                ((ItemViewHolder) holder).ivMsgIcon.setImageResource(R.mipmap.icon_front_fog_lamp);

                int statusValue = 0;

                String statusString = message.getStatusVal();
                if (TextUtils.isEmpty(statusString)) {
                    blledrawable = UiUtils.getResources().getDrawable(R.mipmap.icon_common_tableview_cell_dot_gray);
                    statusValue = R.string.str_tima_unknown_center;
                } else {
                    if (statusString.equalsIgnoreCase("1")) {
                        blledrawable = UiUtils.getResources().getDrawable(R.mipmap.icon_common_tableview_cell_dot_red);
                        statusValue = R.string.str_tima_open;
                    } else {
                        blledrawable = UiUtils.getResources().getDrawable(R.mipmap.icon_common_tableview_cell_dot_green);
                        statusValue = R.string.str_tima_close;
                    }
                }

                blledrawable.setBounds(0, 0, blledrawable.getMinimumWidth(), blledrawable.getMinimumHeight());
                ((ItemViewHolder) holder).tvValue.setCompoundDrawables(blledrawable, null, null, null);
                ((ItemViewHolder) holder).tvValue.setText(statusValue);
            }

            // Same mapping as the V010 row: empty gray, "1" red open, any other value green close.
            if (message.getStatusCode().equalsIgnoreCase("V008")) {//后雾灯

                ((ItemViewHolder) holder).ivMsgIcon.setImageResource(R.mipmap.icon_back_fog_lamp);

                int statusValue = 0;

                String statusString = message.getStatusVal();
                if (TextUtils.isEmpty(statusString)) {
                    blledrawable = UiUtils.getResources().getDrawable(R.mipmap.icon_common_tableview_cell_dot_gray);
                    statusValue = R.string.str_tima_unknown_center;
                } else {
                    if (statusString.equalsIgnoreCase("1")) {
                        blledrawable = UiUtils.getResources().getDrawable(R.mipmap.icon_common_tableview_cell_dot_red);
                        statusValue = R.string.str_tima_open;
                    } else {
                        blledrawable = UiUtils.getResources().getDrawable(R.mipmap.icon_common_tableview_cell_dot_green);
                        statusValue = R.string.str_tima_close;
                    }
                }
                blledrawable.setBounds(0, 0, blledrawable.getMinimumWidth(), blledrawable.getMinimumHeight());
                ((ItemViewHolder) holder).tvValue.setCompoundDrawables(blledrawable, null, null, null);
                ((ItemViewHolder) holder).tvValue.setText(statusValue); }

            // Same mapping as the V010 row, including its 8-pixel top padding on the icon.
            if (message.getStatusCode().equalsIgnoreCase("V037")) {//驻车灯

                ((ItemViewHolder) holder).ivMsgIcon.setImageResource(R.mipmap.icon_diagnosis_parking_lamp);
                ((ItemViewHolder) holder).ivMsgIcon.setPadding(0, 8, 0, 0);

                int statusValue = 0;
                String statusString = message.getStatusVal();
                if (TextUtils.isEmpty(statusString)) {
                    blledrawable = UiUtils.getResources().getDrawable(R.mipmap.icon_common_tableview_cell_dot_gray);
                    statusValue = R.string.str_tima_unknown_center;
                } else {
                    if (statusString.equalsIgnoreCase("1")) {
                        blledrawable = UiUtils.getResources().getDrawable(R.mipmap.icon_common_tableview_cell_dot_red);
                        statusValue = R.string.str_tima_open;
                    } else {
                        blledrawable = UiUtils.getResources().getDrawable(R.mipmap.icon_common_tableview_cell_dot_green);
                        statusValue = R.string.str_tima_close;
                    }
                }
                blledrawable.setBounds(0, 0, blledrawable.getMinimumWidth(), blledrawable.getMinimumHeight());
                ((ItemViewHolder) holder).tvValue.setCompoundDrawables(blledrawable, null, null, null);
                ((ItemViewHolder) holder).tvValue.setText(statusValue);
            }

            // Uses the open and close texts with the same mapping as the lamp rows: "1" red, any
            // other non-empty value green, empty gray.
            if (message.getStatusCode().equalsIgnoreCase("V038")) {//挡位

                ((ItemViewHolder) holder).ivMsgIcon.setImageResource(R.mipmap.icon_diagnosis_gears_level);
                ((ItemViewHolder) holder).ivMsgIcon.setPadding(0, 8, 0, 0);

                int statusValue = 0;
                String statusString = message.getStatusVal();
                if (TextUtils.isEmpty(statusString)) {
                    blledrawable = UiUtils.getResources().getDrawable(R.mipmap.icon_common_tableview_cell_dot_gray);
                    statusValue = R.string.str_tima_unknown_center;
                } else {
                    if (statusString.equalsIgnoreCase("1")) {
                        blledrawable = UiUtils.getResources().getDrawable(R.mipmap.icon_common_tableview_cell_dot_red);
                        statusValue = R.string.str_tima_open;
                    } else {
                        blledrawable = UiUtils.getResources().getDrawable(R.mipmap.icon_common_tableview_cell_dot_green);
                        statusValue = R.string.str_tima_close;
                    }
                }
                blledrawable.setBounds(0, 0, blledrawable.getMinimumWidth(), blledrawable.getMinimumHeight());
                ((ItemViewHolder) holder).tvValue.setCompoundDrawables(blledrawable, null, null, null);
                ((ItemViewHolder) holder).tvValue.setText(statusValue);
            }

        }
    }


    @Override
    public int getItemCount() {
        // Counts whichever list is current: the one given to the constructor, or the last one
        // passed to updateData.
        return basicMessages.size();
    }


    /**
     * Returns the backing entry directly. An index outside 0..size-1 throws
     * IndexOutOfBoundsException.
     */
    public SnapshotInfo getItem(int position) {
        return basicMessages.get(position);
    }


    /**
     * Must be set before rows are bound for clicks to reach it, since onBindViewHolder only wires
     * rows while this field is non-null.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * Reached only through rows that were bound while a click listener was set.
     */
    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.onItemLongClickListener = listener;
    }

    /**
     * A holder with no child views looked up; onCreateViewHolder builds only ItemViewHolder.
     */
    static class FootViewHolder extends RecyclerView.ViewHolder {

        public FootViewHolder(View itemView) {
            super(itemView);
        }
    }


    /**
     * Caches the icon, title and value views so each bind can set them without searching the row
     * again.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        ImageView ivMsgIcon;
        TextView tvMsgTitle;
        TextView tvValue;

        //在Holder里面找到对应的组件
        public ItemViewHolder(View itemView) {
            super(itemView);
            ivMsgIcon = (ImageView) itemView.findViewById(R.id.iv_info_icon);
            tvMsgTitle = (TextView) itemView.findViewById(R.id.tv_info_name);
            tvValue = (TextView) itemView.findViewById(R.id.tv_info_value);
        }
    }


    /**
     * position is the holder's layout position at the moment of the click.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Receives the layout position at the moment of the long press; the click callback follows as
     * well, because the long-click handler returns false.
     */
    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int position);
    }

}
