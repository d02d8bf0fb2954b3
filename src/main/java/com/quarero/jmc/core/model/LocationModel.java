/*
 * Wraps the location screen's server calls. Each method turns its arguments into a string
 * parameter map, and for some POSTs a request body, then hands them to the common service delegate
 * with the caller's callback, which receives the typed response. The methods keep no state between
 * calls beyond the delegate and cache fetched once in the constructor. Vehicle control takes two
 * calls: requestControl submits a command, and pollingControlResult asks for its outcome by
 * operation id.
 */
package com.quarero.jmc.core.model;

import com.quarero.arms.mvp.BaseModel;
import com.quarero.jmc.core.contract.LocationContract;
import com.quarero.jmc.core.model.api.HttpContext;
import com.quarero.jmc.core.model.api.cache.CacheManager;
import com.quarero.jmc.core.model.api.cache.CommonCache;
import com.quarero.jmc.core.model.api.service.BaseResponseCallback;
import com.quarero.jmc.core.model.api.service.CommonServiceDalegate;
import com.quarero.jmc.core.model.api.service.ServiceManager;
import com.quarero.jmc.core.model.entity.request.CarControlRequest;
import com.quarero.jmc.core.model.entity.response.AddressResponse;
import com.quarero.jmc.core.model.entity.response.CarLocationResponse;
import com.quarero.jmc.core.model.entity.response.EFenceResponse;
import com.quarero.jmc.core.model.entity.response.ServiceAccountingResponse;
import com.quarero.jmc.core.model.entity.response.VehicleControlResponse;
import com.quarero.jmc.core.model.entity.response.VehicleControlResultResponse;

import java.util.HashMap;
import java.util.Map;

public class LocationModel extends BaseModel<ServiceManager, CacheManager> implements LocationContract.Model {

    private CommonServiceDalegate mCommonServiceDalegate;

    private CommonCache mCommonCache;

    public LocationModel(ServiceManager serviceManager, CacheManager cacheManager) {
        super(serviceManager, cacheManager);
        // Both fields are read from fields the superclass constructor sets from the arguments, so
        // the super call must run first.
        mCommonServiceDalegate = mServiceManager.getCommonServiceDalegate();
        mCommonCache = mCacheManager.getCommonCache();
    }

    @Override
    public void getVehicleLocation(String vin, BaseResponseCallback<CarLocationResponse> callback) {
        Map<String, String> parasm = new HashMap<>();
        parasm.put("uniqueId", vin);
        mCommonServiceDalegate.executeGet("location/public/location/getLastLocation", parasm, callback);
    }

    @Override
    public void getLocationFanceByPage(int pageIndex, int pageSize, BaseResponseCallback<EFenceResponse> callback) {
        Map<String, String> parasm = new HashMap<>();
        // Page numbers become strings by concatenation, so 2 is sent as "2"; no range check is
        // made here.
        parasm.put("pageIndex", pageIndex+"");
        parasm.put("pageSize", pageSize+"");
        mCommonServiceDalegate.executeGet("location-notify/fence/getByPage", parasm, callback);
    }

    @Override
    public void requestControl(String pin, String vin, String opType, String op, BaseResponseCallback<VehicleControlResponse> callback) {
        Map<String, String> parasm = new HashMap<>();
        // The PIN travels as a parameter, while the VIN, op type and op go in the request body
        // built below.
        parasm.put("pin", pin);
        CarControlRequest request = new CarControlRequest();
        request.setOp(op);
        request.setOpType(opType);
        request.setVin(vin);
        mCommonServiceDalegate.executePostEntity("vehicle-control/public/control/control", parasm,request,  callback);
    }

    @Override
    public void pollingControlResult(String operationid, BaseResponseCallback<VehicleControlResultResponse> callback) {
        Map<String, String> parasm = new HashMap<>();
        parasm.put("operationid", operationid);
        CarControlRequest request = new CarControlRequest();
        // The posted body is an empty CarControlRequest, so only the operation id parameter
        // identifies what to poll.
        mCommonServiceDalegate.executePostEntity("vehicle-control/public/control/polling", parasm,request,  callback);
    }

    @Override
    public void geoToAddress(double lat, double lng, BaseResponseCallback<AddressResponse> callback ) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("userid", "test");
        params.put("password", "test");
        params.put("action", "getreversergcinfo");
        // Replacing "-" drops any sign, so a latitude of -31.5 is sent as "31.5" and only the
        // magnitude of each coordinate reaches the server.
        params.put("lat", String.valueOf(lat).replace("-", ""));
        params.put("lng", String.valueOf(lng).replace("-", ""));

        // This call names its own base address, HttpContext.mapAddressUrl, and passes it to
        // executeGetWithUrl together with the service path.
        String addressUrl = HttpContext.mapAddressUrl;
        mCommonServiceDalegate.executeGetWithUrl(addressUrl, "JLTMService/service/BaseService", params, callback);
    }

    @Override
    public void serviceAccountingCheck(String vin, String sids, BaseResponseCallback<ServiceAccountingResponse> callback) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("vin", vin);
        // sids is passed through as a single string, with no splitting or checks.
        params.put("sids", sids);
        mCommonServiceDalegate.executeGet("service-accounting/serviceAccounting/check", params, callback);

    }

}
