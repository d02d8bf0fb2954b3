/*
 * Model for remote climate control that sends control commands, polls their results, reads a
 * vehicle's full status snapshot and checks service accounting for a service id. The control and
 * polling calls build the same requests as AutoQueryModel. The snapshot, control and polling calls
 * post entities, while the accounting check is a GET.
 */
package com.quarero.jmc.core.model;

import com.quarero.arms.mvp.BaseModel;
import com.quarero.jmc.core.contract.CarTemperatureControlContract;
import com.quarero.jmc.core.model.api.cache.CacheManager;
import com.quarero.jmc.core.model.api.cache.CommonCache;
import com.quarero.jmc.core.model.api.service.BaseResponseCallback;
import com.quarero.jmc.core.model.api.service.CommonServiceDalegate;
import com.quarero.jmc.core.model.api.service.ServiceManager;
import com.quarero.jmc.core.model.entity.request.CarControlRequest;
import com.quarero.jmc.core.model.entity.request.SnapshotRequest;
import com.quarero.jmc.core.model.entity.response.ServiceAccountingResponse;
import com.quarero.jmc.core.model.entity.response.VehicleControlResponse;
import com.quarero.jmc.core.model.entity.response.VehicleControlResultResponse;
import com.quarero.jmc.core.model.entity.response.VehicleStatusResponse;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class CarTemperatureControlModel extends BaseModel<ServiceManager, CacheManager> implements CarTemperatureControlContract.Model {
    private CommonServiceDalegate mCommonServiceDalegate;
    private CommonCache mCommonCache;
    public CarTemperatureControlModel(ServiceManager serviceManager, CacheManager cacheManager) {
        super(serviceManager, cacheManager);
        this.mCommonServiceDalegate = mServiceManager.getCommonServiceDalegate();
        this.mCommonCache = mCacheManager.getCommonCache();
    }

    @Override
    public void requestControl(String pin, String vin, String opType, String op, BaseResponseCallback<VehicleControlResponse> baseResponseCallback) {
        // The pin goes in the query, and vin, opType and op go in the body, exactly as in
        // AutoQueryModel.requestControl.
        Map<String, String> params = new HashMap<>();
        params.put("pin", pin);
        CarControlRequest carControlRequest = new CarControlRequest();
        carControlRequest.setOp(op);
        carControlRequest.setOpType(opType);
        carControlRequest.setVin(vin);
        mCommonServiceDalegate.executePostEntity("vehicle-control/public/control/control", params, carControlRequest, baseResponseCallback);
    }

    @Override
    public void pollingControlResult(String operationid,BaseResponseCallback<VehicleControlResultResponse> baseResponseCallback){
        Map<String, String> params = new HashMap<>();
        params.put("operationid", operationid);
        // Polling sends only operationid; the body object has none of its setters called.
        CarControlRequest carControlRequest = new CarControlRequest();
        mCommonServiceDalegate.executePostEntity("vehicle-control/public/control/polling", params, carControlRequest, baseResponseCallback);
    }

    @Override
    public void getVehicleAllSnapshot(String vin, String code, BaseResponseCallback<VehicleStatusResponse> baseResponseCallback) {
        Map<String, String> params = new HashMap<>();
        // signt carries the current epoch milliseconds. Unlike the other snapshot requests, no
        // sort is set, only vin and statusCode.
        params.put("signt", Calendar.getInstance().getTimeInMillis() + "");
        SnapshotRequest snapshotRequest = new SnapshotRequest();
        snapshotRequest.setVin(vin);
        snapshotRequest.setStatusCode(code);
        mCommonServiceDalegate.executePostEntity("vehicle-status/public/snapshot/getAllSnapshot", params, snapshotRequest, baseResponseCallback);
    }

    @Override
    public void serviceAccountingCheck(String vin,String sid,BaseResponseCallback<ServiceAccountingResponse> baseResponseCallback){
        // The single sid argument is sent under the plural key sids as a GET query parameter.
        HashMap<String,String> map = new HashMap<>();
        map.put("vin",vin);
        map.put("sids",sid);
        mCommonServiceDalegate.executeGet("service-accounting/serviceAccounting/check", map, baseResponseCallback);
    }
}
