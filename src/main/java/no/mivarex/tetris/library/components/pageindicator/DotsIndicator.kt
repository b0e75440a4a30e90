/*
 * Draws a page indicator for a Compose `PagerState`: a fixed-width, non-scrollable-by-touch
 * `LazyRow` with one circular dot per page, the current page's dot in the theme's primary colour.
 * Each time the pager's current page changes, a launched effect animates the row so that page's
 * dot sits near the centre, and gives haptic feedback on every change after the first. `fadeEdges`
 * paints background-coloured gradients over the padding on both sides, so dots scrolled toward the
 * edges fade out.
 */
package no.mivarex.tetris.library.components.pageindicator

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.unit.dp
import no.mivarex.eufemia.compose.theming.EufemiaTheme

// Scrolling row of page dots for horizontal pagers, sized to show `visibleDots` dots
@Composable
fun DotsIndicator(
    pageCount: Int,
    pagerState: PagerState,
    modifier: Modifier = Modifier,
    visibleDots: Int = 4
) {
    // Remembered with no keys, so it is computed once and later changes to `visibleDots` do not
    // resize the row. With the default of 4 it adds 3 spacings, 3 dot sizes, one selected-dot size
    // and the padding on both sides.
    val indicatorWidth = remember {
        (PageIndicatorDefaults.INSTANCE.spacing.dp * (visibleDots - 1)) +
            (PageIndicatorDefaults.INSTANCE.dotSize.dp * (visibleDots - 1)) +
            PageIndicatorDefaults.INSTANCE.selectedDotSize.dp +
            (PageIndicatorDefaults.INSTANCE.padding.dp * 2)
    }
    val density = LocalDensity.current
    // Pixel width of one dot plus a spacing on each side, used as the item width when centring; it
    // is recomputed only when the density changes.
    val dotsWidthPx = remember(density) {
        with(density) {
            (PageIndicatorDefaults.INSTANCE.selectedDotSize.dp + (PageIndicatorDefaults.INSTANCE.spacing.dp * 2)).roundToPx()
        }
    }
    // Held in state so it survives recomposition and tells the effect whether it has already run
    // once.
    var hasRun by remember { mutableStateOf(false) }

    val haptic = LocalHapticFeedback.current
    val lazyListState = rememberLazyListState()

    // Keyed on the current page, so each page change restarts the effect and cancels any scroll
    // animation still running.
    LaunchedEffect(pagerState.currentPage) {
        // Center the dot at the currentPage in the lazyRow indicator
        val indicatorItemCenterOffset =
            lazyListState.layoutInfo.viewportSize.width / 2 - dotsWidthPx / 2
        // A negative offset moves the target item away from the start of the viewport. For
        // example, with a 200 px viewport and `dotsWidthPx` of 40, the offset is -80 and the dot
        // starts 80 px in.
        lazyListState.animateScrollToItem(
            index = pagerState.currentPage,
            scrollOffset = -indicatorItemCenterOffset
        )

        // No haptic feedback on the first run
        if (hasRun) {
            // Runs on every page change after the first effect run, but not when the indicator
            // first appears.
            haptic.performHapticFeedback(HapticFeedbackType.TextHandleMove)
        } else {
            hasRun = true
        }
    }

    // User scrolling is off, so the row only moves through the effect above. Its height matches
    // one dot, and its width is the precomputed `indicatorWidth`.
    LazyRow(
        state = lazyListState,
        reverseLayout = false,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Absolute.spacedBy(PageIndicatorDefaults.INSTANCE.spacing.dp),
        contentPadding = PaddingValues(horizontal = PageIndicatorDefaults.INSTANCE.padding.dp),
        userScrollEnabled = false,
        modifier = modifier
            .height(PageIndicatorDefaults.INSTANCE.selectedDotSize.dp)
            .width(indicatorWidth)
            .fadeEdges(EufemiaTheme.colors.background)
    ) {
        // One dot per page. The colour compares each index with the pager's current page, so it
        // updates on recomposition.
        items(pageCount) { index ->
            Box(
                modifier = Modifier
                    .clip(CircleShape)
                    .background(
                        color = if (pagerState.currentPage == index) {
                            EufemiaTheme.colors.primary
                        } else {
                            EufemiaTheme.colors.secondary
                        }
                    )
                    .animateContentSize(animationSpec = spring(stiffness = 200f))
                    .size(PageIndicatorDefaults.INSTANCE.selectedDotSize.dp)
            )
        }
    }
}

private fun Modifier.fadeEdges(color: Color) = drawWithContent {
    // Content is drawn first so the gradient rectangles are painted on top of the dots.
    drawContent()
    val padding = PageIndicatorDefaults.INSTANCE.padding.dp.toPx()
    // The left strip, as wide as the padding, goes from the opaque colour at x = 0 to fully
    // transparent at the padding's inner edge.
    drawRect(
        brush = Brush.horizontalGradient(
            colors = listOf(color.copy(alpha = 1f), color.copy(alpha = 0f)),
            startX = 0f,
            endX = padding
        ),
        topLeft = Offset.Zero,
        size = Size(padding, size.height)
    )
    // This strip mirrors the left one: transparent at the inner edge, fully opaque at the right
    // edge.
    drawRect(
        brush = Brush.horizontalGradient(
            colors = listOf(color.copy(alpha = 0f), color.copy(alpha = 1f)),
            startX = size.width - padding,
            endX = size.width
        ),
        topLeft = Offset(x = size.width - padding, y = 0f),
        size = Size(padding, size.height)
    )
}
