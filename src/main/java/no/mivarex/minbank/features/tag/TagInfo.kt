/*
 * Draws the tag summary header: a centred "total" label above the formatted amount from a
 * successful TagState, set between two large spacers. A placeholder variant keeps the same column
 * layout but swaps in fixed-size shimmer blocks for the label and the amount. Both columns fill
 * the width, paint the theme background and sit at z-index 1. Two previews render each variant
 * inside EufemiaTheme with the standard overlay and the default loyalty program.
 */
package no.mivarex.minbank.features.tag

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.paging.PagingData
import app.ui.dimens.Dimens
import no.mivarex.eufemia.compose.components.placeholder.eufemiaPlaceholder as shimmer
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.LoyaltyProgram
import no.mivarex.eufemia.compose.theming.config.OverlayType
import resources.Id

/**
 * Accepts only SuccessState and shows state.amount as it stands, an already formatted string that
 * is not converted here.
 */
@Composable
fun TagInfo(state: TagState.SuccessState, modifier: Modifier = Modifier) {
    // zIndex(1f) together with a solid background lets the header cover siblings with a lower
    // z-index in the same parent instead of letting them show through.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(EufemiaTheme.colors.Background)
            .zIndex(1f)
    ) {

        Spacer(modifier = Modifier.height(Dimens.INSTANCE.large.dp))

        // The testTag values "total" and "amount" are how Compose UI tests find these nodes, so
        // renaming a tag changes what those lookups find.
        Text(
            text = stringResource(Id.mb_tag_total),
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(bottom = Dimens.INSTANCE.xsmall.dp)
                .testTag("total"),
            color = EufemiaTheme.colors.Text,
            style = EufemiaTheme.typography.titleSubSection
        )

        Text(
            text = state.amount,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .testTag("amount"),
            color = EufemiaTheme.colors.Text,
            style = EufemiaTheme.typography.titleHero
        )

        Spacer(modifier = Modifier.height(Dimens.INSTANCE.large.dp))
    }
}

@Composable
fun TagInfoShimmer(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(EufemiaTheme.colors.Background)
            .zIndex(1f)
    ) {

        Spacer(modifier = Modifier.height(Dimens.INSTANCE.large.dp))

        // The placeholder texts are fixed literals with explicit sizes, 80×20 dp and 200×44 dp, so
        // the shimmer blocks keep a stable shape whatever the text is. shimmer(true) turns the
        // placeholder on unconditionally.
        Text(
            text = "Total",
            modifier = Modifier
                .width(80.dp)
                .height(20.dp)
                .align(Alignment.CenterHorizontally)
                .padding(bottom = Dimens.INSTANCE.xsmall.dp)
                .shimmer(true)
        )

        Text(
            text = "amount",
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .width(200.dp)
                .height(44.dp)
                .shimmer(true)
        )

        Spacer(modifier = Modifier.height(Dimens.INSTANCE.large.dp))
    }
}

@Preview
@Composable
private fun TagInfoPreview() {
    EufemiaTheme(OverlayType.STANDARD, loyaltyProgram = LoyaltyProgram.DEFAULT) {
        // The preview fills every SuccessState field with sample values, but TagInfo reads only
        // amount, so only "500 NOK" shows up.
        TagInfo(
            state = TagState.SuccessState(
                amount = "500 NOK",
                tagItem = app.transactiondetails.tags.TagItem("Tag"),
                bottomSheetVisibility = BottomSheetVisibility.HIDDEN,
                currentText = "Tag",
                showConfirmDialog = false,
                title = "Tag"
            )
        )
    }
}

@Preview
@Composable
private fun TagInfoLoadingPreview() {
    EufemiaTheme(OverlayType.STANDARD, loyaltyProgram = LoyaltyProgram.DEFAULT) {
        TagInfoShimmer()
    }
}
