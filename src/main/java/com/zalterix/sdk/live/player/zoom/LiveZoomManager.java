/*
 * Keeps one process-wide IZoomView and a list of ZoomListener callbacks. Scale, reset and
 * enable/disable calls go to the stored view and are silently dropped while no view is set, and
 * clear() detaches the view and empties the listener list.
 */
package com.zalterix.sdk.live.player.zoom;

import java.util.ArrayList;
import java.util.List;

public class LiveZoomManager {
    private IZoomView zoomView;
    /**
     * getZoomListenerList returns this same list object, so callers see and can change it
     * directly.
     */
    private List<ZoomListener> zoomListenerList = new ArrayList<>();

    private LiveZoomManager() {
    }

    /**
     * HOLDER.INSTANCE is built when HOLDER is first used, which the JVM does only once, under its
     * class-initialization lock.
     */
    public static LiveZoomManager getInstance() {
        return LiveZoomManager.HOLDER.INSTANCE;
    }

    public IZoomView getZoomView() {
        return zoomView;
    }

    public void setZoomView(IZoomView zoomView) {
        this.zoomView = zoomView;
    }

    public void addZoomListener(ZoomListener listener) {
        if (zoomListenerList == null) {
            zoomListenerList = new ArrayList<>();
        }
        // contains compares with equals, so adding an equal listener a second time leaves a single
        // entry.
        if (!zoomListenerList.contains(listener)) {
            zoomListenerList.add(listener);
        }
    }

    public void clearZoomListener(ZoomListener listener) {
        zoomListenerList.remove(listener);
    }

    public void clearAllZoomListener() {
        zoomListenerList.clear();
    }

    public List<ZoomListener> getZoomListenerList() {
        return zoomListenerList;
    }


    public void setMinScale(float minScale) {
        if (zoomView != null) {
            zoomView.setMinScale(minScale);
        }

    }

    public void setMaxScale(float maxScale) {
        if (zoomView != null) {
            zoomView.setMaxScale(maxScale);
        }

    }

    public void resetZoom() {
        if (zoomView != null) {
            zoomView.resetZoom();
        }

    }

    public void setZoomDisable() {
        if (zoomView != null) {
            zoomView.setZoomDisable();
        }

    }

    public void setZoomEnable() {
        if (zoomView != null) {
            zoomView.setZoomEnable();
        }
    }

    public void clear() {
        // After this, the forwarding methods do nothing until setZoomView is called again.
        zoomView = null;
        zoomListenerList.clear();
    }

    private static class HOLDER {
        private static LiveZoomManager INSTANCE = new LiveZoomManager();
    }

    /**
     * Nothing in this class calls onClick; other code reaches the listeners through
     * getZoomListenerList.
     */
    public interface ZoomListener {
        void onClick();
    }

}
