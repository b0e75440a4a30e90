/*
 * Holds a title, a right-side header and description, and an optional click listener.
 */
package app.card.epoxy

import android.view.View
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults

data class HeaderWithDescription(
    val title: String? = null,
    val rightSideHeader: String? = null,
    val rightSideDescription: String? = null,
    val onClickListener: View.OnClickListener? = null,
) : CarouselDefaults()
