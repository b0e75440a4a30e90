/*
 * Shows a list as a swipeable full-width pager with optional faded edges, and a dot indicator
 * below it when the list has items. The caller's content lambda draws each page and gets the page
 * index and its item. By default the pager state is remembered with a page count read from items,
 * so the pager and indicator share one position. A state passed in must not report more pages than
 * items holds, because each page reads items[index] directly.
 */
package no.mivarex.tetris.library.components.carousel

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.google.accompanist.pager.HorizontalPagerIndicator

import no.mivarex.eufemia.compose.theming.EufemiaTheme

import app.ui.dimens.Dimens

@Suppress("LongMethod")
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun <T> HorizontalCarousel(
    items: List<T>,
    modifier: Modifier = Modifier,
    carouselState: PagerState = rememberPagerState(pageCount = { items.size }),
    indicatorActiveColor: Color = EufemiaTheme.colors.primary,
    indicatorInactiveColor: Color = EufemiaTheme.colors.pageIndicatorInactive,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    pageSpacing: Dp = 0.dp,
    indicatorWidth: Dp = 8.dp,
    indicatorHeight: Dp = indicatorWidth,
    leftEdgeGradientColor: Color = Color.Transparent,
    rightEdgeGradientColor: Color = Color.Transparent,
    gradientWidth: Dp = 0.dp,
    content: @Composable (Int, T) -> Unit
) {
    // The caller's modifier goes to the pager, not this column, so the size and placement the
    // caller sets shape the pages while the indicator stays below on the theme surface.
    Column(
        modifier = Modifier
            .background(EufemiaTheme.colors.surface)
    ) {
        HorizontalPager(
            state = carouselState,
            modifier = modifier.testTag("carousel_carousel").edgeGradients(leftEdgeGradientColor, rightEdgeGradientColor, gradientWidth),
            contentPadding = contentPadding,
            pageSize = PageSize.Fill,
            beyondViewportPageCount = 0,
            pageSpacing = pageSpacing,
            pageContent = { index ->
                val item = items[index]
                content(index, item)
            }
        )

        // With an empty list the indicator is left out and only the empty pager remains.
        if (items.isNotEmpty()) {
            HorizontalPagerIndicator(
                pagerState = carouselState,
                pageCount = items.size,
                modifier = Modifier
                    .testTag("carousel_indicator")
                    .align(Alignment.CenterHorizontally)
                    .padding(Dimens.INSTANCE.small.dp),
                activeColor = indicatorActiveColor,
                inactiveColor = indicatorInactiveColor,
                indicatorWidth = indicatorWidth,
                indicatorHeight = indicatorHeight
            )
        }
    }
}

/** Fades the pager's two edges into the given colours over [width]; a zero width draws nothing. */
private fun Modifier.edgeGradients(left: Color, right: Color, width: Dp): Modifier = drawWithContent {
    // The content is drawn first so the gradients paint over the pages.
    drawContent()
    val w = width.toPx()
    if (w > 0f) {
        // The left strip goes from the left colour at x 0 to transparent at w. For example, 16dp
        // at density 2 gives a 32px strip.
        drawRect(Brush.horizontalGradient(listOf(left, Color.Transparent), 0f, w), size = Size(w, size.height))
        // The right strip mirrors it and starts at size.width minus w, so it ends at the right
        // edge.
        drawRect(
            Brush.horizontalGradient(listOf(Color.Transparent, right), size.width - w, size.width),
            topLeft = Offset(size.width - w, 0f), size = Size(w, size.height)
        )
    }
}
