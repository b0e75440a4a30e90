package no.mivarex.ciam.authenticationlib.identity.ui.view.settings;

import ge.h0_2;
import ge.v;

import kotlin.coroutines.Continuation;

import me.b_2;

import ne.l_2;

import no.mivarex.ciam.authenticationlib.identity.core.pin.PinConfigControllerImpl;

import sh.m0_2;

import ve.p_2;

import strings.StringLookup;

/**
 * Coroutine body for updatePinConfig. It unregisters the PIN and then triggers a fresh status
 * load.
 */
final class PinConfigUpdate extends l_2 implements p_2 {
    int label;
    final PinConfigControllerImpl controller;
    final SecuritySettingsViewModel viewModel;

    @Override
    public Object W0(Object coroutineScope, Object continuation) {
        return invoke((m0_2) coroutineScope, (Continuation) continuation);
    }

    @Override
    public final Continuation c(Object value, Continuation continuation) {
        return new PinConfigUpdate(controller, viewModel, continuation);
    }

    public final Object invoke(m0_2 coroutineScope, Continuation continuation) {
        return ((PinConfigUpdate) c(coroutineScope, continuation)).r(h0_2.a);
    }

    @Override
    public final Object r(Object result) {
        Object invocationResult = b_2.e();
        int i = label;
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(StringLookup.get(14520));
            }
            v.b(result);
        } else {
            v.b(result);
            PinConfigControllerImpl pinConfigControllerImpl = controller;
            // Set before the call so that a resumed r skips straight to the reload instead of
            // unregistering twice.
            label = 1;
            // The unregister result is never inspected. The reload below runs after every outcome
            // that returns normally.
            if (pinConfigControllerImpl.unregisterPin(this) == invocationResult) {
                return invocationResult;
            }
        }
        viewModel.loadPinStatus();
        return h0_2.a;
    }

    PinConfigUpdate(PinConfigControllerImpl pinConfigControllerImpl, SecuritySettingsViewModel securitySettingsViewModel, Continuation continuation) {
        super(2, continuation);
        this.controller = pinConfigControllerImpl;
        this.viewModel = securitySettingsViewModel;
    }
}
