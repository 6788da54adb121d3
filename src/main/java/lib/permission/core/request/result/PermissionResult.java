/*
 * Immutable pair of a permission name and the canAskAgain flag; PermissionUtils sends the user to
 * settings when the flag is false.
 */
package lib.permission.core.request.result;

/** One permission and whether the user may still be asked again (false once "don't ask again" is set). */
public class PermissionResult {

    public final String permission;
    public final boolean canAskAgain;

    public PermissionResult(String permission, boolean canAskAgain) {
        this.permission = permission;
        this.canAskAgain = canAskAgain;
    }
}
