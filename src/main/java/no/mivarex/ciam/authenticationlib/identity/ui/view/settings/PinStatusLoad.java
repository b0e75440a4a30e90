/*
 * Fetches the PIN status through the controller, maps it to one of the view model's three PIN
 * settings states and posts that to the PIN LiveData. SecuritySettingsViewModel.loadPinStatus
 * launches it on the IO dispatcher, and PinConfigUpdate triggers it again after an unregister. A
 * failed fetch becomes a failure result and ends with nothing posted, so observers keep the last
 * state they saw.
 */
package no.mivarex.ciam.authenticationlib.identity.ui.view.settings;

import kotlin.Unit;
import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import no.mivarex.ciam.authenticationlib.identity.core.Result;
import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.models.PinStatusResponse;
import no.mivarex.ciam.authenticationlib.identity.core.pin.PinConfigControllerImpl;
import no.mivarex.ciam.authenticationlib.identity.core.pin.PinState;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import strings.StringLookup;

final class PinStatusLoad extends SuspendLambda implements Function2<Object, Object, Object> {
    int label;
    final PinConfigControllerImpl controller;
    final SecuritySettingsViewModel viewModel;

    @Override
    public Object invoke(Object coroutineScope, Object continuation) {
        return invoke((CoroutineScope) coroutineScope, (Continuation) continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new PinStatusLoad(controller, viewModel, continuation);
    }

    public final Object invoke(CoroutineScope coroutineScope, Continuation continuation) {
        return ((PinStatusLoad) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Result failure;
        Object pinState;
        Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // i is read once here and reused inside the try block to choose between starting the fetch
        // and resuming with its result.
        int i = this.label;
        if (i != 0) {
            if (i != 1) {
                // This throw sits outside the try, so a bad label propagates instead of becoming a
                // failure result.
                throw new IllegalStateException(StringLookup.get(14512));
            }
        } else {
            ResultKt.throwOnFailure(obj);
        }
        // Any error while fetching or mapping the PIN status becomes a failure result
        try {
            if (i != 0) {
                // Resumed after suspension: a failed fetch rethrows here and is caught below.
                ResultKt.throwOnFailure(obj);
            } else {
                PinConfigControllerImpl pinConfigControllerImpl = this.controller;
                // Set before the call so that a resumed invokeSuspend takes the result branch
                // instead of fetching again.
                this.label = 1;
                obj = pinConfigControllerImpl.fetchPinStatus(this);
                if (obj == coroutineSuspended) {
                    return coroutineSuspended;
                }
            }
            Result result = (Result) obj;
            if (result instanceof Result.Success) {
                // A success is re-wrapped with the response converted to a PinState; a failure
                // reason is rethrown so the catch below wraps it.
                failure = new Result.Success(((PinStatusResponse) ((Result.Success) result).getValue()).toPinState());
            } else {
                if (!(result instanceof Result.Failure)) {
                    throw new NoWhenBranchMatchedException();
                }
                throw new Exception((Throwable) ((Result.Failure) result).getReason());
            }
        } catch (Exception e) {
            failure = new Result.Failure(e);
        }
        Result inputResult = failure;
        if (inputResult instanceof Result.Success) {
            // Example: BLOCKED gives PinSettingsState(TRUE, true, true), REGISTERED gives (TRUE,
            // false, true), and UNKNOWN or NOT_REGISTERED give (FALSE, false, false).
            switch ((PinState) ((Result.Success) inputResult).getValue()) {
                case REGISTERED:
                    pinState = SecuritySettingsViewModel.readRegisteredPinState(this.viewModel);
                    break;
                case BLOCKED:
                    pinState = SecuritySettingsViewModel.readBlockedPinState(this.viewModel);
                    break;
                case UNKNOWN:
                case NOT_REGISTERED:
                    pinState = SecuritySettingsViewModel.readNotRegisteredPinState(this.viewModel);
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        } else {
            if (!(inputResult instanceof Result.Failure)) {
                throw new NoWhenBranchMatchedException();
            }
            // A failure leaves pinState null, which skips the post below.
            pinState = null;
        }
        if (pinState != null) {
            // postValue hands the value over to the main thread, since this body runs on the IO
            // dispatcher.
            SecuritySettingsViewModel.readPinStateLive(this.viewModel).postValue(pinState);
        }
        return Unit.INSTANCE;
    }

    PinStatusLoad(PinConfigControllerImpl pinConfigControllerImpl, SecuritySettingsViewModel securitySettingsViewModel, Continuation continuation) {
        super(2, continuation);
        this.controller = pinConfigControllerImpl;
        this.viewModel = securitySettingsViewModel;
    }
}
