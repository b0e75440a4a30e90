/*
 * Flow collector that turns each Resource from the calculation repository into a CalculationState
 * and sends it to the producer channel it was built with.
 */
package no.mivarex.minbank.features.realestate.mortgagecalculator;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.channels.SendChannel;
import kotlinx.coroutines.flow.FlowCollector;

import no.mivarex.minbank.models.dto.CalculationResultDto;

import status.Resource;

final class CalculationResultCollector implements FlowCollector {

    final ProducerScope handle;

    CalculationResultCollector(ProducerScope handle) {
        this.handle = handle;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        return handleResource((Resource) value, continuation);
    }

    public final Object handleResource(Resource resource, Continuation continuation) {
        Object state;
        SendChannel channel = handle;
        // SUCCESS and PARTIAL_SUCCESS both become SuccessState with the data cast to
        // CalculationResultDto; LOADING and ERROR map to LoadingState and ErrorState, and any
        // other status throws NoWhenBranchMatchedException.
        switch (resource.getStatus()) {
            case SUCCESS, PARTIAL_SUCCESS -> state = new CalculationState.SuccessState((CalculationResultDto) resource.getData());
            case LOADING -> state = CalculationState.LoadingState.INSTANCE;
            case ERROR -> state = new CalculationState.ErrorState(resource.getError());
            default -> throw new NoWhenBranchMatchedException();
        }
        Object sent = channel.send(state, continuation);
        // send may suspend when the channel cannot take the value yet; the marker is passed back
        // so collection resumes later.
        if (sent == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return sent;
        }
        return Unit.INSTANCE;
    }
}
