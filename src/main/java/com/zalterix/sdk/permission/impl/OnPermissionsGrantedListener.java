/*
 * Callback that receives a request's code and the list of permissions that were granted.
 */
package com.zalterix.sdk.permission.impl;

import java.util.List;

public interface OnPermissionsGrantedListener {
    void onPermissionsGranted(int requestCode, List<String> perms);
}
