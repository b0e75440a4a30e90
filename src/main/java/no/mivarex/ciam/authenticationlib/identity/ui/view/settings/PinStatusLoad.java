package no.mivarex.ciam.authenticationlib.identity.ui.view.settings;

import ge.h0_2;
import ge.r_2;
import ge.v;

import kotlin.coroutines.Continuation;

import me.b_2;

import ne.l_2;

import no.mivarex.ciam.authenticationlib.identity.core.Result;
import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.models.PinStatusResponse;
import no.mivarex.ciam.authenticationlib.identity.core.pin.PinConfigControllerImpl;
import no.mivarex.ciam.authenticationlib.identity.core.pin.PinState;

import sh.m0_2;

import ve.p_2;

import strings.StringLookup;

/**
 * Coroutine body for loadPinStatus. It fetches the PIN status, maps it to one of three fixed
 * PinSettingsState values and publishes that to pinStateLive.
 */
final class PinStatusLoad extends l_2 implements p_2 {
    int label;
    final PinConfigControllerImpl controller;
    final SecuritySettingsViewModel viewModel;

    @Override
    public Object W0(Object coroutineScope, Object continuation) {
        return invoke((m0_2) coroutineScope, (Continuation) continuation);
    }

    @Override
    public final Continuation c(Object value, Continuation continuation) {
        return new PinStatusLoad(controller, viewModel, continuation);
    }

    public final Object invoke(m0_2 coroutineScope, Continuation continuation) {
        return ((PinStatusLoad) c(coroutineScope, continuation)).r(h0_2.a);
    }

    @Override
    public final Object r(Object obj) {
        Result failure;
        Object obj2;
        Object obj3 = b_2.e();
        int i = this.label;
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(StringLookup.get(14512));
            }
        } else {
            v.b(obj);
        }
        // Any error while fetching or mapping the PIN status becomes a failure result
        try {
            // On a resume (label 1) the fetched value is already in obj, so the fetch is not
            // repeated.
            if (i != 0) {
                v.b(obj);
            } else {
                PinConfigControllerImpl pinConfigControllerImpl = this.controller;
                this.label = 1;
                obj = pinConfigControllerImpl.fetchPinStatus(this);
                if (obj == obj3) {
                    return obj3;
                }
            }
            Result result = (Result) obj;
            if (result instanceof Result.Success) {
                failure = new Result.Success(((PinStatusResponse) ((Result.Success) result).getValue()).toPinState());
            } else {
                if (!(result instanceof Result.Failure)) {
                    throw new r_2();
                }
                // Rethrowing sends a Failure through the same catch as errors from toPinState, so
                // both end up as Result.Failure.
                throw new Exception((Throwable) ((Result.Failure) result).getReason());
            }
        } catch (Exception e) {
            failure = new Result.Failure(e);
        }
        Result inputResult = failure;
        if (inputResult instanceof Result.Success) {
            switch ((PinState) ((Result.Success) inputResult).getValue()) {
                case REGISTERED:
                    obj2 = SecuritySettingsViewModel.readRegisteredPinState(this.viewModel);
                    break;
                case BLOCKED:
                    obj2 = SecuritySettingsViewModel.readBlockedPinState(this.viewModel);
                    break;
                // UNKNOWN is shown exactly like NOT_REGISTERED: PIN unchecked and both flags off.
                case UNKNOWN:
                case NOT_REGISTERED:
                    obj2 = SecuritySettingsViewModel.readNotRegisteredPinState(this.viewModel);
                    break;
                default:
                    throw new r_2();
            }
        } else {
            if (!(inputResult instanceof Result.Failure)) {
                throw new r_2();
            }
            // A failure yields no state, so pinStateLive keeps whatever it held before, or stays
            // empty if it never had a value.
            obj2 = null;
        }
        if (obj2 != null) {
            SecuritySettingsViewModel.readPinStateLive(this.viewModel).m(obj2);
        }
        return h0_2.a;
    }

    PinStatusLoad(PinConfigControllerImpl pinConfigControllerImpl, SecuritySettingsViewModel securitySettingsViewModel, Continuation continuation) {
        super(2, continuation);
        this.controller = pinConfigControllerImpl;
        this.viewModel = securitySettingsViewModel;
    }
}
