/*
 * Holds one chip's title, checked state, optional action hint and ClickListenerInt change
 * listener.
 */
package app.card.epoxy

import listeners.ClickListenerInt
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults

data class Chip(
    val title: String,
    val isChecked: Boolean = false,
    val actionHint: String? = null,
    val checkedChangeListener: ClickListenerInt? = null
) : CarouselDefaults()
