/*
 * Holds a message card's optional title, message, icon, button text and click listener, each
 * defaulting to null.
 */
package app.card.epoxy

import android.view.View
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults

data class MessageCard(
    val title: String? = null,
    val message: String? = null,
    val iconRes: Int? = null,
    val buttonText: String? = null,
    val onClickListener: View.OnClickListener? = null,
) : CarouselDefaults()
