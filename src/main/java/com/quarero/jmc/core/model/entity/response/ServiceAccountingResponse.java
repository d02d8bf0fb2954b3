package com.quarero.jmc.core.model.entity.response;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of the service-accounting check: the service ids (sids) that the account may use on the
 * vehicle, out of those asked for.
 */
public class ServiceAccountingResponse extends BaseResponse {

    /**
     * Only the allowed sids are listed; a sid missing from this list is not usable on the vehicle.
     */
    private List<ServiceAccounting> sids;

    public List<ServiceAccounting> getSids() {
        return sids;
    }

    /**
     * One service the account may use.
     */
    public static class ServiceAccounting implements Serializable {

        private String sid;

        public String getSid() {
            return sid;
        }
    }
}
