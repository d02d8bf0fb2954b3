package com.sollemex.api.internal;

/**
 * Enumeration of map types.
 */
public enum MapType {
    /**
     * Typical map display
     */
    MAP_TYPE_NORMAL("typical", 1),
    /**
     * Satellite imagery
     */
    MAP_TYPE_SATELLITE("satellite", 2);

    /**
     * Enum constants are shared singletons, so the setters below change this value for every user
     * of the constant.
     */
    private String name;

    private int index;

    private MapType(String name, int id) {
        this.name = name;
        this.index = id;
    }

    /**
     * Gets the name of the map type with the given index, or null if there is none.
     */
    public static String getName(int id) {
        // Linear scan returns the first constant whose index matches, so duplicate indexes after
        // setIndex resolve to the earlier constant.
        for (MapType s : MapType.values()) {
            if (s.getIndex() == id) {
                return s.name;
            }
        }
        // No constant has this index.
        return null;
    }

    /**
     * Gets index of current map type.
     */
    public int getIndex() {
        return index;
    }

    /**
     * Gets name of current map type.
     */
    public String getName() {
        return name;
    }

    /**
     * Sets index of current map type.
     */
    public void setIndex(int id) {
        this.index = id;
    }

    /**
     * Sets name of current map type.
     */
    public void setName(String name) {
        this.name = name;
    }
}
