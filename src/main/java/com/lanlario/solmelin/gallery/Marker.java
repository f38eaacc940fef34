/*
 * Declares no methods, so implementing it adds no behavior.
 */
package com.lanlario.solmelin.gallery;

public interface Marker {
}
