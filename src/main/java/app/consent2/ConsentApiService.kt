/*
 * Serves every ConsentApi call from bundled JSON instead of HTTP. Each override reads one raw
 * resource through readAsset on the IO dispatcher. fromJson parses it with Moshi, and the result
 * is wrapped in BaseResponse(res, null, null) inside Response.success. The request arguments are
 * never read, so each method returns the same fixed body however it is called.
 */
package app.consent2

import com.squareup.moshi.Moshi
import constants.ConstantsHolder
import java.io.IOException
import java.io.InputStream
import java.nio.charset.Charset
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import no.mivarex.common.data.entity.response.BaseResponse
import no.mivarex.common.data.entity.response.consent.ConsentReservationDashboardResponse
import no.mivarex.common.data.entity.response.consent.ConsentReservationUpdateResponse
import no.mivarex.common.data.entity.response.consent.ConsentUpdateRequest
import no.mivarex.common.data.entity.response.consent.ReservationUpdateRequest
import app.resources.ResourceProvider
import retrofit2.Response
import strings.StringLookup

/**
 * Answers the consent endpoints with JSON bundled as raw resources instead of calling the network.
 */
class ConsentApiService(
    private val resources: ResourceProvider,
    private val moshi: Moshi,
    private val dispatcherIo: CoroutineDispatcher
) : ConsentApi {

    /**
     * A new adapter is built per call from the raw Class, so only non-generic target types can be
     * parsed here.
     */
    private fun <T> fromJson(clazz: Class<T>, json: String): T? {
        val adapter = moshi.adapter<T>(clazz)
        return adapter.fromJson(json)
    }

    /**
     * Reads the whole resource into a buffer sized by available() and decodes it with the charset
     * named by StringLookup. On IOException it prints the stack trace and returns an empty string.
     * The resources parameter shadows the field, and every caller passes the field.
     */
    private suspend fun readAsset(id: Int, resources: ResourceProvider) = withContext(dispatcherIo) {
        try {
            val inputStream: InputStream = resources.openRawResource(id)
            val size: Int = inputStream.available()
            val buffer = ByteArray(size)
            inputStream.read(buffer)
            inputStream.close()
            String(buffer, Charset.forName(StringLookup.get(9731)))
        } catch (ex: IOException) {
            ex.printStackTrace()
            ""
        }
    }

    /**
     * textFormat is ignored, and the dashboard asset is served no matter what format is asked for.
     */
    override suspend fun getDashboard(textFormat: String): Response<BaseResponse<ConsentReservationDashboardResponse>> {
        val res = fromJson(
            ConsentReservationDashboardResponse::class.java, readAsset(ConstantsHolder.dashboardResponse, resources)
        )
        // The status is always success, even when parsing yields null, so callers must null-check
        // the body's payload.
        return Response.success(BaseResponse(res, null, null))
    }

    /**
     * The request is ignored, and the result always comes from the consent update asset.
     */
    override suspend fun updateConsent(request: ConsentUpdateRequest): Response<BaseResponse<ConsentReservationUpdateResponse>> {
        val res = fromJson(
            ConsentReservationUpdateResponse::class.java, readAsset(ConstantsHolder.consentUpdateResponse, resources)
        )
        return Response.success(BaseResponse(res, null, null))
    }

    /**
     * The request is ignored, and the result comes from a separate reservation asset but is parsed
     * into the same response type as updateConsent.
     */
    override suspend fun updateReservation(reservationUpdateRequest: ReservationUpdateRequest): Response<BaseResponse<ConsentReservationUpdateResponse>> {
        val res = fromJson(
            ConsentReservationUpdateResponse::class.java, readAsset(ConstantsHolder.reservationUpdateResponse, resources)
        )
        return Response.success(BaseResponse(res, null, null))
    }
}
