/*
 * Response carrying a list of ChildrenList entries under modelServices, stored and returned by
 * reference.
 */
package com.quarero.jmc.core.model.entity.response;

import com.quarero.jmc.core.model.entity.ChildrenList;

import java.util.List;

public class ModelServicesResponse extends BaseResponse {
    private List<ChildrenList> modelServices;

    public List<ChildrenList> getModelServices() {
        return modelServices;
    }

    public void setModelServices(List<ChildrenList> modelServices) {
        this.modelServices = modelServices;
    }

    @Override
    public String toString() {
        // Prints the list through List.toString, which calls each element's toString, or shows
        // modelServices=null when unset.
        return "ModelServicesResponse{" +
                "modelServices=" + modelServices +
                '}';
    }
}
