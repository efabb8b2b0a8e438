package com.zalterix.sdk.live.pull;

/**
 * Told once every permission the live screen asked for has been granted.
 */
public interface AfterGetPermissionListener {
    void afterGetAllPermission();
}
