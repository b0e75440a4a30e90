/*
 * Holds a category list, its loading state and an optional callback taking an Any value.
 */
package app.ralnezo

import no.mivarex.minbank.common.view.epoxy.CarouselDefaults
import no.mivarex.minbank.core.epoxy.data.LoadingState

data class RalneZo(
    val categories: List<Any>,
    val loadingState: LoadingState,
    val clickListener: ((Any) -> Unit)? = null,
) : CarouselDefaults()
