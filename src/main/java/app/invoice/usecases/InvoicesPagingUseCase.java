/*
 * Builds a paged flow of invoices for the paging library. pagedInvoices creates a Pager whose
 * configuration comes from the page-limit setting in ItemStateStore. Its factory builds an
 * InvoicesPagingSource from the dispatcher, the page loader, the paging feature flag and the
 * caller's refresh choice. The flag is read from the store each time a source is created, so a
 * changed value applies to sources created later.
 */
package app.invoice.usecases;

import app.flags.PagingFeatureFlag;

import app.remoteconfig2.PagingLimitSetting;

import app.store.ItemStateStore;

import strings.StringLookup;

import androidx.paging.Pager;
import androidx.paging.PagingConfig;

import kotlinx.coroutines.CoroutineDispatcher;

import kotlinx.coroutines.flow.Flow;

import kotlin.jvm.internal.Intrinsics;

public final class InvoicesPagingUseCase {
    private final CoroutineDispatcher dispatcher;
    private final ItemStateStore featureTogglingService;
    private final LoadInvoicesUseCase loadInvoicesPageUseCase;

    public InvoicesPagingUseCase(CoroutineDispatcher dispatcher, ItemStateStore featureTogglingService, LoadInvoicesUseCase loadInvoicesPageUseCase) {
        Intrinsics.checkNotNullParameter(dispatcher, StringLookup.get(6987));
        Intrinsics.checkNotNullParameter(featureTogglingService, "featureTogglingService");
        Intrinsics.checkNotNullParameter(loadInvoicesPageUseCase, "loadInvoicesPageUseCase");
        this.dispatcher = dispatcher;
        this.featureTogglingService = featureTogglingService;
        this.loadInvoicesPageUseCase = loadInvoicesPageUseCase;
    }

    /**
     * Page size and initial load size both come from PagingLimitSetting, read as a Number and
     * narrowed with an int cast. For a setting of 20, the pager loads 20 items at first and per
     * page, prefetches 5 items ahead, shows no placeholders and keeps no cap on items held.
     */
    private final PagingConfig createPaginationConfig() {
        return new PagingConfig((int) ((Number) this.featureTogglingService.load(PagingLimitSetting.INSTANCE)).longValue(), 5, false, (int) ((Number) this.featureTogglingService.load(PagingLimitSetting.INSTANCE)).longValue(), PagingConfig.MAX_SIZE_UNBOUNDED, Integer.MIN_VALUE);
    }

    /**
     * refresh is captured by the factory, so every source created after an invalidation reuses the
     * same value. The initial key is null.
     */
    public final Flow pagedInvoices(boolean refresh) {
        // The pager creates a new paging source through this factory on every invalidation.
        return new Pager<Integer, Object>(createPaginationConfig(), null, () -> new InvoicesPagingSource(this.dispatcher, this.loadInvoicesPageUseCase, this.featureTogglingService.load(PagingFeatureFlag.INSTANCE), refresh)).getFlow();
    }
}
