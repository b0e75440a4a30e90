/*
 * Reports whether the activity already holds a runtime permission; checkSelfPermission returns 0,
 * PackageManager.PERMISSION_GRANTED, when the permission is granted. It never requests the
 * permission.
 */
package no.mivarex.minbank.common.util;

import android.app.Activity;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class PermissionChecker {
    public static final PermissionChecker INSTANCE = new PermissionChecker();

    private PermissionChecker() {
    }

    public final boolean hasPermission(Activity activity, String permission) {
        Intrinsics.checkNotNullParameter(activity, StringLookup.decode(10501));
        Intrinsics.checkNotNullParameter(permission, "permission");
        return activity.checkSelfPermission(permission) == 0;
    }
}
