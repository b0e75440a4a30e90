package app.accounts2

import no.mivarex.common.data.entity.response.BaseResponse
import no.mivarex.common.data.entity.response.EndpointCode
import no.mivarex.common.data.entity.response.NullableBodyResponse
import no.mivarex.minbank.models.aws.AccountCloseMessageResponse
import no.mivarex.minbank.models.aws.AccountExternalProviderAuthRequest
import no.mivarex.minbank.models.aws.AccountExternalProviderAuthResponse
import no.mivarex.minbank.models.aws.AccountExternalProviderConsentRequest
import no.mivarex.minbank.models.aws.AccountExternalProviderInitAuthRequest
import no.mivarex.minbank.models.aws.AccountExternalProviderInitAuthResponse
import no.mivarex.minbank.models.aws.AccountsDetailsResponse
import no.mivarex.minbank.models.aws.AccountsExternalConsentResponse
import no.mivarex.minbank.models.aws.AccountsExternalProvidersResponse
import no.mivarex.minbank.models.aws.AccountsPatchedExternalConsentResponse
import no.mivarex.minbank.models.aws.AccountsResponse
import no.mivarex.minbank.models.aws.AccountsSettingsRequest
import no.mivarex.minbank.models.aws.BalanceResponse
import no.mivarex.minbank.models.aws.HeroConfigRequest
import no.mivarex.minbank.models.aws.HeroResponse
import no.mivarex.minbank.models.aws.MainCategoryCode
import no.mivarex.minbank.models.aws.MetaCategoryCode
import no.mivarex.minbank.models.aws.SetAccountAliasRequest
import no.mivarex.minbank.models.aws.SpendingCategorisationHierarchyResponse
import no.mivarex.minbank.models.aws.SpendingConfigRequest
import no.mivarex.minbank.models.aws.SpendingConfigResponse
import no.mivarex.minbank.models.aws.SpendingHideUnHideTransactionRequest
import no.mivarex.minbank.models.aws.SpendingMainCategoryDetailsResponse
import no.mivarex.minbank.models.aws.SpendingMetaCategoryDetailsResponse
import no.mivarex.minbank.models.aws.SpendingOverviewResponse
import no.mivarex.minbank.models.aws.SpendingReCategorisationRequest
import no.mivarex.minbank.models.aws.SpendingReCategorisationResponse
import no.mivarex.minbank.models.aws.SpendingSuggestedCategoriesResponse
import no.mivarex.minbank.models.aws.SpendingTimeSegmentResponse
import no.mivarex.minbank.models.aws.SpendingTransactionHideUnHideResponse
import no.mivarex.minbank.models.aws.SpendingTransactionMetaResponse
import no.mivarex.minbank.models.aws.SpendingTransactionResponse
import strings.StringLookup
import xx.z
import zx.a_2
import zx.b_2
import zx.f_2
import zx.n_2
import zx.o_2
import zx.p_2
import zx.s_2
import zx.t_2
import zx.y_2

/**
 * Each call suspends and returns z wrapping BaseResponse. The EndpointCode value is shared by some
 * methods (ABP by three, EAPC by two), so a code alone does not identify one method.
 */
interface AccountsApi {

    /**
     * Only pageSize and screenType must be given. Every other filter defaults to null, and page
     * defaults to null as well. The list and its payload are both nullable, so callers must handle
     * a missing body as well as an empty list.
     */
    @f_2("retail/accounts/v2/accounts/pfm/spendings/transactions")
    suspend fun getSpendingTransactionData(
        @t_2("mainCategoryCode") mainCategoryCode: String? = null,
        @t_2("metaCategoryCode") metaCategoryCode: String? = null,
        @t_2("merchantName") merchantName: String? = null,
        @t_2("fromDate") fromDate: String? = null,
        @t_2("toDate") toDate: String? = null,
        @t_2("pageSize") pageSize: Int,
        @t_2("transactionType") transactionType: String? = null,
        @t_2("subCategoryCode") subCategoryCode: String? = null,
        @t_2("page") page: Int? = null,
        @t_2("subscriptionId") subscriptionId: String? = null,
        @t_2("screenType") screenType: String,
    ): z<BaseResponse<List<SpendingTransactionResponse>?>>

    /**
     * Every method here that returns BaseResponse<Any?> also carries NullableBodyResponse. Keep
     * the two together when adding or changing a call whose result is not read.
     */
    @p_2("retail/accounts/v1/accounts/pfm/spendings/config")
    @EndpointCode(code = "SCU")
    @NullableBodyResponse
    suspend fun putAccountSpendingConfig(
        @a_2 pfmSpendingsConfigRequest: SpendingConfigRequest,
    ): z<BaseResponse<Any?>>

    @p_2("retail/accounts-v2/v5/settings/internal/alias")
    @EndpointCode(code = "IAA")
    @NullableBodyResponse
    suspend fun setAccountAlias(
        @a_2 aliasRequest: SetAccountAliasRequest,
    ): z<BaseResponse<Any?>>

