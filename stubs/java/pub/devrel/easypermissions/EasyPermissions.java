/*
 * Stand-in for EasyPermissions (pub.devrel:easypermissions), written for this app from its calls:
 * the published library is served only for androidx, and this app is built on the support library.
 * It checks, requests and dispatches runtime permissions through the support library.
 */
package pub.devrel.easypermissions;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public final class EasyPermissions {

    /** Told which of the requested permissions the user granted. */
    public interface PermissionCallbacks {
        void onPermissionsGranted(int requestCode, List<String> perms);
    }

    private EasyPermissions() {
    }

    public static boolean hasPermissions(Context context, String... perms) {
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Asks the system for the permissions. When the system says a rationale should be shown first,
     * the rationale is put in a dialog and the request is made once the user accepts it.
     */
    public static void requestPermissions(Fragment host, String rationale, int requestCode, String... perms) {
        boolean showRationale = false;
        for (String perm : perms) {
            showRationale |= host.shouldShowRequestPermissionRationale(perm);
        }
        if (showRationale) {
            new AlertDialog.Builder(host.getActivity())
                    .setMessage(rationale)
                    .setPositiveButton(android.R.string.ok, new RationaleAcceptListener(host, requestCode, perms))
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
        } else {
            host.requestPermissions(perms, requestCode);
        }
    }

    /**
     * Hands the granted permissions of a result to every receiver that is a PermissionCallbacks.
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults,
                                                  Object... receivers) {
        List<String> granted = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            }
        }
        if (granted.isEmpty()) {
            return;
        }
        for (Object receiver : receivers) {
            if (receiver instanceof PermissionCallbacks) {
                ((PermissionCallbacks) receiver).onPermissionsGranted(requestCode, granted);
            }
        }
    }

    private static final class RationaleAcceptListener implements DialogInterface.OnClickListener {
        private final Fragment host;
        private final int requestCode;
        private final String[] perms;

        RationaleAcceptListener(Fragment host, int requestCode, String[] perms) {
            this.host = host;
            this.requestCode = requestCode;
            this.perms = perms;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            host.requestPermissions(perms, requestCode);
        }
    }
}
