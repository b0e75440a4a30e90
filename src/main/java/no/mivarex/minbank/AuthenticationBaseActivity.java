/*
 * Activity base that ties session upkeep and sign-out handling to the lifecycle. onCreate
 * registers the heartbeat observer and launches a coroutine that feeds AuthenticationViewModel
 * events to SignOutEventCollector. Every user interaction refreshes the session. The view model is
 * resolved lazily from this activity's own store. Injected dependencies are public fields whose
 * getters throw while unset, so reads must come after subclasses inject on context availability.
 */
package no.mivarex.minbank;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;

import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.CoroutineScope;

import logging.AnalyticsLogger;

import app.store.ItemStateStore;

import no.mivarex.minbank.services.heartbeat.HeartbeatObserver;

import app.constants2.SlotConstants;

import strings.StringLookup;

import kotlinx.coroutines.flow.Flow;

public abstract class AuthenticationBaseActivity extends ThemedBaseActivity {

    public HeartbeatObserver heartbeatObserverField;

    /**
     * Throws Kotlin's uninitialized-property exception instead of returning null. The trailing
     * return only satisfies the compiler.
     */
    public final HeartbeatObserver getHeartbeatObserver() {
        HeartbeatObserver heartbeatObserver = this.heartbeatObserverField;
        if (heartbeatObserver != null) {
            return heartbeatObserver;
        }
        Intrinsics.throwUninitializedPropertyAccessException("heartbeatObserver");
        return null;
    }

    public ItemStateStore featureToggling;

    public final ItemStateStore getFeatureToggling() {
        ItemStateStore itemStateStore = this.featureToggling;
        if (itemStateStore != null) {
            return itemStateStore;
        }
        Intrinsics.throwUninitializedPropertyAccessException("featureTogglingService");
        return null;
    }

    public AnalyticsLogger multilogger;

    public final AnalyticsLogger getMultilogger() {
        AnalyticsLogger analyticsLogger = this.multilogger;
        if (analyticsLogger != null) {
            return analyticsLogger;
        }
        Intrinsics.throwUninitializedPropertyAccessException("multilogger");
        return null;
    }

    /**
     * Created at construction but resolved on the first getValue. That call uses the activity's
     * store, its possibly overridden default factory and the activity's default extras, because no
     * extras producer is given.
     */
    private final Lazy authViewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(AuthenticationViewModel.class), new ActivityViewModelStoreProvider(this), new ActivityFactoryProvider(this), new ActivityDefaultExtrasProvider(null, this));

    /**
     * Static so the nested coroutine and SignOutEventCollector can reach the private lazy view
     * model.
     */
    public static final AuthenticationViewModel viewModelOf(AuthenticationBaseActivity activity) {
        return activity.getAuthViewModel();
    }

    private final AuthenticationViewModel getAuthViewModel() {
        return (AuthenticationViewModel) authViewModelLazy.getValue();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, by which point the context-available listener registered by
        // the Hilt subclass bases has injected the observer, so the getter does not throw.
        getLifecycle().addObserver(getHeartbeatObserver());
        observeSignOut();
    }

    private final void observeSignOut() {
        // Coroutine body that collects the view model's events with SignOutEventCollector.
        final class CollectSignOutEvents extends SuspendLambda implements Function2<Object, Object, Object> {
            int label;

            CollectSignOutEvents(Continuation continuation) {
                super(2, continuation);
            }

            @Override
            public Object invoke(Object obj, Object continuation) {
                return invoke((CoroutineScope) obj, (Continuation) continuation);
            }

            @Override
            public final Continuation create(Object obj, Continuation continuation) {
                return new CollectSignOutEvents(continuation);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                Object coroutine_suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                // Label 0 is the first run. Label 1 means collect resumed after suspending, so
                // only a failure is rethrown. Any other label is an invalid state.
                int i = this.label;
                if (i != 0) {
                    if (i != 1) {
                        throw new IllegalStateException(StringLookup.lookup(15062));
                    }
                    ResultKt.throwOnFailure(obj);
                } else {
                    ResultKt.throwOnFailure(obj);
                    Flow eventFlow = viewModelOf(AuthenticationBaseActivity.this).getEventFlow();
                    SignOutEventCollector collector = new SignOutEventCollector(AuthenticationBaseActivity.this);
                    // Set before collecting so that, if collect suspends, the resumed call takes
                    // the label 1 branch instead of collecting again.
                    this.label = 1;
                    // While collection is suspended, the marker is passed up so the body can be
                    // resumed later. Unit is returned only once collect finishes.
                    if (eventFlow.collect(collector, this) == coroutine_suspended) {
                        return coroutine_suspended;
                    }
                }
                return Unit.INSTANCE;
            }

            public final Object invoke(CoroutineScope coroutineScope, Continuation continuation) {
                return ((CollectSignOutEvents) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // The body starts once the lifecycle reaches CREATED and belongs to the lifecycle scope,
        // which cancels it when the activity is destroyed.
        LifecycleOwnerKt.getLifecycleScope(this).launchWhenCreated(new CollectSignOutEvents(null));
    }

    private static final void onSignOutConfirmed(AuthenticationBaseActivity authenticationBaseActivity, DialogInterface dialogInterface, int which) {
        // Throws before the view model is touched if the activity argument is null.
        Intrinsics.checkNotNullParameter(authenticationBaseActivity, StringLookup.lookup(10260));
        // Confirming calls onAppStart, the same call SignOutEventCollector makes on a Failure
        // event.
        authenticationBaseActivity.getAuthViewModel().onAppStart();
    }

    /**
     * Cancel does nothing here, although the alert dialog still closes on the button press.
     */
    private static final void onSignOutCancelled(DialogInterface dialogInterface, int which) {
    }

    public final void showSignOutDialog() {
        AuthenticationBaseActivity authenticationBaseActivity = this;
        // Title and message come from SlotConstants. OK routes to onSignOutConfirmed and Cancel
        // routes to the no-op handler.
        new AlertDialog.Builder(this).setTitle(SlotConstants.signOutTitle).setMessage(SlotConstants.signOutMessage).setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int which) {
                onSignOutConfirmed(authenticationBaseActivity, dialogInterface, which);
            }
        }).setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int which) {
                onSignOutCancelled(dialogInterface, which);
            }
        }).create().show();
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        // Each touch or key event the activity receives refreshes the session through the
        // observer, which must already be injected.
        getHeartbeatObserver().refreshSession();
    }
}
