package accounts.external;

import he.s_2;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

import no.mivarex.minbank.models.cache.ExternalAccountCache;

import we.u_2;

/**
 * Cache loader for fetchAccounts, created per call with the caller's providerId and repository.
 */
final class CachedAccountsLoader extends u_2 implements ve.a_2 {
    final String providerId;

    final ExternalProviderRepository repository;

    CachedAccountsLoader(String str, ExternalProviderRepository externalProviderRepository) {
        super(0);
        this.providerId = str;
        this.repository = externalProviderRepository;
    }

    // Without a provider id, all cached external accounts are returned as one list
    @Override
    public final List C() {
        List list = null;
        // A null providerId and an empty one take the same path. With an id, this returns that
        // provider's list, or null if the cache, its map or the entry is missing.
        if (!(this.providerId == null || this.providerId.length() == 0)) {
            ExternalAccountCache externalAccountCache = ExternalProviderRepository.getCache(this.repository).getExternalAccountCache();
            if (externalAccountCache == null) {
                return null;
            }
            LinkedHashMap accounts = externalAccountCache.getAccounts();
            if (accounts == null) {
                return null;
            }
            return (List) accounts.get(this.providerId);
        }
        ExternalAccountCache externalAccountCache2 = ExternalProviderRepository.getCache(this.repository).getExternalAccountCache();
        if (externalAccountCache2 == null) {
            return null;
        }
        LinkedHashMap accounts2 = externalAccountCache2.getAccounts();
        if (accounts2 != null) {
            // LinkedHashMap values iterate in insertion order, so providers appear in the order
            // they were first stored.
            Collection collectionValues = accounts2.values();
            if (collectionValues != null) {
                list = s_2.y((Iterable) collectionValues);
            }
        }
        return list;
    }
}
