package app.customer

import kotlinx.coroutines.flow.Flow
import no.mivarex.minbank.models.dto.CustomerDetailsDto
import status.Resource

/** The customer's details, emitted once the remote config for the signed-in user has loaded too. */
interface CustomerDetailsAndConfigUseCase {
    fun getConfig(forceRefresh: Boolean): Flow<Resource<CustomerDetailsDto>>
}
