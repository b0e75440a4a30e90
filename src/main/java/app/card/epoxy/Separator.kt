package app.card.epoxy

import androidx.annotation.DimenRes
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults
import no.mivarex.minbank.R
import java.util.UUID

/**
 * Line separator
 */
data class Separator(
    val id: String = UUID.randomUUID().toString(),
    val dashed: Boolean = false,
    @DimenRes val horizontalPaddingRes: Int = R.dimen.minbank_4
) : CarouselDefaults()
