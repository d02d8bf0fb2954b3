/*
 * Declares a public class that holds no fields or methods.
 */
package com.quarero.jmc.core.constant;

public class Constants {
}
