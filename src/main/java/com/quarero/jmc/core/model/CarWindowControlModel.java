/*
 * Builds vehicle-control requests and hands them to the shared service delegate, which reports
 * back through the caller's callback. A control command is sent with requestControl, whose reply
 * is expected to carry an operation record; pollingControlResult then asks for the outcome of that
 * record by its id. serviceAccountingCheck is a separate GET that checks a vehicle's service
 * permissions. No method keeps state between calls, so the caller sets the order and how often to
 * poll.
 */
package com.quarero.jmc.core.model;

import com.quarero.arms.mvp.BaseModel;
import com.quarero.jmc.core.contract.CarWindowControlContract;
import com.quarero.jmc.core.model.api.cache.CacheManager;
import com.quarero.jmc.core.model.api.cache.CommonCache;
import com.quarero.jmc.core.model.api.service.BaseResponseCallback;
import com.quarero.jmc.core.model.api.service.CommonServiceDalegate;
import com.quarero.jmc.core.model.api.service.ServiceManager;
import com.quarero.jmc.core.model.entity.request.CarControlRequest;
import com.quarero.jmc.core.model.entity.response.ServiceAccountingResponse;
import com.quarero.jmc.core.model.entity.response.VehicleControlResponse;
import com.quarero.jmc.core.model.entity.response.VehicleControlResultResponse;

import java.util.HashMap;
import java.util.Map;

public class CarWindowControlModel extends BaseModel<ServiceManager, CacheManager> implements CarWindowControlContract.Model {


    private CommonServiceDalegate mCommonServiceDalegate;
    private CommonCache mCommonCache;

    public CarWindowControlModel(ServiceManager serviceManager, CacheManager cacheManager) {
        super(serviceManager, cacheManager);
        // Both collaborators are fetched once here from the managers the base class stores, so
        // every request in this class goes through the same delegate instance.
        mCommonServiceDalegate = mServiceManager.getCommonServiceDalegate();
        mCommonCache = mCacheManager.getCommonCache();
    }

    @Override
    public void requestControl(String pin, String vin, String opType, String op, final BaseResponseCallback<VehicleControlResponse> response) {
        Map<String, String> map = new HashMap<>();
        // The PIN goes in the parameter map, apart from the request entity, which carries only
        // operation, operation type and VIN.
        map.put("pin", pin);
        CarControlRequest carControlRequest = new CarControlRequest();
        carControlRequest.setOp(op);
        carControlRequest.setOpType(opType);
        carControlRequest.setVin(vin);
        mCommonServiceDalegate.executePostEntity(
                "vehicle-control/public/control/control",
                map,
                carControlRequest,
                response
        );
    }

    /**
     * @参数 operationid 操作记录ID
     * @作用返回车辆控制结果
     */
    @Override
    public void pollingControlResult(String operationid, final BaseResponseCallback<VehicleControlResultResponse> response) {
        Map<String, String> map = new HashMap<>();
        map.put("operationid", operationid);
        // The entity is left empty: the operation id from the earlier control call reaches the
        // server only through the parameter map.
        CarControlRequest carControlRequest = new CarControlRequest();
        mCommonServiceDalegate.executePostEntity(
                "vehicle-control/public/control/polling",
                map,
                carControlRequest,
                response
        );
    }

    /**
     * 用户服务权限验证，传入vin 和 服务id
     */
    @Override
    public void serviceAccountingCheck(String vin, String sids, BaseResponseCallback<ServiceAccountingResponse> response) {
        Map<String, String> map = new HashMap<>();
        map.put("vin", vin);
        // sids is sent as a single string exactly as given; no splitting or joining happens here,
        // so the caller decides how several service ids are combined.
        map.put("sids", sids);
        mCommonServiceDalegate.executeGet(
                "service-accounting/serviceAccounting/check",
                map,
                response
        );
    }
}
