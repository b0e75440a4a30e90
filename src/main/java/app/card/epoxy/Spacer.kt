package app.card.epoxy

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults
import no.mivarex.minbank.R

/**
 * Spacer item
 */
class Spacer(
    @DimenRes val sizeRes: Int = R.dimen.minbank_6,
    @ColorRes val colorRes: Int = no.mivarex.minbank.R.color.carouselBackground
) : CarouselDefaults() {
    /** A spacer of the given size on one of the list's backgrounds. */
    constructor(@DimenRes size: Int, background: styles.SpacerBackground) : this(size, background.colorRes)

    /** The defaults bridge of the decompiled Java callers: each set bit of the mask takes that parameter's default. */
    constructor(sizeRes: Int, colorRes: Int, mask: Int, marker: Any?) : this(
        if (mask and 1 != 0) R.dimen.minbank_6 else sizeRes,
        if (mask and 2 != 0) no.mivarex.minbank.R.color.carouselBackground else colorRes
    )
}
