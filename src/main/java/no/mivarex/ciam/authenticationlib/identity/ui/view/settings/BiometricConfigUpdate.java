package no.mivarex.ciam.authenticationlib.identity.ui.view.settings;

import ge.h0_2;
import ge.v;

import kotlin.coroutines.Continuation;

import me.b_2;

import ne.l_2;

import no.mivarex.ciam.authenticationlib.identity.core.biometric.BiometricConfigController;
import no.mivarex.ciam.authenticationlib.identity.core.biometric.BiometricConfigControllerImpl;

import sh.m0_2;

import ve.p_2;

import strings.StringLookup;

/**
 * Coroutine body for refreshBiometricConfig. It deletes the biometric setup and publishes a
 * BiometricCheckedState to biometricConfigLive.
 */
final class BiometricConfigUpdate extends l_2 implements p_2 {
    int label;
    final BiometricConfigControllerImpl controller;
    final SecuritySettingsViewModel viewModel;
    final boolean enabled;

    @Override
    public Object W0(Object coroutineScope, Object continuation) {
        return invoke((m0_2) coroutineScope, (Continuation) continuation);
    }

    @Override
    public final Continuation c(Object value, Continuation continuation) {
        return new BiometricConfigUpdate(controller, viewModel, enabled, continuation);
    }

    public final Object invoke(m0_2 coroutineScope, Continuation continuation) {
        return ((BiometricConfigUpdate) c(coroutineScope, continuation)).r(h0_2.a);
    }

    @Override
    public final Object r(Object result) {
        Object invocationResult = b_2.e();
        // Label 0 is the first entry and 1 a resume after deleteBiometric2; any other value
        // throws.
        int stateDeleted = label;
        if (stateDeleted != 0) {
            if (stateDeleted != 1) {
                throw new IllegalStateException(StringLookup.get(14529));
            }
            v.b(result);
        } else {
            v.b(result);
            BiometricConfigControllerImpl biometricConfigControllerImpl = controller;
            // The label is set before the call. If the call returns the b_2.e() marker, the next r
            // call then resumes at the result handling instead of deleting again.
            label = 1;
            result = biometricConfigControllerImpl.deleteBiometric2(this);
            if (result == invocationResult) {
                return invocationResult;
            }
        }
        BiometricConfigController.ControllerState controllerState = (BiometricConfigController.ControllerState) result;
        // Failed publishes enabled together with isBiometricSupported(), and Completed publishes
        // enabled with false. Any other controller state publishes nothing.
        if (controllerState instanceof BiometricConfigController.ControllerState.Failed) {
            SecuritySettingsViewModel.readBiometricConfigLive(viewModel).m(new SecuritySettingsViewModel.BiometricCheckedState(enabled, viewModel.isBiometricSupported()));
        } else if (controllerState instanceof BiometricConfigController.ControllerState.Completed) {
            SecuritySettingsViewModel.readBiometricConfigLive(viewModel).m(new SecuritySettingsViewModel.BiometricCheckedState(enabled, false));
        }
        return h0_2.a;
    }

    BiometricConfigUpdate(BiometricConfigControllerImpl biometricConfigControllerImpl, SecuritySettingsViewModel securitySettingsViewModel, boolean enabled, Continuation continuation) {
        super(2, continuation);
        this.controller = biometricConfigControllerImpl;
        this.viewModel = securitySettingsViewModel;
        this.enabled = enabled;
    }
}
