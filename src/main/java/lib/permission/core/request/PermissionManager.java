/*
 * Singleton that tracks the resumed activity through lifecycle callbacks and asks for one
 * permission at a time there. request answers at once when no activity is resumed, when the
 * permission is already held, or when the activity cannot host fragments. Otherwise it adds a
 * fresh headless RequestFragment and asks through it. The fragment then removes itself and maps
 * the result to onGranted or onDenied. The instance must be registered as lifecycle callbacks, or
 * current is never set.
 */
package lib.permission.core.request;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;

import lib.permission.core.request.callback.PermissionCallback;
import lib.permission.core.request.result.PermissionResult;

/**
 * Runtime permissions over Android's API. It follows the resumed activity (MyApplication registers it) and asks
 * there through a headless fragment; a permission already held is granted at once.
 */
public class PermissionManager implements Application.ActivityLifecycleCallbacks {

    private static final PermissionManager INSTANCE = new PermissionManager();

    /**
     * Weak so a tracked activity can still be collected. It is cleared on pause, so it is set only
     * between resume and pause.
     */
    private WeakReference<Activity> current = new WeakReference<>(null);

    public static PermissionManager getInstance() {
        return INSTANCE;
    }

    /** The activity in front, or null while none is resumed. */
    public Activity currentActivity() {
        return current.get();
    }

    public void request(String permission, PermissionCallback callback) {
        Activity activity = current.get();
        if (activity == null) {
            // With no resumed activity, the request is denied with canAskAgain false, which makes
            // PermissionUtils.handleDenied open settings.
            callback.onDenied(new PermissionResult(permission, false));
        } else if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            callback.onGranted(new PermissionResult(permission, true));
        } else if (activity instanceof FragmentActivity) {
            RequestFragment fragment = new RequestFragment();
            fragment.permission = permission;
            fragment.callback = callback;
            ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction().add(fragment, "permission").commitNow();
            // commitNow above attaches the fragment before this call, which requestPermissions
            // needs. The request code is always 1, and the result reaches only this fragment.
            fragment.requestPermissions(new String[]{permission}, 1);
        } else {
            // An activity that is not a FragmentActivity cannot host the fragment, so the request
            // is denied without asking, with canAskAgain true.
            callback.onDenied(new PermissionResult(permission, true));
        }
    }

    /** Asks for one permission and hands the answer to the callback. */
    public static class RequestFragment extends Fragment {
        public String permission;
        public PermissionCallback callback;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            // The fragment removes itself first. commitAllowingStateLoss is used because the
            // result can arrive after the activity has saved its state.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (callback == null) {
                return;
            }
            // An empty grantResults array, as after an interrupted request, counts as denied.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                callback.onGranted(new PermissionResult(permission, true));
            } else {
                // The rationale flag becomes canAskAgain; it is false once the user has blocked
                // further prompts.
                callback.onDenied(new PermissionResult(permission, shouldShowRequestPermissionRationale(permission)));
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Each resumed activity replaces the tracked one.
        current = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Clears only when the paused activity is the tracked one, so a pause of an older activity
        // cannot wipe a newer one.
        if (current.get() == activity) {
            current = new WeakReference<>(null);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
