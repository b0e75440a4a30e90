package belbemex

import no.mivarex.common.data.entity.response.BaseResponse
import no.mivarex.minbank.models.aws.QuasaLioInfoRequest
import no.mivarex.minbank.models.aws.QuasaLioInfoResponse
import no.mivarex.minbank.models.aws.QuasaLioPredictionsResponse
import no.mivarex.minbank.models.aws.QuasaLioResultRequest
import okhttp3.RequestBody
import status.Resource

/**
 * The invoice scan calls as resources: each sends one request of the invoice scan service and hands
 * back its body, or the error it ended in.
 */
interface QuasaLioApi {
    suspend fun postQuasaLioInfo(request: QuasaLioInfoRequest): Resource<BaseResponse<QuasaLioInfoResponse>>

    suspend fun postQuasaLioResult(request: QuasaLioResultRequest): Resource<BaseResponse<QuasaLioPredictionsResponse>>

    suspend fun putQuasaLioFile(url: String, file: RequestBody, headers: Map<String, String>): Resource<BaseResponse<Any?>>
}
