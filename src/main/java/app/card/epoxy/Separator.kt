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
) : CarouselDefaults() {
    /** The defaults bridge of the decompiled Java callers: each set bit of the mask takes that parameter's default. */
    constructor(id: String?, dashed: Boolean, horizontalPaddingRes: Int, mask: Int, marker: Any?) : this(
        if (mask and 1 != 0 || id == null) UUID.randomUUID().toString() else id,
        if (mask and 2 != 0) false else dashed,
        if (mask and 4 != 0) R.dimen.minbank_4 else horizontalPaddingRes
    )
}
