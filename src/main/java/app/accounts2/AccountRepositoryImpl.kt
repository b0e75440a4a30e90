/*
 * Serves the account, balance, external-provider and spending calls of AccountsApi from bundled
 * JSON assets and in-memory lists, with no network involved. Each call merges the entries kept in
 * shared preferences with those from ApiDebugRegistry and picks the first entry whose apiEndpoint
 * equals a fixed key for that call. It then hands that entry, a payload and the error asset code
 * to buildResponse. Accounts, balances, providers and spending transactions are parsed once into
 * nullable fields and reused. The auth, logout, patch, alias and settings calls rewrite those
 * fields when the chosen entry's httpCode counts as success, so later reads in the same instance
 * show the change. getInternalAccountCloseMessage and setAccountAlias read the accounts cache
 * without loading it, so they see accounts only after a getter, loadAccounts or setCachedAccounts
 * has filled it.
 */
package app.accounts2

import android.content.SharedPreferences
import app.flow.screens.ApiRequestCodes
import java.net.HttpURLConnection
import no.mivarex.common.data.entity.response.Pagination
import no.mivarex.common.data.entity.response.debugger.ApiSharedPrefsData
import no.mivarex.minbank.common.util.DebugApiStore
import no.mivarex.minbank.models.ExternalProviderStatus
import no.mivarex.minbank.models.aws.AccountCloseMessageResponse
import no.mivarex.minbank.models.aws.AccountExternalProviderAuthRequest
import no.mivarex.minbank.models.aws.AccountExternalProviderAuthResponse
import no.mivarex.minbank.models.aws.AccountExternalProviderConsentRequest
import no.mivarex.minbank.models.aws.AccountExternalProviderInitAuthRequest
import no.mivarex.minbank.models.aws.AccountExternalProviderInitAuthResponse
import no.mivarex.minbank.models.aws.AccountSubCategory
import no.mivarex.minbank.models.aws.AccountsDetailsResponse
import no.mivarex.minbank.models.aws.AccountsExternalConsentResponse
import no.mivarex.minbank.models.aws.AccountsExternalProvidersResponse
import no.mivarex.minbank.models.aws.AccountsPatchedExternalConsentResponse
import no.mivarex.minbank.models.aws.AccountsResponse
import no.mivarex.minbank.models.aws.AccountsSettingsRequest
import no.mivarex.minbank.models.aws.BalanceResponse
import no.mivarex.minbank.models.aws.BalanceType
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
import no.mivarex.minbank.models.aws.SpendingSubCategoryCode
import no.mivarex.minbank.models.aws.SpendingSuggestedCategoriesResponse
import no.mivarex.minbank.models.aws.SpendingTimeSegmentResponse
import no.mivarex.minbank.models.aws.SpendingTransactionHideUnHideResponse
import no.mivarex.minbank.models.aws.SpendingTransactionMetaResponse
import no.mivarex.minbank.models.aws.SpendingTransactionResponse
import no.mivarex.minbank.models.aws.TransactionCategoryResponse
import retrofit2.Response
import no.mivarex.common.data.entity.response.BaseResponse

/**
 * The SharedPreferences passed in is handed to mergeApiData on every call, so stored entries take
 * part in each endpoint lookup.
 */
