/*
 * Builds the balance prediction flow for given BalanceParameters. predict reads accounts from
 * AccountRepository, and BalanceStateCollector filters each distinct account resource. The
 * filtered list becomes a request to RalriNexRepository, whose results are emitted downstream
 * through BalanceCollectLambda. map is the entry point reached through ObjectMapper and accepts
 * only a BalanceParameters.
 */
package app.balance.prediction;

import accounts.AccountRepository;

import app.mapping2.ObjectMapper;

import balance.prediction.RalriNexRepository;

import kotlin.Unit;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineDispatcher;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

public final class RalriNexUseCase extends ObjectMapper {

    private final AccountRepository accountRepository;

    private final RalriNexRepository ralriNexRepository;

    private final CoroutineDispatcher dispatcherIo;

    public RalriNexUseCase(
            final AccountRepository accountRepository,
            final RalriNexRepository ralriNexRepository,
            final CoroutineDispatcher dispatcherIo) {

        super(dispatcherIo);

        this.accountRepository = accountRepository;
        this.ralriNexRepository = ralriNexRepository;
        this.dispatcherIo = dispatcherIo;
    }

    /**
     * Static bridge that lets BalanceStateCollector call the private collectBalancePredictions; it
     * adds no logic.
     */
    public static Object collectWithState(
            final RalriNexUseCase useCase,
            final FlowCollector collector,
            final List list,
            final boolean includeAll,
            final Continuation continuation) {

        return useCase.collectBalancePredictions(collector, list, includeAll, continuation);
    }

    private Object collectBalancePredictions(
            final FlowCollector collector,
            final List list,
            final boolean includeAll,
            final Continuation continuation) {

        final Flow combinedResourceFlow;

        combinedResourceFlow = this.ralriNexRepository.getRalriNexFor(
                includeAll,
                list);

        final Object collectResult;

        // onEach emits every prediction resource to the collector before collect moves on to the
        // next one. collect returns only once the repository flow completes, or the suspended
        // marker if it suspends on the way.
        collectResult = FlowKt.collect(
                FlowKt.onEach(
                        combinedResourceFlow,
                        new BalanceCollectLambda(collector, null)),
                continuation);

        // The suspended marker is passed through unchanged so the caller suspends too. Any other
        // result becomes Unit.INSTANCE.
        return collectResult == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collectResult : Unit.INSTANCE;
    }

    @Override
    public Flow map(final Object parameters) {

        return predict((BalanceParameters) parameters);
    }

    public Flow<status.Resource<no.mivarex.minbank.models.dto.HeroDto>> predict(final BalanceParameters parameters) {

        // distinctUntilChanged drops an account resource equal to the previous one, so an
        // unchanged result does not trigger a second prediction request.
        final Flow accountsFlow = FlowKt.distinctUntilChanged(
                this.accountRepository.getAccounts(parameters.getIncludeAll()));

        // Cold flow: nothing is read from either repository until the returned flow is collected,
        // and each collection collects the accounts flow again.
        return FlowKt.flow(
                new PredictionCollectLambda(
                        accountsFlow,
                        null,
                        this,
                        parameters));
    }
}
