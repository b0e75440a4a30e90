/*
 * Lays out one carousel card row: the main content fills from the start, and the dependent content
 * sits at the end, vertically centered, only when both widths fit side by side. Both slots are
 * first measured with loose constraints, with main composed as main(false), to learn their natural
 * sizes. If their summed width exceeds the maximum, the row is "overflowing". Main is then
 * composed again with that flag so it can adapt, and the dependent placeables measured earlier are
 * placed or dropped.
 */
package no.mivarex.tetris.library.components.carousel.card

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import kotlin.math.max

/**
 * Layout for card carousel item; places the main content and, when it fits, the dependent content
 * at the end of the row, vertically centered.
 */
@Composable
fun CardCarouselItemContentLayout(
    main: @Composable (Boolean) -> Unit,
    dependentContent: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) {
    SubcomposeLayout(
        modifier = modifier,
    ) { measurableConstraints ->
        val remainingConstraints = Constraints(
            maxWidth = measurableConstraints.maxWidth,
            maxHeight = measurableConstraints.maxHeight,
        )

        val mainPlaceables = subcompose(CardCarouselItemContentLayoutSlots.Main) {
            main(false)
        }.map {
                measurable ->
            measurable.measure(remainingConstraints)
        }
        // The size is the widest and tallest of the placeables, since one slot may emit several
        // children; with no children it stays IntSize.Zero.
        val mainSize = mainPlaceables.fold(
            initial = IntSize.Zero,
            operation = { currentSize, placeable ->
                IntSize(
                    width = max(currentSize.width, placeable.width),
                    height = max(currentSize.height, placeable.height),
                )
            },
        )

        val dependentPlaceables = subcompose(CardCarouselItemContentLayoutSlots.Dependent, dependentContent).map {
                measurable ->
            measurable.measure(remainingConstraints)
        }
        val dependentPlaceableSize = dependentPlaceables.fold(
            initial = IntSize.Zero,
            operation = { currentSize, placeable ->
                IntSize(
                    width = max(currentSize.width, placeable.width),
                    height = max(currentSize.height, placeable.height),
                )
            },
        )
        // Example: maxWidth 300, main 200, dependent 80 gives 280, within the bounds, so the row
        // is 280 wide. With main 250 the sum is 330 and is capped at 300.
        val integratedSize = (mainSize.width + dependentPlaceableSize.width).coerceIn(
            minimumValue = measurableConstraints.minWidth,
            maximumValue = measurableConstraints.maxWidth,
        )
        // Uses the raw sum rather than the coerced width; otherwise the cap would hide the
        // overflow.
        val overflowsWithDependent = mainSize.width + dependentPlaceableSize.width > measurableConstraints.maxWidth
        // An unbounded height (a vertically scrolling parent) takes the taller child's height.
        val integratedHeight = if (measurableConstraints.hasBoundedHeight) {
            measurableConstraints.maxHeight
        } else {
            max(mainSize.height, dependentPlaceableSize.height).coerceAtLeast(measurableConstraints.minHeight)
        }

        layout(
            width = integratedSize,
            height = integratedHeight,
        ) {
            // The key differs from the plain Main key used above, so both compositions can exist
            // in the same pass. The flag in the key keeps a separate slot for each overflow state.
            // Main learns whether the dependent content was dropped.
            subcompose(
                slotId = listOf(CardCarouselItemContentLayoutSlots.Main, overflowsWithDependent),
                content = {
                    main(overflowsWithDependent)
                },
            ).map { measurable -> measurable.measure(remainingConstraints) }
                .forEach { placeable ->
                    placeable.place(0, 0)
                }
            dependentPlaceables.forEach { placeable ->
                if (!overflowsWithDependent) {
                    // Right-aligned and centered. Example: width 280, height 100, dependent 80×40
                    // gives x = 200 and y = 50 − 20 = 30.
                    placeable.place(x = integratedSize - placeable.width, y = integratedHeight / 2 - placeable.height / 2)
                }
            }
        }
    }
}

private enum class CardCarouselItemContentLayoutSlots {
    Main,
    Dependent,
}
