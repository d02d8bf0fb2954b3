/*
 * Binds a list of SnapshotInfo status entries to rows of one shared layout, each showing an icon,
 * a title and a value text with a coloured marker drawn to its left. The constructor sorts the
 * given list in place by getPosition(). onBindViewHolder then matches each entry's status code
 * against a fixed set of codes to choose the icon, the marker drawable and the text. removeItem
 * and updateData change the held list and send the matching RecyclerView notifications. Click and
 * long-click callbacks are installed per row at bind time and report the holder's current layout
 * position.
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

public class QueryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * The empty list is only a placeholder; the constructor and updateData replace it with the
     * caller's own list object. Later outside changes to that list therefore show up on the next
     * bind or count without any notification.
     */
    private List<SnapshotInfo> basicMessages = new ArrayList<>();

    /**
     * The raw List is treated as a list of SnapshotInfo. An element of another type fails with
     * ClassCastException in the sort comparator or in onBindViewHolder. Sorting here reorders the
     * caller's list, because the same reference is stored.
     */
    public QueryAdapter(Context context,List basicMessages) {
        this.context = context;
        this.basicMessages = basicMessages;
        sortList(basicMessages);
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, and RecyclerView pools recycled holders by view
        // type. A holder built for index 3 is therefore only rebound to index 3. The paddings set
        // by some branches below are never reset, so they carry over only to later binds of that
        // same index.
        return position;
    }

    private void sortList(List<SnapshotInfo> list) {
        // Sorts ascending by the natural order of getPosition(). The sort runs only from the
        // constructor, so lists passed to updateData are shown in the order given.
        Collections.sort(list, new Comparator<SnapshotInfo>() {
            @Override
            public int compare(SnapshotInfo lhs, SnapshotInfo rhs) {
                // getPosition() is compared with compareTo, so a null position on the left-hand
                // entry throws NullPointerException during the sort.
                return (lhs.getPosition()).compareTo(rhs.getPosition());
            }
        });
    }

    /**
     * The index must be in range, or List.remove throws before any notification is sent.
     */
    public void removeItem(int position) {
        basicMessages.remove(position);
        notifyItemRemoved(position);
        // After a removal, every later row has moved up one index, so those rows are rebound.
        // Example: with 5 items, removing index 1 leaves size 4, and rows 1 to 3 are marked
        // changed. Removing index 4 leaves size 4, so no later rows exist and the range call is
        // skipped.
        if (position != basicMessages.size()) {
            notifyItemRangeChanged(position,
                    basicMessages.size() - position);
        }
    }

    /**
     * Swaps in the new list as is, without the constructor's sort, and rebinds every visible row.
     */
    public void updateData(List basicMessages) {
        this.basicMessages = basicMessages;
        notifyDataSetChanged();
    }

    // 创建ViewHolder
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses the same layout whatever its position.
        // attachToRoot is false because RecyclerView adds the view to the parent itself.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_main_auto_query_item, parent,
                false);
        ItemViewHolder vh = new ItemViewHolder(view);
        return vh;
    }

    // 设置值
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        // Only ItemViewHolder rows are filled in. Any other holder type is left untouched.
        if (holder instanceof ItemViewHolder) {
            // Listeners are attached only while a click listener is set at bind time. The
            // long-click handler is installed inside this block too, so it fires only when a click
            // listener was also set before the row was bound.
            if (onItemClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read when the tap happens, not captured at bind time.
                        // Rows that shifted after removeItem therefore report their current index.
                        int position = holder.getLayoutPosition();
                        onItemClickListener.onItemClick(holder.itemView, position);
                    }
                });
                // The long-click callback is looked up at press time. Setting it after the row is
                // bound still takes effect as long as this handler was installed.
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {

                    @Override
                    public boolean onLongClick(View v) {
                        int position = holder.getLayoutPosition();
                        if (onItemLongClickListener != null) {
                            onItemLongClickListener.onItemLongClick(holder.itemView, position);
                        }
                        // Returning false leaves the long press unconsumed.
                        return false;
                    }
                });
            }

            context.getResources()
                    .getDrawable(R.mipmap.icon_common_tableview_cell_dot_gray);
            // The entry is looked up by the bound position. The title is always set, even when no
            // status code below matches. In that case the icon and value keep whatever the holder
            // showed before.
            SnapshotInfo info = basicMessages.get(position);
            ((ItemViewHolder) holder).tvMsgTitle.setText(info.getStatusNameCn());

            // Each matching branch below assigns both drawable and strId before they are used. The
            // status codes tested are all distinct, so at most one block runs per row.
            Drawable drawable = null;
            int strId = -1;

            // Shows the value as a rounded number with a "KM" suffix, or the unknown text when it
            // is empty. The value text also gets a 10px top padding.
            if (info.getStatusCode().equalsIgnoreCase("V015")) {
                ((ItemViewHolder) holder).ivMsgIcon.setImageResource(R.mipmap.icon_diagnosis_mileage);
                ((ItemViewHolder) holder).tvValue.setPadding(0,10,0,0);
                String mile = info.getStatusVal();
                // Example: "12345.6" parses to 12345.6 and Math.round gives 12346, so the text
                // becomes "12346KM". A non-empty value that is not a float makes Float.parseFloat
                // throw NumberFormatException.
                if (TextUtils.isEmpty(mile)) {
                    strId = R.string.str_tima_unknown_center;
                    ((ItemViewHolder) holder).tvValue
                            .setText(strId);
                    drawable = UiUtils.getResources()
                            .getDrawable(R.mipmap.icon_common_tableview_cell_dot_gray);
                } else {
                    ((ItemViewHolder) holder).tvValue
                            .setText(Math.round(Float.parseFloat(mile)) + "KM");
                    drawable = UiUtils.getResources()
                            .getDrawable(R.mipmap.icon_common_tableview_cell_dot_green);
                }
                // setCompoundDrawables draws the drawable at its current bounds. Without setBounds
                // the bounds stay empty and the marker would not be visible. Every branch below
                // repeats this step for that reason.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                        drawable.getMinimumHeight());
                ((ItemViewHolder) holder).tvValue
                        .setCompoundDrawables(drawable, null, null, null);
            }

            // Maps "-1" to a red invalid marker, "1" to green locked, "0" to red unlocked, and any
            // other text to gray unknown. The comparison uses exact equals.
            if (info.getStatusCode().equalsIgnoreCase("V014")) {
                ((ItemViewHolder) holder).ivMsgIcon.setImageResource(R.mipmap.icon_diagnosis_lock);

                String value = info.getStatusVal();
                if (TextUtils.isEmpty(value)) {
                    strId = R.string.str_tima_unknown_center;
                    drawable = UiUtils.getResources()
                            .getDrawable(R.mipmap.icon_common_tableview_cell_dot_gray);
                } else {
                    if (value.equals("-1")) {
                        drawable = UiUtils.getResources()
                                .getDrawable(R.mipmap.icon_common_tableview_cell_dot_red);
                        strId = R.string.str_tima_sky_invalid;
                    } else if (value.equals("1")) {
                        drawable = UiUtils.getResources()
                                .getDrawable(R.mipmap.icon_common_tableview_cell_dot_green);
                        strId = R.string.str_tima_door_lock;
                    } else if (value.equals("0")) {
                        drawable = UiUtils.getResources()
                                .getDrawable(R.mipmap.icon_common_tableview_cell_dot_red);
                        strId = R.string.str_tima_door_unlock;
                    } else {
                        drawable = UiUtils.getResources()
                                .getDrawable(R.mipmap.icon_common_tableview_cell_dot_gray);
                        strId = R.string.str_tima_unknown_center;
                    }
                }

                drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                        drawable.getMinimumHeight());
                ((ItemViewHolder) holder).tvValue
                        .setCompoundDrawables(drawable, null, null, null);
                ((ItemViewHolder) holder).tvValue.setText(strId);
            }

            // Maps "1" to red open and "0" to green closed. Any other non-empty value, and also an
            // empty one, shows gray unknown.
            if (info.getStatusCode().equalsIgnoreCase("V002")) {
                ((ItemViewHolder) holder).ivMsgIcon.setImageResource(R.mipmap.trunk);

                String value = info.getStatusVal();
                if (TextUtils.isEmpty(value)) {
                    strId = R.string.str_tima_unknown_center;
                    drawable = UiUtils.getResources()
                            .getDrawable(R.mipmap.icon_common_tableview_cell_dot_gray);
                } else {
                    if (value.equalsIgnoreCase("1")) {
                        drawable = UiUtils.getResources()
                                .getDrawable(R.mipmap.icon_common_tableview_cell_dot_red);
                        strId = R.string.str_tima_open;
                    } else if (value.equalsIgnoreCase("0")) {
                        drawable = UiUtils.getResources()
                                .getDrawable(R.mipmap.icon_common_tableview_cell_dot_green);
                        strId = R.string.str_tima_close;
                    } else {
                        drawable = UiUtils.getResources()
                                .getDrawable(R.mipmap.icon_common_tableview_cell_dot_gray);
                        strId = R.string.str_tima_unknown_center;
                    }
                }

                drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                        drawable.getMinimumHeight());
                ((ItemViewHolder) holder).tvValue
                        .setCompoundDrawables(drawable, null, null, null);
                ((ItemViewHolder) holder).tvValue.setText(strId);
            }

            // Maps "0" to green stopped. Both "1" and "6" map to red running. Empty and any other
            // value show gray unknown.
            if (info.getStatusCode().equalsIgnoreCase("P001")) {
                ((ItemViewHolder) holder).ivMsgIcon.setImageResource(R.mipmap.engine);

                String value = info.getStatusVal();
                if (TextUtils.isEmpty(value)) {
                    strId = R.string.str_tima_unknown_center;
                    drawable = UiUtils.getResources()
                            .getDrawable(R.mipmap.icon_common_tableview_cell_dot_gray);
                } else if (value.equals("0")) {
                    strId = R.string.str_tima_stop;
                    drawable = UiUtils.getResources()
                            .getDrawable(R.mipmap.icon_common_tableview_cell_dot_green);
                } else if (value.equals("1")) {
                    strId = R.string.str_tima_run;
                    drawable = UiUtils.getResources()
                            .getDrawable(R.mipmap.icon_common_tableview_cell_dot_red);
                } else if (value.equals("6")) {
                    strId = R.string.str_tima_run;
                    drawable = UiUtils.getResources()
                            .getDrawable(R.mipmap.icon_common_tableview_cell_dot_red);
                } else {
                    strId = R.string.str_tima_unknown_center;
                    drawable = UiUtils.getResources()
                            .getDrawable(R.mipmap.icon_common_tableview_cell_dot_gray);
                }
                ((ItemViewHolder) holder).tvValue.setText(strId);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                        drawable.getMinimumHeight());
                ((ItemViewHolder) holder).tvValue
                        .setCompoundDrawables(drawable, null, null, null);
            }

            // Shows the rounded value with a "℃" suffix. The marker is chosen from the unrounded
            // number.
            if (info.getStatusCode().equalsIgnoreCase("V016")) {
                ((ItemViewHolder) holder).ivMsgIcon.setImageResource(R.mipmap.icon_diagnosis_temperature);

                String value = info.getStatusVal();

                if (TextUtils.isEmpty(value)) {
                    strId = R.string.str_tima_unknown_center;
                    ((ItemViewHolder) holder).tvValue
                            .setText(strId);
                    drawable = UiUtils.getResources()
                            .getDrawable(R.mipmap.icon_common_tableview_cell_dot_gray);
                } else {
                    // Example: "4.4" is at most 4, so it gets the ice drawable and the text "4℃".
                    // "4.6" gets the green dot and the text "5℃". The ice branch also sets an 18px
                    // gap between drawable and text, and nothing resets it.
                    float i = Float.parseFloat(value);
                    if (i <= 4) {
                        drawable = UiUtils.getResources()
                                .getDrawable(R.mipmap.icon_diagnosis_temperature_ice);
                        ((ItemViewHolder) holder).tvValue.setCompoundDrawablePadding(18);
                    } else {
                        drawable = UiUtils.getResources()
                                .getDrawable(R.mipmap.icon_common_tableview_cell_dot_green);
                    }
                    value = Math.round(Float.parseFloat(value)) + "℃" ;
                    ((ItemViewHolder) holder).tvValue
                            .setText(value + "");
                }
                drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                        drawable.getMinimumHeight());
                ((ItemViewHolder) holder).tvValue
                        .setCompoundDrawables(drawable, null, null, null);
            }

            // Uses the same text formatting as the block above. Here the marker comes from
            // info.isNormal() rather than from the number: true selects the ice drawable with an
            // 18px gap, and false selects the green dot.
            if (info.getStatusCode().equalsIgnoreCase("V017")) {
                ((ItemViewHolder) holder).ivMsgIcon
                        .setImageResource(R.mipmap.icon_diagnosis_temperature);

                String value = info.getStatusVal();
                if (TextUtils.isEmpty(value)) {
                    strId = R.string.str_tima_unknown_center;
                    ((ItemViewHolder) holder).tvValue
                            .setText(strId);
                    drawable = UiUtils.getResources()
                            .getDrawable(R.mipmap.icon_common_tableview_cell_dot_gray);
                } else {
                    // The value still has to be numeric, because it is parsed after this check
                    // whichever marker is chosen.
                    if (info.isNormal()) {
                        drawable = UiUtils.getResources()
                                .getDrawable(R.mipmap.icon_diagnosis_temperature_ice);
                        ((ItemViewHolder) holder).tvValue.setCompoundDrawablePadding(18);
                    } else {
                        drawable = UiUtils.getResources()
                                .getDrawable(R.mipmap.icon_common_tableview_cell_dot_green);

                    }
                    value = Math.round(Float.parseFloat(value)) + "℃" ;
                    ((ItemViewHolder) holder).tvValue
                            .setText(value + "");
                }

                drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                        drawable.getMinimumHeight());
                ((ItemViewHolder) holder).tvValue
                        .setCompoundDrawables(drawable, null, null, null);
            }

            // The value only decides between unknown (empty) and known. For a non-empty value,
            // isNormal() true selects the red dot with the error text, and false selects the green
            // dot with the normal text.
            if (info.getStatusCode().equalsIgnoreCase("P003")) {
                ((ItemViewHolder) holder).ivMsgIcon.setImageResource(R.mipmap.icon_diagnosis_water_temperature);

                String value = info.getStatusVal();
                if (TextUtils.isEmpty(value)) {
                    strId = R.string.str_tima_unknown_center;
                    drawable = UiUtils.getResources()
                            .getDrawable(R.mipmap.icon_common_tableview_cell_dot_gray);
                } else {
                    // The value's content is never inspected here; only its emptiness matters.
                    if (info.isNormal()) {
                        drawable = UiUtils.getResources()
                                .getDrawable(R.mipmap.icon_common_tableview_cell_dot_red);
                        strId = R.string.str_tima_sky_error;
                    } else {
                        drawable = UiUtils.getResources()
                                .getDrawable(R.mipmap.icon_common_tableview_cell_dot_green);
                        strId = R.string.str_tima_normal;
                    }
                }
                drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                        drawable.getMinimumHeight());
                ((ItemViewHolder) holder).tvValue
                        .setCompoundDrawables(drawable, null, null, null);
                ((ItemViewHolder) holder).tvValue.setText(strId);
            }

            // "1" shows red open, "0" shows green closed, and anything else shows gray unknown.
            // Calling equalsIgnoreCase on the literal keeps a null value on the unknown path
            // without throwing. The icon gets a 5px top padding.
            if (info.getStatusCode().equalsIgnoreCase("V010")) {
                ((ItemViewHolder) holder).ivMsgIcon.setImageResource(R.mipmap.icon_diagnosis_position_lamp);
                ((ItemViewHolder) holder).ivMsgIcon.setPadding(0,5,0,0);
                String value = info.getStatusVal();
                if ("1".equalsIgnoreCase(value)) {
                    drawable = UiUtils.getResources()
                            .getDrawable(R.mipmap.icon_common_tableview_cell_dot_red);
                    strId = R.string.str_tima_open;
                } else if ("0".equalsIgnoreCase(value)) {
                    drawable = UiUtils.getResources()
                            .getDrawable(R.mipmap.icon_common_tableview_cell_dot_green);
                    strId = R.string.str_tima_close;
                } else {
                    strId = R.string.str_tima_unknown_center;
                    drawable = UiUtils.getResources()
                            .getDrawable(R.mipmap.icon_common_tableview_cell_dot_gray);
                }
                drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                        drawable.getMinimumHeight());
                ((ItemViewHolder) holder).tvValue
                        .setCompoundDrawables(drawable, null, null, null);
                ((ItemViewHolder) holder).tvValue.setText(strId);
            }

            // Uses the same "1", "0" and unknown mapping and 5px icon padding as the block above,
            // with a different icon.
            if (info.getStatusCode().equalsIgnoreCase("V009")) {
                ((ItemViewHolder) holder).ivMsgIcon.setImageResource(R.mipmap.icon_front_fog_lamp);
                ((ItemViewHolder) holder).ivMsgIcon.setPadding(0,5,0,0);
                String value = info.getStatusVal();
                if ("1".equalsIgnoreCase(value)){
                    drawable = UiUtils.getResources()
                            .getDrawable(R.mipmap.icon_common_tableview_cell_dot_red);
                    strId = R.string.str_tima_open;
                }else if ("0".equalsIgnoreCase(value)){
                    drawable = UiUtils.getResources()
                            .getDrawable(R.mipmap.icon_common_tableview_cell_dot_green);
                    strId = R.string.str_tima_close;
                }else {
                    strId = R.string.str_tima_unknown_center;
                    drawable = UiUtils.getResources()
                            .getDrawable(R.mipmap.icon_common_tableview_cell_dot_gray);
                }
                drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                        drawable.getMinimumHeight());
                ((ItemViewHolder) holder).tvValue
                        .setCompoundDrawables(drawable, null, null, null);
                ((ItemViewHolder) holder).tvValue.setText(strId);
            }

            // Uses the same "1", "0" and unknown mapping and 5px icon padding as the two blocks
            // above, with its own icon.
            if (info.getStatusCode().equalsIgnoreCase("V008")) {
                ((ItemViewHolder) holder).ivMsgIcon.setImageResource(R.mipmap.icon_back_fog_lamp);
                ((ItemViewHolder) holder).ivMsgIcon.setPadding(0,5,0,0);
                String value = info.getStatusVal();
                if ("1".equalsIgnoreCase(value)){
                    drawable = UiUtils.getResources()
                            .getDrawable(R.mipmap.icon_common_tableview_cell_dot_red);
                    strId = R.string.str_tima_open;
                }else if ("0".equalsIgnoreCase(value)){
                    drawable = UiUtils.getResources()
                            .getDrawable(R.mipmap.icon_common_tableview_cell_dot_green);
                    strId = R.string.str_tima_close;
                }else {
                    strId = R.string.str_tima_unknown_center;
                    drawable = UiUtils.getResources()
                            .getDrawable(R.mipmap.icon_common_tableview_cell_dot_gray);
                }
                drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                        drawable.getMinimumHeight());
                ((ItemViewHolder) holder).tvValue
                        .setCompoundDrawables(drawable, null, null, null);
                ((ItemViewHolder) holder).tvValue.setText(strId);
            }

            // Only an empty value shows unknown. "1" shows red open, and every other non-empty
            // value, including unexpected text, shows green closed.
            if (info.getStatusCode().equalsIgnoreCase("V131")) {

                ((ItemViewHolder) holder).ivMsgIcon
                        .setImageResource(R.mipmap.icon_diagnosis_parking_lamp);

                String value = info.getStatusVal();
                if (TextUtils.isEmpty(value)) {
                    strId = R.string.str_tima_unknown_center;
                    drawable = UiUtils.getResources()
                            .getDrawable(R.mipmap.icon_common_tableview_cell_dot_gray);
                } else {
                    // There is no separate "0" test, so for example "2" also displays as closed.
                    if (value.equalsIgnoreCase("1")) {
                        drawable = UiUtils.getResources()
                                .getDrawable(R.mipmap.icon_common_tableview_cell_dot_red);
                        strId = R.string.str_tima_open;
                    } else {
                        drawable = UiUtils.getResources()
                                .getDrawable(R.mipmap.icon_common_tableview_cell_dot_green);
                        strId = R.string.str_tima_close;
                    }
                }

                drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                        drawable.getMinimumHeight());
                ((ItemViewHolder) holder).tvValue
                        .setCompoundDrawables(drawable, null, null, null);
                ((ItemViewHolder) holder).tvValue.setText(strId);
            }

            // The icon gets an 8px top padding. Values are "1" red with the consumption text, "2"
            // green with the generate text, "3" green closed, and "-1" red error.
            if (info.getStatusCode().equalsIgnoreCase("E028")) {
                ((ItemViewHolder) holder).ivMsgIcon
                        .setImageResource(R.mipmap.icon_diagnosis_motor_icon);
                ((ItemViewHolder) holder).ivMsgIcon.setPadding(0,8,0,0);
                String value = info.getStatusVal();
                if (TextUtils.isEmpty(value)) {
                    drawable = UiUtils.getResources()
                            .getDrawable(R.mipmap.icon_common_tableview_cell_dot_gray);
                    strId = R.string.str_tima_unknown_center;
                } else {
                    if (value.equalsIgnoreCase("1")) {
                        drawable = UiUtils.getResources()
                                .getDrawable(R.mipmap.icon_common_tableview_cell_dot_red);
                        strId = R.string.str_tima_motor_state_consumption;
                    } else if (value.equalsIgnoreCase("2")) {
                        drawable = UiUtils.getResources()
                                .getDrawable(R.mipmap.icon_common_tableview_cell_dot_green);
                        strId = R.string.str_tima_motor_state_generate;
                    } else if (value.equalsIgnoreCase("3")) {
                        drawable = UiUtils.getResources()
                                .getDrawable(R.mipmap.icon_common_tableview_cell_dot_green);
                        strId = R.string.str_tima_close;
                    } else if (value.equalsIgnoreCase("-1")) {
                        drawable = UiUtils.getResources()
                                .getDrawable(R.mipmap.icon_common_tableview_cell_dot_red);
                        strId = R.string.str_tima_sky_error;
                    } else {
                        // Any other non-empty value falls back to red with the invalid text, not
                        // to gray unknown.
                        drawable = UiUtils.getResources()
                                .getDrawable(R.mipmap.icon_common_tableview_cell_dot_red);
                        strId = R.string.str_tima_sky_invalid;
                    }
                }

                drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                        drawable.getMinimumHeight());
                ((ItemViewHolder) holder).tvValue
                        .setCompoundDrawables(drawable, null, null, null);
                ((ItemViewHolder) holder).tvValue.setText(strId);
            }

            // "1" shows red error, "0" shows green normal, and any other non-empty value shows
            // gray unknown.
            if (info.getStatusCode().equalsIgnoreCase("V139")) {

                ((ItemViewHolder) holder).ivMsgIcon
                        .setImageResource(R.mipmap.icon_diagnosis_engine_oil);

                String value = info.getStatusVal();
                if (TextUtils.isEmpty(value)) {
                    strId = R.string.str_tima_unknown_center;
                    drawable = UiUtils.getResources()
                            .getDrawable(R.mipmap.icon_common_tableview_cell_dot_gray);
                } else {
                    if (value.equalsIgnoreCase("1")) {
                        drawable = UiUtils.getResources()
                                .getDrawable(R.mipmap.icon_common_tableview_cell_dot_red);
                        strId = R.string.str_tima_sky_error;
                    } else if (value.equalsIgnoreCase("0")) {
                        drawable = UiUtils.getResources()
                                .getDrawable(R.mipmap.icon_common_tableview_cell_dot_green);
                        strId = R.string.str_tima_normal;
                    } else {
                        drawable = UiUtils.getResources()
                                .getDrawable(R.mipmap.icon_common_tableview_cell_dot_gray);
                        strId = R.string.str_tima_unknown_center;
                    }
                }

                drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                        drawable.getMinimumHeight());
                ((ItemViewHolder) holder).tvValue
                        .setCompoundDrawables(drawable, null, null, null);
                ((ItemViewHolder) holder).tvValue.setText(strId);
            }

            // "1" shows red with the low text, "0" shows green normal, and any other non-empty
            // value shows gray unknown.
            if (info.getStatusCode().equalsIgnoreCase("V066")) {

                ((ItemViewHolder) holder).ivMsgIcon
                        .setImageResource(R.mipmap.icon_diagnosis_brake_fluid);

                String value = info.getStatusVal();
                if (TextUtils.isEmpty(value)) {
                    strId = R.string.str_tima_unknown_center;
                    drawable = UiUtils.getResources()
                            .getDrawable(R.mipmap.icon_common_tableview_cell_dot_gray);
                } else {
                    if (value.equalsIgnoreCase("1")) {
                        drawable = UiUtils.getResources()
                                .getDrawable(R.mipmap.icon_common_tableview_cell_dot_red);
                        strId = R.string.str_tima_low;
                    } else if (value.equalsIgnoreCase("0")) {
                        drawable = UiUtils.getResources()
                                .getDrawable(R.mipmap.icon_common_tableview_cell_dot_green);
                        strId = R.string.str_tima_normal;
                    } else {
                        drawable = UiUtils.getResources()
                                .getDrawable(R.mipmap.icon_common_tableview_cell_dot_gray);
                        strId = R.string.str_tima_unknown_center;
                    }
                }

                drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                        drawable.getMinimumHeight());
                ((ItemViewHolder) holder).tvValue
                        .setCompoundDrawables(drawable, null, null, null);
                ((ItemViewHolder) holder).tvValue.setText(strId);
            }

            // Uses the left-door icon, the same icon as V146.
            if ("V148".equalsIgnoreCase(info.getStatusCode())){
                ((ItemViewHolder) holder).ivMsgIcon
                        .setImageResource(R.mipmap.icon_drive_door_left);
                String value = info.getStatusVal();
                // "0" means closed, any positive integer means open, and zero or below other than
                // "0" (for example "-1") shows unknown, as does a null or empty value. Any other
                // value goes through Integer.valueOf, so it must be a parseable integer.
                if ("0".equalsIgnoreCase(value)){
                    drawable = UiUtils.getResources()
                            .getDrawable(R.mipmap.icon_common_tableview_cell_dot_green);
                    strId = R.string.str_tima_close;
                } else {
                    // The emptiness test comes first, and && stops there, so a null or empty value
                    // never reaches Integer.valueOf.
                    if (!TextUtils.isEmpty(value) && Integer.valueOf(value) > 0){
                        drawable = UiUtils.getResources()
                                .getDrawable(R.mipmap.icon_common_tableview_cell_dot_red);
                        strId = R.string.str_tima_open;
                    }else {
                        drawable = UiUtils.getResources()
                                .getDrawable(R.mipmap.icon_common_tableview_cell_dot_gray);
                        strId = R.string.str_tima_unknown_center;
                    }

                }
                drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                        drawable.getMinimumHeight());
                ((ItemViewHolder) holder).tvValue
                        .setCompoundDrawables(drawable, null, null, null);
                ((ItemViewHolder) holder).tvValue.setText(strId);
            }

            // Follows the V148 rule exactly, but with the right-door icon.
            if ("V147".equalsIgnoreCase(info.getStatusCode())){
                ((ItemViewHolder) holder).ivMsgIcon
                        .setImageResource(R.mipmap.icon_drive_door_right);
                String value = info.getStatusVal();
                if ("0".equalsIgnoreCase(value)){
                    drawable = UiUtils.getResources()
                            .getDrawable(R.mipmap.icon_common_tableview_cell_dot_green);
                    strId = R.string.str_tima_close;
                } else {
                    // Example: "2" parses to 2 > 0 and shows open. "-3" parses but is not
                    // positive, so it shows unknown. "1.0" makes Integer.valueOf throw
                    // NumberFormatException.
                    if (!TextUtils.isEmpty(value) && Integer.valueOf(value) > 0){
                        drawable = UiUtils.getResources()
                                .getDrawable(R.mipmap.icon_common_tableview_cell_dot_red);
                        strId = R.string.str_tima_open;
                    }else {
                        drawable = UiUtils.getResources()
                                .getDrawable(R.mipmap.icon_common_tableview_cell_dot_gray);
                        strId = R.string.str_tima_unknown_center;
                    }

                }
                drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                        drawable.getMinimumHeight());
                ((ItemViewHolder) holder).tvValue
                        .setCompoundDrawables(drawable, null, null, null);
                ((ItemViewHolder) holder).tvValue.setText(strId);
            }

            // Follows the V148 rule and uses the left-door icon.
            if ("V146".equalsIgnoreCase(info.getStatusCode())){
                ((ItemViewHolder) holder).ivMsgIcon
                        .setImageResource(R.mipmap.icon_drive_door_left);
                String value = info.getStatusVal();
                if ("0".equalsIgnoreCase(value)){
                    drawable = UiUtils.getResources()
                            .getDrawable(R.mipmap.icon_common_tableview_cell_dot_green);
                    strId = R.string.str_tima_close;
                } else {
                    if (!TextUtils.isEmpty(value) && Integer.valueOf(value) > 0){
                        drawable = UiUtils.getResources()
                                .getDrawable(R.mipmap.icon_common_tableview_cell_dot_red);
                        strId = R.string.str_tima_open;
                    }else {
                        drawable = UiUtils.getResources()
                                .getDrawable(R.mipmap.icon_common_tableview_cell_dot_gray);
                        strId = R.string.str_tima_unknown_center;
                    }

                }
                drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                        drawable.getMinimumHeight());
                ((ItemViewHolder) holder).tvValue
                        .setCompoundDrawables(drawable, null, null, null);
                ((ItemViewHolder) holder).tvValue.setText(strId);
            }

            // Follows the V148 rule and uses the right-door icon, the same as V147.
            if ("V145".equalsIgnoreCase(info.getStatusCode())){
                ((ItemViewHolder) holder).ivMsgIcon
                        .setImageResource(R.mipmap.icon_drive_door_right);
                String value = info.getStatusVal();
                if ("0".equalsIgnoreCase(value)){
                    drawable = UiUtils.getResources()
                            .getDrawable(R.mipmap.icon_common_tableview_cell_dot_green);
                    strId = R.string.str_tima_close;
                } else {
                    if (!TextUtils.isEmpty(value) && Integer.valueOf(value) > 0){
                        drawable = UiUtils.getResources()
                                .getDrawable(R.mipmap.icon_common_tableview_cell_dot_red);
                        strId = R.string.str_tima_open;
                    }else {
                        drawable = UiUtils.getResources()
                                .getDrawable(R.mipmap.icon_common_tableview_cell_dot_gray);
                        strId = R.string.str_tima_unknown_center;
                    }

                }
                drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                        drawable.getMinimumHeight());
                ((ItemViewHolder) holder).tvValue
                        .setCompoundDrawables(drawable, null, null, null);
                ((ItemViewHolder) holder).tvValue.setText(strId);
            }

        }

    }

    @Override
    public int getItemCount() {
        // Counts the currently held list, so it reflects updateData and removeItem at once.
        return basicMessages.size();
    }


    public SnapshotInfo getItem(int position) {
        // Returns the entry at the adapter index. An out-of-range index throws
        // IndexOutOfBoundsException, as the List contract requires.
        return basicMessages.get(position);
    }

    /**
     * A plain holder with no looked-up child views. onCreateViewHolder always builds
     * ItemViewHolder, and the bind method skips any holder that is not an ItemViewHolder.
     */
    static class FootViewHolder extends RecyclerView.ViewHolder {

        public FootViewHolder(View view) {
            super(view);
        }
    }

    // 内部类ViewHolder
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * The three child views are looked up once per holder. Each bind can then set them
         * directly without searching the view tree again.
         */
        ImageView ivMsgIcon;
        TextView tvMsgTitle;
        TextView tvValue;

        public ItemViewHolder(View view) {

            super(view);

            // The ids must exist in the inflated row layout. Otherwise these fields stay null and
            // the first bind that touches them throws.
            ivMsgIcon = (ImageView) view.findViewById(R.id.iv_info_icon);
            tvMsgTitle = (TextView) view.findViewById(R.id.tv_info_name);
            tvValue = (TextView) view.findViewById(R.id.tv_info_value);
        }

    }

    /**
     * Checked at bind time to decide whether a row gets handlers at all, and read again at tap
     * time.
     */
    private OnItemClickListener onItemClickListener;

    /**
     * Receives the tapped row view and its layout position at the moment of the tap.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Rows bound before this call get no handlers until they are rebound. Already-installed
     * handlers read the field at tap time, so swapping one listener for another needs no rebind.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Used only through the long-click handler that is installed alongside the click handler, and
     * checked for null each time it fires.
     */
    private OnItemLongClickListener onItemLongClickListener;

    /**
     * Receives the pressed row view and its layout position at the moment of the press.
     */
    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int position);
    }

    /**
     * This takes effect only on rows that were bound while a click listener was set, because the
     * long-click handler is installed only in that case.
     */
    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }
}
