/*
 * Shows a horizontally paged row of cards under an optional header holding a title and a compact
 * text button, with a dots indicator below. The caller's PagerState drives both the pager and the
 * indicator, so swiping also moves the dots. A remembered int state records the widest pager width
 * measured so far, and each layout pass may raise it. The pager's minimum width is set from that
 * value in dp, so the pager keeps its widest size when narrower pages come into view.
 */
package no.mivarex.tetris.library.components.carousel.card

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.material.Text
import no.mivarex.eufemia.compose.components.button.EufemiaButtonText
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.tetris.library.components.pageindicator.DotsIndicator
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import tags.TestTags

@Composable
fun CardCarousel(
    state: PagerState,
    modifier: Modifier = Modifier,
    key: ((index: Int) -> Any)? = null,
    title: String? = null,
    buttonText: String? = null,
    onButtonClick: () -> Unit = {},
    pageContent: @Composable PagerScope.(page: Int) -> Unit,
) {
    // Largest width the pager has reached so far; used as its minimum width
    val minWidth = remember { mutableIntStateOf(0) }
    val localDensity = LocalDensity.current
    // Keyed on density and the stored width, so the dp value is recomputed only when either
    // changes; at density 2.0 a stored 600 px gives 300 dp.
    val minWidthDp = remember(localDensity, minWidth.width) {
        with(localDensity) { minWidth.width.toDp() }
    }
    // The title uses the same start inset, so the first card lines up with the title text.
    val contentPadding = PaddingValues(horizontal = Dimens.INSTANCE.small.dp)

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The title sits at the start and the button at the end of this full-width row; either,
        // both or neither may appear.
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart,
        ) {
            title?.let {
                Text(
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .padding(start = Dimens.INSTANCE.small.dp)
                        .testTag(TestTags.TITLE),
                    text = it,
                    style = EufemiaTheme.typography.title.copy(
                        color = EufemiaTheme.colors.textPrimary,
                    )
                )
            }

            buttonText?.let {
                EufemiaButtonText(
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .testTag(TestTags.BUTTON),
                    onClick = onButtonClick,
                    text = it,
                    compact = true,
                )
            }
        }

        // The minimum width is applied before the width is read, so the recorded value can only
        // stay the same or grow. If the pager measures 320 px and later 280 px, the state stays at
        // 320 and the next pass holds the pager at 320 px.
        HorizontalPager(
            modifier = modifier.padding(top = Dimens.INSTANCE.xsmall.dp).widthIn(min = minWidthDp)
                .onGloballyPositioned { coordinates ->
                    coordinates.size.width.let { width ->
                        if (minWidth.width < width) {
                            // Writing the state changes the key of the minWidthDp remember block,
                            // so the new minimum is converted to dp on the next recomposition.
                            minWidth.width = width
                        }
                    }
                }
                .animateContentSize(),
            state = state,
            contentPadding = contentPadding,
            pageSpacing = Dimens.INSTANCE.xsmall.dp,
            verticalAlignment = Alignment.Top,
            key = key,
            pageContent = pageContent,
        )
        Spacer(modifier = Modifier.height(Dimens.INSTANCE.small.dp))
        // Takes the page count and the same state as the pager, so the active dot follows the
        // current page.
        DotsIndicator(
            state.pageCount,
            state,
            Modifier.align(Alignment.CenterHorizontally)
        )
    }
}

/**
 * Exposes the state's value under the name width, which makes the width reads and writes above
 * read clearly; the stored value is in pixels.
 */
private var MutableIntState.width: Int
    get() = value
    set(value) {
        this.value = value
    }
