/*
 * The two outcomes of one request; both carry the permission and whether asking again is still
 * possible.
 */
package lib.permission.core.request.callback;

import lib.permission.core.request.result.PermissionResult;

/** Answer to PermissionManager.request, on the main thread. */
public interface PermissionCallback {

    void onGranted(PermissionResult success);

    void onDenied(PermissionResult failure);
}
