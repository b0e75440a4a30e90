package app.taltezo

import no.mivarex.minbank.models.aws.TalteZoAppConfirmationRequest
import no.mivarex.minbank.models.aws.TalteZoAppUpdateRequest
import no.mivarex.minbank.models.aws.TalteZoCreateAppRequest
import app.flow.i_2
import zx.a_2
import zx.s_2

/**
 * Every method returns i_2, not the response models.
 */
interface TalteZoApi2 {
    fun getLoanOffers(): i_2

    fun listApplications(): i_2

    fun createApplication(
        @a_2 talteZoAppRequest: TalteZoCreateAppRequest
    ): i_2

    /**
     * The key "applicationId" is written out in each annotation, so renaming the Kotlin parameter
     * does not change it.
     */
    fun getApplication(@s_2("applicationId") applicationId: String): i_2

    fun updateApplication(
        @s_2("applicationId") applicationId: String,
        @a_2 talteZoAppUpdateRequest: TalteZoAppUpdateRequest
    ): i_2

    fun getApplicationStatus(@s_2("applicationId") applicationId: String): i_2

    fun confirmApplication(
        @s_2("applicationId") applicationId: String,
        @a_2 talteZoAppUpdateRequest: TalteZoAppConfirmationRequest
    ): i_2
}
