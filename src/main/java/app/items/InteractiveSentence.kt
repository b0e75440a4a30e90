package app.items

import no.mivarex.minbank.common.view.epoxy.CarouselDefaults
import no.mivarex.minbank.R

/**
 * Item model for an interactive sentence built from [initialParagraph] and [entries].
 */
data class InteractiveSentence(
    val id: String,
    val initialParagraph: String,
    val entries: List<*>,
    val lineSpacingRes: Int = R.dimen.interactive_sentence_line_spacing
) : CarouselDefaults()
