/*
 * Lists the message center's messages and reports row clicks, long clicks and check box changes
 * through three optional listeners, each given the row's current layout position. Edit mode is
 * read from the static MessageCenterActivity.isEditMode at bind time, so after it changes the rows
 * must be rebound before their boxes appear or hide. Selection is shown from each message's
 * isSelected field, which the adapter never writes. Unless the select listener updates that field,
 * a rebound row shows its old state.
 */
package com.quarero.jmc.core.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.quarero.jmc.core.R;
import com.quarero.jmc.core.model.entity.SelectBasicMessage;
import com.quarero.jmc.core.view.activity.MessageCenterActivity;
import com.quarero.jmc.core.view.holder.MessageItemHolder;

import java.util.List;

/**
 * The message center list: each row shows its message, a read or unread icon, and in edit mode a
 * check box for its selection.
 */
public class RecyclerMessageAdapter extends RecyclerView.Adapter<MessageItemHolder> {
    /**
     * The caller's list itself; removeItem changes it in place.
     */
    private List<SelectBasicMessage> mMessages;
    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;
    private OnItemSelectListener mOnItemSelectListener;

    public RecyclerMessageAdapter(List<SelectBasicMessage> messages) {
        mMessages = messages;
    }

    @Override
    public MessageItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycle_msg_list_item, parent, false);
        return new MessageItemHolder(view);
    }

    @Override
    public void onBindViewHolder(final MessageItemHolder holder, int position) {
        SelectBasicMessage message = mMessages.get(position);
        holder.setData(message);

        ImageView icon = (ImageView) holder.itemView.findViewById(R.id.iv_msg_item_icon);
        icon.setImageResource(message.isMessageStatus() ? R.mipmap.icon_msg_read : R.mipmap.icon_msg_unread);

        CheckBox checkBox = (CheckBox) holder.itemView.findViewById(R.id.cb_msg_item);
        checkBox.setVisibility(MessageCenterActivity.isEditMode ? View.VISIBLE : View.GONE);
        // The old listener is removed before setChecked. Otherwise restoring a recycled row's box
        // would fire the previous row's listener and report a change the user never made.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(message.isSelected);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (mOnItemSelectListener != null) {
                    // The position is read at event time rather than captured at bind, so it stays
                    // correct after rows above are removed.
                    mOnItemSelectListener.onItemSelect(isChecked, holder.getLayoutPosition());
                }
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, holder.getLayoutPosition());
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mOnItemLongClickListener != null) {
                    mOnItemLongClickListener.onItemLongClick(v, holder.getLayoutPosition());
                }
                // Returning true consumes the long press, so no ordinary click follows it, even
                // when no long-click listener is set.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return mMessages.size();
    }

    public SelectBasicMessage getItem(int position) {
        return mMessages.get(position);
    }

    /**
     * Removes the message from the shared list and animates just that row. Every later row's index
     * drops by one, and the listeners pick this up through getLayoutPosition.
     */
    public void removeItem(int position) {
        mMessages.remove(position);
        notifyItemRemoved(position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        mOnItemLongClickListener = listener;
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        mOnItemSelectListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int position);
    }

    public interface OnItemSelectListener {
        void onItemSelect(boolean isChecked, int position);
    }
}
