/*
 * Declares the Retrofit service for account lists, balances, details and settings, spending
 * overviews, categories, transactions and config, and external-provider consent, authentication
 * and logout. Retrofit builds the implementation from the HTTP method, path, Path, Query, Url and
 * Body annotations, so each parameter's annotation decides where its value lands in the request.
 * Every method suspends and returns a retrofit2 Response, so HTTP status and body both reach the
 * caller. Exactly the methods whose payload is Any? carry NullableBodyResponse; the rest name a
 * response model.
 */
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
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Each call suspends and returns Response wrapping BaseResponse. The EndpointCode value is shared by some
 * methods (ABP by three, EAPC by two), so a code alone does not identify one method.
 */
interface AccountsApi {

    /**
     * Only pageSize and screenType are required. Retrofit drops any Query parameter whose value is
     * null, so each filter left at its null default is absent from the URL. For example, passing
     * only pageSize = 20 and a screenType yields a request carrying just those two parameters. No
     * EndpointCode is set here.
     */
    @GET("retail/accounts/v2/accounts/pfm/spendings/transactions")
    suspend fun getSpendingTransactionData(
        @Query("mainCategoryCode") mainCategoryCode: String? = null,
        @Query("metaCategoryCode") metaCategoryCode: String? = null,
        @Query("merchantName") merchantName: String? = null,
        @Query("fromDate") fromDate: String? = null,
        @Query("toDate") toDate: String? = null,
        @Query("pageSize") pageSize: Int,
        @Query("transactionType") transactionType: String? = null,
        @Query("subCategoryCode") subCategoryCode: String? = null,
        @Query("page") page: Int? = null,
        @Query("subscriptionId") subscriptionId: String? = null,
        @Query("screenType") screenType: String,
    ): Response<BaseResponse<List<SpendingTransactionResponse>?>>

    /**
     * The config travels as the request body. The result payload is Any?, so only the status and
     * the envelope carry usable information.
     */
    @PUT("retail/accounts/v1/accounts/pfm/spendings/config")
    @EndpointCode(code = "SCU")
    @NullableBodyResponse
    suspend fun putAccountSpendingConfig(
        @Body pfmSpendingsConfigRequest: SpendingConfigRequest,
    ): Response<BaseResponse<Any?>>

    /**
     * Alias writes go to the accounts-v2 v5 settings path, not the v4 settings path used by
     * updateAccountsSettings, and use PUT rather than PATCH.
     */
    @PUT("retail/accounts-v2/v5/settings/internal/alias")
    @EndpointCode(code = "IAA")
    @NullableBodyResponse
    suspend fun setAccountAlias(
        @Body aliasRequest: SetAccountAliasRequest,
    ): Response<BaseResponse<Any?>>

    /**
     * Shares code ABP with deleteRalriNex and getRalriNex. Changing the code on
     * one of them separates it from the other two.
     */
    @POST("retail/accounts/v1/accounts/pfm/config")
    @EndpointCode(code = "ABP")
    @NullableBodyResponse
    suspend fun postRalriNex(
        @Body ralriNexConfigRequest: HeroConfigRequest,
    ): Response<BaseResponse<Any?>>

    /**
     * Takes no body or parameters. The DELETE targets the pfm path, a parent of the spendings
     * config path that deleteAccountSpendingConfig removes.
     */
    @DELETE("retail/accounts/v1/accounts/pfm")
    @EndpointCode(code = "ABP")
    @NullableBodyResponse
    suspend fun deleteRalriNex(): Response<BaseResponse<Any?>>

    /**
     * Unlike every other method carrying NullableBodyResponse, this one declares no EndpointCode.
     */
    @NullableBodyResponse
    @DELETE("retail/accounts/v1/accounts/pfm/spendings/config")
    suspend fun deleteAccountSpendingConfig(): Response<BaseResponse<Any?>>

    /**
     * Hide and unhide share one PATCH endpoint, so the request body is the only input that selects
     * the action. The payload type is nullable, so callers must handle null data.
     */
    @PATCH("retail/accounts/v2/accounts/pfm/spendings/transactions/action")
    suspend fun patchSpendingTransactionsHideUnHide(
        @Body pfmHideUnhideTransactionRequest: SpendingHideUnHideTransactionRequest,
    ): Response<BaseResponse<SpendingTransactionHideUnHideResponse?>>

    /**
     * Recategorisation has its own path under transactions. Like the hide call, it has no
     * EndpointCode and a nullable payload.
     */
    @PATCH("retail/accounts/v2/accounts/pfm/spendings/transactions/recategorise")
    suspend fun patchSpendingTransactionsReCategorise(
        @Body pfmRecategorisationRequest: SpendingReCategorisationRequest
    ): Response<BaseResponse<SpendingReCategorisationResponse?>>

