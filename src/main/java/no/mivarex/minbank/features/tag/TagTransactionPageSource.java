/*
 * Adapts a generic page fetcher to the account page interface, always fetching for the account
 * given at construction.
 */
package no.mivarex.minbank.features.tag;

import app.pagination.AccountPageFetcher;
import app.pagination.PageFetcher;

public final class TagTransactionPageSource implements AccountPageFetcher {

    private final String accountIdentifier;
    private final PageFetcher pagedRepository;

    public TagTransactionPageSource(String accountIdentifier, PageFetcher pagedRepository) {

        this.accountIdentifier = accountIdentifier;
        this.pagedRepository = pagedRepository;
    }

    /**
     * The accountIdentifier argument, sort and filter are ignored; this passes the stored account,
     * then size, then the possibly null from offset.
     */
    @Override
    public kotlinx.coroutines.flow.Flow getProviderPage(String accountIdentifier, String sort, String filter, Integer from, int size) {

        return pagedRepository.getPage(this.accountIdentifier, size, from);
    }

    @Override
    public kotlinx.coroutines.flow.Flow getNextPage(String pageUrl) {

        return pagedRepository.getNextPage(pageUrl);
    }
}
