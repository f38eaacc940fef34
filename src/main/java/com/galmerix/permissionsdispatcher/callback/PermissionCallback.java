/*
 * Single-method callback interface; an implementer supplies onGranted, which takes no arguments
 * and returns nothing.
 */
package com.galmerix.permissionsdispatcher.callback;

public interface PermissionCallback {
    void onGranted();
}
