/*
 * Fetches monthly and yearly driving statistics for one vehicle from the vehicle-status drive
 * service via the delegate's executePostEntity2 path. Each call sends a parameter map holding only
 * a signt timestamp plus a request entity with the VIN and the period, and hands the server reply
 * to the caller's callback. The year is passed as a string while month bounds are longs, so the
 * two queries take their period in different forms.
 */
package com.quarero.jmc.core.model;

import com.quarero.arms.mvp.BaseModel;
import com.quarero.jmc.core.contract.DriverAnalysisYearContract;
import com.quarero.jmc.core.model.api.cache.CacheManager;
import com.quarero.jmc.core.model.api.service.BaseResponseCallback;
import com.quarero.jmc.core.model.api.service.CommonServiceDalegate;
import com.quarero.jmc.core.model.api.service.ServiceManager;
import com.quarero.jmc.core.model.entity.request.MonthDriveInfoRequest;
import com.quarero.jmc.core.model.entity.request.YearDriveInfoRequest;
import com.quarero.jmc.core.model.entity.response.MonthDriveInfoResponse;
import com.quarero.jmc.core.model.entity.response.YearDriveInfoResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 年驾驶分析
 */
public class DriverAnalysisYearModel extends BaseModel<ServiceManager, CacheManager> implements DriverAnalysisYearContract.Model {

    private CommonServiceDalegate mCommonServiceDalegate;

    public DriverAnalysisYearModel(ServiceManager serviceManager, CacheManager cacheManager) {
        super(serviceManager, cacheManager);
        mCommonServiceDalegate = mServiceManager.getCommonServiceDalegate();
    }

    @Override
    public void getMonthDriveInfos(String vin, long startmonth, long endmonth, final BaseResponseCallback<MonthDriveInfoResponse> response) {
        Map<String, String> map = new HashMap<>();
        // The timestamp string is the current epoch-millisecond time, rebuilt on every call.
        map.put("signt", System.currentTimeMillis() + "");
        MonthDriveInfoRequest request = new MonthDriveInfoRequest();
        request.setVin(vin);
        request.setStartMonth(startmonth);
        // Month bounds go into the entity unchanged, in whatever unit the caller chose.
        request.setEndMonth(endmonth);
        mCommonServiceDalegate.executePostEntity2(
                "vehicle-status/public/drive/getMonthDriveInfos",
                map,
                request,
                response
        );
    }

    @Override
    public void getYearDriveInfo(String vin, String year, final BaseResponseCallback<YearDriveInfoResponse> response) {
        Map<String, String> map = new HashMap<>();
        map.put("signt", System.currentTimeMillis() + "");
        YearDriveInfoRequest yearDriveInfoRequest = new YearDriveInfoRequest();
        yearDriveInfoRequest.setVin(vin);
        // The year string is set as given with no parsing or range check, so its format is fixed
        // by the caller.
        yearDriveInfoRequest.setYear(year);
        mCommonServiceDalegate.executePostEntity2(
                "vehicle-status/public/drive/getYearDriveInfo",
                map,
                yearDriveInfoRequest,
                response
        );
    }
}
