/*
 * Declares the cache operations for each kind of banking data, mostly grouped as a store or save
 * method, a getter returning a CacheEntry subtype, a has check and a clear. Most store methods
 * take star-projected lists, so element types are not checked at compile time and the
 * implementation decides how each list becomes its entry. Some getters return nullable entries and
 * others do not, so callers of the non-null ones learn whether data is present from the has
 * checks. The default methods derive expiry and refresh checks by negating has checks, and forward
 * one save to a store.
 */
package no.mivarex.minbank.models.cache

import events.CustomerEventDto
import no.mivarex.common.data.entity.response.BaseResponse
import no.mivarex.minbank.models.aws.HeroResponse
import no.mivarex.minbank.models.aws.MainCategoryCode
import no.mivarex.minbank.models.aws.MetaCategoryCode
import no.mivarex.minbank.models.aws.SavingsOverviewV2Request
import no.mivarex.minbank.models.dto.AccountsExternalConsentDto
import no.mivarex.minbank.models.dto.AvtalegiroProposalCache
import no.mivarex.minbank.models.dto.BankIdentifiersCache
import no.mivarex.minbank.models.dto.BudgetDto
import no.mivarex.minbank.models.dto.BudgetHistoryTypeCache
import no.mivarex.minbank.models.dto.BudgetsCache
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
import no.mivarex.minbank.models.dto.RecipientsCache
import no.mivarex.minbank.models.dto.SavingsOverviewDto
import no.mivarex.minbank.models.dto.SpendingConfigDto
import no.mivarex.minbank.models.dto.SpendingMainCategoryDetailsDto
import no.mivarex.minbank.models.dto.SpendingMetaCategoryDetailsDto
import no.mivarex.minbank.models.dto.SpendingOverviewDto
import no.mivarex.minbank.models.dto.StandingOrdersCache
import no.mivarex.minbank.models.dto.VehicleLoanDetailsDto

interface CacheService {
    fun storeExternalAccounts(externalAccounts: List<*>)
    /**
     * Returns a non-null entry, so an empty cache cannot show up as null here; hasExternalAccounts
     * is the call that tells whether accounts are stored.
     */
    fun getExternalAccountCache(): ExternalAccountCache
    fun hasExternalAccounts(): Boolean
    fun clearExternalAccounts()

    fun saveAccountsExternalConsent(accountsExternalConsent: AccountsExternalConsentDto)
    /**
     * Nullable, unlike the external accounts getter, so a caller has to handle absence in the
     * result as well as through hasAccountsExternalConsent.
     */
    fun getAccountsExternalConsentCache(): AccountsExternalConsentCache?
    fun hasAccountsExternalConsent(): Boolean
    fun clearAccountsExternalConsent()
    fun clearAccountExternalProviders()

    /**
     * Overload without a provider id; the overload that takes providerId further down sits next to
     * isExternalBalancesExpired, which takes a provider id too.
     */
    fun storeExternalBalances(externalBalances: List<*>)
    fun getExternalBalanceCache(): ExternalBalanceCache

    /**
     * Takes a nullable list, as do the other store methods typed List<*>?, so what a null list
     * leaves in the cache is up to the implementation.
     */
    fun storeAccountExternalProviders(accountExternalProviders: List<*>?)
    fun getAccountExternalProvidersCache(): AccountExternalProvidersCache
    /**
     * providerId is nullable here and in hasProvider, so a caller can pass a missing id straight
     * through; the answer for null is set by the implementation.
     */
    fun hasAccountExternalProvider(providerId: String?): Boolean

    fun storeQualification(qualification: QualificationDto)
    fun getQualificationCache(): QualificationCache
    fun hasQualification(): Boolean
    fun clearQualification()

