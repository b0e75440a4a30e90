/*
 * Draws the home carousel from an AppBlockContentData. A pager sized by the card's count hosts one
 * page per index, and each page is rendered according to which HomeCarouselCard variant the state
 * holds. Prediction pages pick their entry by page index, while the placeholder and error variants
 * render the same item on whatever page is shown.
 */
package no.mivarex.minbank.features.homecarouselcards

import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import no.mivarex.tetris.library.components.carousel.card.CardCarousel
import no.mivarex.tetris.library.components.carousel.card.items.CardCarouselErrorItem
import no.mivarex.tetris.library.components.carousel.card.items.CardCarouselProgressItem
import no.mivarex.tetris.library.components.carousel.card.items.CardCarouselProgressLoadingItem

@Composable
internal fun HomeCarouselCards(
    state: AppBlockContentData
) = with(state) {
    // The pager reads its page count from the card. For a PredictionsCard that count must not
    // exceed the predictions list, because the prediction branch indexes the list directly.
    val pagerState = rememberPagerState { card.count }

    CardCarousel(
        state = pagerState,
        pageContent = { page ->
            when (val card = card) {
                is HomeCarouselCard.PredictionsCard -> {
                    // Page index maps one-to-one onto the predictions list, so page 2 shows
                    // predictions[2].
                    val prediction = card.predictions[page]
                    CardCarouselProgressItem(
                        heading = prediction.subhead,
                        title = prediction.title,
                        details = prediction.details,
                        additionalInfo = prediction.additionalInfo,
                        progress = prediction.progress,
                        progressTopText = prediction.progressTopText,
                        progressBottomText = prediction.progressBottomText,
                        onClick = prediction.onClick
                    )
                }
                is HomeCarouselCard.PlaceholderCard -> {
                    CardCarouselProgressLoadingItem()
                }
                is HomeCarouselCard.ErrorCard -> {
                    // The error item's button runs the card's onClick.
                    CardCarouselErrorItem(
                        text = card.topMessage,
                        errorTitle = card.title,
                        errorMessage = card.message,
                        buttonText = card.buttonText,
                        onClick = card.onClick
                    )
                }
            }
        }
    )
}
