/*
 * Closes an activity after, when asked, starting the success destination held by IdentityLibImpl;
 * the singleton INSTANCE holds no state.
 */
package identity.errors;

import android.app.Activity;
import android.content.Intent;

import no.mivarex.ciam.authenticationlib.identity.core.IdentityLibImpl;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class ActivityCloser {

    public static final ActivityCloser INSTANCE = new ActivityCloser();

    private ActivityCloser() {
    }

    public final void finishActivity(Activity activity, boolean startIntent) {
        Intrinsics.checkNotNullParameter(activity, StringLookup.decode(2102));
        // The destination is set by the app; without one there is nothing to start.
        if (startIntent && IdentityLibImpl.INSTANCE.getDestinationLoginSuccess() != null) {
            activity.startActivity(new Intent(activity, IdentityLibImpl.INSTANCE.getDestinationLoginSuccess()));
        }
        // Runs whether or not a destination was started, and comes after startActivity so the next
        // screen is already requested when this one finishes.
        activity.finish();
    }
}
