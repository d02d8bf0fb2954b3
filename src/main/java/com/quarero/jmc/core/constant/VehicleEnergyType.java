package com.quarero.jmc.core.constant;

/**
 * How a vehicle is powered. Callers may compare by name, so keep constant names stable.
 */
public enum VehicleEnergyType {
    ELECTRIC,       //纯电动
    FUEL,           //燃油
    HYBRID,         //混动
    ;
}