    /**
     * Shares code ABP with deleteRalriNex and getRalriNex. Changing the code on
     * one of them separates it from the other two.
     */
    @o_2("retail/accounts/v1/accounts/pfm/config")
    @EndpointCode(code = "ABP")
    @NullableBodyResponse
    suspend fun postRalriNex(
        @a_2 ralriNexConfigRequest: HeroConfigRequest,
    ): z<BaseResponse<Any?>>

    @b_2("retail/accounts/v1/accounts/pfm")
    @EndpointCode(code = "ABP")
    @NullableBodyResponse
    suspend fun deleteRalriNex(): z<BaseResponse<Any?>>

    @NullableBodyResponse
    @b_2("retail/accounts/v1/accounts/pfm/spendings/config")
    suspend fun deleteAccountSpendingConfig(): z<BaseResponse<Any?>>

    @n_2("retail/accounts/v2/accounts/pfm/spendings/transactions/action")
    suspend fun patchSpendingTransactionsHideUnHide(
        @a_2 pfmHideUnhideTransactionRequest: SpendingHideUnHideTransactionRequest,
    ): z<BaseResponse<SpendingTransactionHideUnHideResponse?>>

    @n_2("retail/accounts/v2/accounts/pfm/spendings/transactions/recategorise")
    suspend fun patchSpendingTransactionsReCategorise(
        @a_2 pfmRecategorisationRequest: SpendingReCategorisationRequest
    ): z<BaseResponse<SpendingReCategorisationResponse?>>

    /**
     * Unlike getSpendingTransactionData, every filter is required here and nothing defaults. The
     * payload type is also non-nullable, unlike the other reads.
     */
    @f_2("retail/accounts/v2/accounts/pfm/spendings/transactions/metadata")
    suspend fun getSpendingTransactionMeta(
        @t_2("mainCategoryCode") mainCategoryCode: String,
        @t_2("metaCategoryCode") metaCategoryCode: String,
        @t_2("merchantName") merchantName: String,
        @t_2("fromDate") fromDate: String,
        @t_2("toDate") toDate: String,
        @t_2("transactionType") transactionType: String,
        @t_2("subCategoryCode") subCategoryCode: String,
    ): z<BaseResponse<SpendingTransactionMetaResponse>>

    @f_2("retail/accounts/v2/accounts/pfm/spendings/overview")
    @EndpointCode(code = "SO")
    suspend fun getAccountSpendingOverview(
        @t_2("fromDate") fromDate: String,
        @t_2("toDate") toDate: String,
    ): z<BaseResponse<SpendingOverviewResponse?>>

    /**
     * The path value is typed MetaCategoryCode, not the free String used for metaCategoryCode in
     * the transaction calls.
     */
    @f_2("retail/accounts/v1/accounts/pfm/spendings/categories/meta/{metaCategoryCode}")
    @EndpointCode(code = "SCM")
    suspend fun getAccountSpendingMainCategories(
        @s_2("metaCategoryCode") metaCategoryCode: MetaCategoryCode,
        @t_2("fromDate") fromDate: String,
        @t_2("toDate") toDate: String,
    ): z<BaseResponse<SpendingMetaCategoryDetailsResponse?>>

    /**
     * The path value is typed MainCategoryCode, in the same way as the meta category call above.
     */
    @f_2("retail/accounts/v1/accounts/pfm/spendings/categories/main/{mainCategoryCode}")
    @EndpointCode(code = "SCS")
    suspend fun getSpendingMainCategoryDetails(
        @s_2("mainCategoryCode") mainCategoryCode: MainCategoryCode,
        @t_2("fromDate") fromDate: String,
        @t_2("toDate") toDate: String,
    ): z<BaseResponse<SpendingMainCategoryDetailsResponse?>>

    @f_2("retail/accounts/v1/accounts/pfm/spendings/config")
    @EndpointCode(code = "SCF")
    suspend fun getAccountSpendingConfig(): z<BaseResponse<SpendingConfigResponse?>>

    /**
     * This is the only method whose annotation holds no path; nextUrl is its sole argument. It
     * returns the same list type as getSpendingTransactionData, so results from both calls can be
     * handled alike.
     */
    @f_2
    suspend fun getSpendingTransactionsDynamic(
        @y_2 nextUrl: String,
    ): z<BaseResponse<List<SpendingTransactionResponse>?>>

    @f_2("retail/pfm/v1/pfm/timeframes")
    @EndpointCode(code = "STS")
    suspend fun getSpendingTimeSegment(
        @t_2("clientTimeZone") clientTimeZone: String,
    ): z<BaseResponse<List<SpendingTimeSegmentResponse>?>>

    @f_2("retail/accounts/v1/accounts/pfm/spendings/categorisation/hierarchy")
    suspend fun getSpendingCategorisationHierarchy(): z<BaseResponse<List<SpendingCategorisationHierarchyResponse>?>>

    /**
     * Uses the same path as getAccounts but has its own code, EALA. All three arguments are
     * required here, while getAccounts defaults each of them.
     */
    @f_2("retail/accounts/v4/accounts")
    @EndpointCode(code = "EALA")
    suspend fun getExternalAccounts(
        @t_2("refresh") forceRefresh: Boolean,
        @t_2("providerId") providerId: String,
        @t_2("providerType") providerType: String,
    ): z<BaseResponse<List<AccountsResponse>?>>

