/*
 * Renders a themed Material 3 card whose content sits in a top- and start-aligned column on the
 * theme's card background. Border, shape, elevation and test tag are built once and passed to one
 * of two Card calls: the clickable one when a listener is given, otherwise the plain one.
 */
package no.mivarex.eufemia.compose.components.card

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import elevation.ElevationTokens
import no.mivarex.eufemia.compose.theming.EufemiaTheme

@Composable
fun EufemiaCard(
    modifier: Modifier = Modifier,
    clickListener: (() -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit
) {
    // Local helper so both Card branches share one column definition; its own test tag lets tests
    // find the inner column separately from the card.
    @Composable
    fun CardContent() {
        Column(
            modifier = Modifier
                .background(EufemiaTheme.colors.cardBackground)
                .testTag("eufemia_column_test_tag"),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            content = content
        )
    }

    val cardBorder = BorderStroke(0.5.dp, EufemiaTheme.colors.cardBorder)
    val shape = EufemiaTheme.shape.card
    // The test tag is chained after the caller's modifier, so the caller's modifiers come first.
    val enhancedModifier = modifier.testTag("eufemia_card_test_tag")
    // The same elevation is used for every interaction state
    val elevation = CardDefaults.cardElevation(
        defaultElevation = ElevationTokens.card,
        pressedElevation = ElevationTokens.card,
        focusedElevation = ElevationTokens.card,
        hoveredElevation = ElevationTokens.card,
        draggedElevation = ElevationTokens.card,
        disabledElevation = ElevationTokens.card
    )

    // Card returns Unit, which is non-null, so the elvis branch runs only when clickListener is
    // null.
    clickListener?.let {
        Card(
            onClick = it,
            modifier = enhancedModifier,
            shape = shape,
            elevation = elevation,
            border = cardBorder
        ) {
            CardContent()
        }
    } ?: run {
        Card(
            modifier = enhancedModifier,
            shape = shape,
            border = cardBorder,
            elevation = elevation
        ) {
            CardContent()
        }
    }

}
