/*
 * Declares an empty interface; implementing it adds no methods or behavior.
 */
package com.hi.dhl.jibei.config.marker;

public interface Marker {
}
