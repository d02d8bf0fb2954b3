/*
 * Fence fields are write-only here: every field has a setter and none has a getter. A fence is
 * described by a shape type, a title, a radius, a list of Geo points, a status, an in/out setting
 * and a uniqueId.
 */
package com.quarero.jmc.core.model.entity.request;

import com.quarero.jmc.core.model.entity.Geo;

import java.util.List;

/**
 * Body of the fence add and update requests; an update also carries the fence id.
 */
public class EFenceRequest extends BaseRequest {
    /**
     * Stays null unless setId is called.
     */
    private String id;
    private String shapeType;
    private String title;
    /**
     * Primitive float, so it reads 0 when setRadius is never called.
     */
    private float radius;
    private String status;
    private String inOut;
    private String uniqueId;
    /**
     * The list passed to setGeos is stored as the same reference, so later changes by the caller
     * show up in this request.
     */
    private List<Geo> geos;

    public void setId(String id) {
        this.id = id;
    }

    public void setShapeType(String shapeType) {
        this.shapeType = shapeType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setInOut(String inOut) {
        this.inOut = inOut;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public void setGeos(List<Geo> geos) {
        this.geos = geos;
    }
}
