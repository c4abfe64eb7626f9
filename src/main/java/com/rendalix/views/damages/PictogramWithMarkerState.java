/*
 * Empty marker interface that declares no methods for implementers.
 */
package com.rendalix.views.damages;

public interface PictogramWithMarkerState {
}
