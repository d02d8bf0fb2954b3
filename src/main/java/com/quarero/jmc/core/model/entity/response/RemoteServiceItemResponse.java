/*
 * Response exposing a public list of ServiceItem entries, each with an id, a code, a name and
 * three lists of SubServiceItem. Every field is public and accessed directly, without accessors.
 */
package com.quarero.jmc.core.model.entity.response;

import java.io.Serializable;
import java.util.List;

public class RemoteServiceItemResponse extends BaseResponse {

    public List<ServiceItem> list;

    public static class ServiceItem implements Serializable {
        public int id;
        public String serviceCode;
        public String serviceName;
        /**
         * The three lists share the SubServiceItem type but are independent of one another, and
         * any of them stays null when not assigned.
         */
        public List<SubServiceItem> vmstRelList;
        public List<SubServiceItem> noSerTypeList;
        public List<SubServiceItem> serviceTypeInfos;
    }

    public static class SubServiceItem implements Serializable {

        public int id;
        public String serTypeCode;
        public String serTypeName;
    }
}
