/*
 * Builds the rows of a lazy list for the direct-debit overview: a divider header, one consent row,
 * the agreements held at other banks, and a bottom spacer. The public LazyListScope extensions
 * each append items in the order the caller invokes them, and the caller chooses which consent
 * variant to emit. Every consent variant goes through one of the two private composables, which
 * turn the active and hidden flags into cell slots. No state is kept here. Taps go back out
 * through the supplied callbacks.
 */
package no.mivarex.minbank.features.payments.agreements.directdebit.overview

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import java.time.LocalDate

import addition.Addition

import app.constants2.DimenIds
import app.constants2.SlotConstants

import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.minbank.common.util.DateUtils
import no.mivarex.minbank.features.payments.agreements.directdebit.NameInitialsKt.getInitial
import no.mivarex.minbank.models.dto.DirectDebitOtherBanksAgreementDto
import no.mivarex.tetris.library.components.cell.Cell
import no.mivarex.tetris.library.components.cell.CellAddition
import no.mivarex.tetris.library.components.cell.center.CenterSlot
import no.mivarex.tetris.library.components.cell.left.CellSlot
import no.mivarex.tetris.library.components.cell.right.CellItem
import no.mivarex.tetris.library.components.cell.addition.MessageType

// The label is only shown while consent is active; the switch is replaced by an empty slot when shouldHideToggle is set.
@Composable
private fun ConsentToggle(onConsentChangeClick: (Boolean) -> Unit, isConsentActive: Boolean, shouldHideToggle: Boolean, title: String, label: String? = null) {
	Cell(left = CellSlot.TitleSlot, center = if (isConsentActive) CenterSlot.TitleWithLabel(title, label.orEmpty()) else CenterSlot.TitleOnly(title), right = if (shouldHideToggle) CellItem.Empty else CellItem.Toggle(checked = isConsentActive, onCheckedChange = onConsentChangeClick), modifier = Modifier.defaultMinSize(minWidth = Dp.Unspecified, minHeight = 80.dp).testTag("overview_consent_item").fillMaxWidth())
}

/**
 * Uses the same slot mapping as ConsentToggle, but renders a CellAddition with an INFO message
 * under the row. The caller's modifier is applied first, and then the 80dp minimum height, test
 * tag and full width are chained onto it.
 */
@Composable
private fun ConsentToggleWithInfo(onConsentChangeClick: (Boolean) -> Unit, isConsentActive: Boolean, shouldHideToggle: Boolean, infoMessage: String, title: String, modifier: Modifier = Modifier, label: String? = null) {
	CellAddition(left = CellSlot.TitleSlot, centerSlot = if (isConsentActive) CenterSlot.TitleWithLabel(title, label.orEmpty()) else CenterSlot.TitleOnly(title), rightSlot = if (shouldHideToggle) CellItem.Empty else CellItem.Toggle(checked = isConsentActive, onCheckedChange = onConsentChangeClick), addition = Addition.Message(message = infoMessage, type = MessageType.INFO), modifier = modifier.defaultMinSize(minWidth = Dp.Unspecified, minHeight = 80.dp).testTag("overview_consent_item_with_info").fillMaxWidth())
}

fun LazyListScope.addHeader() {
	item {
		// Uses the same divider colour and thickness as the agreement rows, so the header matches
		// the separators below it.
		Divider(color = EufemiaTheme.colors.divider, thickness = dimensionResource(DimenIds.dividerThickness))
	}
}

/**
 * The row is inactive and its toggle is hidden, so only the title shows and CellItem.Empty takes
 * the switch's place. The callback is passed along, but this row has no control that could invoke
 * it.
 */
fun LazyListScope.changingConsentToggle(onConsentChangeClick: (Boolean) -> Unit) {
	item {
		ConsentToggle(onConsentChangeClick = onConsentChangeClick, isConsentActive = false, shouldHideToggle = true, title = stringResource(SlotConstants.consentToggleTitle))
	}
}

/**
 * Shows an unchecked switch with no date label. Toggling it hands the checked value reported by
 * the cell to onConsentChangeClick.
 */