    /**
     * Every filter here is a non-null String, so all seven are always sent, unlike
     * getSpendingTransactionData, where a null leaves a filter out. The payload is also
     * non-nullable.
     */
    @GET("retail/accounts/v2/accounts/pfm/spendings/transactions/metadata")
    suspend fun getSpendingTransactionMeta(
        @Query("mainCategoryCode") mainCategoryCode: String,
        @Query("metaCategoryCode") metaCategoryCode: String,
        @Query("merchantName") merchantName: String,
        @Query("fromDate") fromDate: String,
        @Query("toDate") toDate: String,
        @Query("transactionType") transactionType: String,
        @Query("subCategoryCode") subCategoryCode: String,
    ): Response<BaseResponse<SpendingTransactionMetaResponse>>

    /**
     * Both dates are required plain strings passed through unchanged, so the caller owns their
     * format.
     */
    @GET("retail/accounts/v2/accounts/pfm/spendings/overview")
    @EndpointCode(code = "SO")
    suspend fun getAccountSpendingOverview(
        @Query("fromDate") fromDate: String,
        @Query("toDate") toDate: String,
    ): Response<BaseResponse<SpendingOverviewResponse?>>

    /**
     * The path segment comes from a MetaCategoryCode value, which Retrofit turns into text before
     * URL-encoding it. How that type renders as text therefore decides the URL.
     */
    @GET("retail/accounts/v1/accounts/pfm/spendings/categories/meta/{metaCategoryCode}")
    @EndpointCode(code = "SCM")
    suspend fun getAccountSpendingMainCategories(
        @Path("metaCategoryCode") metaCategoryCode: MetaCategoryCode,
        @Query("fromDate") fromDate: String,
        @Query("toDate") toDate: String,
    ): Response<BaseResponse<SpendingMetaCategoryDetailsResponse?>>

    /**
     * Follows the same pattern as the meta-category call, one level down. It is keyed by a
     * MainCategoryCode path value and the same date range.
     */
    @GET("retail/accounts/v1/accounts/pfm/spendings/categories/main/{mainCategoryCode}")
    @EndpointCode(code = "SCS")
    suspend fun getSpendingMainCategoryDetails(
        @Path("mainCategoryCode") mainCategoryCode: MainCategoryCode,
        @Query("fromDate") fromDate: String,
        @Query("toDate") toDate: String,
    ): Response<BaseResponse<SpendingMainCategoryDetailsResponse?>>

    /**
     * Reads the config that putAccountSpendingConfig writes and deleteAccountSpendingConfig
     * removes. All three use the same v1 spendings/config path.
     */
    @GET("retail/accounts/v1/accounts/pfm/spendings/config")
    @EndpointCode(code = "SCF")
    suspend fun getAccountSpendingConfig(): Response<BaseResponse<SpendingConfigResponse?>>

    @GET
    suspend fun getSpendingTransactionsDynamic(
        @Url nextUrl: String,
    ): Response<BaseResponse<List<SpendingTransactionResponse>?>>

    /**
     * Calls the pfm timeframes path rather than an accounts path. clientTimeZone is sent verbatim,
     * so its format is up to the caller.
     */
    @GET("retail/pfm/v1/pfm/timeframes")
    @EndpointCode(code = "STS")
    suspend fun getSpendingTimeSegment(
        @Query("clientTimeZone") clientTimeZone: String,
    ): Response<BaseResponse<List<SpendingTimeSegmentResponse>?>>

    /**
     * Takes no parameters and has no EndpointCode. The payload is a nullable list, so null data
     * and an empty list are distinct cases.
     */
    @GET("retail/accounts/v1/accounts/pfm/spendings/categorisation/hierarchy")
    suspend fun getSpendingCategorisationHierarchy(): Response<BaseResponse<List<SpendingCategorisationHierarchyResponse>?>>

    /**
     * Uses the same URL as getAccounts but is tagged EALA instead of ALA. All three queries are
     * required here, so providerId is always sent.
     */
    @GET("retail/accounts/v4/accounts")
    @EndpointCode(code = "EALA")
    suspend fun getExternalAccounts(
        @Query("refresh") forceRefresh: Boolean,
        @Query("providerId") providerId: String,
        @Query("providerType") providerType: String,
    ): Response<BaseResponse<List<AccountsResponse>?>>

    /**
     * Internal accounts come from the accounts-v2 v5 path and take only the refresh flag, which
     * Retrofit renders as true or false.
     */
    @GET("retail/accounts-v2/v5/accounts/internal")
    @EndpointCode(code = "IALA")
    suspend fun getInternalAccounts(@Query("refresh") forceRefresh: Boolean): Response<BaseResponse<List<AccountsResponse>?>>

    /**
     * Kotlin callers can omit every argument. Refresh then goes as false, and providerId is left
     * out because it is null. providerType is taken from StringLookup each time its default is
     * used.
     */
    @GET("retail/accounts/v4/accounts")
    @EndpointCode(code = "ALA")
    suspend fun getAccounts(
        @Query("refresh") forceRefresh: Boolean = false,
        @Query("providerId") providerId: String? = null,
        @Query("providerType") providerType: String = StringLookup.lookup(11993),
    ): Response<BaseResponse<List<AccountsResponse>?>>

    /**
     * The account number is the only input and travels in the path rather than the query, so
     * Retrofit URL-encodes it as a path segment.
     */
    @GET("retail/accounts/v1/accounts/{accountNumber}/details")
    @EndpointCode(code = "AD")
    suspend fun getAccountDetails(@Path("accountNumber") accountNumber: String): Response<BaseResponse<AccountsDetailsResponse?>>

