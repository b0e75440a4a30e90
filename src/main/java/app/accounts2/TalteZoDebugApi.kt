/*
 * Serves every TalteZoApi call in a debug build by reading a canned JSON asset for that call,
 * parsing it into the call's response type, and pairing it with a debug entry picked from the
 * registry data merged with the preferences. All six methods follow the same order: read and
 * parse, then merge and select one entry by endpoint label, then pass both to buildResponse
 * together with the shared error response. The class holds no mutable state of its own. Its only
 * inputs are the injected store, the preferences and the registry singleton.
 */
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
     * Parses one object. The merge is called anew on every request rather than cached.
     */
    override suspend fun getTalteZoAppStatus(applicationId: String) =
        debugJsonHelper.readAsset(ApiRequestCodes.CONSUMER_FINANCE_APP_STATUS).let { json ->
            // Parse the JSON data into the desired class
            val responseData: TalteZoAppStatusResponse? =
                debugJsonHelper.parseObject(TalteZoAppStatusResponse::class.java, json)

            // Retrieve the API data
            val debugData = debugJsonHelper.mergeApiData(
                sharedPreferences,
                ApiDebugRegistry.instance.getDebugData()
            ).find { it.apiEndpoint == "retail/accounts/v1/loans/unsecured/applications/{applicationId}/status" }

            // The parsed data and the selected entry are passed separately, so how they combine
            // with errorResponse is decided inside buildResponse.
            debugJsonHelper.buildResponse(
                debugData, // API data for the current endpoint
                responseData, // Parsed JSON data
                ApiRequestCodes.errorResponse
            )
        }

    /**
     * Uses parseList instead of parseObject because this response is a list, and the element class
     * passed in must match the declared list type.
     */
    override suspend fun getTalteZoApps() =
        debugJsonHelper.readAsset(ApiRequestCodes.CONSUMER_FINANCE_APPS).let { json ->
            val responseData: List<TalteZoAppResponse>? =
                debugJsonHelper.parseList(TalteZoAppResponse::class.java, json)

            // The "(GET)" suffix separates this entry from the create call, which has the same
            // path. Without it, find would return whichever of the two comes first in the merged
            // list.
            val debugData = debugJsonHelper.mergeApiData(
                sharedPreferences,
                ApiDebugRegistry.instance.getDebugData()
            ).find { it.apiEndpoint == "retail/accounts/v1/loans/unsecured/applications (GET)" }

            // The same errorResponse is shared by all six methods, so changing it affects every
            // endpoint here.
            debugJsonHelper.buildResponse(
                debugData,
                responseData,
                ApiRequestCodes.errorResponse
            )
        }

    /**
     * This label has neither a placeholder nor a method suffix, so it must equal the registry
     * entry's apiEndpoint character for character.
     */
    override suspend fun getTalteZoInfo() =
        debugJsonHelper.readAsset(ApiRequestCodes.CONSUMER_FINANCE_INFO).let { json ->
            val responseData: TalteZoInfoResponse? =
                debugJsonHelper.parseObject(TalteZoInfoResponse::class.java, json)

            // find returns null when no label matches. That null reaches buildResponse unchanged,
            // so a typo in a label silently gives every call a null entry.
            val debugData = debugJsonHelper.mergeApiData(
                sharedPreferences,
                ApiDebugRegistry.instance.getDebugData()
            ).find { it.apiEndpoint == "retail/accounts/v1/loans/unsecured/info" }

            debugJsonHelper.buildResponse(
                debugData,
                responseData,
                ApiRequestCodes.errorResponse
            )
        }

    /**
     * The label keeps the literal {applicationId} placeholder, so the match never depends on the
     * id passed in.
     */
    override suspend fun postTalteZoAppConfirmation(applicationId: String, request: TalteZoAppConfirmationRequest) =
        debugJsonHelper.readAsset(ApiRequestCodes.CONSUMER_FINANCE_APP_CONFIRMATION).let { json ->
            val responseData: TalteZoAppConfirmationResponse? =
                debugJsonHelper.parseObject(TalteZoAppConfirmationResponse::class.java, json)

            val debugData = debugJsonHelper.mergeApiData(
                sharedPreferences,
                ApiDebugRegistry.instance.getDebugData()
            ).find { it.apiEndpoint == "retail/accounts/v1/loans/unsecured/applications/{applicationId}/confirmation" }

            debugJsonHelper.buildResponse(
                debugData,
                responseData,
                ApiRequestCodes.errorResponse
            )
        }

    /**
     * The canned response is read the same way for every request, so each create call gets the
     * same parsed object.
     */
    override suspend fun postTalteZoCreateApp(request: TalteZoCreateAppRequest) =
        debugJsonHelper.readAsset(ApiRequestCodes.CONSUMER_FINANCE_CREATE_APP).let { json ->
            val responseData: TalteZoCreateAppResponse? =
                debugJsonHelper.parseObject(TalteZoCreateAppResponse::class.java, json)

            // The "(POST)" suffix is the only thing that keeps this entry apart from the list call
            // above.
            val debugData = debugJsonHelper.mergeApiData(
                sharedPreferences,
                ApiDebugRegistry.instance.getDebugData()
            ).find { it.apiEndpoint == "retail/accounts/v1/loans/unsecured/applications (POST)" }

            debugJsonHelper.buildResponse(
                debugData,
                responseData,
                ApiRequestCodes.errorResponse
            )
        }

    override suspend fun updateTalteZoApp(applicationId: String, request: TalteZoAppUpdateRequest) =
        debugJsonHelper.readAsset(ApiRequestCodes.CONSUMER_FINANCE_APP_UPDATE).let { json ->
            val responseData: TalteZoAppUpdateResponse? =
                debugJsonHelper.parseObject(TalteZoAppUpdateResponse::class.java, json)

            // This label shares its {applicationId} path with the status and confirmation entries.
            // It is told apart from them only by the missing trailing segment plus the "(PATCH)"
            // suffix.
            val debugData = debugJsonHelper.mergeApiData(
                sharedPreferences,
                ApiDebugRegistry.instance.getDebugData()
            ).find { it.apiEndpoint == "retail/accounts/v1/loans/unsecured/applications/{applicationId} (PATCH)" }

            // This is the last step of the shared pattern. Any new method should keep the same
            // read, merge, then build order.
            debugJsonHelper.buildResponse(
                debugData,
                responseData,
                ApiRequestCodes.errorResponse
            )
        }


}
