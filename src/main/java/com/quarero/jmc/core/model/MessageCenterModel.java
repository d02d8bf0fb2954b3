/*
 * Handles the message center's server calls: listing messages page by page by type, deleting one
 * or many, and setting a message's status. Each method builds a parameter map or request entity
 * and hands it to the common service delegate with the caller's callback. Only the listing call
 * reads shared state: the static login type in UserContext decides which list path is used.
 */
package com.quarero.jmc.core.model;

import com.quarero.arms.mvp.BaseModel;
import com.quarero.jmc.core.contract.MessageCenterContract;
import com.quarero.jmc.core.model.api.UserContext;
import com.quarero.jmc.core.model.api.cache.CacheManager;
import com.quarero.jmc.core.model.api.cache.CommonCache;
import com.quarero.jmc.core.model.api.service.BaseResponseCallback;
import com.quarero.jmc.core.model.api.service.CommonServiceDalegate;
import com.quarero.jmc.core.model.api.service.ServiceManager;
import com.quarero.jmc.core.model.entity.request.MessageIdsRequest;
import com.quarero.jmc.core.model.entity.response.BaseResponse;
import com.quarero.jmc.core.model.entity.response.MessageListResponse;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public class MessageCenterModel extends BaseModel<ServiceManager, CacheManager> implements MessageCenterContract.Model {
    private CommonServiceDalegate mCommonServiceDalegate;

    private CommonCache mCommonCache;

    public MessageCenterModel(ServiceManager serviceManager, CacheManager cacheManager) {
        super(serviceManager, cacheManager);
        mCommonServiceDalegate = mServiceManager.getCommonServiceDalegate();
        mCommonCache = mCacheManager.getCommonCache();
    }

    @Override
    public void getMessageListByPage(String type, long pageindex, long pagesize, BaseResponseCallback<MessageListResponse> callback) {

        Map<String, String> parasm = new HashMap<>();
        parasm.put("type", type);
        // Page index and size are sent as decimal strings, so 3 becomes "3"; no bounds are checked
        // here.
        parasm.put("pageindex", String.valueOf(pageindex));
        parasm.put("pagesize", String.valueOf(pagesize));

        String url = "message-center/messageCenter/getMessageListByPage";
        // mock login uses a separate list endpoint per message type
        if(UserContext.loginType.equals(UserContext.LoginType.MOCK)){
            // Under mock login, FENCE, VEHICLE-ALARM and CHARGING each switch to their own path.
            // Any other type, and every non-mock login, keeps the default path set above. A null
            // type throws NullPointerException here, but only in the mock branch.
            if(type.equals("FENCE")){
                url = "message-center/messageCenter/getMessageListByPageFence";
            }else if(type.equals("VEHICLE-ALARM")){
                url = "message-center/messageCenter/getMessageListByPageAlarm";
            }else if(type.equals("CHARGING")){
                url = "message-center/messageCenter/getMessageListByPageCharge";
            }
            mCommonServiceDalegate.executeGet(url, parasm, callback);
        }else {
            mCommonServiceDalegate.executeGet(url, parasm, callback);
        }

    }

    @Override
    public void deleteMessage(long id, BaseResponseCallback<BaseResponse> callback) {
        Map<String, String> parasm = new HashMap<>();
        // The id is the only parameter. Both deletion and the status change post a map holding
        // just this id.
        parasm.put("id", String.valueOf(id));

        mCommonServiceDalegate.executePostMap("message-center/messageCenter/deleteMessage", null, parasm, callback);


    }

    @Override
    public void deleteMultiMessage(HashSet<Long> msgIds, BaseResponseCallback<BaseResponse> callback) {
        MessageIdsRequest request = new MessageIdsRequest();
        // toArray follows the HashSet's iteration order, which is unspecified, so the ids reach
        // the server in no fixed order. An empty set yields an empty array.
        Long[] temp = msgIds.toArray(new Long[0]);
        long[] array = new long[temp.length];
        for(int i = 0; i < temp.length; i++){
            // Unboxing a null element from the set throws NullPointerException.
            array[i] = temp[i];
        }

        request.setMessageIds(array);
        // Bulk delete goes through executePostEntity2 with no parameter map, unlike the single
        // delete's executePostMap.
        mCommonServiceDalegate.executePostEntity2("message-center/messageCenter/deleteMultiMessage", null, request, callback);
    }

    @Override
    public void setMessageStatus(long id, BaseResponseCallback<BaseResponse> callback) {
        Map<String, String> parasm = new HashMap<>();
        parasm.put("id", id+"");

        mCommonServiceDalegate.executePostMap("message-center/messageCenter/setMessageStatus", null, parasm, callback);

    }
}
