/*
 * Fetches the latest single drive and the drive history for one vehicle from the vehicle-status
 * drive service. Both methods follow one pattern: a parameter map holding only a signt timestamp,
 * a request entity holding only the VIN, and a call to the delegate's executePostEntity2 that
 * reports to the caller's callback. No time range is sent, so the server alone decides which
 * drives count as last or as history.
 */
package com.quarero.jmc.core.model;

import com.quarero.arms.mvp.BaseModel;
import com.quarero.jmc.core.contract.DriverAnalysisRecentlyContract;
import com.quarero.jmc.core.model.api.cache.CacheManager;
import com.quarero.jmc.core.model.api.service.BaseResponseCallback;
import com.quarero.jmc.core.model.api.service.CommonServiceDalegate;
import com.quarero.jmc.core.model.api.service.ServiceManager;
import com.quarero.jmc.core.model.entity.request.HistoryDriveInfoRequest;
import com.quarero.jmc.core.model.entity.request.LastDriveInfoRequest;
import com.quarero.jmc.core.model.entity.response.HistoryDriveInfoResponse;
import com.quarero.jmc.core.model.entity.response.LastDriveInfoResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 驾驶分析最近
 */
public class DriverAnalysisRecentlyModel extends BaseModel<ServiceManager, CacheManager> implements DriverAnalysisRecentlyContract.Model {

    private CommonServiceDalegate mCommonServiceDalegate;

    public DriverAnalysisRecentlyModel(ServiceManager serviceManager, CacheManager cacheManager) {
        super(serviceManager, cacheManager);
        mCommonServiceDalegate = mServiceManager.getCommonServiceDalegate();
    }

    @Override
    public void getLastDriveInfo(String vin, final BaseResponseCallback<LastDriveInfoResponse> response) {
        Map<String, String> map = new HashMap<>();
        // The timestamp is read anew on every call, turning System.currentTimeMillis() into a
        // decimal string.
        map.put("signt", System.currentTimeMillis() + "");
        LastDriveInfoRequest lastDriveInfoRequest = new LastDriveInfoRequest();
        lastDriveInfoRequest.setVin(vin);
        mCommonServiceDalegate.executePostEntity2(
                "vehicle-status/public/drive/getLastDriveInfo",
                map,
                lastDriveInfoRequest,
                response
        );
    }

    @Override
    public void getHistoryDriveInfo(String vin, final BaseResponseCallback<HistoryDriveInfoResponse> response) {
        Map<String, String> map = new HashMap<>();
        map.put("signt",System.currentTimeMillis()+"");
        // The history request carries the VIN only, the same content as the last-drive request;
        // the two differ just in endpoint path and response type.
        HistoryDriveInfoRequest historyDriveInfoRequest = new HistoryDriveInfoRequest();
        historyDriveInfoRequest.setVin(vin);
        mCommonServiceDalegate.executePostEntity2(
                "vehicle-status/public/drive/getHistoryDriveInfo",
                map,
                historyDriveInfoRequest,
                response
        );
    }
}
