package app.receipt2

import java.io.Serializable
import no.mivarex.minbank.features.transactiondetails.receipt.polling.PollingStatus

/**
 * What the receipt upload screen hands back to the transaction details screen when it closes: the
 * polling url to follow, if the upload is still being checked, and where the upload stands.
 */
sealed interface PollingUpdate : Serializable {
    data class UrlAndStatus(
        val pollingInfo: PollingInfo?,
        val status: PollingStatus,
    ) : PollingUpdate

    /** Nothing handed back yet (the transaction details screen's initial value). */
    object None : PollingUpdate
}
