/*
 * Controls a zoomable view: scale limits, reset, and turning pinch zoom on or off.
 */
package com.zalterix.sdk.live.player.zoom;

/** A view LiveZoomManager zooms. */
public interface IZoomView {
    void setMinScale(float scale);

    void setMaxScale(float scale);

    void resetZoom();

    void setZoomDisable();

    void setZoomEnable();
}
