/*
 * Declares the loan-application operations: fetching offers, listing applications, creating one,
 * and reading, updating, checking the status of and confirming one by its applicationId. The
 * Retrofit @Path annotations name which argument fills the applicationId segment. The @Body
 * annotations mark the request model that is sent. The results are untyped, so callers must cast
 * what the flows emit.
 */
package app.taltezo

import no.mivarex.minbank.models.aws.TalteZoAppConfirmationRequest
import no.mivarex.minbank.models.aws.TalteZoAppUpdateRequest
import no.mivarex.minbank.models.aws.TalteZoCreateAppRequest
import kotlinx.coroutines.flow.Flow
import retrofit2.http.Body
import retrofit2.http.Path

/**
 * Every method returns a Flow, not the response models.
 */
interface TalteZoRepository {
    fun getLoanOffers(): Flow<*>

    fun listApplications(): Flow<*>

    fun createApplication(
        @Body talteZoAppRequest: TalteZoCreateAppRequest
    ): Flow<*>

    fun getApplication(@Path("applicationId") applicationId: String): Flow<*>

    fun updateApplication(
        @Path("applicationId") applicationId: String,
        @Body talteZoAppUpdateRequest: TalteZoAppUpdateRequest
    ): Flow<*>

    fun getApplicationStatus(@Path("applicationId") applicationId: String): Flow<*>

    fun confirmApplication(
        @Path("applicationId") applicationId: String,
        @Body talteZoAppUpdateRequest: TalteZoAppConfirmationRequest
    ): Flow<*>
}
