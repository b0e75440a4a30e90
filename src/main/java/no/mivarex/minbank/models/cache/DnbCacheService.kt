/*
 * Keeps the app's fetched bank data in one CacheStore, one key per domain, all named in the
 * companion object. Callers store a fetched list through a store or save method, which keeps only
 * elements of the expected DTO type and wraps them in that domain's cache entry. Before fetching
 * again they ask a has method, read back through a get method that falls back to an empty default,
 * and drop data with a clear method. Several updates read the current entry, change one item and
 * write the whole entry back under the same key, which renews its time to live.
 */
package no.mivarex.minbank.models.cache

import cache.CacheEntry
import cache.CacheStore
import cache.CachedValue
import events.CustomerEventDto
import no.mivarex.common.data.entity.response.BaseResponse
import no.mivarex.minbank.models.aws.HeroResponse
import no.mivarex.minbank.models.aws.MainCategoryCode
import no.mivarex.minbank.models.aws.MetaCategoryCode
import no.mivarex.minbank.models.aws.SavingsOverviewV2Request
import no.mivarex.minbank.models.dto.AccountDto
import no.mivarex.minbank.models.dto.AccountsExternalConsentDto
import no.mivarex.minbank.models.dto.AccountsExternalProvidersDto
import no.mivarex.minbank.models.dto.AvtalegiroProposalCache
import no.mivarex.minbank.models.dto.AvtalegiroProposalDto
import no.mivarex.minbank.models.dto.BalanceDto
import no.mivarex.minbank.models.dto.BankIdentifierDto
import no.mivarex.minbank.models.dto.BankIdentifiersCache
import no.mivarex.minbank.models.dto.BudgetDto
import no.mivarex.minbank.models.dto.BudgetHistoryTypeCache
import no.mivarex.minbank.models.dto.BudgetTypeHistoryDto
import no.mivarex.minbank.models.dto.BudgetsCache
import no.mivarex.minbank.models.dto.CardDto
import no.mivarex.minbank.models.dto.CustomerAccountSettingsDto
import no.mivarex.minbank.models.dto.CustomerDetailsDto
import no.mivarex.minbank.models.dto.DirectDebitCache
import no.mivarex.minbank.models.dto.InsuranceAgreementsDto
import no.mivarex.minbank.models.dto.InvoiceDto
import no.mivarex.minbank.models.dto.InvoiceExternalBankConsentCache
import no.mivarex.minbank.models.dto.InvoiceExternalBankConsentDto
import no.mivarex.minbank.models.dto.InvoiceForwardsCache
import no.mivarex.minbank.models.dto.InvoiceForwardsDto
import no.mivarex.minbank.models.dto.InvoicesPageCache
import no.mivarex.minbank.models.dto.PendingPaymentCache
import no.mivarex.minbank.models.dto.PendingPaymentDto
import no.mivarex.minbank.models.dto.QualificationDto
import no.mivarex.minbank.models.dto.RecipientDto
import no.mivarex.minbank.models.dto.RecipientsCache
import no.mivarex.minbank.models.dto.SavingsOverviewDto
import no.mivarex.minbank.models.dto.SpendingConfigDto
import no.mivarex.minbank.models.dto.SpendingMainCategoryDetailsDto
import no.mivarex.minbank.models.dto.SpendingMetaCategoryDetailsDto
import no.mivarex.minbank.models.dto.SpendingOverviewDto
import no.mivarex.minbank.models.dto.StandingOrdersCache
import no.mivarex.minbank.models.dto.VehicleLoanDetailsDto
import no.mivarex.minbank.models.dto.toBalanceCache
import no.mivarex.minbank.models.dto.toHeroCache

/**
 * The app's CacheService: every domain is one entry of cacheStore under its own key, stored with
 * the same time to live, ttlMillis (AppServicesModule passes the configured timestamp). A has
 * check is true while its entry is stored and not yet expired; a getter returns the stored entry,
 * expired or not, or an empty one when nothing is stored. Keyed domains (spending per period,
 * vehicle loan per contract, savings per request, invoice pages) keep one map per domain.
 */
