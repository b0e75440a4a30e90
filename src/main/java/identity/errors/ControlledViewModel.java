/*
 * Base view model that runs blocks of work through one ControlledRunner, on coroutines tied to its
 * own lifecycle. runControlled launches a coroutine in viewModelScope, combined with the context
 * given to the constructor, and the coroutine's body passes the block to the runner and waits for
 * it. All calls on one instance share that runner, so whatever it does with overlapping blocks
 * spans every call. The coroutines stop when viewModelScope is cancelled as the view model is
 * cleared.
 */
package identity.errors;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.CoroutineContext;

import no.mivarex.ciam.authenticationlib.identity.core.IdentityLibInternal;
import no.mivarex.ciam.authenticationlib.identity.core.IdentityLibInternalImpl;
import no.mivarex.ciam.authenticationlib.identity.core.util.ControlledRunner;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public abstract class ControlledViewModel extends ViewModel {
    /**
     * Added to viewModelScope's own context at each launch, so a dispatcher given here picks the
     * thread the block starts on.
     */
    private final CoroutineContext scope;
    private final ControlledRunner runner;
    private final IdentityLibInternal identityLib;

    public ControlledViewModel(CoroutineContext coroutineContext) {
        Intrinsics.checkNotNullParameter(coroutineContext, StringLookup.decode(2174));
        this.scope = coroutineContext;
        this.identityLib = IdentityLibInternalImpl.INSTANCE;
        // Created once per view model and never replaced, since the field is final.
        this.runner = new ControlledRunner();
    }

    public final IdentityLibInternal getIdentityLib() {
        return this.identityLib;
    }

    public final void runControlled(Function1 function1) {
        Intrinsics.checkNotNullParameter(function1, "block");

        // Coroutine body that hands the block to the runner
        final class RunControlledLambda extends SuspendLambda implements Function2<Object, Object, Object> {
            int label;

            RunControlledLambda(Continuation continuation) {
                super(2, continuation);
            }

            @Override
            public Object invoke(Object scope, Object continuation) {
                return invoke((CoroutineScope) scope, (Continuation) continuation);
            }

            @Override
            public final Continuation create(Object value, Continuation continuation) {
                return new RunControlledLambda(continuation);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int label = this.label;
                // Label 0 is the first entry, and label 1 is the resumption after the runner
                // suspended; any other value means the state machine was resumed in a way it does
                // not support.
                if (label != 0) {
                    if (label != 1) {
                        throw new IllegalStateException(StringLookup.decode(4254));
                    }
                    ResultKt.throwOnFailure(result);
                } else {
                    ResultKt.throwOnFailure(result);
                    ControlledRunner controlledRunner = runner;
                    Function1 block = function1;
                    // Set before the call so that, if the call suspends, the next invokeSuspend
                    // resumes at label 1, where it only rethrows a failure or finishes with Unit.
                    this.label = 1;
                    if (controlledRunner.cancelPreviousThenRun(block, this) == suspended) {
                        return suspended;
                    }
                }
                return Unit.INSTANCE;
            }

            public final Object invoke(CoroutineScope scope, Continuation continuation) {
                return ((RunControlledLambda) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // CoroutineStart.DEFAULT schedules the body at once on the context's dispatcher; the
        // returned Job is dropped, so a caller cannot cancel or await a single run.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), this.scope, kotlinx.coroutines.CoroutineStart.DEFAULT, new RunControlledLambda(null));
    }
}
