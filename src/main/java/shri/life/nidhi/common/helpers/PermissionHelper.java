/*
 * Checks a set of runtime permissions and, when some are missing, asks Android for them and sorts
 * the answer into one of four callbacks. The constructors and checkPermisions only fill in the
 * activity, the permission list and the request code. request stores the callback, then either
 * answers at once or opens the system dialog. onRequestPermissionsResult compares the returned
 * code with the stored one, so the result must reach the same instance that called request. A
 * second request on that instance replaces the first one's callback and code.
 */
package shri.life.nidhi.common.helpers;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks Android for runtime permissions and reports the outcome to a {@link PermissionCallback}
 * with the request code. The activity must forward onRequestPermissionsResult to the helper that
 * made the request.
 */
public class PermissionHelper {

    /**
     * Named sets of permissions; checkPermisions copies the chosen group's array into the helper.
     */
    public enum PermisssionGroup {
        STORAGE(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});

        final String[] permissions;

        PermisssionGroup(String[] permissions) {
            this.permissions = permissions;
        }
    }

    public interface PermissionCallback {
        void onPermissionGranted(int requestCode);

        void onIndividualPermissionGranted(String[] grantedPermission, int requestCode);

        void onPermissionDenied(int requestCode);

        void onPermissionDeniedBySystem(int requestCode);
    }

    private Activity activity;
    private String[] permissions;
    private int requestCode;
    private PermissionCallback callback;

    public PermissionHelper() {
    }

    public PermissionHelper(Activity activity, String[] permissions, int requestCode) {
        this.activity = activity;
        this.permissions = permissions;
        this.requestCode = requestCode;
    }

    /** Calls back at once when every permission is held, else asks Android for the missing ones. */
    public void request(PermissionCallback callback) {
        this.callback = callback;
        // Only the permissions not yet held go to the system dialog. When all are held, no dialog
        // opens and onPermissionGranted runs synchronously, before request returns.
        List<String> missing = new ArrayList<>();
        for (String permission : permissions)
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED)
                missing.add(permission);
        if (missing.isEmpty()) callback.onPermissionGranted(requestCode);
        else ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
    }

    /** request() for a permission group, from a context that is an Activity. */
    public void checkPermisions(Context context, PermissionCallback callback, PermisssionGroup group, int requestCode) {
        // The cast is unchecked, so a context that is not an Activity throws ClassCastException
        // before anything is requested.
        this.activity = (Activity) context;
        this.permissions = group.permissions;
        this.requestCode = requestCode;
        request(callback);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // A result carrying another request code, or one that arrives before any request stored a
        // callback, is ignored.
        if (requestCode != this.requestCode || callback == null) return;
        List<String> granted = new ArrayList<>();
        boolean deniedBySystem = false;
        // The loop stops at the shorter of the two arrays. An empty result array leaves granted
        // empty and deniedBySystem false.
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) granted.add(permissions[i]);
            else if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])) deniedBySystem = true;
        }
        // Checked in order: everything granted, then some granted (only those are passed on), then
        // a denial for which Android offers no rationale, else a plain denial. Example: two
        // permissions with one granted and one refused gives onIndividualPermissionGranted with a
        // one-entry array. An empty grantResults ends in onPermissionDenied.
        if (grantResults.length > 0 && granted.size() == grantResults.length) callback.onPermissionGranted(requestCode);
        else if (!granted.isEmpty()) callback.onIndividualPermissionGranted(granted.toArray(new String[0]), requestCode);
        else if (deniedBySystem) callback.onPermissionDeniedBySystem(requestCode);
        else callback.onPermissionDenied(requestCode);
    }
}
