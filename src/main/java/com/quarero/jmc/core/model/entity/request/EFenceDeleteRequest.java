package com.quarero.jmc.core.model.entity.request;

import java.util.List;

/**
 * Body of the fence delete request: the ids of the fences to delete.
 */
public class EFenceDeleteRequest extends BaseRequest {
    private List<String> ids;

    /**
     * Keeps the caller's list itself, so later changes to it show.
     */
    public void setIds(List<String> ids) {
        this.ids = ids;
    }
}
