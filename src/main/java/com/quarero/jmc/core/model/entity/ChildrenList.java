package com.quarero.jmc.core.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One service group of the vehicle model (for example "vquy0" for the condition query) with the
 * items it offers. The items are handed to the screens as a Serializable intent extra.
 */
public class ChildrenList implements Serializable {
    private String code;
    /**
     * Only a getter: set when the response is parsed, and null when the answer carries no list.
     */
    private List<Children> childrenList;

    public String getCode() {
        return code;
    }

    public List<Children> getChildrenList() {
        return childrenList;
    }

    /**
     * Serializable too, since the items travel in the intent extra with their group.
     */
    public static class Children implements Serializable {
        private String id;
        private String code;
        private String name;

        public String getId() {
            return id;
        }

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }
}
