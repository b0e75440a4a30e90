/*
 * Adapts a PromotionsDataSource to PromotionsRepository: proposition flows are mapped per emitted
 * list, dismissal passes straight through, and each suspend service call runs inside a cold flow
 * that emits one Resource.
 */
package app.promotions

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import no.mivarex.minbank.models.aws.PromotionsFeedbackRequest
import no.mivarex.minbank.models.aws.PromotionsRequest
import no.mivarex.minbank.models.aws.PropositionSdkRequest
import no.mivarex.minbank.models.dto.PromotionsDto
import no.mivarex.minbank.models.dto.toPromotionsDto
import no.mivarex.minbank.models.dto.toPromotionsDtos
import status.Resource

/**
 * PromotionsRepository over a PromotionsDataSource: propositions that don't map to a promotion are
 * dropped, and each service call gives one Resource with the response's data mapped.
 */
class DefaultPromotionsRepository(private val dataSource: PromotionsDataSource) : PromotionsRepository {

    /**
     * The safe call turns a null proposition into null, which mapNotNull drops, so [a, null]
     * becomes [a mapped].
     */
    override fun observeProposition(request: PropositionSdkRequest): Flow<List<PromotionsDto>> =
        dataSource.observeProposition(request).map { responses -> responses.mapNotNull { it?.toPromotionsDto() } }

    override fun dismissProposition(request: PropositionSdkRequest) = dataSource.dismissProposition(request)

    override fun observePromotions(request: PromotionsRequest): Flow<Resource<List<PromotionsDto>>> = flow {
        // Runs on each collection, not when observePromotions is called.
        val resource = dataSource.getPromotions(request)
        emit(Resource(resource.status, resource.data?.data?.toPromotionsDtos(), resource.error))
    }

    override fun observeFeedback(request: PromotionsFeedbackRequest): Flow<Resource<Unit>> = flow {
        val resource = dataSource.sendFeedback(request)
        // Any response body is discarded; only status and error are passed on.
        emit(Resource(resource.status, Unit, resource.error))
    }
}
