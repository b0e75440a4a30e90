/*
 * Requests one runtime permission through the multiple-permissions Intent and reports whether it
 * was granted. It extends the androidx ActivityResultContract imported here, not the class of the
 * same name in this package.
 */
package app.contract;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import strings.StringLookup;

import kotlin.jvm.internal.Intrinsics;

public final class RequestPermissionContract extends ActivityResultContract {
    @Override
    public Intent createIntent(Context context, Object input) {
        return createPermissionIntent(context, (String) input);
    }

    @Override
    public SynchronousResult getSynchronousResult(Context context, Object input) {
        return getSynchronousResultFor(context, (String) input);
    }

    public Intent createPermissionIntent(Context context, String input) {
        Intrinsics.checkNotNullParameter(context, StringLookup.get(1232));
        Intrinsics.checkNotNullParameter(input, "input");
        // The single permission is wrapped in a one-element array, so the grant results that
        // parseResult reads back hold one entry.
        return MultiplePermissionsIntent.INSTANCE.createIntent(new String[]{input});
    }

    public SynchronousResult getSynchronousResultFor(Context context, String input) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(input, "input");
        // A result of 0 is PackageManager.PERMISSION_GRANTED. A permission that is already granted
        // is answered at once as true without launching; otherwise null makes the request go out.
        if (androidx.core.content.ContextCompat.checkSelfPermission(context, input) == 0) {
            return new SynchronousResult(true);
        }
        return null;
    }

    @Override
    public Boolean parseResult(int resultCode, Intent intent) {
        // A cancelled result or a missing Intent counts as denied.
        if (intent == null || resultCode != Activity.RESULT_OK) {
            return false;
        }
        int[] intArrayExtra = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
        boolean granted = false;
        if (intArrayExtra != null) {
            // Granted as soon as any result is 0 (permission granted)
            for (int result : intArrayExtra) {
                if (result == 0) {
                    granted = true;
                    break;
                }
            }
        }
        return granted;
    }
}