class AccountRepositoryImpl(
	private val apiClient: DebugApiStore,
	private val sharedPreferences: SharedPreferences
) : AccountsApi {
	/**
	 * Account cache filled by loadAccounts or setCachedAccounts; null means not loaded yet.
	 * getAccounts, getExternalAccounts and getInternalAccounts filter it, and setAccountAlias and
	 * updateAccountsSettings replace it with edited copies.
	 */
	private var accounts: List<AccountsResponse>? = null
	/**
	 * Debit, credit, loan and external balance caches, each filled once by its own load function
	 * and returned or filtered by getBalance.
	 */
	private var debitBalances: List<BalanceResponse>? = null
	private var creditBalances: List<BalanceResponse>? = null
	private var loanBalances: List<BalanceResponse>? = null
	private var externalBalances: List<BalanceResponse>? = null
	/**
	 * Provider list parsed on the first getExternalAccountProviders call.
	 * logoutExternalAccountProvider and postExternalAccountProviderAuth rewrite one provider's
	 * status in it, and only if it has been loaded.
	 */
	private var externalProviders: List<AccountsExternalProvidersResponse>? = null
	/**
	 * Transactions served for follow-up pages by getSpendingTransactionsDynamic. The hide and
	 * re-categorise patches look for a transaction id here first.
	 */
	private var spendingTransactions: List<SpendingTransactionResponse>? = null
	/**
	 * First-page transactions served by getSpendingTransactionData. The patches edit this list for
	 * any transaction id not found in spendingTransactions.
	 */
	private var pagedSpendingTransactions: List<SpendingTransactionResponse>? = null

	/**
	 * Has no payload of its own: it returns the matched entry with a bare Any() as body.
	 */
	override suspend fun deleteAccountSpendingConfig(): Response<BaseResponse<Any?>> {
		val data: ApiSharedPrefsData? =
			apiClient.mergeApiData(
				sharedPreferences,
				ApiDebugRegistry.instance.getDebugData()
			).firstOrNull {
				// The method suffix in the key separates this entry from the GET and PUT entries
				// that share the same path in getAccountSpendingConfig and
				// putAccountSpendingConfig.
				it.apiEndpoint == "retail/accounts/v1/accounts/pfm/spendings/config (DELETE)"
			}

		return apiClient.buildResponse(data, Any(), ApiRequestCodes.errorResponse)
	}

	/**
	 * Like deleteAccountSpendingConfig, it returns only the matched entry with an empty Any()
	 * body.
	 */
	override suspend fun deleteRalriNex(): Response<BaseResponse<Any?>> {
		val data: ApiSharedPrefsData? =
			apiClient.mergeApiData(
				sharedPreferences,
				ApiDebugRegistry.instance.getDebugData()
			).firstOrNull {
				it.apiEndpoint == "retail/accounts/v1/accounts/pfm"
			}

		return apiClient.buildResponse(data, Any(), ApiRequestCodes.errorResponse)
	}

	/**
	 * Returns null until loadAccounts or setCachedAccounts has run.
	 */
	fun getCachedAccounts() = accounts

	/**
	 * Returns null until loadDebitBalances has run, either directly or through getBalance with the
	 * DEBIT type.
	 */
	fun getDebitBalances() = debitBalances

	/**
	 * Every call reads and parses all six detail assets, then looks up the requested number. An
	 * unknown number falls back to the entry for "12040001358". For example, "12135866140" yields
	 * the accountDetails2 object, while "1" yields the accountDetails1 object.
	 */
	override suspend fun getAccountDetails(accountNumber: String): Response<BaseResponse<AccountsDetailsResponse?>> {
		val map = hashMapOf(
			"12040001358" to apiClient.parseObject(
				responseObject = AccountsDetailsResponse::class.java,
				jsonString = apiClient.readAsset(ApiRequestCodes.accountDetails1)
			),
			"12135866146" to apiClient.parseObject(
				responseObject = AccountsDetailsResponse::class.java,
				jsonString = apiClient.readAsset(ApiRequestCodes.accountDetails4)
			),
			"12135866140" to apiClient.parseObject(
				responseObject = AccountsDetailsResponse::class.java,
				jsonString = apiClient.readAsset(ApiRequestCodes.accountDetails2)
			),
			"12135866141" to apiClient.parseObject(
				responseObject = AccountsDetailsResponse::class.java,
				jsonString = apiClient.readAsset(ApiRequestCodes.accountDetails3)
			),
			"12135866147" to apiClient.parseObject(
				responseObject = AccountsDetailsResponse::class.java,
				jsonString = apiClient.readAsset(ApiRequestCodes.accountDetails5)
			),
			"12135866148" to apiClient.parseObject(
				responseObject = AccountsDetailsResponse::class.java,
				jsonString = apiClient.readAsset(ApiRequestCodes.accountDetails6)
			)
		)

		val data: ApiSharedPrefsData? =
			apiClient.mergeApiData(
				sharedPreferences,
				ApiDebugRegistry.instance.getDebugData()
			).firstOrNull() {
				// The key keeps the literal {accountNumber} placeholder, so one stored entry
				// governs the response for every account number.
				it.apiEndpoint == "retail/accounts/v1/accounts/{accountNumber}/details"
			}

		// The map values come from parseObject and may be null. If the fallback asset parses to
		// null, the payload is null.
		return apiClient.buildResponse(
			data,
			map[accountNumber] ?: map["12040001358"],
			ApiRequestCodes.errorResponse
		)
	}

	/**
	 * Reads and parses the asset on each call, with no caching.
	 */
	override suspend fun getAccountSpendingConfig(): Response<BaseResponse<SpendingConfigResponse?>> {
		val response =
			apiClient.parseObject(
				responseObject = SpendingConfigResponse::class.java,
				jsonString = apiClient.readAsset(ApiRequestCodes.spendingConfig),
			)

		val data: ApiSharedPrefsData? =
			apiClient.mergeApiData(
				sharedPreferences,
				ApiDebugRegistry.instance.getDebugData()
			).firstOrNull {
				it.apiEndpoint == "retail/accounts/v1/accounts/pfm/spendings/config (GET)"
			}

		return apiClient.buildResponse(data, response, ApiRequestCodes.errorResponse)
	}

	/**
	 * Only metaCategoryCode affects the result: timeFrame and accountIdentifier are not read. The
	 * list asset holds one object per meta category, and the first one whose code matches is
	 * returned. If none matches or the list fails to parse, the payload is null.
	 */
	override suspend fun getAccountSpendingMainCategories(
		metaCategoryCode: MetaCategoryCode,
		timeFrame: String,
		accountIdentifier: String
	): Response<BaseResponse<SpendingMetaCategoryDetailsResponse?>> {
		val spendingMainCategories =
			apiClient
				.parseList(
					responseObject = SpendingMetaCategoryDetailsResponse::class.java,
					jsonString = apiClient.readAsset(ApiRequestCodes.spendingMetaCategories),
				)

		val data: ApiSharedPrefsData? =
			apiClient.mergeApiData(
				sharedPreferences,
				ApiDebugRegistry.instance.getDebugData()
			).firstOrNull {
				it.apiEndpoint == "retail/accounts/v1/accounts/pfm/spendings/categories/meta/{metaCategoryCode}"
			}

		return apiClient.buildResponse(
			data,
			spendingMainCategories?.firstOrNull { it.metaCategoryCode == metaCategoryCode },
			ApiRequestCodes.errorResponse
		)
	}

	/**
	 * timeFrame and accountIdentifier are ignored, and the same overview asset is parsed on every
	 * call.
	 */
	override suspend fun getAccountSpendingOverview(
		timeFrame: String,
		accountIdentifier: String
	): Response<BaseResponse<SpendingOverviewResponse?>> {
		val response =
			apiClient.parseObject(
				responseObject = SpendingOverviewResponse::class.java,
				jsonString = apiClient.readAsset(ApiRequestCodes.spendingOverview),
			)

		val data: ApiSharedPrefsData? =
			apiClient.mergeApiData(
				sharedPreferences,
				ApiDebugRegistry.instance.getDebugData()
			).firstOrNull {
				it.apiEndpoint == "retail/accounts/v2/accounts/pfm/spendings/overview"
			}

		return apiClient.buildResponse(data, response, ApiRequestCodes.errorResponse)
	}

	/**
	 * The accounts come from the shared cache, so alias and settings edits made earlier show up
	 * here. forceRefresh is not read.
	 */
	override suspend fun getAccounts(
		forceRefresh: Boolean,
		providerId: String?,
		providerType: String
	): Response<BaseResponse<List<AccountsResponse>?>> {
		// Passes 2000 to delayUnlessTest before answering. The same call appears in
		// getExternalAccounts and getInternalAccounts.
		apiClient.delayUnlessTest(2000)

		loadAccounts()

		// providerType "Internal" keeps internal accounts and ignores providerId. Any other type
		// with a providerId keeps that provider's accounts. For example, type "External" with id
		// "p1" returns only accounts whose providerId is "p1".
		val collection: List<AccountsResponse>? =
			if (providerType == "Internal") {
				accounts?.filter { it.providerType == "Internal" }
			} else {
				if (providerId == null) {
					accounts?.filter { it.providerType == "External" }
				} else {
					accounts?.filter { it.providerId == providerId }
				}
			}

		val data: ApiSharedPrefsData? =
			apiClient.mergeApiData(
				sharedPreferences,
				ApiDebugRegistry.instance.getDebugData()
			).firstOrNull {
				// getExternalAccounts looks up this same key, so one stored entry governs both
				// calls.
				it.apiEndpoint == "retail/accounts/v4/accounts"
			}

		return apiClient.buildResponse(data, collection, ApiRequestCodes.errorResponse)
	}

	/**
	 * source is checked before balanceType. A call with source "External" always returns external
	 * balances for providerId, whatever balanceType says.
	 */
	override suspend fun getBalance(
		balanceType: String,
		source: String,
		providerId: String
	): Response<BaseResponse<List<BalanceResponse>?>> {
		val data: ApiSharedPrefsData? =
			apiClient.mergeApiData(
				sharedPreferences,
				ApiDebugRegistry.instance.getDebugData()
			).firstOrNull {
				// The entry is looked up before any branch, so every balance variant shares this
				// one entry.
				it.apiEndpoint == "retail/accounts/v4/accounts/balances"
			}

		if (source == "External") {
			loadExternalBalances()
			// The external asset is cached whole and filtered on each call. A providerId with no
			// balances gives an empty list, not null.
			return apiClient.buildResponse(
				data,
				(externalBalances?.filter { it.providerId == providerId }),
				ApiRequestCodes.errorResponse
			)
		}

		// balanceType is compared with the enum constant's name, so the text must match exactly.
		// For example, "CREDIT" selects credit balances, and "credit" does not.
		if (balanceType == BalanceType.CREDIT.name) {
			loadCreditBalances()
			return apiClient.buildResponse(data, creditBalances, ApiRequestCodes.errorResponse)
		}

		if (balanceType == BalanceType.DEBIT.name) {
			loadDebitBalances()
			return apiClient.buildResponse(data, debitBalances, ApiRequestCodes.errorResponse)
		}

		if (balanceType == BalanceType.LOAN.name) {
			loadLoanBalances()
			return apiClient.buildResponse(data, loanBalances, ApiRequestCodes.errorResponse)
		}

		if (balanceType != null) {
			throw IllegalStateException("Not supported balance type")
		}

		loadCreditBalances()
		loadDebitBalances()
		loadLoanBalances()

		val items = listOf(
			debitBalances!!,
			creditBalances!!,
			loanBalances!!
		)

		val balances = items.flatten()

		return apiClient.buildResponse(data, balances, ApiRequestCodes.errorResponse)
	}

	/**
	 * forceRefresh is ignored: the asset is parsed anew on every call and nothing is cached.
	 */
	override suspend fun getRalriNex(forceRefresh: Boolean): Response<BaseResponse<HeroResponse?>> {
		val response =
			apiClient.parseObject(
				responseObject = HeroResponse::class.java,
				jsonString = apiClient.readAsset(ApiRequestCodes.ralriNex),
			)

		val data: ApiSharedPrefsData? =
			apiClient.mergeApiData(
				sharedPreferences,
				ApiDebugRegistry.instance.getDebugData()
			).firstOrNull {
				it.apiEndpoint == "retail/accounts/v1/accounts/pfm/balances/overview"
			}

		return apiClient.buildResponse(data, response, ApiRequestCodes.errorResponse)
	}

	/**
	 * consentProvider does not pick the asset; every provider gets the same consent object.
	 */
	override suspend fun getExternalAccountProviderConsent(consentProvider: String): Response<BaseResponse<AccountsExternalConsentResponse?>> {
		val response =
			apiClient.parseObject(
				responseObject = AccountsExternalConsentResponse::class.java,
				jsonString = apiClient.readAsset(ApiRequestCodes.externalProviderConsent),
			)

		val data: ApiSharedPrefsData? =
			apiClient.mergeApiData(
				sharedPreferences,
				ApiDebugRegistry.instance.getDebugData()
			).firstOrNull {
				// The "(GET)" suffix keeps this entry apart from the PATCH entry on the same path
				// used by patchExternalAccountProviderConsentStatus.
				it.apiEndpoint == "retail/accounts/v1/external/providers/consent/{consentProvider} (GET)"
			}

		return apiClient.buildResponse(data, response, ApiRequestCodes.errorResponse)
	}

	/**
	 * providerId is not used to filter: the whole cached list is returned.
	 */
	override suspend fun getExternalAccountProviders(providerId: String): Response<BaseResponse<List<AccountsExternalProvidersResponse>?>> {
		val data: ApiSharedPrefsData? =
			apiClient.mergeApiData(
				sharedPreferences,
				ApiDebugRegistry.instance.getDebugData()
			).firstOrNull {
				it.apiEndpoint == "retail/externalaccounts/v1/external/providers"
			}

		// Parses only once. Later calls return the list as logout and auth have changed it, not a
		// fresh copy of the asset.
		if (externalProviders == null) {
			externalProviders =
				apiClient
					.parseList(
						responseObject = AccountsExternalProvidersResponse::class.java,
						jsonString = apiClient.readAsset(ApiRequestCodes.externalProviders),
					)
		}

		return apiClient.buildResponse(data, externalProviders, ApiRequestCodes.errorResponse)
	}

	/**
	 * Filters the shared account cache the same way getAccounts does for non-internal types.
	 * forceRefresh and providerType are not read.
	 */
	override suspend fun getExternalAccounts(
		forceRefresh: Boolean,
		providerId: String,
		providerType: String
	): Response<BaseResponse<List<AccountsResponse>?>> {
		apiClient.delayUnlessTest(2000)

		loadAccounts()

		val collection: List<AccountsResponse>? =
			if (providerId == null) {
				accounts?.filter { it.providerType == "External" }
			} else {
				accounts?.filter { it.providerId == providerId }
			}

		val data: ApiSharedPrefsData? =
			apiClient.mergeApiData(
				sharedPreferences,
				ApiDebugRegistry.instance.getDebugData()
			).firstOrNull {
				it.apiEndpoint == "retail/accounts/v4/accounts"
			}

		return apiClient.buildResponse(data, collection, ApiRequestCodes.errorResponse)
	}

	/**
	 * Picks the close-message asset from the cached account's sub-category. If the cache is empty
	 * or has no matching identifier, account is null and the general message is used.
	 */
	override suspend fun getInternalAccountCloseMessage(accountIdentifier: String): Response<BaseResponse<AccountCloseMessageResponse?>> {
		val account =
			accounts?.firstOrNull {
				it.accountIdentifier == accountIdentifier
			}?.accountSubCategory
		val apiCode =
			when (account) {
				// BSU accounts are the only sub-category with their own asset. Fixed-rate and
				// every other sub-category share accountCloseMessage.
				AccountSubCategory.BSU_ACCOUNT -> {
					ApiRequestCodes.bsuAccountCloseMessage
				}
				AccountSubCategory.FIXED_RATE_ACCOUNT -> {
					ApiRequestCodes.accountCloseMessage
				}
				else -> {
					ApiRequestCodes.accountCloseMessage
				}
			}

		val response =
			apiClient.parseObject(
				responseObject = AccountCloseMessageResponse::class.java,
				jsonString = apiClient.readAsset(apiCode),
			)

		val data: ApiSharedPrefsData? =
			apiClient.mergeApiData(
				sharedPreferences,
				ApiDebugRegistry.instance.getDebugData()
			).firstOrNull {
				it.apiEndpoint == "retail/accounts-v2/v5/accounts/internal/{accountIdentifier}/close-message"
			}

		return apiClient.buildResponse(data, response, ApiRequestCodes.errorResponse)
	}

	/**
	 * Same internal filter as getAccounts with providerType "Internal", but it is governed by a
	 * different endpoint entry.
	 */
	override suspend fun getInternalAccounts(forceRefresh: Boolean): Response<BaseResponse<List<AccountsResponse>?>> {
		apiClient.delayUnlessTest(2000)

		loadAccounts()

		val response = accounts?.filter { it.providerType == "Internal" }

		val data: ApiSharedPrefsData? =
			apiClient.mergeApiData(
				sharedPreferences,
				ApiDebugRegistry.instance.getDebugData()
			).firstOrNull() {
				it.apiEndpoint == "retail/accounts-v2/v5/accounts/internal"
			}

		return apiClient.buildResponse(data, response, ApiRequestCodes.errorResponse)
	}

	/**
	 * Parsed fresh on each call. patchSpendingTransactionsReCategorise reads the same asset to
	 * resolve category codes.
	 */
	override suspend fun getSpendingCategorisationHierarchy(): Response<BaseResponse<List<SpendingCategorisationHierarchyResponse>?>> {
		val response =
			apiClient.parseList(
				responseObject = SpendingCategorisationHierarchyResponse::class.java,
				jsonString = apiClient.readAsset(ApiRequestCodes.spendingCategorisationHierarchy),
			)

		val data: ApiSharedPrefsData? =
			apiClient.mergeApiData(
				sharedPreferences,
				ApiDebugRegistry.instance.getDebugData()
			).firstOrNull() {
				it.apiEndpoint == "retail/accounts/v1/accounts/pfm/spendings/categorisation/hierarchy"
			}

		return apiClient.buildResponse(data, response, ApiRequestCodes.errorResponse)
	}

	/**
	 * code, timeFrame and accountIdentifier are all ignored: every main category gets the same
	 * details object.
	 */
	override suspend fun getSpendingMainCategoryDetails(
		code: MainCategoryCode,
		timeFrame: String,
		accountIdentifier: String
	): Response<BaseResponse<SpendingMainCategoryDetailsResponse?>> {
		val response =
			apiClient.parseObject(
				responseObject = SpendingMainCategoryDetailsResponse::class.java,
				jsonString = apiClient.readAsset(ApiRequestCodes.spendingMainCategoryDetails),
			)

		val data: ApiSharedPrefsData? =
			apiClient.mergeApiData(
				sharedPreferences,
				ApiDebugRegistry.instance.getDebugData()
			).firstOrNull {
				it.apiEndpoint == "retail/accounts/v1/accounts/pfm/spendings/categories/main/{mainCategoryCode}"
			}

		return apiClient.buildResponse(data, response, ApiRequestCodes.errorResponse)
	}

	/**
	 * timeFrame is ignored; the full list of segments in the asset is returned.
	 */
	override suspend fun getSpendingTimeSegment(timeFrame: String): Response<BaseResponse<List<SpendingTimeSegmentResponse>?>> {
		val response =
			apiClient.parseList(
				responseObject = SpendingTimeSegmentResponse::class.java,
				jsonString = apiClient.readAsset(ApiRequestCodes.spendingTimeSegments),
			)

		val data: ApiSharedPrefsData? =
			apiClient.mergeApiData(
				sharedPreferences,
				ApiDebugRegistry.instance.getDebugData()
			).firstOrNull {
				it.apiEndpoint == "retail/pfm/v1/pfm/timeframes"
			}

		return apiClient.buildResponse(data, response, ApiRequestCodes.errorResponse)
	}

	/**
	 * None of the filter or paging arguments are read, so every call returns the same cached first
	 * page.
	 */
	override suspend fun getSpendingTransactionData(
		mainCategoryCode: String?,
		metaCategoryCode: String?,
		merchantName: String?,
		fromDate: String?,
		toDate: String?,
		pageSize: Int,
		transactionType: String?,
		subCategoryCode: String?,
		page: Int?,
		subscriptionId: String?,
		screenType: String
	): Response<BaseResponse<List<SpendingTransactionResponse>?>> {
		val data: ApiSharedPrefsData? =
			apiClient.mergeApiData(
				sharedPreferences,
				ApiDebugRegistry.instance.getDebugData()
			).firstOrNull() {
				it.apiEndpoint == "retail/accounts/v2/accounts/pfm/spendings/transactions"
			}

		// Parsed once, so hide and re-categorise edits made to this list persist across calls.
		if (pagedSpendingTransactions == null) {
			pagedSpendingTransactions =
				apiClient
					.parseList(
						responseObject = SpendingTransactionResponse::class.java,
						jsonString = apiClient.readAsset(ApiRequestCodes.spendingTransactionData),
					)
		}

		// The Pagination value carries the string that getSpendingTransactionsDynamic uses as its
		// endpoint key, which ties next-page requests to that entry.
		return apiClient.buildResponse(
			data,
			pagedSpendingTransactions,
			ApiRequestCodes.errorResponse,
			pagination = Pagination("http://spending-paging.me")
		)
	}

	/**
	 * The filter arguments are ignored. Like the first transaction page, the metadata carries the
	 * same Pagination string.
	 */
	override suspend fun getSpendingTransactionMeta(
		accountIdentifier: String,
		startDate: String,
		endDate: String,
		transactionType: String,
		categoryCode: String,
		searchText: String,
		merchant: String
	): Response<BaseResponse<SpendingTransactionMetaResponse>> {
		val response =
			apiClient.parseObject(
				responseObject = SpendingTransactionMetaResponse::class.java,
				jsonString = apiClient.readAsset(ApiRequestCodes.spendingTransactionMeta),
			)

		val data: ApiSharedPrefsData? =
			apiClient.mergeApiData(
				sharedPreferences,
				ApiDebugRegistry.instance.getDebugData()
			).firstOrNull {
				it.apiEndpoint == "retail/accounts/v2/accounts/pfm/spendings/transactions/metadata"
			}

		return apiClient.buildResponse(
			data,
			response,
			ApiRequestCodes.errorResponse,
			pagination = Pagination("http://spending-paging.me")
		)
	}

	/**
	 * Serves follow-up pages. The endpoint key is the same string handed out as Pagination by
	 * getSpendingTransactionData and getSpendingTransactionMeta.
	 */
	override suspend fun getSpendingTransactionsDynamic(nextPage: String): Response<BaseResponse<List<SpendingTransactionResponse>?>> {
		val data: ApiSharedPrefsData? =
			apiClient.mergeApiData(sharedPreferences, ApiDebugRegistry.instance.getDebugData())
				.firstOrNull {
					it.apiEndpoint == "http://spending-paging.me"
				}

		// An empty nextPage ends paging: it passes no entry and an empty list. Any non-empty value
		// returns the whole cached dynamic list, whatever page it names.
		if (nextPage.isEmpty()) {
			return apiClient.buildResponse(null, emptyList(), ApiRequestCodes.errorResponse)
		} else {
			loadSpendingTransactionList()
			return apiClient.buildResponse(data, spendingTransactions, ApiRequestCodes.errorResponse)
		}
	}

	/**
	 * accountIdentifier and transactionId are ignored, and the same suggestions asset is parsed
	 * every time.
	 */
	override suspend fun getSuggestedCategories(
		accountIdentifier: String,
		transactionId: String
	): Response<BaseResponse<SpendingSuggestedCategoriesResponse?>> {
		val response =
			apiClient.parseObject(
				responseObject = SpendingSuggestedCategoriesResponse::class.java,
				jsonString = apiClient.readAsset(ApiRequestCodes.suggestedCategories),
			)

		val data: ApiSharedPrefsData? =
			apiClient.mergeApiData(
				sharedPreferences,
				ApiDebugRegistry.instance.getDebugData()
			).filter {
				// Entries are narrowed to the "ReCategorisation" category first, so an entry with
				// the same endpoint in another category is never chosen.
				it.apiCategory == "ReCategorisation"
			}.firstOrNull() {
				it.apiEndpoint == "retail/pfm-v2/v1/categories/{accountIdentifier}/{transactionId}/suggested"
			}

		return apiClient.buildResponse(data, response, ApiRequestCodes.errorResponse)
	}

	/**
	 * Public so callers can warm the cache. It reads the asset only while accounts is null, so
	 * calling setCachedAccounts(null) makes the next call read it again.
	 */
	suspend fun loadAccounts() {
		if (accounts == null) {
			accounts =
				apiClient
					.parseList(
						responseObject = AccountsResponse::class.java,
						jsonString = apiClient.readAsset(ApiRequestCodes.accounts),
					)
		}
	}

	/**
	 * Each balance loader follows the same load-once rule as loadAccounts. loadDebitBalances is
	 * the only public one.
	 */
	private suspend fun loadCreditBalances() {
		if (creditBalances == null) {
			creditBalances =
				apiClient
					.parseList(
						responseObject = BalanceResponse::class.java,
						jsonString = apiClient.readAsset(ApiRequestCodes.creditBalances),
					)
		}
	}

	suspend fun loadDebitBalances() {
		if (debitBalances == null) {
			debitBalances =
				apiClient
					.parseList(
						responseObject = BalanceResponse::class.java,
						jsonString = apiClient.readAsset(ApiRequestCodes.debitBalances),
					)
		}
	}

	private suspend fun loadExternalBalances() {
		if (externalBalances == null) {
			externalBalances =
				apiClient
					.parseList(
						responseObject = BalanceResponse::class.java,
						jsonString = apiClient.readAsset(ApiRequestCodes.externalBalances),
					)
		}
	}

	private suspend fun loadLoanBalances() {
		if (loanBalances == null) {
			loanBalances =
				apiClient
					.parseList(
						responseObject = BalanceResponse::class.java,
						jsonString = apiClient.readAsset(ApiRequestCodes.loanBalances),
					)
		}
	}

	/**
	 * Fills the list used for follow-up pages. patchSpendingTransactionsReCategorise also calls it
	 * before editing, so that lookups there do not see null.
	 */
	private suspend fun loadSpendingTransactionList() {
		if (spendingTransactions == null) {
			spendingTransactions =
				apiClient
					.parseList(
						responseObject = SpendingTransactionResponse::class.java,
						jsonString = apiClient.readAsset(ApiRequestCodes.spendingTransactionsDynamic),
					)
		}
	}

	/**
	 * Replaces the cache outright. Every later filter, alias and settings call works on this list.
	 */
	fun setCachedAccounts(accounts: List<AccountsResponse>?) {
		this.accounts = accounts
	}

	/**
	 * The body is always an empty Any(). The cached provider is changed only for success codes.
	 */
	override suspend fun logoutExternalAccountProvider(providerId: String): Response<BaseResponse<Any?>> {
		val data: ApiSharedPrefsData? =
			apiClient.mergeApiData(
				sharedPreferences,
				ApiDebugRegistry.instance.getDebugData()
			).firstOrNull {
				it.apiEndpoint == "retail/accounts/v1/external/providers/logout/{providerId}"
			}

		// Success here means 200, 204 or 206. With any other code, or no matched entry, the
		// provider list is left as it is.
		if (data?.httpCode == HttpURLConnection.HTTP_OK || data?.httpCode == HttpURLConnection.HTTP_NO_CONTENT || data?.httpCode == HttpURLConnection.HTTP_PARTIAL) {
			// If providers were never loaded, externalProviders stays null, and the change is lost
			// when the list is parsed later.
			externalProviders =
				externalProviders?.map {
					if (it.providerId == providerId) {
						it.copy(
							status = ExternalProviderStatus.NOT_OPTED_IN
						)
					} else {
						it
					}
				}
		}

		return apiClient.buildResponse(data, Any(), ApiRequestCodes.errorResponse)
	}

	override suspend fun patchExternalAccountProviderConsentStatus(
		consentProvider: String,
		request: AccountExternalProviderConsentRequest
	): Response<BaseResponse<AccountsPatchedExternalConsentResponse?>> {
		val response =
			apiClient.parseObject(
				responseObject = AccountsPatchedExternalConsentResponse::class.java,
				jsonString = apiClient.readAsset(ApiRequestCodes.patchedExternalConsent),
			)

		val data: ApiSharedPrefsData? =
			apiClient.mergeApiData(
				sharedPreferences,
				ApiDebugRegistry.instance.getDebugData()
			).firstOrNull {
				it.apiEndpoint == "retail/accounts/v1/external/providers/consent/{consentProvider} (PATCH)"
			}

		return apiClient.buildResponse(data, response, ApiRequestCodes.errorResponse)
	}

	/**
	 * Flips hideInd instead of setting it, so sending the same transaction twice restores its
	 * first state. Success here is only 200 or 206.
	 */
	override suspend fun patchSpendingTransactionsHideUnHide(request: SpendingHideUnHideTransactionRequest): Response<BaseResponse<SpendingTransactionHideUnHideResponse?>> {
		val response =
			apiClient.parseObject(
				responseObject = SpendingTransactionHideUnHideResponse::class.java,
				jsonString = apiClient.readAsset(ApiRequestCodes.spendingTransactionAction),
			)

		val data: ApiSharedPrefsData? =
			apiClient.mergeApiData(
				sharedPreferences,
				ApiDebugRegistry.instance.getDebugData()
			).firstOrNull {
				it.apiEndpoint == "retail/accounts/v2/accounts/pfm/spendings/transactions/action"
			}

		if (data?.httpCode == HttpURLConnection.HTTP_OK || data?.httpCode == HttpURLConnection.HTTP_PARTIAL) {
			// Each source transaction is edited in the dynamic list when present there, and
			// otherwise in the first-page list. An id found in neither list changes nothing.
			request.sourceTransactions.forEach { transaction ->
				if (spendingTransactions?.any { itIt -> itIt.transactionId == transaction.transactionId }
					== true
				) {
					spendingTransactions =
						spendingTransactions?.map {
							if (it.transactionId == transaction.transactionId) {
								it.copy(hideInd = !it.hideInd)
							} else {
								it
							}
						}
				} else {
					pagedSpendingTransactions =
						pagedSpendingTransactions?.map {
							if (it.transactionId == transaction.transactionId) {
								it.copy(hideInd = !it.hideInd)
							} else {
								it
							}
						}
				}
			}
		}

		return apiClient.buildResponse(data, response, ApiRequestCodes.errorResponse)
	}

	/**
	 * Sets each listed transaction's categories to the single path that contains
	 * request.subCategoryCode. It reuses the spendingTransactionAction asset as its response body.
	 */
	override suspend fun patchSpendingTransactionsReCategorise(request: SpendingReCategorisationRequest): Response<BaseResponse<SpendingReCategorisationResponse?>> {
		val response =
			apiClient.parseObject(
				responseObject = SpendingReCategorisationResponse::class.java,
				jsonString = apiClient.readAsset(ApiRequestCodes.spendingTransactionAction),
			)

		val data: ApiSharedPrefsData? =
			apiClient.mergeApiData(
				sharedPreferences,
				ApiDebugRegistry.instance.getDebugData()
			).firstOrNull {
				it.apiEndpoint == "retail/accounts/v2/accounts/pfm/spendings/transactions/recategorise"
			}

		// The hierarchy is a list of meta categories, each holding main categories, each holding
		// sub-categories. It is parsed on each call.
		val hierarchies =
			apiClient
				.parseList(
					responseObject = SpendingCategorisationHierarchyResponse::class.java,
					jsonString = apiClient.readAsset(ApiRequestCodes.spendingCategorisationHierarchy),
				)

		if (data?.httpCode == HttpURLConnection.HTTP_OK || data?.httpCode == HttpURLConnection.HTTP_PARTIAL) {
			// The three lookups walk down the hierarchy for the first path that holds the
			// sub-code. For example, if sub-code S sits under main M in meta T, the new list is
			// [T/M/S with their names]. An unknown code gives the UNKNOWN codes with empty names.
			val metaCategory =
				hierarchies?.firstOrNull {
					it.mainCategories.any { mainCat ->
						mainCat.subCategories.any { subCat -> subCat.code == request.subCategoryCode }
					}
				}

			val mainCategory =
				metaCategory?.mainCategories?.firstOrNull {
					it.subCategories.any { subCat -> subCat.code == request.subCategoryCode }
				}

			val subCategory =
				mainCategory?.subCategories?.firstOrNull { it.code == request.subCategoryCode }

			// Loading first makes the dynamic list non-null, so the membership test below gives a
			// real answer instead of null.
			loadSpendingTransactionList()

			request.sourceTransactions.forEach { transaction ->
				if (spendingTransactions?.any { itIt -> itIt.transactionId == transaction.transactionId }
					== true
				) {
					spendingTransactions =
						spendingTransactions?.map {
							if (it.transactionId == transaction.transactionId) {
								// categoryList is replaced with one entry, not appended to, so any
								// earlier categories on the transaction are dropped.
								val categoriesList =
									listOf(
										TransactionCategoryResponse(
											mainCategoryCode = mainCategory?.code
												?: MainCategoryCode.UNKNOWN,
											mainCategoryName = mainCategory?.name ?: "",
											metaCategoryCode = metaCategory?.code
												?: MetaCategoryCode.UNKNOWN,
											metaCategoryName = metaCategory?.name ?: "",
											subCategoryCode = subCategory?.code
												?: SpendingSubCategoryCode.UNKNOWN,
											subCategoryName = subCategory?.name ?: ""
										)
									)

								it.copy(categoryList = categoriesList)
							} else {
								it
							}
						}
				} else {
					// Transactions not in the dynamic list get the same rebuilt category list in
					// the first-page cache.
					pagedSpendingTransactions =
						pagedSpendingTransactions?.map {
							if (it.transactionId == transaction.transactionId) {
								val categoriesList =
									listOf(
										TransactionCategoryResponse(
											mainCategoryCode = mainCategory?.code
												?: MainCategoryCode.UNKNOWN,
											mainCategoryName = mainCategory?.name ?: "",
											metaCategoryCode = metaCategory?.code
												?: MetaCategoryCode.UNKNOWN,
											metaCategoryName = metaCategory?.name ?: "",
											subCategoryCode = subCategory?.code
												?: SpendingSubCategoryCode.UNKNOWN,
											subCategoryName = subCategory?.name ?: ""
										)
									)

								it.copy(categoryList = categoriesList)
							} else {
								it
							}
						}
				}
			}
		}

		return apiClient.buildResponse(data, response, ApiRequestCodes.errorResponse)
	}

	/**
	 * The request is ignored; only the matched entry decides the outcome.
	 */
	override suspend fun postRalriNex(request: HeroConfigRequest): Response<BaseResponse<Any?>> {
		val data: ApiSharedPrefsData? =
			apiClient.mergeApiData(
				sharedPreferences,
				ApiDebugRegistry.instance.getDebugData()
			).firstOrNull {
				it.apiEndpoint == "retail/accounts/v1/accounts/pfm/config"
			}

		return apiClient.buildResponse(data, Any(), ApiRequestCodes.errorResponse)
	}

	/**
	 * The response body always comes from the asset. Only the cached provider list depends on the
	 * success codes.
	 */
	override suspend fun postExternalAccountProviderAuth(request: AccountExternalProviderAuthRequest): Response<BaseResponse<AccountExternalProviderAuthResponse?>> {
		val response =
			apiClient.parseObject(
				responseObject = AccountExternalProviderAuthResponse::class.java,
				jsonString = apiClient.readAsset(ApiRequestCodes.externalProviderAuth),
			)

		val data: ApiSharedPrefsData? =
			apiClient.mergeApiData(
				sharedPreferences,
				ApiDebugRegistry.instance.getDebugData()
			).firstOrNull {
				it.apiEndpoint == "retail/accounts/v1/external/providers/authenticate"
			}

		// Same success set as logout: 200, 204 or 206. Only the provider whose id matches
		// request.providerId is changed.
		if (data?.httpCode == HttpURLConnection.HTTP_OK || data?.httpCode == HttpURLConnection.HTTP_NO_CONTENT || data?.httpCode == HttpURLConnection.HTTP_PARTIAL) {
			externalProviders =
				externalProviders?.map {
					if (it.providerId == request.providerId) {
						// Marks the provider opted in and gives it a fixed loginTokenExpiry value,
						// so later getExternalAccountProviders calls show it as logged in.
						it.copy(
							loginTokenExpiry = 1641878060000,
							status = ExternalProviderStatus.OPTED_IN
						)
					} else {
						it
					}
				}
		}

		return apiClient.buildResponse(data, response, ApiRequestCodes.errorResponse)
	}

	/**
	 * The request is ignored, and the init-auth asset is parsed on every call.
	 */
	override suspend fun postExternalAccountProviderAuthInit(request: AccountExternalProviderInitAuthRequest): Response<BaseResponse<AccountExternalProviderInitAuthResponse?>> {
		val response =
			apiClient.parseObject(
				responseObject = AccountExternalProviderInitAuthResponse::class.java,
				jsonString = apiClient.readAsset(ApiRequestCodes.externalProviderInitAuth),
			)

		val data: ApiSharedPrefsData? =
			apiClient.mergeApiData(
				sharedPreferences,
				ApiDebugRegistry.instance.getDebugData()
			).firstOrNull {
				it.apiEndpoint == "retail/accounts/v1/external/providers/initauth"
			}

		return apiClient.buildResponse(data, response, ApiRequestCodes.errorResponse)
	}

	/**
	 * The request body is not applied anywhere. getAccountSpendingConfig keeps returning the asset
	 * unchanged.
	 */
	override suspend fun putAccountSpendingConfig(request: SpendingConfigRequest): Response<BaseResponse<Any?>> {
		val data: ApiSharedPrefsData? =
			apiClient.mergeApiData(
				sharedPreferences,
				ApiDebugRegistry.instance.getDebugData()
			).firstOrNull {
				it.apiEndpoint == "retail/accounts/v1/accounts/pfm/spendings/config (PUT)"
			}

		return apiClient.buildResponse(data, Any(), ApiRequestCodes.errorResponse)
	}

	/**
	 * Copies the list before the lookup, so a caller holding the old accounts list does not see it
	 * change.
	 */
	override suspend fun setAccountAlias(request: SetAccountAliasRequest): Response<BaseResponse<Any?>> {
		val newList = accounts?.toMutableList()

		val data: ApiSharedPrefsData? =
			apiClient.mergeApiData(
				sharedPreferences,
				ApiDebugRegistry.instance.getDebugData()
			).firstOrNull {
				it.apiEndpoint == "retail/accounts-v2/v5/settings/internal/alias"
			}

		// This call accepts any code from 200 to 300 inclusive, a wider set than the 200/204/206
		// checks used elsewhere. A null code falls outside the range.
		if (data?.httpCode in 200..300) {
			accounts?.let { indexOfAccount ->
				val index =
					indexOfAccount.indexOfFirst {
						// Accounts are matched by accountNumber here, while updateAccountsSettings
						// matches by accountIdentifier.
						it.accountNumber == request.accountNumber
					}
				newList!![index] = newList[index].copy(alias = request.alias)
			}

			// Runs whenever the code is in range. If accounts was null, newList is also null and
			// the cache stays null.
			accounts = newList
		}

		return apiClient.buildResponse(data, Any(), ApiRequestCodes.errorResponse)
	}

	/**
	 * Loads accounts first so settings can be applied before any getter has run. Success is 200,
	 * 204 or 206.
	 */
	override suspend fun updateAccountsSettings(request: AccountsSettingsRequest): Response<BaseResponse<Any?>> {
		loadAccounts()
		val newList = accounts?.toMutableList()

		val data: ApiSharedPrefsData? =
			apiClient.mergeApiData(
				sharedPreferences,
				ApiDebugRegistry.instance.getDebugData()
			).firstOrNull {
				it.apiEndpoint == "retail/accounts/v3/accounts/settings"
			}

		if (data?.httpCode == HttpURLConnection.HTTP_OK || data?.httpCode == HttpURLConnection.HTTP_NO_CONTENT || data?.httpCode == HttpURLConnection.HTTP_PARTIAL) {
			// Each request item updates only prioritized, userSortingOrder and visible on the
			// account with the same identifier. Items with no matching account are skipped.
			request.accountsSetting.forEach { requestItem ->
				accounts?.firstOrNull { account -> account.accountIdentifier == requestItem.accountIdentifier }?.let { foundAccount ->
					newList?.let { list ->
						val index = list.indexOf(foundAccount)
						list[index] =
							foundAccount.copy(
								prioritized = requestItem.prioritized,
								userSortingOrder = requestItem.userSortingOrder,
								visible = requestItem.visible
							)
					}
				}
			}

			// The edited copy becomes the cache, so later account getters return the new order and
			// visibility flags.
			accounts = newList
		}

		return apiClient.buildResponse(data, Any(), ApiRequestCodes.errorResponse)
	}
}
