/*
 * Pairs a view and a model interface for a message list screen. The model offers paged fetching,
 * single and bulk deletion and a status change, and each reports through a callback rather than a
 * return value. The view offers list refresh, item removal, read marking and a load-more stop that
 * a presenter can drive with those results.
 */
package com.quarero.jmc.core.contract;

import com.quarero.arms.mvp.BaseView;
import com.quarero.jmc.core.model.api.service.BaseResponseCallback;
import com.quarero.jmc.core.model.entity.response.BaseResponse;
import com.quarero.jmc.core.model.entity.response.MessageListResponse;

import java.util.HashSet;
import java.util.List;

public interface MessageCenterContract {
    interface View extends BaseView {
        void updateRecyclerView(List<MessageListResponse.BasicMessage> data);

        void removeMsgItem(int position);

        void removeMsgItems();

        void stopLoadMore();

        void setItemRead(android.view.View view, int position);
    }

    interface Model {
        void deleteMessage(long msgId, BaseResponseCallback<BaseResponse> callback);

        /**
         * The ids come in a HashSet, so a duplicate id is passed only once.
         */
        void deleteMultiMessage(HashSet<Long> hashSet, BaseResponseCallback<BaseResponse> callback);

        void getMessageListByPage(String token, long page, long periodStart, BaseResponseCallback<MessageListResponse> callback);

        void setMessageStatus(long msgId, BaseResponseCallback<BaseResponse> callback);
    }
}