fun LazyListScope.disabledConsentToggle(onConsentChangeClick: (Boolean) -> Unit) {
	item {
		ConsentToggle(onConsentChangeClick = onConsentChangeClick, isConsentActive = false, shouldHideToggle = false, title = stringResource(SlotConstants.consentToggleTitle))
	}
}

/**
 * info is a string resource id, resolved inside the item by stringResource and shown as an INFO
 * message.
 */
fun LazyListScope.disabledConsentToggleWithInfo(info: Int, onConsentChangeClick: (Boolean) -> Unit, modifier: Modifier) {
	item {
		ConsentToggleWithInfo(onConsentChangeClick = onConsentChangeClick, isConsentActive = false, shouldHideToggle = false, title = stringResource(SlotConstants.consentToggleTitle), infoMessage = stringResource(info), modifier = modifier)
	}
}

/**
 * If acceptedConsentDate is null, the format argument becomes an empty string. The label is still
 * shown, just with a blank date, rather than being left out.
 */
fun LazyListScope.enabledConsentToggle(acceptedConsentDate: LocalDate?, onConsentChangeClick: (Boolean) -> Unit) {
	item {
		ConsentToggle(onConsentChangeClick = onConsentChangeClick, isConsentActive = true, shouldHideToggle = false, title = stringResource(SlotConstants.consentToggleTitle), label = stringResource(SlotConstants.consentAcceptedDateLabel, acceptedConsentDate?.let { DateUtils.INSTANCE.formatDate(it) } ?: ""))
	}
}

/**
 * Combines the dated label of enabledConsentToggle with the info message of the WithInfo variant.
 * The same null-date rule applies.
 */
fun LazyListScope.enabledConsentToggleWithInfo(acceptedConsentDate: LocalDate?, info: Int, onConsentChangeClick: (Boolean) -> Unit, modifier: Modifier) {
	item {
		ConsentToggleWithInfo(onConsentChangeClick = onConsentChangeClick, isConsentActive = true, shouldHideToggle = false, title = stringResource(SlotConstants.consentToggleTitle), label = stringResource(SlotConstants.consentAcceptedDateLabel, acceptedConsentDate?.let { DateUtils.INSTANCE.formatDate(it) } ?: ""), infoMessage = stringResource(info), modifier = modifier)
	}
}

fun LazyListScope.otherBankAgreementsList(isVisible: Boolean, agreementsList: List<DirectDebitOtherBanksAgreementDto>, navigateToDirectDebitSwap: (DirectDebitOtherBanksAgreementDto) -> Unit) {
	// Adds one lazy item per agreement. A single isVisible flag drives every row together. Each
	// fade lasts 200 ms and starts after a 200 ms delay, so a row is fully gone 400 ms after
	// isVisible turns false. The items stay in the list while hidden.
	items(agreementsList) { agreement ->
		AnimatedVisibility(visible = isVisible, exit = fadeOut(TweenSpec(200, 200, FastOutLinearInEasing)), enter = fadeIn(TweenSpec(200, 200, FastOutLinearInEasing))) {
			// The avatar letter is taken from beneficiaryName by getInitial. The text button
			// passes the whole agreement DTO to navigateToDirectDebitSwap.
			Cell(left = CellSlot.SmallCharAvatarSlot(initial = getInitial(agreement.beneficiaryName)), center = CenterSlot.LabelWithTitle(agreement.bankName, agreement.beneficiaryName), right = CellItem.TextButton(text = stringResource(SlotConstants.swapAgreementButton), onClick = { navigateToDirectDebitSwap(agreement) }), modifier = Modifier.testTag("overview_other_banks_agreements_list_item").fillMaxWidth())
			// The divider sits inside AnimatedVisibility, so it fades together with its row.
			Divider(color = EufemiaTheme.colors.divider, thickness = dimensionResource(DimenIds.dividerThickness))
		}
	}
}

fun LazyListScope.addFooter() {
	item {
		// A fixed 16dp of empty space at the end of the list.
		Spacer(modifier = Modifier.height(16.dp))
	}
}
