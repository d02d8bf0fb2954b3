/*
 * Shows one message from a message list in a row view: setData copies the message's title, time
 * and content into the three text views bound by the annotations below.
 */
package com.quarero.jmc.core.view.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.quarero.arms.base.BaseHolder;
import com.quarero.jmc.core.R;
import com.quarero.jmc.core.model.entity.response.MessageListResponse;

import rx.Observable;

public class MessageItemHolder extends BaseHolder<MessageListResponse.BasicMessage> {
    @BindView(R.id.iv_msg_item_icon)
    ImageView ivMsgItemIcon;
    @BindView(R.id.tv_msg_item_title)
    TextView tvMsgItemTitle;
    @BindView(R.id.tv_msg_item_time)
    TextView tvMsgItemTime;
    @BindView(R.id.tv_msg_item_content)
    TextView tvMsgItemContent;

    public MessageItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(MessageListResponse.BasicMessage data) {
        // Each value passes through Observable.just into RxTextView.text, which sets the text on
        // the subscribing thread. setData must therefore run on the main thread, just like a
        // direct setText.
        Observable.just(data.getTitle()).subscribe(RxTextView.text(tvMsgItemTitle));
        Observable.just(data.getMessageTime()).subscribe(RxTextView.text(tvMsgItemTime));
        Observable.just(data.getContent()).subscribe(RxTextView.text(tvMsgItemContent));

    }
}
