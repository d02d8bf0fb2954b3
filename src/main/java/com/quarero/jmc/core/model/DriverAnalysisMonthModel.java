/*
 * Fetches daily and monthly driving statistics for one vehicle by posting a request entity to the
 * vehicle-status drive service through the delegate's executePostEntity2 path. Each method builds
 * a fresh parameter map holding only a signt timestamp, fills a request object with the VIN and a
 * range, and hands the server reply to the given callback. Nothing is cached or kept between
 * calls.
 */
package com.quarero.jmc.core.model;

import com.quarero.arms.mvp.BaseModel;
import com.quarero.jmc.core.contract.DriverAnalysisMonthContract;
import com.quarero.jmc.core.model.api.cache.CacheManager;
import com.quarero.jmc.core.model.api.service.BaseResponseCallback;
import com.quarero.jmc.core.model.api.service.CommonServiceDalegate;
import com.quarero.jmc.core.model.api.service.ServiceManager;
import com.quarero.jmc.core.model.entity.request.DayDriveInfoRequest;
import com.quarero.jmc.core.model.entity.request.MonthDriveInfoRequest;
import com.quarero.jmc.core.model.entity.response.DayDriveInfoResponse;
import com.quarero.jmc.core.model.entity.response.MonthDriveInfoResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 月驾驶分析
 */
public class DriverAnalysisMonthModel extends BaseModel<ServiceManager, CacheManager> implements DriverAnalysisMonthContract.Model {

    private CommonServiceDalegate mCommonServiceDalegate;

    public DriverAnalysisMonthModel(ServiceManager serviceManager, CacheManager cacheManager) {
        super(serviceManager, cacheManager);
        mCommonServiceDalegate = mServiceManager.getCommonServiceDalegate();
    }

    @Override
    public void getDayDriveInfos(String vin, long starttime, long endTime, final BaseResponseCallback<DayDriveInfoResponse> response) {
        Map<String, String> map = new HashMap<>();
        // signt is the current time in epoch milliseconds turned into a decimal string, so two
        // calls made in different milliseconds never send the same value.
        map.put("signt",System.currentTimeMillis()+"");
        DayDriveInfoRequest request = new DayDriveInfoRequest();
        request.setVin(vin);
        // starttime and endTime are copied unchanged into the entity, so their unit and their
        // order are set entirely by the caller.
        request.setStartTime(starttime);
        request.setEndTime(endTime);
        mCommonServiceDalegate.executePostEntity2(
                "vehicle-status/public/drive/getDayDriveInfos",
                map,
                request,
                response
        );
    }

    @Override
    public void getMonthDriveInfos(String vin, long startmonth, long endmonth, final BaseResponseCallback<MonthDriveInfoResponse> response) {
        Map<String, String> map = new HashMap<>();
        map.put("signt",System.currentTimeMillis()+"");
        MonthDriveInfoRequest monthDriveInfoRequest = new MonthDriveInfoRequest();
        monthDriveInfoRequest.setVin(vin);
        // Unlike the day query, the range here is in months, yet it is still typed as long and
        // copied unchanged.
        monthDriveInfoRequest.setStartMonth(startmonth);
        monthDriveInfoRequest.setEndMonth(endmonth);
        mCommonServiceDalegate.executePostEntity2(
                "vehicle-status/public/drive/getMonthDriveInfos",
                map,
                monthDriveInfoRequest,
                response
        );
    }
}