    /**
     * Unlike getAccounts, providerType and providerId have no defaults here, so every caller
     * passes both, along with type.
     */
    @GET("retail/accounts/v4/accounts/balances")
    @EndpointCode(code = "BL")
    suspend fun getBalance(
        @Query("type") type: String,
        @Query("providerType") providerType: String,
        @Query("providerId") providerId: String,
    ): Response<BaseResponse<List<BalanceResponse>?>>

    /**
     * Settings changes are sent as a PATCH body to the v4 settings path. The Any? payload means
     * only the status and the envelope come back.
     */
    @PATCH("retail/accounts/v4/accounts/settings")
    @EndpointCode(code = "AS")
    @NullableBodyResponse
    suspend fun updateAccountsSettings(
        @Body accountsSetting: AccountsSettingsRequest,
    ): Response<BaseResponse<Any?>>

    /**
     * Takes an account identifier rather than an account number in the path, on the accounts-v2 v5
     * internal route.
     */
    @GET("retail/accounts-v2/v5/accounts/internal/{accountIdentifier}/close-message")
    @EndpointCode(code = "IACM")
    suspend fun getInternalAccountCloseMessage(
        @Path("accountIdentifier") accountIdentifier: String,
    ): Response<BaseResponse<AccountCloseMessageResponse?>>

    /**
     * Reads the balances overview as a HeroResponse, with refresh sent as true or false.
     */
    @GET("retail/accounts/v1/accounts/pfm/balances/overview")
    @EndpointCode(code = "ABP")
    suspend fun getRalriNex(@Query("refresh") forceRefresh: Boolean): Response<BaseResponse<HeroResponse?>>

    /**
     * status is required and sent as given. The list payload is nullable.
     */
    @GET("retail/externalaccounts/v1/external/providers")
    @EndpointCode(code = "EAP")
    suspend fun getExternalAccountProviders(@Query("status") status: String): Response<BaseResponse<List<AccountsExternalProvidersResponse>?>>

    /**
     * Defaults to DEFAULT_CONSENT_PROVIDER, as the patch call below does, so reads and updates hit
     * the same consent provider.
     */
    @GET("retail/accounts/v1/external/providers/consent/{consentProvider}")
    @EndpointCode(code = "EAPC")
    suspend fun getExternalAccountProviderConsent(@Path("consentProvider") consentProvider: String = DEFAULT_CONSENT_PROVIDER): Response<BaseResponse<AccountsExternalConsentResponse?>>

    /**
     * The body parameter follows a defaulted path parameter. A Kotlin caller relying on the
     * default provider must therefore pass consentRequest as a named argument, or a single
     * positional argument would bind to consentProvider.
     */
    @PATCH("retail/accounts/v1/external/providers/consent/{consentProvider}")
    @EndpointCode(code = "EAPC")
    suspend fun patchExternalAccountProviderConsentStatus(
        @Path("consentProvider") consentProvider: String = DEFAULT_CONSENT_PROVIDER,
        @Body consentRequest: AccountExternalProviderConsentRequest,

    ): Response<BaseResponse<AccountsPatchedExternalConsentResponse?>>

    /**
     * Authentication and init-auth each carry their own code, EAPA and EAPIA. Each takes only a
     * request body.
     */
    @POST("retail/accounts/v1/external/providers/authenticate")
    @EndpointCode(code = "EAPA")
    suspend fun postExternalAccountProviderAuth(@Body authRequest: AccountExternalProviderAuthRequest): Response<BaseResponse<AccountExternalProviderAuthResponse?>>

    /**
     * Posts to initauth with only a body. Its response type differs from that of the authenticate
     * call.
     */
    @POST("retail/accounts/v1/external/providers/initauth")
    @EndpointCode(code = "EAPIA")
    suspend fun postExternalAccountProviderAuthInit(@Body initAuthRequest: AccountExternalProviderInitAuthRequest): Response<BaseResponse<AccountExternalProviderInitAuthResponse?>>

    /**
     * providerId is a path segment here, whereas the account and balance calls send providerId as
     * a query parameter.
     */
    @DELETE("retail/accounts/v1/external/providers/logout/{providerId}")
    @EndpointCode(code = "EAPL")
    @NullableBodyResponse
    suspend fun logoutExternalAccountProvider(@Path("providerId") providerId: String): Response<BaseResponse<Any?>>

    /**
     * Both identifiers are path segments, matched to the template by name, on the pfm-v2
     * categories path rather than an accounts path.
     */
    @EndpointCode(code = "SUG_RECAT")
    @GET("retail/pfm-v2/v1/categories/{accountIdentifier}/{transactionId}/suggested")
    suspend fun getSuggestedCategories(
        @Path("accountIdentifier") accountIdentifier: String,
        @Path("transactionId") transactionId: String,
    ): Response<BaseResponse<SpendingSuggestedCategoriesResponse?>>

    companion object {
        /** The consent provider that the consent calls use when the caller names none. */
        const val DEFAULT_CONSENT_PROVIDER = "DNB"
    }
}
