package app.card.epoxy

import androidx.annotation.DrawableRes
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults
import no.mivarex.minbank.R

/**
 * Info card that can provide a button handled by [buttonClickListener]
 */
data class InfoCard(
    val title: String? = null,
    val description: String,
    val spanList: List<*> = emptyList<Any>(),
    val buttonText: String? = null,
    val buttonClickListener: (() -> Unit)? = null,
    val isExternalLinkButton: Boolean = false,
    @DrawableRes val icon: Int? = R.drawable.ic_link,
) : CarouselDefaults()
