/*
 * Turns one suspending status fetch from the injected ActivationStatusSource into a Flow by
 * passing a fetch block and the response mapper to RemoteResponseMapper.remoteFlow. The fetch
 * block is a one-step coroutine state machine that reads the source through the static getSource
 * accessor. The repository keeps no state beyond that source.
 */
package activation;

import kotlinx.coroutines.flow.Flow;
import app.remote.response.RemoteResponseMapper;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

/**
 * Builds the activation status Flow from the injected source and maps each response through
 * ActivationStatusResponseMapper.
 */
public final class ActivationStatusFlowRepository implements ActivationStatusFlowProvider {
    private final ActivationStatusSource source;

    public ActivationStatusFlowRepository(ActivationStatusSource activationStatusSource) {
        // A null source throws here at construction, so the fetch block can call it without a
        // check.
        Intrinsics.checkNotNullParameter(activationStatusSource, StringLookup.a(1322));
        this.source = activationStatusSource;
    }

    @Override
    public Flow getActivationStatusFlow() {
        final class FetchBlock extends SuspendLambda implements Function1<Object, Object> {
            int label;

            FetchBlock(Continuation continuation) {
                super(1, continuation);
            }

            @Override
            public Object invoke(Object obj) {
                return invoke((Continuation) obj);
            }

            public final Continuation create(Continuation continuation) {
                return new FetchBlock(continuation);
            }

            public final Object invoke(Continuation continuation) {
                return ((FetchBlock) create(continuation)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                Object object;
                Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                switch (this.label) {
                    case 0:
                        ResultKt.throwOnFailure(obj);
                        ActivationStatusSource statusSource = ActivationStatusFlowRepository.getSource(ActivationStatusFlowRepository.this);
                        // The label is set before the call so that, if the source suspends, the
                        // resumed block enters case 1 instead of calling the source again.
                        this.label = 1;
                        object = statusSource.getActivationStatus(this);
                        return object == coroutineSuspended ? coroutineSuspended : object;
                    case 1:
                        // On resumption the argument holds the source's result; a failed result is
                        // rethrown here rather than returned.
                        ResultKt.throwOnFailure(obj);
                        object = obj;
                        return object;
                }
                // Only labels 0 and 1 exist, so any other value is an illegal state.
                throw new IllegalStateException(StringLookup.a(1166));
            }
        }

        // The mask 19 is 1+2+16, so the first, second and fifth arguments take their declared
        // defaults, and the false and nulls passed in those places are not used.
        return RemoteResponseMapper.remoteFlow$default(RemoteResponseMapper.instance, false, null, new FetchBlock(null), ActivationStatusResponseMapper.instance, null, 19, null);
    }

    public static final ActivationStatusSource getSource(ActivationStatusFlowRepository repository) {
        return repository.source;
    }
}
