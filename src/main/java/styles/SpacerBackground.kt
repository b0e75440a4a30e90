package styles

import androidx.annotation.ColorRes

/** The background a list spacer (app.card.epoxy.Spacer) is drawn on. */
enum class SpacerBackground(@ColorRes val colorRes: Int) {
    DEFAULT(no.mivarex.minbank.R.color.carouselBackground)
}
