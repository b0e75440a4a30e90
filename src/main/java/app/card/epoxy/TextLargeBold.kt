/*
 * Carries one text with its network status, which defaults to success when none is given.
 */
package app.card.epoxy

import no.mivarex.minbank.common.view.epoxy.CarouselDefaults
import no.mivarex.minbank.core.epoxy.data.NetworkStatus

data class TextLargeBold(
    val text: String,
    val networkStatus: NetworkStatus = NetworkStatus.SUCCESS
) : CarouselDefaults()
