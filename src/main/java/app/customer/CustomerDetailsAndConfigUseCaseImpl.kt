package app.customer

import app.core.ConfigRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import no.mivarex.minbank.models.dto.CustomerDetailsDto
import status.Resource

/**
 * Fetches the signed-in user's remote configuration first, so the toggles read with the customer's
 * details are the user's own, then gives the customer's details.
 */
class CustomerDetailsAndConfigUseCaseImpl(
    private val customerService: CustomerService,
    private val configRepository: ConfigRepository,
) : CustomerDetailsAndConfigUseCase {

    @Suppress("UNCHECKED_CAST")
    override fun getConfig(forceRefresh: Boolean): Flow<Resource<CustomerDetailsDto>> = flow {
        configRepository.fetchFromSecondary()
        emitAll(customerService.customerDetails(forceRefresh) as Flow<Resource<CustomerDetailsDto>>)
    }
}
