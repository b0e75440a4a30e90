package app.contract;

import android.content.Intent;

/**
 * Builds the permission request intent that the activity result registry turns into a runtime
 * permission request; the grant results come back under PERMISSION_GRANT_RESULTS.
 */
final class MultiplePermissionsIntent {
    public static final MultiplePermissionsIntent INSTANCE = new MultiplePermissionsIntent();

    private MultiplePermissionsIntent() {
    }

    public Intent createIntent(String[] permissions) {
        return new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
                .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", permissions);
    }
}
