/*
 * Handles each AuthenticationViewModel event that AuthenticationBaseActivity collects. A Failure
 * logs a warning and calls onAppStart again. A successful Completed finishes the task. An
 * unsuccessful Completed starts the identity launch intent and finishes this activity. Any other
 * event type falls through with no effect.
 */
package no.mivarex.minbank;

import android.content.Intent;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import no.mivarex.ciam.authenticationlib.identity.core.IdentityLauncherHelper;
import no.mivarex.ciam.authenticationlib.identity.ui.LaunchMode;

import strings.StringLookup;

final class SignOutEventCollector implements FlowCollector<AuthenticationViewModel.Event> {
    final AuthenticationBaseActivity activity;

    SignOutEventCollector(AuthenticationBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object emit(AuthenticationViewModel.Event event, Continuation<? super Unit> continuation) {
        return handleAuthEvent(event, continuation);
    }

    public final Object handleAuthEvent(AuthenticationViewModel.Event event, Continuation<? super Unit> continuation) {
        if (event instanceof AuthenticationViewModel.Event.Failure) {
            timber.log.Timber.Forest.w(StringLookup.lookup(153));
            AuthenticationBaseActivity.viewModelOf(this.activity).onAppStart();
        } else if (event instanceof AuthenticationViewModel.Event.Completed) {
            // getSuccess chooses between closing the whole task and handing over to the identity
            // launcher.
            if (((AuthenticationViewModel.Event.Completed) event).getSuccess()) {
                timber.log.Timber.Forest.w("UserSignedOut, Signing out with exiting.");
                // finishAndRemoveTask ends this activity and removes its task from the
                // recent-tasks list.
                this.activity.finishAndRemoveTask();
            } else {
                timber.log.Timber.Forest.w("UserSignedOut, Signing out without exiting.");
                AuthenticationBaseActivity activity = this.activity;
                // The launch intent is built with LaunchMode.LoginOptions(false, true) and started
                // before finish, so the handoff happens while this activity is still running.
                Intent intent = IdentityLauncherHelper.INSTANCE.createLaunchIntent(activity, new LaunchMode.LoginOptions(false, true));
                activity.startActivity(intent);
                this.activity.finish();
            }
        }
        // Returns Unit without suspending, so each event is fully handled before collect takes the
        // next one.
        return Unit.INSTANCE;
    }
}
