package com.quarero.jmc.core.model.entity.response;

import com.quarero.jmc.core.model.entity.ElectronicFence;

import java.util.List;

/**
 * One page of the account's electronic fences.
 */
public class EFenceResponse extends BaseResponse {
    /**
     * No setter; the list is returned as held, not copied.
     */
    private List<ElectronicFence> shapes;

    public List<ElectronicFence> getShapes() {
        return shapes;
    }
}
