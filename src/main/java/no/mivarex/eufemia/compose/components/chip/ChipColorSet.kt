/*
 * Groups the fill, outline and label colours that one chip state draws with.
 */
package no.mivarex.eufemia.compose.components.chip

import androidx.compose.ui.graphics.Color

internal data class ChipColorSet(
    val containerColor: Color,
    val lineColor: Color,
    val textColor: Color,
)
