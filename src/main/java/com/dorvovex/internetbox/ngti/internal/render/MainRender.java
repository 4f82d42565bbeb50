/*
 * Render for the main screen that reuses SingleTopRender's add-once behaviour unchanged.
 */
package com.dorvovex.internetbox.ngti.internal.render;

public class MainRender extends SingleTopRender {
}
