package app.promotions

import kotlinx.coroutines.flow.Flow
import no.mivarex.minbank.models.aws.PromotionsFeedbackRequest
import no.mivarex.minbank.models.aws.PromotionsRequest
import no.mivarex.minbank.models.aws.PropositionSdkRequest
import no.mivarex.minbank.models.dto.PromotionsDto
import status.Resource

/**
 * The promotions as PromotionRepository reads them: the Adobe Target propositions of a location, and
 * the promotions, feedback and dismissals of the bank's own promotion service.
 */
interface PromotionsRepository {

    fun observeProposition(request: PropositionSdkRequest): Flow<List<PromotionsDto>>

    fun dismissProposition(request: PropositionSdkRequest)

    fun observePromotions(request: PromotionsRequest): Flow<Resource<List<PromotionsDto>>>

    fun observeFeedback(request: PromotionsFeedbackRequest): Flow<Resource<Unit>>
}
