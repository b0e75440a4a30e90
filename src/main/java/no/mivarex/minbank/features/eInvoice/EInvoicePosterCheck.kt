package no.mivarex.minbank.features.eInvoice

import app.agreement.api.AgreementApi
import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import no.mivarex.common.data.repository.core.Status
import no.mivarex.minbank.models.aws.AgreementProvider
import no.mivarex.minbank.models.aws.AgreementStatus
import java.time.LocalDateTime

class EInvoicePosterCheck(
    private val agreementRepository: AgreementApi,
    private val sharedPreferences: SharedPreferences,
    private val dispatcherIo: CoroutineDispatcher = Dispatchers.IO,
    private val dispatcherMain: CoroutineDispatcher = Dispatchers.Main
) {
    /**
     * The callback runs on the caller's context when the poster was shown recently, but on
     * dispatcherMain after the agreement lookup.
     */
    suspend fun shouldShowPoster(result: (Boolean) -> Unit) {
        // Check if poster was shown within the last 30 days
        val lastShownDate = sharedPreferences.getString(
            "preference_key_last_showed_efaktura_2_info_poster",
            null
        )

        // The stored value must parse as an ISO LocalDateTime. Exactly 30 days ago still counts as
        // recent. Shown 10 days ago gives false with no agreement lookup.
        if (lastShownDate != null && !LocalDateTime.parse(lastShownDate).isBefore(LocalDateTime.now().minusDays(30))) {
            // Poster was shown within the last 30 days, skip all other checks
            result.invoke(false)
            return
        }

        // Proceed with checking agreements if never shown or last shown more than 30 days ago
        withContext(dispatcherIo) {
            agreementRepository.getProviderAgreements(AgreementProvider.EINVOICE)
                .collect {
                    // Non-success emissions are ignored, so result may never be called, or may be
                    // called once per success emission.
                    if (it.status == Status.SUCCESS) {
                        withContext(dispatcherMain) {
                            // Missing data counts as not active, so the poster is shown.
                            result.invoke(it.data?.status != AgreementStatus.ACTIVE)
                        }
                    }
                }
        }
    }
}
