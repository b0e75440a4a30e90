/*
 * Adds a proposals section to a lazy list as a single item that fades in and, if there are
 * proposals, shows a header above a horizontal carousel of proposal cards. proposalList is the
 * entry point and calls the private ProposalHeader and then ProposalCarousel in that order inside
 * a Column. Each card shows the beneficiary's name, initials and formatted account number. Tapping
 * a card's action sends that card's proposal to onItemClick.
 */
package no.mivarex.minbank.features.payments.agreements.directdebit.overview

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.dimens.Dimens
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.minbank.common.util.AccountNumberMasker
import no.mivarex.minbank.features.payments.agreements.directdebit.NameInitialsKt.getInitial
import no.mivarex.minbank.models.dto.AvtalegiroProposalDto
import no.mivarex.tetris.library.components.card.CardProposal
import no.mivarex.tetris.library.components.carousel.HorizontalCarousel
import no.mivarex.tetris.library.components.text.ListHeader
import app.constants2.SlotConstants

@Composable
private fun ProposalCarousel(
    list: List<AvtalegiroProposalDto>,
    onItemClick: (AvtalegiroProposalDto) -> Unit,
) {
    // The test tag lets UI tests find the carousel.
    val modifier = Modifier.testTag("proposals_list").fillMaxWidth()
    // The padding around the carousel uses the same small dimension as the spacing between pages.
    val contentPadding = PaddingValues(Dimens.INSTANCE.small.dp)
    HorizontalCarousel(
        items = list,
        modifier = modifier,
        leftEdgeGradientColor = EufemiaTheme.colors.edgeGradientStart,
        rightEdgeGradientColor = EufemiaTheme.colors.edgeGradientEnd,
        contentPadding = contentPadding,
        pageSpacing = Dimens.INSTANCE.small.dp,
        gradientWidth = 6.dp,
    ) { _, dto ->
        CardProposal(
            title = dto.beneficiaryName,
            initials = getInitial(dto.beneficiaryName),
            contentDescription = stringResource(
                SlotConstants.proposal_beneficiary_account,
                dto.beneficiaryName,
                dto.creditAccountNumber,
            ),
            subTitle = dto.creditAccountNumber.let { accNumber ->
                AccountNumberMasker.INSTANCE.formatAccountNumber(accNumber)
            },
            actionName = stringResource(SlotConstants.proposal_card_title),
            modifier = Modifier.fillMaxWidth(),
            onActionClick = { onItemClick(dto) },
        )
    }
}

@Composable
private fun ProposalHeader() {
    val modifier = Modifier.testTag("proposals_header")
        .padding(top = Dimens.INSTANCE.medium.dp)
    ListHeader(stringResource(SlotConstants.proposals_header_title), modifier = modifier)
}

internal fun LazyListScope.proposalList(
    items: List<AvtalegiroProposalDto>,
    onItemClick: (AvtalegiroProposalDto) -> Unit,
) {
    // Header and carousel are one lazy item, so they scroll together.
    item {
        // With visible fixed at true, this only plays the enter fade, once, when the item is first
        // composed. tween(200, 200, LinearEasing) is a 200 ms linear fade that starts after a 200
        // ms delay.
        AnimatedVisibility(
            visible = true,
            enter = fadeIn(
                animationSpec = tween(200, 200, LinearEasing),
            ),
        ) {
            // An empty list still adds the lazy item, but nothing is drawn inside it.
            if (items.isNotEmpty()) {
                Column {
                    ProposalHeader()
                    ProposalCarousel(items, onItemClick)
                }
            }
        }
    }
}
