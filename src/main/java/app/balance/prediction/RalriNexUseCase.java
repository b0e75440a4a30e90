package app.balance.prediction;

import accounts.AccountRepository;

import app.mapping2.ObjectMapper;

import balance.prediction.RalriNexRepository;

import ge.h0_2;

import java.util.List;

import kotlin.coroutines.Continuation;

import sh.i0_2;

import app.flow.i_2;
import app.flow.j_2;
import app.flow.k_2;

/**
 * Produces balance predictions for the accounts returned by AccountRepository, using the same
 * includeAll flag for both repositories.
 */
public final class RalriNexUseCase extends ObjectMapper {

    private final AccountRepository accountRepository;

    private final RalriNexRepository ralriNexRepository;

    private final i0_2 dispatcherIo;

    public RalriNexUseCase(
            final AccountRepository accountRepository,
            final RalriNexRepository ralriNexRepository,
            final i0_2 dispatcherIo) {

        super(dispatcherIo);

        this.accountRepository = accountRepository;
        this.ralriNexRepository = ralriNexRepository;
        this.dispatcherIo = dispatcherIo;
    }

    /**
     * Static entry point through which BalanceStateCollector reaches the private collect method.
     */
    public static Object collectWithState(
            final RalriNexUseCase useCase,
            final j_2 collector,
            final List list,
            final boolean includeAll,
            final Continuation continuation) {

        return useCase.collectBalancePredictions(collector, list, includeAll, continuation);
    }

    /**
     * Sends every resource of the prediction flow for the given accounts and flag to collector.
     */
    private Object collectBalancePredictions(
            final j_2 collector,
            final List list,
            final boolean includeAll,
            final Continuation continuation) {

        final i_2 combinedResourceFlow;

        combinedResourceFlow = this.ralriNexRepository.getRalriNexFor(
                includeAll,
                list);

        final Object collectResult;

        collectResult = k_2.i(
                k_2.T(
                        combinedResourceFlow,
                        new BalanceCollectLambda(collector, null)),
                continuation);

        // The suspended marker is passed through unchanged so the caller suspends too. Any other
        // result becomes h0_2.a.
        return collectResult == me.b_2.e() ? collectResult : h0_2.a;
    }

    /**
     * Throws ClassCastException unless parameters is a BalanceParameters.
     */
    @Override
    public i_2 execute(final Object parameters) {

        return predict((BalanceParameters) parameters);
    }

    public i_2 predict(final BalanceParameters parameters) {

        // The same includeAll value also reaches the prediction repository through
        // BalanceStateCollector.
        final i_2 accountsFlow = k_2.g(
                this.accountRepository.getAccounts(parameters.getIncludeAll()));

        return k_2.H(
                new PredictionCollectLambda(
                        accountsFlow,
                        null,
                        this,
                        parameters));
    }
}
