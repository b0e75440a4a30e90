package app.accounts2

import android.content.SharedPreferences
import app.flow.screens.ApiRequestCodes
import no.mivarex.minbank.common.util.DebugApiStore
import no.mivarex.minbank.models.aws.TalteZoAppConfirmationRequest
import no.mivarex.minbank.models.aws.TalteZoAppConfirmationResponse
import no.mivarex.minbank.models.aws.TalteZoAppResponse
import no.mivarex.minbank.models.aws.TalteZoAppStatusResponse
import no.mivarex.minbank.models.aws.TalteZoAppUpdateRequest
import no.mivarex.minbank.models.aws.TalteZoAppUpdateResponse
import no.mivarex.minbank.models.aws.TalteZoCreateAppRequest
import no.mivarex.minbank.models.aws.TalteZoCreateAppResponse
import no.mivarex.minbank.models.aws.TalteZoInfoResponse
import app.resources.ResourceProvider

/**
 * Debug TalteZoApi that answers each call from canned JSON in DebugApiStore. Each method
 * pairs one ApiRequestCodes key with one endpoint label, so change both together.
 */
class TalteZoDebugApi(
    private val client: ResourceProvider,
    private val debugJsonHelper: DebugApiStore,
    private val sharedPreferences: SharedPreferences
) : TalteZoApi {

    /**
     * "{applicationId}" stays literal in the label; the argument is not put into the string.
     */
    override suspend fun getTalteZoAppStatus(applicationId: String) =
        debugJsonHelper.json(ApiRequestCodes.CONSUMER_FINANCE_APP_STATUS).let { json ->
            // Parse the JSON data into the desired class
            val responseData: TalteZoAppStatusResponse? =
                debugJsonHelper.asObject(TalteZoAppStatusResponse::class.java, json)

            // Retrieve the API data
            val debugData = debugJsonHelper.getDebugData(
                sharedPreferences,
                ApiDebugRegistry.getDebugData()
            ).find { it.apiEndpoint == "retail/accounts/v1/loans/unsecured/applications/{applicationId}/status" }

            // Every method passes DEFAULT_RESPONSE here. The debug data is looked up again on each
            // call, not kept in the class.
            debugJsonHelper.storeData(
                debugData, // API data for the current endpoint
                responseData, // Parsed JSON data
                ApiRequestCodes.DEFAULT_RESPONSE
            )
        }

    /**
     * The canned body for this code is parsed with asList, as a list, where the other methods use
     * asObject.
     */
    override suspend fun getTalteZoApps() =
        debugJsonHelper.json(ApiRequestCodes.CONSUMER_FINANCE_APPS).let { json ->
            val responseData: List<TalteZoAppResponse>? =
                debugJsonHelper.asList(TalteZoAppResponse::class.java, json)

            // The label is compared with == against the apiEndpoint entries in ApiDebugRegistry.
            // It must match character for character, including the "(GET)" suffix that separates
            // it from the POST on the same path. With no match, find yields null and storeData
            // receives null.
            val debugData = debugJsonHelper.getDebugData(
                sharedPreferences,
                ApiDebugRegistry.getDebugData()
            ).find { it.apiEndpoint == "retail/accounts/v1/loans/unsecured/applications (GET)" }

            debugJsonHelper.storeData(
                debugData,
                responseData,
                ApiRequestCodes.DEFAULT_RESPONSE
            )
        }

    override suspend fun getTalteZoInfo() =
        debugJsonHelper.json(ApiRequestCodes.CONSUMER_FINANCE_INFO).let { json ->
            val responseData: TalteZoInfoResponse? =
                debugJsonHelper.asObject(TalteZoInfoResponse::class.java, json)

            val debugData = debugJsonHelper.getDebugData(
                sharedPreferences,
                ApiDebugRegistry.getDebugData()
            ).find { it.apiEndpoint == "retail/accounts/v1/loans/unsecured/info" }

            debugJsonHelper.storeData(
                debugData,
                responseData,
                ApiRequestCodes.DEFAULT_RESPONSE
            )
        }

    override suspend fun postTalteZoAppConfirmation(applicationId: String, request: TalteZoAppConfirmationRequest) =
        debugJsonHelper.json(ApiRequestCodes.CONSUMER_FINANCE_APP_CONFIRMATION).let { json ->
            val responseData: TalteZoAppConfirmationResponse? =
                debugJsonHelper.asObject(TalteZoAppConfirmationResponse::class.java, json)

            val debugData = debugJsonHelper.getDebugData(
                sharedPreferences,
                ApiDebugRegistry.getDebugData()
            ).find { it.apiEndpoint == "retail/accounts/v1/loans/unsecured/applications/{applicationId}/confirmation" }

            debugJsonHelper.storeData(
                debugData,
                responseData,
                ApiRequestCodes.DEFAULT_RESPONSE
            )
        }

    override suspend fun postTalteZoCreateApp(request: TalteZoCreateAppRequest) =
        debugJsonHelper.json(ApiRequestCodes.CONSUMER_FINANCE_CREATE_APP).let { json ->
            val responseData: TalteZoCreateAppResponse? =
                debugJsonHelper.asObject(TalteZoCreateAppResponse::class.java, json)

            // "(POST)" keeps this label apart from the GET list label on the same path.
            val debugData = debugJsonHelper.getDebugData(
                sharedPreferences,
                ApiDebugRegistry.getDebugData()
            ).find { it.apiEndpoint == "retail/accounts/v1/loans/unsecured/applications (POST)" }

            debugJsonHelper.storeData(
                debugData,
                responseData,
                ApiRequestCodes.DEFAULT_RESPONSE
            )
        }

    override suspend fun updateTalteZoApp(applicationId: String, request: TalteZoAppUpdateRequest) =
        debugJsonHelper.json(ApiRequestCodes.CONSUMER_FINANCE_APP_UPDATE).let { json ->
            val responseData: TalteZoAppUpdateResponse? =
                debugJsonHelper.asObject(TalteZoAppUpdateResponse::class.java, json)

            // "(PATCH)" is part of the label and must be kept for the == match.
            val debugData = debugJsonHelper.getDebugData(
                sharedPreferences,
                ApiDebugRegistry.getDebugData()
            ).find { it.apiEndpoint == "retail/accounts/v1/loans/unsecured/applications/{applicationId} (PATCH)" }

            debugJsonHelper.storeData(
                debugData,
                responseData,
                ApiRequestCodes.DEFAULT_RESPONSE
            )
        }


}