    fun getAvtalegiroProposalCache(): AvtalegiroProposalCache
    fun hasAvtalegiroProposal(): Boolean
    // The proposals are fetched again when none is cached.
    fun isAvtalegiroProposalsRefreshNeeded(): Boolean = !hasAvtalegiroProposal()
    /**
     * Takes one proposal id rather than clearing the whole Avtalegiro cache, and the id is
     * nullable, so the implementation decides what a null id clears.
     */
    fun clearProposal(proposalId: Long?)

    fun storeCards(cards: List<*>?)
    fun getCardsCache(): CardsCache
    fun hasCardsLoaded(): Boolean
    fun clearCards()

    fun storeAccounts(accounts: List<*>?)
    fun getAccountsCache(): AccountsCache
    fun clearAccounts()

    fun storeBalances(balances: List<*>)
    fun getBalancesCache(): BalancesCache
    /**
     * The plain, previous and latest balances all come back as BalancesCache, so the type alone
     * does not tell them apart at a call site.
     */
    fun getPreviousBalancesCache(): BalancesCache
    fun getLatestBalancesCache(): BalancesCache
    fun hasBalances(): Boolean
    fun clearBalances()

    // Balances per balance type, as BalanceRepository reads and writes them: debit balances are the
    // balances above, credit and loan balances have their own caches, external ones are per provider.
    // An expired check is true while the cache is missing or stale, so the balances are fetched again.
    fun storeDebitBalances(balances: List<*>)
    fun storeCreditBalances(balances: List<*>)
    fun storeLoanBalances(balances: List<*>)
    fun getCreditBalancesCache(): BalancesCache
    fun getLoanBalancesCache(): BalancesCache
    fun isDebitBalancesExpired(): Boolean
    fun isCreditBalancesExpired(): Boolean
    fun isLoanBalancesExpired(): Boolean
    fun storeExternalBalances(providerId: String, balances: List<*>)
    fun isExternalBalancesExpired(providerId: String): Boolean
    fun clearAllBalances()
    fun clearExternalBalances()

    fun storeStandingOrders(standingOrders: List<*>)
    fun getStandingOrdersCache(): StandingOrdersCache
    fun hasStandingOrders(): Boolean
    fun clearStandingOrders()

    fun storeRecipients(recipients: List<*>)
    fun getRecipientsCache(): RecipientsCache
    fun hasRecipients(): Boolean
    fun clearRecipients()

    fun getDirectDebitCache(): DirectDebitCache
    fun storeDirectDebits(directDebits: List<*>?)
    fun hasDirectDebits(): Boolean
    fun clearDirectDebits()

    fun hasSpendingCategories(): Boolean
    fun storeSpendingCategories(spendingCategories: List<*>?)
    fun clearSpendingCategories()
    fun getSpendingCategorisationHierarchyCache(): SpendingCategorisationHierarchyCache

    fun hasSpendingOverviewCache(): Boolean
    fun getSpendingMainCategoriesCache(): SpendingMainCategoriesCache
    fun getSpendingMainCategoryDetailCache(): SpendingMainCategoryDetailCache

    fun getBankIdentifiersCache(): BankIdentifiersCache?
    fun storeBankIdentifiers(bankIdentifiers: List<*>)
    fun hasBankIdentifiers(): Boolean

    fun getSpendingConfigCache(): SpendingConfigCache?
    fun hasSpendingConfig(): Boolean
    fun clearSpendingConfig()
    fun clearSpendingCache()

    fun getTransactionTagCache(): TransactionTagCache
    fun storeTransactionTags(transactionTags: List<*>?)
    fun hasTransactionTags(): Boolean

    fun hasSpendingDetails(): Boolean

    fun setSpendingEnabled(status: Boolean)
    fun saveSpendingConfig(spendingConfig: SpendingConfigDto)


    fun hasAccounts(): Boolean

    fun storeInsuranceCatalogue(catalogue: List<*>)
    fun getInsuranceCatalogueCache(): InsuranceCatalogueCache
    fun clearInsuranceCatalogue()

    fun hasInsuranceCatalogue(): Boolean

