/*
 * Marker type with no methods shared by the render classes; PowerUpLedInfoCoordinator takes one as
 * its render.
 */
package com.dorvovex.internetbox.ngti.internal.render;

public interface Render {
	
}
