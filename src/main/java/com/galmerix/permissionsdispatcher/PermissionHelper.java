package com.galmerix.permissionsdispatcher;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.galmerix.permissionsdispatcher.callback.PermissionCallback;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Checks and asks for a set of runtime permissions for one screen. The system answers the request
 * in the screen's onRequestPermissionsResult under the request code given with the permissions,
 * which hands it on to this helper through EasyPermissions; the callback hears when a request
 * finds every permission already granted, or when the user has granted them all.
 */
public class PermissionHelper implements EasyPermissions.PermissionCallbacks {

    private final Activity activity;
    private PermissionCallback callback;
    private String[] permissions = new String[0];
    private int requestCode;

    public PermissionHelper(Activity activity) {
        this.activity = activity;
    }

    public void setCallback(PermissionCallback callback) {
        this.callback = callback;
    }

    public void setPermissions(String[] permissions, int requestCode) {
        this.permissions = permissions;
        this.requestCode = requestCode;
    }

    public boolean hasPermissions() {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public void requestPermissions() {
        if (hasPermissions()) {
            if (callback != null) {
                callback.onGranted();
            }
        } else {
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (requestCode == this.requestCode && hasPermissions() && callback != null) {
            callback.onGranted();
        }
    }
}
