/*
 * Fetches a list of drives and the per-day driving statistics for one vehicle over a caller-given
 * time window, posting through the delegate's executePostEntity2 path. Both methods build the same
 * kind of parameter map with a signt timestamp and a request entity with VIN, start and end,
 * differing only in entity type, endpoint and response type. getDayDriveInfos here posts to the
 * same endpoint as the monthly model's method of the same name.
 */
package com.quarero.jmc.core.model;

import com.quarero.arms.mvp.BaseModel;
import com.quarero.jmc.core.contract.DriverAnalysisWeekContract;
import com.quarero.jmc.core.model.api.cache.CacheManager;
import com.quarero.jmc.core.model.api.service.BaseResponseCallback;
import com.quarero.jmc.core.model.api.service.CommonServiceDalegate;
import com.quarero.jmc.core.model.api.service.ServiceManager;
import com.quarero.jmc.core.model.entity.request.DayDriveInfoRequest;
import com.quarero.jmc.core.model.entity.request.DriveInfoListRequest;
import com.quarero.jmc.core.model.entity.response.DayDriveInfoResponse;
import com.quarero.jmc.core.model.entity.response.DriveInfoListResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 周驾驶分析
 */
public class DriverAnalysisWeekModel extends BaseModel<ServiceManager, CacheManager> implements DriverAnalysisWeekContract.Model {

    private CommonServiceDalegate mCommonServiceDalegate;

    public DriverAnalysisWeekModel(ServiceManager serviceManager, CacheManager cacheManager) {
        super(serviceManager, cacheManager);
        mCommonServiceDalegate = mServiceManager.getCommonServiceDalegate();
    }

    @Override
    public void getDriveInfoList(String vin, long starttime, long endTime, final BaseResponseCallback<DriveInfoListResponse> response) {
        Map<String, String> map = new HashMap<>();
        // signt carries the epoch-millisecond time of this call as a string, taken before the
        // entity is built.
        map.put("signt",System.currentTimeMillis()+"");
        DriveInfoListRequest request = new DriveInfoListRequest();
        request.setVin(vin);
        request.setStartTime(starttime);
        // Both bounds are copied unchanged, so an end before the start reaches the server as
        // given.
        request.setEndTime(endTime);
        mCommonServiceDalegate.executePostEntity2(
                "vehicle-status/public/drive/getDriveInfoList",
                map,
                request,
                response
        );
    }

    @Override
    public void getDayDriveInfos(String vin, long starttime, long endTime, final BaseResponseCallback<DayDriveInfoResponse> response) {
        Map<String, String> map = new HashMap<>();
        map.put("signt",System.currentTimeMillis()+"");
        DayDriveInfoRequest request = new DayDriveInfoRequest();
        request.setVin(vin);
        request.setStartTime(starttime);
        // A different entity class from the list query, but filled with the same three values.
        request.setEndTime(endTime);
        mCommonServiceDalegate.executePostEntity2(
                "vehicle-status/public/drive/getDayDriveInfos",
                map,
                request,
                response
        );
    }
}
