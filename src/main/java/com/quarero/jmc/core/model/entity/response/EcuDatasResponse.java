package com.quarero.jmc.core.model.entity.response;

import com.quarero.jmc.core.model.entity.EcuStatusVal;

import java.util.List;

/**
 * The self-diagnosis snapshots of a vehicle; the screens read the first one.
 */
public class EcuDatasResponse extends BaseResponse {
    /**
     * Screens read index 0, so an empty list must be checked first.
     */
    private List<EcuStatusVal> result;

    public List<EcuStatusVal> getResult() {
        return result;
    }
}
