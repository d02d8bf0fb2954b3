/*
 * Enumerates four series codes as constants, in the declared order.
 */
package com.quarero.jmc.core.constant;

public enum SeriesCode {
    N352,
    N520BEV,
    N600,
    JH476
    ;
}