    fun getInsuranceAgreementsCache(): InsuranceAgreementsCache?
    fun storeInsuranceAgreements(agreements: List<*>)
    /**
     * Second write for agreements, taking a whole InsuranceAgreementsDto where
     * storeInsuranceAgreements takes a raw list.
     */
    fun saveInsuranceAgreements(insuranceAgreements: InsuranceAgreementsDto)
    fun clearInsuranceAgreements()

    fun hasInsuranceAgreements(): Boolean

    // The forms the insurance repository calls: expired is the opposite of has.
    fun isInsuranceAgreementsCacheExpired(): Boolean = !hasInsuranceAgreements()
    fun isInsuranceCatalogueCacheExpired(): Boolean = !hasInsuranceCatalogue()
    /**
     * Has a body, so an implementation only has to provide storeInsuranceCatalogue; overriding
     * that also changes this write, unless this method is overridden as well.
     */
    fun saveInsuranceCatalogue(catalogue: List<*>) = storeInsuranceCatalogue(catalogue)

    fun saveCustomerEvent(originalEvent: CustomerEventDto)

    fun storeInvoiceForwards(invoiceForwards: List<*>?)
    fun getInvoiceForwardsCache(): InvoiceForwardsCache
    fun hasInvoiceForwards(): Boolean
    /**
     * Takes a nullable DTO, while storeInvoiceForwards takes a nullable list, so either write can
     * be called with nothing to store.
     */
    fun saveInvoiceForwards(invoiceForwards: InvoiceForwardsDto?)
    fun clearInvoiceForwards()

    fun hasProvider(providerId: String?): Boolean
    fun getSubscriptionProvidersCache(): SubscriptionProvidersCache?
    fun storeSubscriptionProviders(subscriptionProviders: List<*>)
    fun hasSubscriptionProviders(): Boolean

    fun hasSubscriptions(): Boolean
    fun storeSubscriptions(subscriptions: List<*>?)
    fun getSubscriptionsCache(): SubscriptionsCache?
    fun clearSubscriptions()

    fun hasVehicleLoan(): Boolean
    fun hasVehicleLoanContract(contractNumber: String): Boolean
    fun getVehicleLoanCache(): VehicleLoanCache
    /**
     * Takes the contract number along with the details; hasVehicleLoanContract and
     * getVehicleLoanDetailsCache both look up by contract number, and the getter returns a
     * nullable entry.
     */
    fun saveVehicleLoanDetails(contractNr: String, vehicleLoanDetails: VehicleLoanDetailsDto)
    fun getVehicleLoanDetailsCache(contractNumber: String): VehicleLoanDetailsCache?
    fun clearVehicleLoan()
    fun saveVehicleLoans(vehicleLoans: List<*>)

    fun getMortgageCalculatorEligibilityCache(): MortgageCalculatorEligibilityCache?
    fun hasMortgageCalculatorEligibility(): Boolean
    /**
     * Stores only a Boolean, while getMortgageCalculatorEligibilityCache returns a nullable entry,
     * so callers see a missing entry and a stored false as different cases.
     */
    fun saveMortgageCalculatorEligibility(eligible: Boolean)

    fun hasCustomerAccountSettings(): Boolean
    fun storeCustomerAccountSettings(accountSettings: List<*>)
    fun getCustomerAccountSettingsCache(): CustomerAccountSettingsCache
    fun clearCustomerAccountSettings()

    fun getBudgetsCache(): BudgetsCache
    fun hasBudgets(): Boolean
    fun hasBudget(budgetId: String): Boolean
    fun saveBudget(budget: BudgetDto)
    fun clearBudgets()

