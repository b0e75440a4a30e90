/*
 * Serves customer API calls from bundled asset JSON and in-memory state instead of the network.
 * Most data calls merge debug entries from shared preferences with the debug registry's data, pick
 * one entry by its endpoint string, and pass it with the payload to buildResponse. Account
 * settings are read once into a cache that the POST and PUT calls rewrite when the chosen entry
 * has a success code. A PRIMARY change also rewrites the primary flags in the account repository's
 * cached accounts, so later account and settings reads agree. App-settings and contact calls
 * return fixed successes without reading any debug entry.
 */
package app.accounts2

import android.content.SharedPreferences
import app.config2.ConfigProvider
import app.flow.screens.ApiRequestCodes
import java.net.HttpURLConnection
import no.mivarex.common.data.entity.response.BaseResponse
import no.mivarex.minbank.common.util.DebugApiStore
import no.mivarex.minbank.models.aws.AccountSettingsCreateRequest
import no.mivarex.minbank.models.aws.AccountSettingsUpdateRequest
import no.mivarex.minbank.models.aws.CustomerAccountSettingsResponse
import no.mivarex.minbank.models.aws.CustomerAccountSettingsType
import no.mivarex.minbank.models.aws.CustomerAppSettingsNotificationsResponse
import no.mivarex.minbank.models.aws.CustomerAppSettingsRequest
import no.mivarex.minbank.models.aws.CustomerAppSettingsResponse
import no.mivarex.minbank.models.aws.CustomerContactEmailRequest
import no.mivarex.minbank.models.aws.CustomerContactPhoneRequest
import no.mivarex.minbank.models.aws.CustomerDetailsResponse
import no.mivarex.minbank.models.aws.CustomerInfoLoyaltyProgram
import no.mivarex.minbank.models.aws.CustomerSearchRequest
import no.mivarex.minbank.models.aws.CustomerSearchResponse
import retrofit2.Response

