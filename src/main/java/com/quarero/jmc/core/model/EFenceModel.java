/*
 * Manages a vehicle's electronic fences through the location-notify service and reads the
 * vehicle's last known location through the location service, all via the shared delegate.
 * Creation and full update send an EFenceRequest entity whose geometry list always holds exactly
 * one Geo; status updates send their fields as parameters with an empty body map; deletion sends a
 * list holding one id. Paging and location lookup are GETs with parameter maps. Every reply goes
 * to the caller's callback and nothing is stored between calls.
 */
package com.quarero.jmc.core.model;

import com.quarero.arms.mvp.BaseModel;
import com.quarero.jmc.core.contract.EFenceContract;
import com.quarero.jmc.core.model.api.cache.CacheManager;
import com.quarero.jmc.core.model.api.cache.CommonCache;
import com.quarero.jmc.core.model.api.service.BaseResponseCallback;
import com.quarero.jmc.core.model.api.service.CommonServiceDalegate;
import com.quarero.jmc.core.model.api.service.ServiceManager;
import com.quarero.jmc.core.model.entity.Geo;
import com.quarero.jmc.core.model.entity.request.EFenceDeleteRequest;
import com.quarero.jmc.core.model.entity.request.EFenceRequest;
import com.quarero.jmc.core.model.entity.response.BaseResponse;
import com.quarero.jmc.core.model.entity.response.CarLocationResponse;
import com.quarero.jmc.core.model.entity.response.EFenceResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EFenceModel extends BaseModel<ServiceManager, CacheManager> implements EFenceContract.Model {


    private CommonServiceDalegate mCommonServiceDalegate;
    private CommonCache mCommonCache;

    public EFenceModel(ServiceManager serviceManager, CacheManager cacheManager) {
        super(serviceManager, cacheManager);
        mCommonServiceDalegate = mServiceManager.getCommonServiceDalegate();
        mCommonCache = mCacheManager.getCommonCache();
    }

    /**
     * 查询车辆位置
     */
    @Override
    public void getVehicleLocation(String vin, BaseResponseCallback<CarLocationResponse> response) {
        Map<String, String> map = new HashMap<>();
        // The VIN is sent under the key uniqueId, the same name the fence entity uses for the
        // vehicle.
        map.put("uniqueId", vin);
        mCommonServiceDalegate.executeGet(
                "location/public/location/getLastLocation",
                map,
                response
        );
    }

    /**
     * 分页获取车辆电子围栏
     */
    @Override
    public void getLocationFanceByPage(int pageIndex, int pageSize, BaseResponseCallback<EFenceResponse> response) {
        Map<String, String> map = new HashMap<>();
        // Page index and size are turned into decimal strings with no bounds check, so zero or
        // negative values reach the server as given.
        map.put("pageIndex", pageIndex + "");
        map.put("pageSize", pageSize + "");
        mCommonServiceDalegate.executeGet(
                "location-notify/fence/getByPage",
                map,
                response
        );
    }

    /**
     * 创建电子围栏请求
     */
    @Override
    public void newEFanceItem(String shapeType, String title, String inOut, float radius, String status, String vin, Geo geos, BaseResponseCallback<BaseResponse> response) {
        EFenceRequest eFenceRequest = new EFenceRequest();
        eFenceRequest.setShapeType(shapeType);
        eFenceRequest.setTitle(title);
        eFenceRequest.setRadius(radius);
        eFenceRequest.setStatus(status);
        eFenceRequest.setInOut(inOut);
        eFenceRequest.setUniqueId(vin);
        // Only one Geo is accepted, so it is wrapped in a new one-element list; a null geos yields
        // a list holding a single null.
        List<Geo> geolist = new ArrayList<>();
        geolist.add(geos);
        eFenceRequest.setGeos(geolist);

        // The parameter map is null here, unlike most calls in this class, so all fence data
        // travels in the entity.
        mCommonServiceDalegate.executePostEntity(
                "location-notify/fence/add",
                null,
                eFenceRequest,
                response
        );
    }

    /**
     * 更新电子围栏请求
     */
    @Override
    public void updateEFanceItem(String id, String shapeType, String title, String inOut, float radius, String status, String vin, Geo geos, BaseResponseCallback<BaseResponse> response) {
        EFenceRequest eFenceRequest = new EFenceRequest();
        // The id is the only field that differs from creation; the rest of the entity is built the
        // same way, including the single-Geo list.
        eFenceRequest.setId(id);
        eFenceRequest.setShapeType(shapeType);
        eFenceRequest.setTitle(title);
        eFenceRequest.setRadius(radius);
        eFenceRequest.setStatus(status);
        eFenceRequest.setInOut(inOut);
        eFenceRequest.setUniqueId(vin);
        List<Geo> geolist = new ArrayList<>();
        geolist.add(geos);
        eFenceRequest.setGeos(geolist);
        mCommonServiceDalegate.executePostEntity(
                "location-notify/fence/update",
                null,
                eFenceRequest,
                response
        );
    }

    /**
     * 更新电子围栏状态
     *
     * @param id  主键
     * @param status 状态
     */
    @Override
    public void updateFanceStatus(String id, String inOut, String status, BaseResponseCallback<BaseResponse> response) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("status", status);
        map.put("inOut", inOut);
        // All three values go in the parameter map; the body map stays empty but is still passed
        // to executePostMap.
        Map<String, String> bodymap = new HashMap<>();
        mCommonServiceDalegate.executePostMap(
                "location-notify/fence/updateStatus",
                map,
                bodymap,
                response
        );
    }

    /**
     * 删除电子围栏请求
     *
     * @param id 主键
     */
    @Override
    public void deleteEFanceItem(String id, BaseResponseCallback<BaseResponse> response) {
        Map<String, String> map = new HashMap<>();
        EFenceDeleteRequest eFenceDeleteRequest=new EFenceDeleteRequest();
        List<String> ids = new ArrayList<>();
        // The single id is wrapped in a list for the ids field, while the parameter map is sent
        // empty rather than null.
        ids.add(id);
        eFenceDeleteRequest.setIds(ids);
        mCommonServiceDalegate.executePostEntity(
                "location-notify/fence/delete",
                map,
                eFenceDeleteRequest,
                response
        );
    }

}
