package app.promotions

import kotlinx.coroutines.flow.Flow
import no.mivarex.common.data.entity.response.BaseResponse
import no.mivarex.minbank.models.aws.PromotionResponseSdk
import no.mivarex.minbank.models.aws.PromotionsFeedbackRequest
import no.mivarex.minbank.models.aws.PromotionsRequest
import no.mivarex.minbank.models.aws.PromotionsResponse
import no.mivarex.minbank.models.aws.PropositionSdkRequest
import status.Resource

/**
 * The promotions at their sources, as PromotionsRepositoryImpl gives them: the Adobe Target
 * propositions of the SDK as parsed, and the bank's promotion service responses.
 */
interface PromotionsDataSource {

    fun observeProposition(request: PropositionSdkRequest): Flow<List<PromotionResponseSdk?>>

    fun dismissProposition(request: PropositionSdkRequest)

    suspend fun sendFeedback(request: PromotionsFeedbackRequest): Resource<BaseResponse<Any>>

    suspend fun getPromotions(request: PromotionsRequest): Resource<BaseResponse<List<PromotionsResponse>>>
}
