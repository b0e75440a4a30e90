package spacer

import androidx.annotation.ColorRes
import no.mivarex.minbank.R

/** The spacer colours the spending overview asks for (the colour of a list spacer). */
object SpacerStyle {
    @ColorRes
    val DEFAULT: Int = R.color.carouselBackground
}
