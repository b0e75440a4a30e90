package no.mivarex.minbank.features.card

import android.net.Uri
import kotlinx.coroutines.flow.FlowCollector
import status.LinkStatus

/**
 * Forwards the address of a resolved link, and null when it could not be resolved. Loading is
 * ignored.
 */
internal class CardStateCollector(
    private val listener: (Uri?) -> Unit,
) : FlowCollector<LinkStatus> {
    override suspend fun emit(value: LinkStatus) {
        when (value) {
            is LinkStatus.Success -> listener(value.data as? Uri)
            is LinkStatus.Error -> listener(null)
            else -> Unit
        }
    }
}
