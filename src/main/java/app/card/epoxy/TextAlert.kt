/*
 * Carries an alert message, an opt-in margin flag and an optional click callback.
 */
package app.card.epoxy

import no.mivarex.minbank.common.view.epoxy.CarouselDefaults

data class TextAlert(
    val alertMessage: String,
    val enableLayoutMargin: Boolean = false,
    val clickListener: (() -> Unit)? = null
) : CarouselDefaults()
