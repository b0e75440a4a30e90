/*
 * Runs as a coroutine body that deletes the biometric setup through the controller and then posts
 * a biometric state to the view model's config LiveData.
 * SecuritySettingsViewModel.refreshBiometricConfig builds one with a fresh controller and the
 * opted-in flag, and launches it on the IO dispatcher. The label field keeps the resume point
 * between invokeSuspend calls, and the posting step runs on whichever call finally receives the
 * controller state.
 */
package no.mivarex.ciam.authenticationlib.identity.ui.view.settings;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import no.mivarex.ciam.authenticationlib.identity.core.biometric.BiometricConfigController;
import no.mivarex.ciam.authenticationlib.identity.core.biometric.BiometricConfigControllerImpl;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import strings.StringLookup;

final class BiometricConfigUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Resume point: 0 before the delete call, 1 once it has been issued.
     */
    int label;
    final BiometricConfigControllerImpl controller;
    final SecuritySettingsViewModel viewModel;
    /**
     * Opted-in flag from the caller, copied into both states this body can post.
     */
    final boolean enabled;

    @Override
    public Object invoke(Object coroutineScope, Object continuation) {
        return invoke((CoroutineScope) coroutineScope, (Continuation) continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Copies the captured controller, view model and flag into a new instance, so each launch
        // runs its own state machine starting at label 0.
        return new BiometricConfigUpdate(controller, viewModel, enabled, continuation);
    }

    public final Object invoke(CoroutineScope coroutineScope, Continuation continuation) {
        return ((BiometricConfigUpdate) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object invocationResult = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int stateDeleted = label;
        if (stateDeleted != 0) {
            if (stateDeleted != 1) {
                // Any label other than 0 or 1 means the machine was resumed in a state it never
                // sets.
                throw new IllegalStateException(StringLookup.get(14529));
            }
            // Resumed after suspension: a failed delete rethrows here; otherwise result already
            // holds the controller state.
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            BiometricConfigControllerImpl biometricConfigControllerImpl = controller;
            // The label is set before the call. If the call returns the IntrinsicsKt.getCOROUTINE_SUSPENDED() marker, the next invokeSuspend
            // call then resumes at the result handling instead of deleting again.
            label = 1;
            result = biometricConfigControllerImpl.deleteBiometric(this);
            if (result == invocationResult) {
                return invocationResult;
            }
        }
        // Failed posts a state built from enabled and isBiometricSupported(), and Completed posts
        // enabled with false; any other state posts nothing. postValue is used because this runs
        // on an IO thread.
        BiometricConfigController.ControllerState controllerState = (BiometricConfigController.ControllerState) result;
        if (controllerState instanceof BiometricConfigController.ControllerState.Failed) {
            SecuritySettingsViewModel.readBiometricConfigLive(viewModel).postValue(new SecuritySettingsViewModel.BiometricCheckedState(enabled, viewModel.isBiometricSupported()));
        } else if (controllerState instanceof BiometricConfigController.ControllerState.Completed) {
            SecuritySettingsViewModel.readBiometricConfigLive(viewModel).postValue(new SecuritySettingsViewModel.BiometricCheckedState(enabled, false));
        }
        return Unit.INSTANCE;
    }

    BiometricConfigUpdate(BiometricConfigControllerImpl biometricConfigControllerImpl, SecuritySettingsViewModel securitySettingsViewModel, boolean enabled, Continuation continuation) {
        super(2, continuation);
        this.controller = biometricConfigControllerImpl;
        this.viewModel = securitySettingsViewModel;
        this.enabled = enabled;
    }
}
