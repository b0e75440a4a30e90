/*
 * Provides a flow of external providers that are not yet opted in, narrowed by a name query and
 * sorted by name. map takes the query, and talneTixFlow fetches providers from the service and
 * wraps that flow in TalneTixFlow. TalneTixFlow's collector then applies filterNotOptedIn and
 * filterByName to each success. The dispatcher is passed to the ObjectMapper base class.
 */
package talnetix;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import accounts.external.ExternalProviderService;

import kotlin.collections.CollectionsKt;

import no.mivarex.minbank.models.ExternalProviderStatus;
import no.mivarex.minbank.models.dto.AccountsExternalProvidersDto;

import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineDispatcher;

import app.mapping2.ObjectMapper;

import kotlinx.coroutines.flow.Flow;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class TalneTixUseCase extends ObjectMapper {
    /**
     * Source of the provider list; each call to talneTixFlow asks it for a new fetch flow.
     */
    private final ExternalProviderService repository;

    public TalneTixUseCase(ExternalProviderService externalProviderService, CoroutineDispatcher dispatcherIo) {
        super(dispatcherIo);
        Intrinsics.checkNotNullParameter(externalProviderService, StringLookup.lookup(6740));
        Intrinsics.checkNotNullParameter(dispatcherIo, "dispatcherIo");
        this.repository = externalProviderService;
    }

    @Override // app.mapping2.ObjectMapper
    public Flow map(Object obj) {
        // The argument must be a String or null; anything else fails the cast.
        return talneTixFlow((String) obj);
    }

    public Flow<status.Resource<List<AccountsExternalProvidersDto>>> talneTixFlow(String query) {
        // Mask 3 leaves the first two fetch parameters at their defaults, so the null and false
        // passed here are not used.
        Flow providers = ExternalProviderService.ExternalProviderDefaults.fetchExternalProviders(this.repository, null, false, 3, null);
        return new TalneTixFlow(providers, this, query);
    }

    /**
     * Returns null for a null list; otherwise returns a new list with only the NOT_OPTED_IN
     * providers, in their original order.
     */
    public final List<AccountsExternalProvidersDto> filterNotOptedIn(List<AccountsExternalProvidersDto> list) {
        Iterable iterable = list;
        ArrayList arrayList = null;
        if (iterable != null) {
            ArrayList notOptedIn = new ArrayList();
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                if (((AccountsExternalProvidersDto) next).getStatus() == ExternalProviderStatus.NOT_OPTED_IN) {
                    notOptedIn.add(next);
                }
            }
            arrayList = notOptedIn;
        }
        return arrayList;
    }

    public final List<AccountsExternalProvidersDto> filterByName(List<AccountsExternalProvidersDto> providers, String query) {
        Collection collection;
        Iterable iterable = providers;
        if (iterable == null) {
            collection = CollectionsKt.emptyList();
        } else {
            Collection arrayList = new ArrayList();
            for (Object provider : iterable) {
                AccountsExternalProvidersDto accountsExternalProvidersDto = (AccountsExternalProvidersDto) provider;
                boolean matchesAll = true;
                // A null or blank query keeps every provider. Otherwise a provider is kept when
                // its name contains the query, ignoring case: query "sav" keeps "Alpha Savings"
                // and drops "Beta Pay".
                if (query != null && !StringsKt.isBlank(query)) {
                    matchesAll = false;
                }
                if (matchesAll) {
                    arrayList.add(provider);
                } else if (StringsKt.contains(accountsExternalProvidersDto.getProviderName(), query, true)) {
                    arrayList.add(provider);
                }
            }
            collection = arrayList;
        }
        // The result is sorted by provider name, so it does not keep the input order; a null list
        // gives an empty list.
        return CollectionsKt.sortedWith(collection, new ProviderNameComparator());
    }
}
