/*
 * Handles snackbar dismissal by launching a coroutine on the activity's lifecycle scope. That
 * coroutine updates a stored payment counter and then runs the rating prompt. onDismissed casts
 * the bar and forwards to showRatingSnackbar, which calls the base callback first and then starts
 * a hand-built suspend lambda. The lambda reaches the private runFlow through a static accessor
 * and resumes if the prompt suspends. Preferences, toggle store, resources, navigation controller
 * and activity are captured at construction and passed straight on to the prompt.
 */
package app.rating;

import android.content.SharedPreferences;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import app.constants2.SlotConstants;
import app.resources.ResourceProvider;
import app.store.ItemStateStore;
import app.ui2.SessionDateStore;

import com.google.android.material.snackbar.BaseTransientBottomBar;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.Continuation;

import androidx.navigation.NavController;

import no.mivarex.minbank.util.CustomSnackbar;

import kotlin.ResultKt;
import kotlin.Unit;

import strings.StringLookup;

/**
 * Snackbar callback that, once the snackbar is dismissed, counts a successful
 * payment and hands over to the rating prompt.
 */
public final class PaymentRatingSnackbar extends BaseTransientBottomBar.BaseCallback {
    private final SharedPreferences preferences;
    private final ItemStateStore featureTogglingService;
    private final ResourceProvider applicationContextService;
    private final NavController navigationController;
    private final FragmentActivity activity;

    @Override
    public void onDismissed(Object transientBottomBar, int event) {
        // The cast throws ClassCastException if the dismissed bar is not a CustomSnackbar.
        showRatingSnackbar((CustomSnackbar) transientBottomBar, event);
    }

    public void showRatingSnackbar(CustomSnackbar transientBottomBar, int event) {
        // Base dismissal handling runs before any rating work is scheduled.
        super.onDismissed(transientBottomBar, event);
        // Suspend lambda as a state machine: label 0 means not yet started, and label 1 means
        // resumed after runFlow suspended.
        final class RatingSnackbarRoutine extends SuspendLambda implements Function2<Object, Object, Object> {
            int label;

            RatingSnackbarRoutine(Continuation completion) {
                super(2, completion);
            }

            @Override
            public Object invoke(Object scope, Object completion) {
                return invoke((CoroutineScope) scope, (Continuation) completion);
            }

            @Override
            public final Continuation create(Object value, Continuation completion) {
                return new RatingSnackbarRoutine(completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                switch(this.label) {
                    case 0:
                        ResultKt.throwOnFailure(result);
                        PaymentRatingSnackbar owner = PaymentRatingSnackbar.this;
                        // The label is set before the call so that, if runFlow suspends, the next
                        // invokeSuspend resumes in case 1 instead of running the flow a second
                        // time.
                        this.label = 1;
                        if (PaymentRatingSnackbar.access$runFlowSuspended(owner, this) == suspended) {
                            return suspended;
                        }
                        break;
                    // Resumed after suspension: only a failure result is rethrown here, since the
                    // flow has already run.
                    case 1:
                        ResultKt.throwOnFailure(result);
                        break;
                    default:
                        // Any other label is a state this lambda never sets.
                        throw new IllegalStateException(StringLookup.a(8850));
                }

                return Unit.INSTANCE;
            }

            public final Object invoke(CoroutineScope scope, Continuation completion) {
                // Builds a fresh routine for each call and starts it with Unit as the initial
                // result.
                return ((RatingSnackbarRoutine) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // The lifecycle scope cancels this coroutine when the activity's lifecycle is destroyed.
        // The null completion is replaced when the coroutine machinery calls create.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RatingSnackbarRoutine(null));
    }

    private final Object runFlow(Continuation owner) {
        // Updates the stored int under the successful-payment key before the prompt is shown.
        SessionDateStore.incrementInt(this.preferences, 1, "preference_rating_successful_payment");
        Object result = RatingPromptKt.showRatingPrompt(this.preferences, this.featureTogglingService, this.navigationController, this.applicationContextService.getString2(SlotConstants.ratingPromptTitle),
            this.applicationContextService.getString2(SlotConstants.ratingPromptMessage), this.activity, owner);
        // The suspension marker is passed through so the caller suspends; any finished result
        // collapses to Unit.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    /**
     * All five arguments are null-checked before any field is assigned.
     */
    public PaymentRatingSnackbar(SharedPreferences preferences, ItemStateStore featureTogglingService, ResourceProvider applicationContextService, NavController navigationController, FragmentActivity act) {
        super();
        Intrinsics.checkNotNullParameter(preferences, StringLookup.a(13988));
        Intrinsics.checkNotNullParameter(featureTogglingService, "featureTogglingService");
        Intrinsics.checkNotNullParameter(applicationContextService, "applicationContextService");
        Intrinsics.checkNotNullParameter(navigationController, "navigationController");
        Intrinsics.checkNotNullParameter(act, "activity");
        this.preferences = preferences;
        this.featureTogglingService = featureTogglingService;
        this.applicationContextService = applicationContextService;
        this.navigationController = navigationController;
        this.activity = act;
    }

    /**
     * Static bridge that lets the inner routine call the private runFlow.
     */
    public static final Object access$runFlowSuspended(PaymentRatingSnackbar snackbar, Continuation completion) {
        return snackbar.runFlow(completion);
    }
}
