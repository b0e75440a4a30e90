/*
 * A cold flow that, each time it is collected, collects the upstream provider flow through a new
 * ExternalProvidersCollector, so downstream collectors see successful resources with their
 * provider lists filtered by the params' statuses.
 */
package account.balance;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class ExternalProvidersFlow implements Flow {
    final Flow upstream;
    final GetExternalProvidersUseCase useCase;
    final GetExternalProvidersUseCaseParams params;

    public ExternalProvidersFlow(Flow flow, GetExternalProvidersUseCase getExternalProvidersUseCase, GetExternalProvidersUseCaseParams params) {
        this.upstream = flow;
        this.useCase = getExternalProvidersUseCase;
        this.params = params;
    }

    @Override
    public Object collect(final FlowCollector collector, final Continuation continuation) {
        final Flow flow = this.upstream;
        Object collect = flow.collect(new ExternalProvidersCollector(collector, this.useCase, this.params), continuation);
        // The suspension marker is passed straight back so the caller suspends; when the upstream
        // completes without suspending, collect returns Unit.
        if (collect == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return collect;
        }
        return Unit.INSTANCE;
    }
}
