package app.card.epoxy

import android.view.View
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults

/**
 * Every field except the listener and marginTop must be passed. marginTop defaults to 60.
 */
data class MessageWithIcon(
    val title: String?,
    val message: String?,
    val iconRes: Int?,
    val buttonText: String?,
    val onClickListener: View.OnClickListener? = null,
    val marginTop: Int? = 60,
) : CarouselDefaults()