    fun getBudgetHistoryTypeCache(): BudgetHistoryTypeCache
    fun storeBudgetHistoryTypes(budgetHistoryTypes: List<*>)
    fun hasHero(): Boolean
    fun clearHero()
    /**
     * Predictions, the overview and the category details all take a timePeriod string, as do the
     * overview and category has checks, so callers save and check with the same period string.
     */
    fun storeMainCategoryPredictions(timePeriod: String, mainCategories: List<*>?)
    fun storeSpendingPredictions(timePeriod: String, mainCategories: List<*>?)
    fun storeSpendingMetaCategories(metaCategories: List<*>?)
    fun saveSpendingOverview(timePeriod: String, spendingOverview: SpendingOverviewDto)
    fun hasSpendingMainCategory(timePeriod: String, mainCategoryCode: MainCategoryCode): Boolean
    fun saveMainCategoryDetails(timePeriod: String, mainCategoryDetails: SpendingMainCategoryDetailsDto)
    fun hasSpendingMetaCategory(timePeriod: String, metaCategoryCode: MetaCategoryCode): Boolean
    fun saveMetaCategoryDetails(timePeriod: String, metaCategoryDetails: SpendingMetaCategoryDetailsDto)
    fun getSpendingTimeSegmentCache(): SpendingTimeSegmentCache
    fun hasSpendingOverviewFor(timePeriod: String): Boolean
    fun hasCustomerDetails(): Boolean
    fun saveCustomerDetails(userDto: CustomerDetailsDto)
    fun getCustomerDetailsCache(): CustomerDetailsCache?
    fun clearCustomerDetails()

    fun hasHeroAccount(): Boolean
    fun storeHeroAccounts(heroAccounts: List<*>?)
    /**
     * Pending payments have two separate abstract clears, this one and clearPendingPayments at the
     * end, so each implementation defines what each one removes.
     */
    fun clearPendingPaymentsCache()
    fun hasSavings(): Boolean
    fun saveSavingsOverview(savingsResponse: SavingsOverviewDto?)
    fun getSavingsOverviewCache(): SavingsOverviewCache?
    fun clearSavings()
    fun getSpendingOverViewCache(): SpendingOverViewCache
    /**
     * Returns nothing and takes the BaseResponse to keep, so it stores a page rather than fetching
     * one; hasInvoicesPage takes the same page, pageSize and excludeOwn values.
     */
    fun fetchInvoicesPage(page: Int, pageSize: Int, excludeOwn: Boolean?, response: BaseResponse<*>)
    fun getInvoicesPageCache(): InvoicesPageCache
    fun hasInvoicesPage(page: Int, pageSize: Int, excludeOwn: Boolean?): Boolean
    fun clearInvoices()
    fun saveInvoiceExternalBankConsent(invoiceExternalBankConsent: InvoiceExternalBankConsentDto)
    fun getInvoiceExternalBankConsentCache(): InvoiceExternalBankConsentCache
    fun getPendingPaymentCache(): PendingPaymentCache
    fun hasPendingPayments(): Boolean
    fun storePendingPayments(pendingPayments: List<*>)
    fun savePendingPayment(pendingPayment: PendingPaymentDto)
    /**
     * Looks up one invoice by eInvoiceId and customer id and may return null; hasInvoice takes no
     * arguments, so it cannot check for one particular invoice.
     */
    fun getInvoice(eInvoiceId: String, customerId: String): InvoiceDto?
    fun hasInvoice(): Boolean
    fun storeHeroes(heroes: List<*>)
    fun hasHeroes(): Boolean
    fun clearHeroes()
    fun getHeroCache(): HeroCache
    fun saveHero(heroResponse: HeroResponse)
    /**
     * The V2 savings overview is read, saved and checked by a SavingsOverviewV2Request, while
     * saveSavingsOverview and getSavingsOverviewCache take no key.
     */
    fun getSavingsOverview(savingsOverviewV2Request: SavingsOverviewV2Request): SavingsOverviewCache?
    fun saveSavingsOverviewV2(savingsOverviewRequest: SavingsOverviewV2Request, savingsResponse: SavingsOverviewDto)
    fun hasSavingsOverviewV2(savingsOverviewV2Request: SavingsOverviewV2Request): Boolean
    fun clearPendingPayments()
}