class MockCustomerApi(
    private val apiClient: DebugApiStore,
    private val sharedPreferences: SharedPreferences,
    private val mockAccountsApi: AccountRepositoryImpl,
    private val mobilebankConfig: ConfigProvider,
) : CustomerApi {

    /**
     * Null until the first GET or POST loads it; after that it holds the account-settings state
     * that every later settings call reads or rewrites.
     */
    private var cachedAccountSettings: List<CustomerAccountSettingsResponse>? = null

    // Reads the bundled account settings only once; later calls keep the cached (possibly modified) list.
    private suspend fun loadAccountSettings() {
        if (cachedAccountSettings == null) {
            val json = apiClient.readAsset(ApiRequestCodes.CUSTOMER_ACCOUNT_SETTINGS)
            cachedAccountSettings = apiClient.parseList(CustomerAccountSettingsResponse::class.java, json)
        }
    }

    override suspend fun getCustomerAccountSettings(): Response<BaseResponse<List<CustomerAccountSettingsResponse>>> {
        val mergedData = apiClient.mergeApiData(sharedPreferences, ApiDebugRegistry.instance.getDebugData())
        // The "(GET)" suffix keeps this lookup apart from the POST entry for the same path; an
        // entry whose string differs in any character is not found, and null is passed on.
        val data = mergedData.find { it.apiEndpoint == "retail/customer/v1/account-settings (GET)" }

        // The cache must be loaded before it is handed to buildResponse, or the first GET would
        // pass null as the payload.
        loadAccountSettings()
        return apiClient.buildResponse(data, cachedAccountSettings, ApiRequestCodes.errorResponse)
    }

    override suspend fun getCustomerAppSettings(): Response<BaseResponse<CustomerAppSettingsResponse>> {
        return Response.success(
            BaseResponse(
                CustomerAppSettingsResponse(
                    notifications = CustomerAppSettingsNotificationsResponse(
                        receivePushEinvoice = false,
                        receivePushPaymentFailed = false,
                        receivePushPaymentReceive = false,
                    )
                )
            )
        )
    }

    override suspend fun getCustomerDetails(): Response<BaseResponse<CustomerDetailsResponse>> {
        val json = apiClient.readAsset(ApiRequestCodes.CUSTOMER_DETAILS)
        val data = apiClient.parseObject(CustomerDetailsResponse::class.java, json)
        // Only the loyalty-program field is replaced, and only when the config's app-info check is
        // true; a null parse result stays null through the safe call.
        val response = if (mobilebankConfig.appInfo.isSbanken()) data?.copy(
            displayLoyaltyProgram = CustomerInfoLoyaltyProgram.SBANKEN
        ) else data

        val mergedData = apiClient.mergeApiData(sharedPreferences, ApiDebugRegistry.instance.getDebugData())
        // The details payload is built before the debug entry is looked up, so the entry only
        // decides how buildResponse reports it.
        val rawData = mergedData.find { it.apiEndpoint == "retail/customers/v1/customers/details" }

        return apiClient.buildResponse(rawData, response, ApiRequestCodes.errorResponse)
    }

    override suspend fun patchCustomerAppSettings(request: CustomerAppSettingsRequest): Response<BaseResponse<CustomerAppSettingsResponse>> {
        // Ignores the request and always reports receivePushEinvoice = true, so a following GET still
        // returns all false.
        return Response.success(
            BaseResponse(
                CustomerAppSettingsResponse(
                    notifications = CustomerAppSettingsNotificationsResponse(
                        receivePushEinvoice = true,
                        receivePushPaymentFailed = false,
                        receivePushPaymentReceive = false,
                    )
                )
            )
        )
    }

    override suspend fun postCustomerAccountSettings(request: AccountSettingsCreateRequest): Response<BaseResponse<List<CustomerAccountSettingsResponse>>> {
        val mergedData = apiClient.mergeApiData(sharedPreferences, ApiDebugRegistry.instance.getDebugData())
        val rawData = mergedData.find { it.apiEndpoint == "retail/customer/v1/account-settings (POST)" }

        loadAccountSettings()
        // A null entry or any code other than 200, 204 or 206 matches no branch, so the cache and
        // accounts are left as they were and only the response reflects the entry.
        when (rawData?.httpCode) {
            HttpURLConnection.HTTP_OK, HttpURLConnection.HTTP_NO_CONTENT, HttpURLConnection.HTTP_PARTIAL -> {
                // The first matching branch wins. Example: with a cache of A as PRIMARY and B as
                // UNKNOWN, a request for B as PRIMARY makes B PRIMARY with the request's value and
                // demotes A to UNKNOWN. A request for any other setting type also demotes an
                // existing PRIMARY on a different account.
                cachedAccountSettings = cachedAccountSettings?.map { account ->
                    when {
                        account.accountNumber == request.accountNumber -> account.copy(
                            settingType = request.settingType,
                            value = request.value,
                        )

                        account.settingType == CustomerAccountSettingsType.PRIMARY && account.accountNumber != request.accountNumber -> account.copy(
                            settingType = CustomerAccountSettingsType.UNKNOWN
                        )

                        else -> account
                    }
                }
                // Keeps the account repository consistent: exactly the requested account number
                // becomes primary and all others are cleared. A null account cache is written back
                // as null.
                if (request.settingType == CustomerAccountSettingsType.PRIMARY) {
                    mockAccountsApi.setCachedAccounts(mockAccountsApi.getCachedAccounts()?.map { account ->
                        when(account.accountNumber) {
                            request.accountNumber -> account.copy(
                                primary = true
                            )

                            else -> account.copy(
                                primary = false,
                            )
                        }
                    })
                }
            }
        }

        // Returns the whole settings list, not just the changed row, so callers see the demotions
        // as well.
        return apiClient.buildResponse(rawData, cachedAccountSettings, ApiRequestCodes.errorResponse)
    }

    override suspend fun postCustomerContactEmail(request: CustomerContactEmailRequest): Response<BaseResponse<Any>> {
        // The request is not used; the body is Unit with both remaining fields null.
        return Response.success(BaseResponse(Unit, null, null))
    }

    override suspend fun postCustomerContactPhone(request: CustomerContactPhoneRequest): Response<BaseResponse<Any>> {
        return Response.success(BaseResponse(Unit, null, null))
    }

    override suspend fun postCustomerSearch(request: CustomerSearchRequest): Response<BaseResponse<CustomerSearchResponse>> {
        // The request is not used for filtering; the same asset result is returned for every
        // search.
        val json = apiClient.readAsset(ApiRequestCodes.CUSTOMER_SEARCH)
        val data = apiClient.parseObject(CustomerSearchResponse::class.java, json)

        val mergedData = apiClient.mergeApiData(sharedPreferences, ApiDebugRegistry.instance.getDebugData())
        val rawData = mergedData.find { it.apiEndpoint == "retail/customers/v1/customers/search" }

        return apiClient.buildResponse(rawData, data, ApiRequestCodes.errorResponse)
    }

    override suspend fun putCustomerAccountSettings(
        objectId: String,
        request: AccountSettingsUpdateRequest
    ): Response<BaseResponse<List<CustomerAccountSettingsResponse>>> {
        val mergedData = apiClient.mergeApiData(sharedPreferences, ApiDebugRegistry.instance.getDebugData())
        // The lookup string is the literal path template, so one debug entry covers every
        // objectId.
        val rawData = mergedData.find { it.apiEndpoint == "retail/customer/v1/account-settings/{objectId}" }

        // Unlike POST, this does not load the cache first, so it changes only a list already
        // loaded by an earlier GET or POST; with no loaded list, the map leaves the cache null.
        when (rawData?.httpCode) {
            HttpURLConnection.HTTP_OK, HttpURLConnection.HTTP_NO_CONTENT, HttpURLConnection.HTTP_PARTIAL -> {
                cachedAccountSettings = cachedAccountSettings?.map { account ->
                    when {
                        account.accountNumber == request.accountNumber -> account.copy(
                            settingType = request.settingType,
                            value = request.value,
                        )

                        account.settingType == CustomerAccountSettingsType.PRIMARY && account.accountNumber != request.accountNumber -> account.copy(
                            settingType = CustomerAccountSettingsType.UNKNOWN
                        )

                        else -> account
                    }
                }

                // Same primary-flag sync as in the POST call, applied only when the requested type
                // is PRIMARY.
                if (request.settingType == CustomerAccountSettingsType.PRIMARY) {
                    mockAccountsApi.setCachedAccounts(mockAccountsApi.getCachedAccounts()?.map { account ->
                        when(account.accountNumber) {
                            request.accountNumber -> account.copy(
                                primary = true
                            )

                            else -> account.copy(
                                primary = false,
                            )
                        }
                    })
                }
            }
        }
        // Sends the possibly null cached list with the debug entry, so a PUT before any load
        // returns a null payload.
        return apiClient.buildResponse(rawData, cachedAccountSettings, ApiRequestCodes.errorResponse)
    }
}
