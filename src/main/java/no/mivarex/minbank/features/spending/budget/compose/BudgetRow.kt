/*
 * Lays out one budget line as a horizontal row: a progress circle, a title with label that takes
 * the remaining width, and an amount with detail at the end, all centred vertically on the theme
 * background. The row becomes a clickable button only when a click callback is passed. If no
 * callback is passed, the helper returns the caller's modifier unchanged. ProgressCircle picks the
 * circle variant from the state's subtype, and the preview wraps a sample row in the theme.
 */
package no.mivarex.minbank.features.spending.budget.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.LoyaltyProgram
import no.mivarex.eufemia.compose.theming.config.OverlayType

@Composable
fun BudgetRow(
    state: ProgressCircleState,
    titleWithLabel: TitleWithLabelDto,
    amountWithDetail: AmountWithDetailDto,
    modifier: Modifier = Modifier,
    onClickLabel: String? = null,
    onClick: (() -> Unit)? = null,
) {
    // The caller's modifier comes first, so its size or placement wraps the click area. With no
    // onClick, the row gets no click handling and no button role.
    val clickableModifier = clickableIfAction(modifier, onClickLabel, onClick)

    Row(
        horizontalArrangement = Arrangement.SpaceEvenly,
        modifier = clickableModifier
            .then(Modifier.background(color = EufemiaTheme.colors.background).padding(Dimens.INSTANCE.small.dp).fillMaxHeight()),
    ) {
        ProgressCircle(state, modifier = Modifier.align(Alignment.CenterVertically))
        Spacer(Modifier.width(Dimens.INSTANCE.small.dp))
        TitleWithLabel(
            title = titleWithLabel.title,
            label = titleWithLabel.label,
            modifier = Modifier.padding(end = Dimens.INSTANCE.small.dp).align(Alignment.CenterVertically).weight(1f),
        )
        AmountWithDetail(amountWithDetailDTO = amountWithDetail, modifier = Modifier.align(Alignment.CenterVertically))
    }
}

@Composable
fun BudgetRowPreview() {
    // The theme wrapper is needed because the row reads its background colour from the theme.
    EufemiaTheme(OverlayType.STANDARD, loyaltyProgram = LoyaltyProgram.DEFAULT) {
        BudgetRow(
            state = ProgressCircleState.ProgressCircleText(percentage = 0.43f, text = "43%", theme = ProgressTheme.INFO),
            titleWithLabel = TitleWithLabelDto("Title", "Budget limit reached today"),
            amountWithDetail = AmountWithDetailDto("10 000 NOK", "100 NOK paid so far"),
        )
    }
}

@Composable
fun ProgressCircle(type: ProgressCircleState, modifier: Modifier = Modifier) {
    // Only the text and icon states render a circle; any other state leaves the slot empty.
    when (type) {
        is ProgressCircleState.ProgressCircleText -> ProgressCircleText(type, modifier)
        is ProgressCircleState.ProgressCircleIcon -> ProgressCircleIcon(type, modifier)
        else -> {}
    }
}

/**
 * onClickLabel is passed straight through, so a null label reaches clickable as null.
 */
private fun clickableIfAction(modifier: Modifier, onClickLabel: String?, onClick: (() -> Unit)?) = if (onClick != null) {
    modifier.clickable(
        enabled = true,
        onClickLabel = onClickLabel,
        role = Role.Button,
        onClick = { onClick() },
    )
} else {
    modifier
}
