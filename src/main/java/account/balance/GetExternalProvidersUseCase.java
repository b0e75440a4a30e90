/*
 * Builds the flow of external providers. map unpacks the params and fetchExternalProviders asks
 * the service for its provider flow, then wraps that flow in ExternalProvidersFlow. The collector
 * of that flow calls back into the private filter through the static accessor, and the filter
 * keeps only providers whose status is in the requested list.
 */
package account.balance;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import core.FlowUseCase;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.flow.Flow;

import no.mivarex.minbank.models.dto.AccountsExternalProvidersDto;

import accounts.external.ExternalProviderService;

import strings.StringLookup;

public final class GetExternalProvidersUseCase extends FlowUseCase {
    private final ExternalProviderService repository;
    private final CoroutineDispatcher dispatcher;

    public GetExternalProvidersUseCase(ExternalProviderService repository, CoroutineDispatcher dispatcher) {
        super(dispatcher);
        Intrinsics.checkNotNullParameter(repository, StringLookup.get(13172));
        Intrinsics.checkNotNullParameter(dispatcher, "dispatcherIO");
        this.repository = repository;
        this.dispatcher = dispatcher;
    }

    // Gives the flow collector access to the private filter.
    public static final List access$filterExternalProviders(GetExternalProvidersUseCase useCase, List list, List list2) {
        return useCase.filterExternalProviders(list, list2);
    }

    private final List filterExternalProviders(List providers, List statuses) {
        Iterable iterable;
        // A null provider list is treated as empty, so a success with no data becomes a success
        // with an empty list.
        if (providers == null) {
            iterable = CollectionsKt.emptyList();
        } else {
            iterable = providers;
        }

        Collection matching = new ArrayList();

        for (Object next : iterable) {
            // Membership uses the statuses list's contains, so an empty statuses list drops every
            // provider; the matches keep their input order.
            if (statuses.contains(((AccountsExternalProvidersDto) next).getStatus())) {
                matching.add(next);
            }
        }

        return (List) matching;
    }

    public Flow fetchExternalProviders(final GetExternalProvidersUseCaseParams params) {
        Intrinsics.checkNotNullParameter(params, "parameters");
        // Only forceUpdate comes from the params, and the other arguments to the service helper
        // are fixed.
        return new ExternalProvidersFlow(ExternalProviderService.ExternalProviderDefaults.fetchExternalProviders(this.repository, null, params.getForceUpdate(), 1, null), this, params);
    }

    @Override
    public Flow map(Object obj) {
        return fetchExternalProviders((GetExternalProvidersUseCaseParams) obj);
    }
}
