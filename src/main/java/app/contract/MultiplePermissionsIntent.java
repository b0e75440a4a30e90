package app.contract;

import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContracts;

/**
 * Builds the permission request intent that the activity result registry turns into a runtime
 * permission request; the grant results come back under PERMISSION_GRANT_RESULTS.
 */
final class MultiplePermissionsIntent {
    public static final MultiplePermissionsIntent INSTANCE = new MultiplePermissionsIntent();

    private MultiplePermissionsIntent() {
    }

    public Intent createIntent(String[] permissions) {
        return new Intent(ActivityResultContracts.RequestMultiplePermissions.ACTION_REQUEST_PERMISSIONS)
                .putExtra(ActivityResultContracts.RequestMultiplePermissions.EXTRA_PERMISSIONS, permissions);
    }
}