    @f_2("retail/accounts-v2/v5/accounts/internal")
    @EndpointCode(code = "IALA")
    suspend fun getInternalAccounts(@t_2("refresh") forceRefresh: Boolean): z<BaseResponse<List<AccountsResponse>?>>

    /**
     * All arguments default. With no arguments, forceRefresh is false, providerId is null, and
     * providerType comes from StringLookup. Passing providerId and providerType explicitly gives
     * the same arguments getExternalAccounts requires, but under code ALA instead of EALA.
     */
    @f_2("retail/accounts/v4/accounts")
    @EndpointCode(code = "ALA")
    suspend fun getAccounts(
        @t_2("refresh") forceRefresh: Boolean = false,
        @t_2("providerId") providerId: String? = null,
        @t_2("providerType") providerType: String = StringLookup.lookup(11993),
    ): z<BaseResponse<List<AccountsResponse>?>>

    @f_2("retail/accounts/v1/accounts/{accountNumber}/details")
    @EndpointCode(code = "AD")
    suspend fun getAccountDetails(@s_2("accountNumber") accountNumber: String): z<BaseResponse<AccountsDetailsResponse?>>

    @f_2("retail/accounts/v4/accounts/balances")
    @EndpointCode(code = "BL")
    suspend fun getBalance(
        @t_2("type") type: String,
        @t_2("providerType") providerType: String,
        @t_2("providerId") providerId: String,
    ): z<BaseResponse<List<BalanceResponse>?>>

    @n_2("retail/accounts/v4/accounts/settings")
    @EndpointCode(code = "AS")
    @NullableBodyResponse
    suspend fun updateAccountsSettings(
        @a_2 accountsSetting: AccountsSettingsRequest,
    ): z<BaseResponse<Any?>>

    @f_2("retail/accounts-v2/v5/accounts/internal/{accountIdentifier}/close-message")
    @EndpointCode(code = "IACM")
    suspend fun getInternalAccountCloseMessage(
        @s_2("accountIdentifier") accountIdentifier: String,
    ): z<BaseResponse<AccountCloseMessageResponse?>>

    @f_2("retail/accounts/v1/accounts/pfm/balances/overview")
    @EndpointCode(code = "ABP")
    suspend fun getRalriNex(@t_2("refresh") forceRefresh: Boolean): z<BaseResponse<HeroResponse?>>

    @f_2("retail/externalaccounts/v1/external/providers")
    @EndpointCode(code = "EAP")
    suspend fun getExternalAccountProviders(@t_2("status") status: String): z<BaseResponse<List<AccountsExternalProvidersResponse>?>>

    /**
     * Defaults to "DNB", as the patch call below does. Change both defaults together so reads and
     * updates hit the same consent provider.
     */
    @f_2("retail/accounts/v1/external/providers/consent/{consentProvider}")
    @EndpointCode(code = "EAPC")
    suspend fun getExternalAccountProviderConsent(@s_2("consentProvider") consentProvider: String = "DNB"): z<BaseResponse<AccountsExternalConsentResponse?>>

    /**
     * Takes the consent provider first and the body second. Because the first argument has a
     * default, a caller that omits it must name consentRequest.
     */
    @n_2("retail/accounts/v1/external/providers/consent/{consentProvider}")
    @EndpointCode(code = "EAPC")
    suspend fun patchExternalAccountProviderConsentStatus(
        @s_2("consentProvider") consentProvider: String = "DNB",
        @a_2 consentRequest: AccountExternalProviderConsentRequest,

    ): z<BaseResponse<AccountsPatchedExternalConsentResponse?>>

    @o_2("retail/accounts/v1/external/providers/authenticate")
    @EndpointCode(code = "EAPA")
    suspend fun postExternalAccountProviderAuth(@a_2 authRequest: AccountExternalProviderAuthRequest): z<BaseResponse<AccountExternalProviderAuthResponse?>>

    @o_2("retail/accounts/v1/external/providers/initauth")
    @EndpointCode(code = "EAPIA")
    suspend fun postExternalAccountProviderAuthInit(@a_2 initAuthRequest: AccountExternalProviderInitAuthRequest): z<BaseResponse<AccountExternalProviderInitAuthResponse?>>

    @b_2("retail/accounts/v1/external/providers/logout/{providerId}")
    @EndpointCode(code = "EAPL")
    @NullableBodyResponse
    suspend fun logoutExternalAccountProvider(@s_2("providerId") providerId: String): z<BaseResponse<Any?>>

    @EndpointCode(code = "SUG_RECAT")
    @f_2("retail/pfm-v2/v1/categories/{accountIdentifier}/{transactionId}/suggested")
    suspend fun getSuggestedCategories(
        @s_2("accountIdentifier") accountIdentifier: String,
        @s_2("transactionId") transactionId: String,
    ): z<BaseResponse<SpendingSuggestedCategoriesResponse?>>
}
