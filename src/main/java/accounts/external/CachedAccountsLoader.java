/*
 * Reads external accounts from the repository's cache without any client call, either for one
 * provider or for all of them. It is the cache loader that fetchAccounts passes to remoteFlow. It
 * keeps the provider id and repository given at construction and fetches the cache through
 * ExternalProviderRepository.getCache on each invoke, so it sees the cache as it is when invoked,
 * not when built.
 */
package accounts.external;

import kotlin.collections.CollectionsKt;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

import no.mivarex.minbank.models.cache.ExternalAccountCache;

import kotlin.jvm.internal.Lambda;

final class CachedAccountsLoader extends Lambda implements kotlin.jvm.functions.Function0 {
    final String providerId;

    final ExternalProviderRepository repository;

    CachedAccountsLoader(String providerId, ExternalProviderRepository externalProviderRepository) {
        super(0);
        this.providerId = providerId;
        this.repository = externalProviderRepository;
    }

    // Without a provider id, all cached external accounts are returned as one list
    @Override
    public final List invoke() {
        List list = null;
        // An empty string counts as no provider id, so both null and an empty string take the
        // all-providers branch below.
        if (!(this.providerId == null || this.providerId.length() == 0)) {
            ExternalAccountCache externalAccountCache = ExternalProviderRepository.getCache(this.repository).getExternalAccountCache();
            if (externalAccountCache == null) {
                return null;
            }
            LinkedHashMap accounts = externalAccountCache.getAccounts();
            if (accounts == null) {
                return null;
            }
            // A provider id that is not in the map gives null, not an empty list.
            return (List) accounts.get(this.providerId);
        }
        ExternalAccountCache externalAccountCache = ExternalProviderRepository.getCache(this.repository).getExternalAccountCache();
        if (externalAccountCache == null) {
            return null;
        }
        LinkedHashMap accounts = externalAccountCache.getAccounts();
        if (accounts != null) {
            Collection collectionValues = accounts.values();
            if (collectionValues != null) {
                // flatten joins the per-provider lists in the map's insertion order. For example,
                // {p1: [a, b], p2: [c]} becomes [a, b, c].
                list = CollectionsKt.flatten((Iterable) collectionValues);
            }
        }
        return list;
    }
}
