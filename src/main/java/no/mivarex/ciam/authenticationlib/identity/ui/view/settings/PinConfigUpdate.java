/*
 * Runs as a coroutine body that unregisters the PIN through the controller and then asks the view
 * model to reload the PIN status. SecuritySettingsViewModel.updatePinConfig launches it on the IO
 * dispatcher with a new controller, and the reload starts a separate coroutine of its own.
 */
package no.mivarex.ciam.authenticationlib.identity.ui.view.settings;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import no.mivarex.ciam.authenticationlib.identity.core.pin.PinConfigControllerImpl;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import strings.StringLookup;

final class PinConfigUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Resume point: 0 before unregisterPin, 1 after it has been called.
     */
    int label;
    final PinConfigControllerImpl controller;
    final SecuritySettingsViewModel viewModel;

    @Override
    public Object invoke(Object coroutineScope, Object continuation) {
        return invoke((CoroutineScope) coroutineScope, (Continuation) continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new PinConfigUpdate(controller, viewModel, continuation);
    }

    public final Object invoke(CoroutineScope coroutineScope, Continuation continuation) {
        return ((PinConfigUpdate) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object invocationResult = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int i = label;
        if (i != 0) {
            if (i != 1) {
                // Only labels 0 and 1 are valid; any other value throws.
                throw new IllegalStateException(StringLookup.get(14520));
            }
            // On resume, a failed unregister rethrows here, so the reload below is skipped.
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            PinConfigControllerImpl pinConfigControllerImpl = controller;
            // Set before the call so that a resumed invokeSuspend skips straight to the reload instead of
            // unregistering twice.
            label = 1;
            if (pinConfigControllerImpl.unregisterPin(this) == invocationResult) {
                return invocationResult;
            }
        }
        // The value returned by unregisterPin is not inspected; any outcome that does not throw
        // leads to a reload, which posts whatever status fetchPinStatus then reports.
        viewModel.loadPinStatus();
        return Unit.INSTANCE;
    }

    PinConfigUpdate(PinConfigControllerImpl pinConfigControllerImpl, SecuritySettingsViewModel securitySettingsViewModel, Continuation continuation) {
        super(2, continuation);
        this.controller = pinConfigControllerImpl;
        this.viewModel = securitySettingsViewModel;
    }
}