class DnbCacheService(
    private val cacheStore: CacheStore,
    private val ttlMillis: Long,
) : CacheService {

    /**
     * Every write passes the one ttlMillis to cacheStore, so no domain gets its own lifetime;
     * rewriting a key after a one-item update hands it the same ttlMillis again.
     */
    private fun put(key: String, entry: CacheEntry) = cacheStore.put(key, entry, ttlMillis)

    /**
     * Freshness is only the negation of cacheStore.isStale. None of the getters consult it, so a
     * get can return data that has a false counterpart.
     */
    private fun has(key: String) = !cacheStore.isStale(key)

    /**
     * Must be inline and reified so the safe cast can test against T at runtime. An entry stored
     * under the key with another type gives null instead of throwing, and callers then use their
     * empty default.
     */
    private inline fun <reified T : CacheEntry> entry(key: String): T? = cacheStore.get(key) as? T

    /**
     * K and V are erased, so only the HashMap type is checked. Reading with the wrong element
     * types fails later, where a value is used. A missing entry, or a CachedValue not holding a
     * HashMap, yields a new empty map.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <K, V> map(key: String): HashMap<K, V> =
        (entry<CachedValue>(key)?.value as? HashMap<K, V>) ?: HashMap()

    /**
     * If the map under key is stale, a new map is started, so older map keys are dropped instead
     * of being renewed. For example, with a fresh {A=x}, putInMap(key, B, y) stores {A=x, B=y};
     * once stale, the same call stores just {B=y}.
     */
    private fun <K, V> putInMap(key: String, mapKey: K, value: V) {
        val map = if (has(key)) map<K, V>(key) else HashMap()
        map[mapKey] = value
        put(key, CachedValue(map))
    }

    /**
     * Both the whole map entry and the single map key must be present; a stale map reports false
     * for every key it still holds.
     */
    private fun hasInMap(key: String, mapKey: Any?) = has(key) && map<Any?, Any?>(key).containsKey(mapKey)

    // External accounts and balances, grouped by the provider they come from

    override fun storeExternalAccounts(externalAccounts: List<*>) {
        // filterIsInstance drops nulls and non-AccountDto elements. groupBy keeps providers in
        // order of first appearance: a1(p1), a2(p2), a3(p1) become {p1=[a1, a3], p2=[a2]}. The
        // whole map is replaced, so providers absent from this list disappear.
        val byProvider = externalAccounts.filterIsInstance<AccountDto>().groupBy { it.providerId }
        put(EXTERNAL_ACCOUNTS, ExternalAccountCache(LinkedHashMap(byProvider)))
    }

    /**
     * The empty default keeps callers free of null checks; its accounts map is what hasProvider
     * looks up.
     */
    override fun getExternalAccountCache(): ExternalAccountCache =
        entry(EXTERNAL_ACCOUNTS) ?: ExternalAccountCache(LinkedHashMap())

    override fun hasExternalAccounts(): Boolean = has(EXTERNAL_ACCOUNTS)

    override fun clearExternalAccounts() = cacheStore.remove(EXTERNAL_ACCOUNTS)

    override fun clearAccountsExternalConsent() = cacheStore.remove(EXTERNAL_CONSENT)

    override fun clearAccountExternalProviders() = cacheStore.remove(EXTERNAL_PROVIDERS)

    override fun saveAccountsExternalConsent(accountsExternalConsent: AccountsExternalConsentDto) =
        put(EXTERNAL_CONSENT, AccountsExternalConsentCache(accountsExternalConsent))

    /**
     * Returns null, not an empty default, when no consent is stored or the entry has another type.
     */
    override fun getAccountsExternalConsentCache(): AccountsExternalConsentCache? = entry(EXTERNAL_CONSENT)

    override fun hasAccountsExternalConsent(): Boolean = has(EXTERNAL_CONSENT)

    override fun storeExternalBalances(externalBalances: List<*>) {
        val byProvider = externalBalances.filterIsInstance<BalanceDto>().groupBy { it.providerId }
        put(EXTERNAL_BALANCES, ExternalBalanceCache(LinkedHashMap(byProvider)))
    }

    override fun getExternalBalanceCache(): ExternalBalanceCache =
        entry(EXTERNAL_BALANCES) ?: ExternalBalanceCache(LinkedHashMap())

    /**
     * A null list is stored as an empty list, so hasAccountExternalProvider can become true for
     * the key while matching no provider.
     */
    override fun storeAccountExternalProviders(accountExternalProviders: List<*>?) =
        put(EXTERNAL_PROVIDERS, AccountExternalProvidersCache(accountExternalProviders.orEmpty()))

    override fun getAccountExternalProvidersCache(): AccountExternalProvidersCache =
        entry(EXTERNAL_PROVIDERS) ?: AccountExternalProvidersCache(emptyList<Any>())

    /**
     * Needs a fresh providers entry and an element whose providerId equals the argument by ==;
     * elements that are not AccountsExternalProvidersDto have a null providerId here.
     */
    override fun hasAccountExternalProvider(providerId: String?): Boolean =
        has(EXTERNAL_PROVIDERS) && getAccountExternalProvidersCache().cache
            .any { (it as? AccountsExternalProvidersDto)?.providerId == providerId }

    /**
     * Matches against the provider keys built by storeExternalAccounts, so a provider with no
     * accounts in the last store is absent.
     */
    override fun hasProvider(providerId: String?): Boolean =
        has(EXTERNAL_ACCOUNTS) && getExternalAccountCache().accounts.containsKey(providerId)

    // Qualification letters and avtalegiro proposals

    override fun storeQualification(qualification: QualificationDto) =
        put(QUALIFICATION, QualificationCache(qualification))

    /**
     * The default holds null, so callers must check the wrapped qualification even when a cache
     * object is returned.
     */
    override fun getQualificationCache(): QualificationCache = entry(QUALIFICATION) ?: QualificationCache(null)

    override fun hasQualification(): Boolean = has(QUALIFICATION)

    override fun clearQualification() = cacheStore.remove(QUALIFICATION)

    override fun getAvtalegiroProposalCache(): AvtalegiroProposalCache =
        entry(AVTALEGIRO_PROPOSALS) ?: AvtalegiroProposalCache(emptyList())

    override fun hasAvtalegiroProposal(): Boolean = has(AVTALEGIRO_PROPOSALS)

    override fun clearProposal(proposalId: Long?) {
        // With no proposals stored it returns without writing. Otherwise it rewrites the list
        // without matching ids: [1, 2, 3] with proposalId 2 leaves [1, 3], and a null id removes
        // proposals whose id is null.
        val proposals: List<AvtalegiroProposalDto> = entry<AvtalegiroProposalCache>(AVTALEGIRO_PROPOSALS)?.data ?: return
        // Reading through entry ignores staleness, so a stale proposal list is written back under
        // the same ttlMillis.
        put(AVTALEGIRO_PROPOSALS, AvtalegiroProposalCache(proposals.filterNot { it.proposalId == proposalId }))
    }

    // Cards, accounts and balances

    override fun storeCards(cards: List<*>?) = put(CARDS, CardsCache(cards.orEmpty().filterIsInstance<CardDto>()))

    override fun getCardsCache(): CardsCache = entry(CARDS) ?: CardsCache(emptyList())

    override fun hasCardsLoaded(): Boolean = has(CARDS)

    override fun clearCards() = cacheStore.remove(CARDS)

    /**
     * Unlike cards, accounts are stored unfiltered, with any element types the caller passed.
     */
    override fun storeAccounts(accounts: List<*>?) = put(ACCOUNTS, AccountsCache(accounts.orEmpty()))

    override fun getAccountsCache(): AccountsCache = entry(ACCOUNTS) ?: AccountsCache(emptyList<Any>())

    override fun clearAccounts() = cacheStore.remove(ACCOUNTS)

    override fun hasAccounts(): Boolean = has(ACCOUNTS)

    /**
     * Balances are cached in their cache form. The balances stored before become the previous
     * balances, so a screen can show how a balance moved since the last load.
     */
    override fun storeBalances(balances: List<*>) {
        // Must run before the new balances are written: the current entry is copied to
        // PREVIOUS_BALANCES first. After storing B1 and then B2, previous holds B1 and current
        // holds B2. This runs even if B1 is stale.
        entry<BalancesCache>(BALANCES)?.let { put(PREVIOUS_BALANCES, it.copy()) }
        // BalanceDto elements are converted with toBalanceCache; any other element is kept as it
        // came.
        put(BALANCES, BalancesCache(balances.map { (it as? BalanceDto)?.toBalanceCache() ?: it }))
    }

    override fun getBalancesCache(): BalancesCache = entry(BALANCES) ?: BalancesCache(emptyList<Any>())

    override fun getPreviousBalancesCache(): BalancesCache = entry(PREVIOUS_BALANCES) ?: BalancesCache(emptyList<Any>())

    override fun getLatestBalancesCache(): BalancesCache = getBalancesCache()

    override fun hasBalances(): Boolean = has(BALANCES)

    /**
     * Both keys go together so a later load does not compare against balances from before the
     * clear.
     */
    override fun clearBalances() {
        cacheStore.remove(BALANCES)
        cacheStore.remove(PREVIOUS_BALANCES)
    }

    /**
     * Debit balances share the BALANCES key, so storing them also rotates the previous balances.
     */
    override fun storeDebitBalances(balances: List<*>) = storeBalances(balances)

    /**
     * Credit and loan balances use their own keys with the same conversion but keep no previous
     * copy.
     */
    override fun storeCreditBalances(balances: List<*>) = put(CREDIT_BALANCES, toBalancesCache(balances))

    override fun storeLoanBalances(balances: List<*>) = put(LOAN_BALANCES, toBalancesCache(balances))

    private fun toBalancesCache(balances: List<*>) =
        BalancesCache(balances.map { (it as? BalanceDto)?.toBalanceCache() ?: it })

    override fun getCreditBalancesCache(): BalancesCache = entry(CREDIT_BALANCES) ?: BalancesCache(emptyList<Any>())

    override fun getLoanBalancesCache(): BalancesCache = entry(LOAN_BALANCES) ?: BalancesCache(emptyList<Any>())

    /**
     * Each expired check is the negation of the matching has check.
     */
    override fun isDebitBalancesExpired(): Boolean = !hasBalances()

    override fun isCreditBalancesExpired(): Boolean = !has(CREDIT_BALANCES)

    override fun isLoanBalancesExpired(): Boolean = !has(LOAN_BALANCES)

    /** Replaces one provider's balances and keeps the other providers' ones. */
    override fun storeExternalBalances(providerId: String, balances: List<*>) {
        // Starts from a copy of the current map, read without checking staleness, so other
        // providers' balances are carried over and written again. {p1=[b1], p2=[b2]} with p2 and
        // [b3] becomes {p1=[b1], p2=[b3]}.
        val byProvider = LinkedHashMap(getExternalBalanceCache().balances)
        // Non-BalanceDto elements are dropped; an empty list still records the provider as loaded.
        byProvider[providerId] = balances.filterIsInstance<BalanceDto>()
        put(EXTERNAL_BALANCES, ExternalBalanceCache(byProvider))
    }

    /**
     * Expired when the whole entry is stale or this provider was never stored, even if other
     * providers are present.
     */
    override fun isExternalBalancesExpired(providerId: String): Boolean =
        !has(EXTERNAL_BALANCES) || !getExternalBalanceCache().balances.containsKey(providerId)

    /**
     * External balances are kept; clearExternalBalances removes them.
     */
    override fun clearAllBalances() {
        clearBalances()
        cacheStore.remove(CREDIT_BALANCES)
        cacheStore.remove(LOAN_BALANCES)
    }

    override fun clearExternalBalances() = cacheStore.remove(EXTERNAL_BALANCES)

    // Payments: standing orders, recipients, direct debits, pending payments

    override fun storeStandingOrders(standingOrders: List<*>) = put(STANDING_ORDERS, StandingOrdersCache(standingOrders))

    override fun getStandingOrdersCache(): StandingOrdersCache = entry(STANDING_ORDERS) ?: StandingOrdersCache(emptyList<Any>())

    override fun hasStandingOrders(): Boolean = has(STANDING_ORDERS)

    override fun clearStandingOrders() = cacheStore.remove(STANDING_ORDERS)

    override fun storeRecipients(recipients: List<*>) =
        put(RECIPIENTS, RecipientsCache(recipients.filterIsInstance<RecipientDto>()))

    override fun getRecipientsCache(): RecipientsCache = entry(RECIPIENTS) ?: RecipientsCache(emptyList())

    override fun hasRecipients(): Boolean = has(RECIPIENTS)

    override fun clearRecipients() = cacheStore.remove(RECIPIENTS)

    override fun getDirectDebitCache(): DirectDebitCache = entry(DIRECT_DEBITS) ?: DirectDebitCache(emptyList<Any>())

    override fun storeDirectDebits(directDebits: List<*>?) = put(DIRECT_DEBITS, DirectDebitCache(directDebits.orEmpty()))

    override fun hasDirectDebits(): Boolean = has(DIRECT_DEBITS)

    override fun clearDirectDebits() = cacheStore.remove(DIRECT_DEBITS)

    override fun getPendingPaymentCache(): PendingPaymentCache = entry(PENDING_PAYMENTS) ?: PendingPaymentCache(emptyList())

    override fun hasPendingPayments(): Boolean = has(PENDING_PAYMENTS)

    override fun storePendingPayments(pendingPayments: List<*>) =
        put(PENDING_PAYMENTS, PendingPaymentCache(pendingPayments.filterIsInstance<PendingPaymentDto>()))

    /**
     * Replaces the cached payment with the same paymentId, or adds it at the end.
     */
    override fun savePendingPayment(pendingPayment: PendingPaymentDto) {
        // Builds from the current list even if stale. Ids [1, 2, 3] saving a new payment 2 give
        // [1, 3, 2], so a replaced payment moves to the end.
        val others = getPendingPaymentCache().items.filterNot { it.paymentId == pendingPayment.paymentId }
        put(PENDING_PAYMENTS, PendingPaymentCache(others + pendingPayment))
    }

    override fun clearPendingPaymentsCache() = cacheStore.remove(PENDING_PAYMENTS)

    override fun clearPendingPayments() = cacheStore.remove(PENDING_PAYMENTS)

    /**
     * Returns null when nothing is stored, not an empty default.
     */
    override fun getBankIdentifiersCache(): BankIdentifiersCache? = entry(BANK_IDENTIFIERS)

    override fun storeBankIdentifiers(bankIdentifiers: List<*>) =
        put(BANK_IDENTIFIERS, BankIdentifiersCache(bankIdentifiers.filterIsInstance<BankIdentifierDto>()))

    override fun hasBankIdentifiers(): Boolean = has(BANK_IDENTIFIERS)

    // Spending

    override fun hasSpendingCategories(): Boolean = has(SPENDING_CATEGORIES)

    /**
     * Nulls are dropped, but the remaining elements are not checked for type.
     */
    override fun storeSpendingCategories(spendingCategories: List<*>?) =
        put(SPENDING_CATEGORIES, SpendingCategorisationHierarchyCache(spendingCategories.orEmpty().filterNotNull()))

    override fun clearSpendingCategories() = cacheStore.remove(SPENDING_CATEGORIES)

    override fun getSpendingCategorisationHierarchyCache(): SpendingCategorisationHierarchyCache =
        entry(SPENDING_CATEGORIES) ?: SpendingCategorisationHierarchyCache(emptyList())

    override fun hasSpendingOverviewCache(): Boolean = has(SPENDING_OVERVIEW)

    /**
     * Meta category details are keyed by period followed by the meta category code.
     */
    override fun getSpendingMainCategoriesCache(): SpendingMainCategoriesCache =
        SpendingMainCategoriesCache(map(SPENDING_META_DETAILS))

    /**
     * Main category details are keyed by period followed by the main category code.
     */
    override fun getSpendingMainCategoryDetailCache(): SpendingMainCategoryDetailCache =
        SpendingMainCategoryDetailCache(map(SPENDING_MAIN_DETAILS))

    /**
     * The map is keyed by the time period passed to saveSpendingOverview.
     */
    override fun getSpendingOverViewCache(): SpendingOverViewCache = SpendingOverViewCache(map(SPENDING_OVERVIEW))

    override fun getSpendingConfigCache(): SpendingConfigCache? = entry(SPENDING_CONFIG)

    override fun hasSpendingConfig(): Boolean = has(SPENDING_CONFIG)

    override fun clearSpendingConfig() = cacheStore.remove(SPENDING_CONFIG)

    override fun saveSpendingConfig(spendingConfig: SpendingConfigDto) = put(SPENDING_CONFIG, SpendingConfigCache(spendingConfig))

    /**
     * Stored as a plain CachedValue; it is one of SPENDING_KEYS, so clearSpendingCache removes it.
     */
    override fun setSpendingEnabled(status: Boolean) = put(SPENDING_ENABLED, CachedValue(status))

    /**
     * Removes exactly the keys listed in SPENDING_KEYS.
     */
    override fun clearSpendingCache() {
        SPENDING_KEYS.forEach(cacheStore::remove)
    }

    override fun getTransactionTagCache(): TransactionTagCache = entry(TRANSACTION_TAGS) ?: TransactionTagCache(emptyList())

    override fun storeTransactionTags(transactionTags: List<*>?) =
        put(TRANSACTION_TAGS, TransactionTagCache(transactionTags.orEmpty().filterNotNull()))

    override fun hasTransactionTags(): Boolean = has(TRANSACTION_TAGS)

    /**
     * True if either detail map is fresh, without looking at any period or code.
     */
    override fun hasSpendingDetails(): Boolean = has(SPENDING_MAIN_DETAILS) || has(SPENDING_META_DETAILS)

    /**
     * Each period is one map key, and a null list is stored as empty so the period still counts as
     * loaded.
     */
    override fun storeMainCategoryPredictions(timePeriod: String, mainCategories: List<*>?) =
        putInMap(SPENDING_MAIN_PREDICTIONS, timePeriod, mainCategories.orEmpty())

    override fun storeSpendingPredictions(timePeriod: String, mainCategories: List<*>?) =
        putInMap(SPENDING_PREDICTIONS, timePeriod, mainCategories.orEmpty())

    override fun storeSpendingMetaCategories(metaCategories: List<*>?) =
        put(SPENDING_META_CATEGORIES, CachedValue(metaCategories.orEmpty()))

    override fun saveSpendingOverview(timePeriod: String, spendingOverview: SpendingOverviewDto) =
        putInMap(SPENDING_OVERVIEW, timePeriod, spendingOverview)

    override fun hasSpendingOverviewFor(timePeriod: String): Boolean = hasInMap(SPENDING_OVERVIEW, timePeriod)

    /**
     * The map key is the period string followed by the code's string form, with no separator, so a
     * period p and code c give pc.
     */
    override fun hasSpendingMainCategory(timePeriod: String, mainCategoryCode: MainCategoryCode): Boolean =
        hasInMap(SPENDING_MAIN_DETAILS, timePeriod + mainCategoryCode)

    /**
     * The key uses the code inside the DTO, while hasSpendingMainCategory uses the caller's code;
     * the two must agree for a lookup to hit.
     */
    override fun saveMainCategoryDetails(timePeriod: String, mainCategoryDetails: SpendingMainCategoryDetailsDto) =
        putInMap(SPENDING_MAIN_DETAILS, timePeriod + mainCategoryDetails.mainCategoryCode, mainCategoryDetails)

    override fun hasSpendingMetaCategory(timePeriod: String, metaCategoryCode: MetaCategoryCode): Boolean =
        hasInMap(SPENDING_META_DETAILS, timePeriod + metaCategoryCode)

    /**
     * The same concatenated key scheme applies to meta category details.
     */
    override fun saveMetaCategoryDetails(timePeriod: String, metaCategoryDetails: SpendingMetaCategoryDetailsDto) =
        putInMap(SPENDING_META_DETAILS, timePeriod + metaCategoryDetails.metaCategoryCode, metaCategoryDetails)

    override fun getSpendingTimeSegmentCache(): SpendingTimeSegmentCache =
        entry(SPENDING_TIME_SEGMENTS) ?: SpendingTimeSegmentCache(emptyList())

    // Insurance

    override fun storeInsuranceCatalogue(catalogue: List<*>) =
        put(INSURANCE_CATALOGUE, InsuranceCatalogueCache(catalogue.filterNotNull()))

    override fun getInsuranceCatalogueCache(): InsuranceCatalogueCache =
        entry(INSURANCE_CATALOGUE) ?: InsuranceCatalogueCache(emptyList())

    override fun clearInsuranceCatalogue() = cacheStore.remove(INSURANCE_CATALOGUE)

    override fun hasInsuranceCatalogue(): Boolean = has(INSURANCE_CATALOGUE)

    override fun getInsuranceAgreementsCache(): InsuranceAgreementsCache? = entry(INSURANCE_AGREEMENTS)

    /**
     * Replaces the agreements of the cached InsuranceAgreementsDto and keeps its links; with none
     * cached, the links are empty.
     */
    override fun storeInsuranceAgreements(agreements: List<*>) {
        // Read without checking staleness, so the links of a stale cached object are kept.
        val current = getInsuranceAgreementsCache()?.insuranceAgreements
        @Suppress("UNCHECKED_CAST")
        val list = agreements.filterNotNull() as List<no.mivarex.minbank.models.aws.InsuranceAgreement>
        // The DTO's copy replaces only agreements; with nothing cached the other fields become "",
        // "" and 0.
        saveInsuranceAgreements(current?.copy(agreements = list) ?: InsuranceAgreementsDto(list, "", "", 0))
    }

    override fun saveInsuranceAgreements(insuranceAgreements: InsuranceAgreementsDto) =
        put(INSURANCE_AGREEMENTS, InsuranceAgreementsCache(insuranceAgreements))

    override fun clearInsuranceAgreements() = cacheStore.remove(INSURANCE_AGREEMENTS)

    override fun hasInsuranceAgreements(): Boolean = has(INSURANCE_AGREEMENTS)

    override fun saveCustomerEvent(originalEvent: CustomerEventDto) = put(CUSTOMER_EVENT, CachedValue(originalEvent))

    // E-invoice

    override fun storeInvoiceForwards(invoiceForwards: List<*>?) =
        saveInvoiceForwards(InvoiceForwardsDto(null, invoiceForwards.orEmpty().filterIsInstance<no.mivarex.minbank.models.dto.ReceivedInvoiceForwardDto>()))

    override fun getInvoiceForwardsCache(): InvoiceForwardsCache =
        entry(INVOICE_FORWARDS) ?: InvoiceForwardsCache(InvoiceForwardsDto(null, emptyList()))

    override fun hasInvoiceForwards(): Boolean = has(INVOICE_FORWARDS)

    override fun saveInvoiceForwards(invoiceForwards: InvoiceForwardsDto?) {
        // A null argument removes the entry instead of storing an empty one.
        if (invoiceForwards == null) cacheStore.remove(INVOICE_FORWARDS)
        else put(INVOICE_FORWARDS, InvoiceForwardsCache(invoiceForwards))
    }

    override fun clearInvoiceForwards() = cacheStore.remove(INVOICE_FORWARDS)

    /**
     * Pages are kept for one pageSize and excludeOwn at a time; a page fetched with other settings
     * starts a new set.
     */
    override fun fetchInvoicesPage(page: Int, pageSize: Int, excludeOwn: Boolean?, response: BaseResponse<*>) {
        // Staleness is not checked, so a stale page set with matching settings is extended and
        // written back together with the new page.
        val current = entry<InvoicesPageCache>(INVOICE_PAGES)
            ?.takeIf { it.pageSize == pageSize && it.excludeOwn == excludeOwn }
        // Pages of the kept set are copied, so earlier pages survive. With pageSize 20 and pages
        // {1, 2}, page 3 with pageSize 20 gives {1, 2, 3}; page 1 with pageSize 10 gives {1}
        // alone.
        val pages = LinkedHashMap<Any?, Any?>(current?.items.orEmpty())
        pages[page] = response
        put(INVOICE_PAGES, InvoicesPageCache(pages, pageSize, excludeOwn))
    }

    override fun getInvoicesPageCache(): InvoicesPageCache =
        entry(INVOICE_PAGES) ?: InvoicesPageCache(emptyMap<Any, Any>(), 0, null)

    /**
     * All three must match the stored set: the same pageSize and excludeOwn, and the page number
     * among its keys.
     */
    override fun hasInvoicesPage(page: Int, pageSize: Int, excludeOwn: Boolean?): Boolean =
        has(INVOICE_PAGES) && getInvoicesPageCache().let {
            it.pageSize == pageSize && it.excludeOwn == excludeOwn && it.items.containsKey(page)
        }

    override fun clearInvoices() = cacheStore.remove(INVOICE_PAGES)

    /**
     * Looks through the invoices of the cached pages.
     */
    override fun getInvoice(eInvoiceId: String, customerId: String): InvoiceDto? =
        getInvoicesPageCache().items.values
            .flatMap { ((it as? BaseResponse<*>)?.data as? List<*>).orEmpty() }
            .filterIsInstance<InvoiceDto>()
            .firstOrNull { it.eInvoiceId == eInvoiceId && it.customerId == customerId }

    /**
     * Reports only whether the page set is fresh, not whether any given invoice is in it.
     */
    override fun hasInvoice(): Boolean = has(INVOICE_PAGES)

    override fun saveInvoiceExternalBankConsent(invoiceExternalBankConsent: InvoiceExternalBankConsentDto) =
        put(INVOICE_BANK_CONSENT, InvoiceExternalBankConsentCache(invoiceExternalBankConsent))

    /**
     * With nothing stored the default consent carries false and null.
     */
    override fun getInvoiceExternalBankConsentCache(): InvoiceExternalBankConsentCache =
        entry(INVOICE_BANK_CONSENT) ?: InvoiceExternalBankConsentCache(InvoiceExternalBankConsentDto(false, null))

    // Subscriptions

    override fun getSubscriptionProvidersCache(): SubscriptionProvidersCache? = entry(SUBSCRIPTION_PROVIDERS)

    override fun storeSubscriptionProviders(subscriptionProviders: List<*>) =
        put(SUBSCRIPTION_PROVIDERS, SubscriptionProvidersCache(subscriptionProviders))

    override fun hasSubscriptionProviders(): Boolean = has(SUBSCRIPTION_PROVIDERS)

    override fun hasSubscriptions(): Boolean = has(SUBSCRIPTIONS)

    override fun storeSubscriptions(subscriptions: List<*>?) = put(SUBSCRIPTIONS, SubscriptionsCache(subscriptions.orEmpty()))

    override fun getSubscriptionsCache(): SubscriptionsCache? = entry(SUBSCRIPTIONS)

    override fun clearSubscriptions() = cacheStore.remove(SUBSCRIPTIONS)

    // Loans, mortgage and vehicles

    override fun hasVehicleLoan(): Boolean = has(VEHICLE_LOAN)

    /**
     * Requires a fresh details map holding this contract number.
     */
    override fun hasVehicleLoanContract(contractNumber: String): Boolean = hasInMap(VEHICLE_LOAN_DETAILS, contractNumber)

    override fun getVehicleLoanCache(): VehicleLoanCache = entry(VEHICLE_LOAN) ?: VehicleLoanCache(emptyList())

    override fun saveVehicleLoans(vehicleLoans: List<*>) = put(VEHICLE_LOAN, VehicleLoanCache(vehicleLoans.filterNotNull()))

    override fun saveVehicleLoanDetails(contractNr: String, vehicleLoanDetails: VehicleLoanDetailsDto) =
        putInMap(VEHICLE_LOAN_DETAILS, contractNr, VehicleLoanDetailsCache(vehicleLoanDetails))

    /**
     * Reads the map regardless of staleness, so it can return details for which
     * hasVehicleLoanContract is false.
     */
    override fun getVehicleLoanDetailsCache(contractNumber: String): VehicleLoanDetailsCache? =
        map<String, VehicleLoanDetailsCache>(VEHICLE_LOAN_DETAILS)[contractNumber]

    /**
     * The list and every contract's details are removed together.
     */
    override fun clearVehicleLoan() {
        cacheStore.remove(VEHICLE_LOAN)
        cacheStore.remove(VEHICLE_LOAN_DETAILS)
    }

    override fun getMortgageCalculatorEligibilityCache(): MortgageCalculatorEligibilityCache? = entry(MORTGAGE_ELIGIBILITY)

    override fun hasMortgageCalculatorEligibility(): Boolean = has(MORTGAGE_ELIGIBILITY)

    override fun saveMortgageCalculatorEligibility(eligible: Boolean) =
        put(MORTGAGE_ELIGIBILITY, MortgageCalculatorEligibilityCache(eligible))

    // Customer

    override fun hasCustomerAccountSettings(): Boolean = has(ACCOUNT_SETTINGS)

    /**
     * Stored as a mutable list, so a caller holding the returned cache can change the stored list
     * in place.
     */
    override fun storeCustomerAccountSettings(accountSettings: List<*>) =
        put(ACCOUNT_SETTINGS, CustomerAccountSettingsCache(accountSettings.filterIsInstance<CustomerAccountSettingsDto>().toMutableList()))

    override fun getCustomerAccountSettingsCache(): CustomerAccountSettingsCache =
        entry(ACCOUNT_SETTINGS) ?: CustomerAccountSettingsCache(mutableListOf())

    override fun clearCustomerAccountSettings() = cacheStore.remove(ACCOUNT_SETTINGS)

    override fun hasCustomerDetails(): Boolean = has(CUSTOMER_DETAILS)

    override fun saveCustomerDetails(userDto: CustomerDetailsDto) = put(CUSTOMER_DETAILS, CustomerDetailsCache(userDto))

    override fun getCustomerDetailsCache(): CustomerDetailsCache? = entry(CUSTOMER_DETAILS)

    override fun clearCustomerDetails() = cacheStore.remove(CUSTOMER_DETAILS)

    // Budgets

    override fun getBudgetsCache(): BudgetsCache = entry(BUDGETS) ?: BudgetsCache(emptyList())

    override fun hasBudgets(): Boolean = has(BUDGETS)

    /**
     * Needs a fresh budgets entry and an item with an equal budgetId.
     */
    override fun hasBudget(budgetId: String): Boolean = has(BUDGETS) && getBudgetsCache().items.any { it.budgetId == budgetId }

    /**
     * Replaces the cached budget with the same budgetId, or adds it at the end.
     */
    override fun saveBudget(budget: BudgetDto) {
        // Same replace-or-append as savePendingPayment: a saved budget with an existing id moves
        // to the end of the list.
        val others = getBudgetsCache().items.filterNot { it.budgetId == budget.budgetId }
        put(BUDGETS, BudgetsCache(others + budget))
    }

    override fun clearBudgets() = cacheStore.remove(BUDGETS)

    override fun getBudgetHistoryTypeCache(): BudgetHistoryTypeCache =
        entry(BUDGET_HISTORY_TYPES) ?: BudgetHistoryTypeCache(emptyList())

    override fun storeBudgetHistoryTypes(budgetHistoryTypes: List<*>) =
        put(BUDGET_HISTORY_TYPES, BudgetHistoryTypeCache(budgetHistoryTypes.filterIsInstance<BudgetTypeHistoryDto>()))

    // Hero (front page prediction) and savings

    override fun hasHero(): Boolean = has(HERO)

    override fun clearHero() = cacheStore.remove(HERO)

    /**
     * Placeholder hero with null, false, zero and empty values, returned when nothing is stored.
     */
    override fun getHeroCache(): HeroCache = entry(HERO) ?: HeroCache(null, false, 0, 0, "", null)

    override fun saveHero(heroResponse: HeroResponse) = put(HERO, heroResponse.toHeroCache())

    override fun storeHeroes(heroes: List<*>) = put(HEROES, CachedValue(heroes))

    override fun hasHeroes(): Boolean = has(HEROES)

    override fun clearHeroes() = cacheStore.remove(HEROES)

    override fun hasHeroAccount(): Boolean = has(HERO_ACCOUNTS)

    override fun storeHeroAccounts(heroAccounts: List<*>?) = put(HERO_ACCOUNTS, CachedValue(heroAccounts.orEmpty()))

    override fun hasSavings(): Boolean = has(SAVINGS)

    override fun saveSavingsOverview(savingsResponse: SavingsOverviewDto?) {
        // Null removes the overview rather than caching an empty one.
        if (savingsResponse == null) cacheStore.remove(SAVINGS)
        else put(SAVINGS, SavingsOverviewCache(savingsResponse))
    }

    override fun getSavingsOverviewCache(): SavingsOverviewCache? = entry(SAVINGS)

    /**
     * Both overview forms are removed, including every request kept in the keyed map.
     */
    override fun clearSavings() {
        cacheStore.remove(SAVINGS)
        cacheStore.remove(SAVINGS_V2)
    }

    override fun getSavingsOverview(savingsOverviewV2Request: SavingsOverviewV2Request): SavingsOverviewCache? =
        map<SavingsOverviewV2Request, SavingsOverviewCache>(SAVINGS_V2)[savingsOverviewV2Request]

    override fun saveSavingsOverviewV2(savingsOverviewRequest: SavingsOverviewV2Request, savingsResponse: SavingsOverviewDto) =
        putInMap(SAVINGS_V2, savingsOverviewRequest, SavingsOverviewCache(savingsResponse))

    override fun hasSavingsOverviewV2(savingsOverviewV2Request: SavingsOverviewV2Request): Boolean =
        hasInMap(SAVINGS_V2, savingsOverviewV2Request)

    /**
     * The strings are the store keys. Each domain needs its own string, and after a rename
     * anything stored under the old string is no longer read here.
     */
    private companion object {
        const val EXTERNAL_ACCOUNTS = "externalAccounts"
        const val EXTERNAL_CONSENT = "accountsExternalConsent"
        const val EXTERNAL_BALANCES = "externalBalances"
        const val EXTERNAL_PROVIDERS = "accountExternalProviders"
        const val QUALIFICATION = "qualification"
        const val AVTALEGIRO_PROPOSALS = "avtalegiroProposals"
        const val CARDS = "cards"
        const val ACCOUNTS = "accounts"
        const val BALANCES = "balances"
        const val PREVIOUS_BALANCES = "previousBalances"
        const val CREDIT_BALANCES = "creditBalances"
        const val LOAN_BALANCES = "loanBalances"
        const val STANDING_ORDERS = "standingOrders"
        const val RECIPIENTS = "recipients"
        const val DIRECT_DEBITS = "directDebits"
        const val PENDING_PAYMENTS = "pendingPayments"
        const val BANK_IDENTIFIERS = "bankIdentifiers"
        const val SPENDING_CATEGORIES = "spendingCategories"
        const val SPENDING_OVERVIEW = "spendingOverview"
        const val SPENDING_MAIN_DETAILS = "spendingMainCategoryDetails"
        const val SPENDING_META_DETAILS = "spendingMetaCategoryDetails"
        const val SPENDING_MAIN_PREDICTIONS = "spendingMainCategoryPredictions"
        const val SPENDING_PREDICTIONS = "spendingPredictions"
        const val SPENDING_META_CATEGORIES = "spendingMetaCategories"
        const val SPENDING_TIME_SEGMENTS = "spendingTimeSegments"
        const val SPENDING_CONFIG = "spendingConfig"
        const val SPENDING_ENABLED = "spendingEnabled"
        const val TRANSACTION_TAGS = "transactionTags"
        const val INSURANCE_CATALOGUE = "insuranceCatalogue"
        const val INSURANCE_AGREEMENTS = "insuranceAgreements"
        const val CUSTOMER_EVENT = "customerEvent"
        const val INVOICE_FORWARDS = "invoiceForwards"
        const val INVOICE_PAGES = "invoicePages"
        const val INVOICE_BANK_CONSENT = "invoiceExternalBankConsent"
        const val SUBSCRIPTION_PROVIDERS = "subscriptionProviders"
        const val SUBSCRIPTIONS = "subscriptions"
        const val VEHICLE_LOAN = "vehicleLoan"
        const val VEHICLE_LOAN_DETAILS = "vehicleLoanDetails"
        const val MORTGAGE_ELIGIBILITY = "mortgageCalculatorEligibility"
        const val ACCOUNT_SETTINGS = "customerAccountSettings"
        const val CUSTOMER_DETAILS = "customerDetails"
        const val BUDGETS = "budgets"
        const val BUDGET_HISTORY_TYPES = "budgetHistoryTypes"
        const val HERO = "hero"
        const val HEROES = "heroes"
        const val HERO_ACCOUNTS = "heroAccounts"
        const val SAVINGS = "savingsOverview"
        const val SAVINGS_V2 = "savingsOverviewV2"

        // Only these keys are removed by clearSpendingCache; a new spending key left out of this
        // list survives that clear.
        val SPENDING_KEYS = listOf(
            SPENDING_CATEGORIES, SPENDING_OVERVIEW, SPENDING_MAIN_DETAILS, SPENDING_META_DETAILS,
            SPENDING_MAIN_PREDICTIONS, SPENDING_PREDICTIONS, SPENDING_META_CATEGORIES, SPENDING_TIME_SEGMENTS,
            SPENDING_CONFIG, SPENDING_ENABLED, TRANSACTION_TAGS,
        )
    }
}
