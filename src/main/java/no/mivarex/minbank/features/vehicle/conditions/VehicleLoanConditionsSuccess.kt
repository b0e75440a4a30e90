/*
 * Builds the success screen for vehicle loan conditions as lazy-list items, all read from one
 * ViewState.Success. addVehicleLoanConditions is the public entry point. It adds a leading spacer
 * item, then one item per section in a fixed order: general info, payment, loan conditions and
 * borrowers. Each section item holds a header, a card of cells and a trailing large spacer. One
 * ComposeStateHolder goes to every section except borrowers, and DetailCell receives it only for
 * values that should copy on tap.
 */
package no.mivarex.minbank.features.vehicle.conditions

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import addition.Addition
import app.constants2.AttributeIdsF
import app.constants2.SlotConstants
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import app.ui.model.IconSpec
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.LoyaltyProgram
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.minbank.common.view.compose.ComposeStateHolder
import no.mivarex.minbank.common.view.compose.copyOnClick
import no.mivarex.tetris.library.components.card.CardFrame
import no.mivarex.tetris.library.components.card.CardInfo
import no.mivarex.tetris.library.components.cell.Cell
import no.mivarex.tetris.library.components.cell.CellAddition
import no.mivarex.tetris.library.components.cell.addition.MessageType
import no.mivarex.tetris.library.components.cell.center.CenterSlot
import no.mivarex.tetris.library.components.cell.left.CellSlot
import no.mivarex.tetris.library.components.cell.right.CellItem
import no.mivarex.tetris.library.components.text.ListHeader

// Shows nothing when there is no text; copying is only enabled when a copyable state is given.
@Composable
private fun DetailCell(title: String, text: String?, testTag: String, copyableState: ComposeStateHolder? = null) {
    // An empty string still renders a cell, so only a null value removes the row from its card.
    if (text != null) {
        // The context is read here, during composition, because copyOnClick needs it and
        // LocalContext can only be read inside a composable.
        val context = LocalContext.current
        // The test tag is always applied first. The let block then appends copyOnClick only when
        // copyableState is non-null; otherwise the elvis returns the tagged modifier unchanged.
        // copyOnClick receives both the title and the value text.
        Cell(
            left = CellSlot.TitleSlot,
            center = CenterSlot.TitleOnly(title),
            right = CellItem.Status2(text),
            modifier = Modifier
                .testTag(testTag)
                .let { modifier ->
                    copyableState?.let { state ->
                        modifier.then(Modifier.copyOnClick(state, context, title, text))
                    } ?: modifier
                })
    }
}

@Composable
private fun EffectiveInterestRateMessage() {
    // This card has an info icon tinted from the theme, an empty footnote and no secondary button.
    // It is composed only from loanConditions, and only when hasEffectiveInterestRate is true.
    CardInfo(
        title = stringResource(id = SlotConstants.effectiveInterestRateMessage),
        footnote = "", secondaryButtonText = null, secondaryIcon = null,
        icon = IconSpec(
            AttributeIdsF.iconInfo, null,
            tint = EufemiaTheme.colors.infoIconTint
        ),
        modifier = Modifier.padding(horizontal = Dimens.INSTANCE.small.dp)
    )
}

/**
 * Renders the whole list with fixed sample strings inside EufemiaTheme. A fresh ComposeStateHolder
 * is created so the copyable cells can be built.
 */
@Composable
private fun VehicleLoanConditionsSuccessPreview() {
    EufemiaTheme(OverlayType.STANDARD, true, LoyaltyProgram.DEFAULT) {
        LazyColumn {
            addVehicleLoanConditions(
                uiState = ViewState.Success(
                    loanBorrowers = LoanBorrowerUiState(
                        "Kari Eksempel",
                        "Co Borrower",
                        "Kjent rase"
                    ),
                    generalInfo = GeneralInfoUiState(
                        "Name",
                        "Loan number"
                    ),
                    loanConditions = LoanConditionsUiState(
                        "Loan for",
                        "13 %",
                        "Nov 2028",
                        "Nov 2028",
                        "0 kr",
                        true
                    ),
                    paymentInfo = Repayment(
                        "Nov 2025",
                        "Extra",
                        "Kid"
                    )
                ),
                copyableState = ComposeStateHolder(),
            )
        }
    }
}

/**
 * No copyableState is taken here, so no borrower row is copyable.
 */
private fun LazyListScope.borrowers(
    uiState: ViewState.Success
) {

    // The whole section is one lazy item, so the header, card and spacer compose and scroll as a
    // single unit rather than as separate list entries.
    item {
        ListHeader(
            text = stringResource(id = SlotConstants.borrowersHeader),
            modifier = Modifier
                .padding(bottom = Dimens.INSTANCE.xsmall.dp)
                .testTag("VehicleLoanConditionsTestTag_Borrowers_HEADER")
        )
        // Cell test tags in this file end with the section-sign character and header tags do not,
        // so any test matching a cell must include that character.
        CardFrame(
            modifier = Modifier.padding(horizontal = Dimens.INSTANCE.small.dp)
        ) {
            // The avatar shows the first character of the main borrower's name. For example, "Kari
            // Eksempel" gives 'K', and an empty name falls back to a space so the avatar never
            // receives a missing character.
            Cell(
                left = CellSlot.SmallCharAvatarSlot(
                    uiState.loanBorrowers.mainBorrower.firstOrNull() ?: ' '
                ),
                center = CenterSlot.TitleOnly(uiState.loanBorrowers.mainBorrower),
                right = CellItem.Spacer,
                modifier = Modifier
                    .testTag("VehicleLoanConditionsTestTag_Borrowers_MAINBORROWER\u00a7")
            )

            // When coBorrower is null, the second row and its message are both omitted. A null
            // coBorrowerNote becomes an empty string through orEmpty before it is formatted into
            // the message resource.
            uiState.loanBorrowers.coBorrower?.let{
                CellAddition(
                    left = CellSlot.SmallCharAvatarSlot(
                        it.firstOrNull() ?: ' '
                    ),
                    centerSlot = CenterSlot.TitleOnly(it),
                    rightSlot = CellItem.Spacer,
                    addition = Addition.Message(
                        message = stringResource(
                            id = SlotConstants.coBorrowerMessage,
                            uiState.loanBorrowers.coBorrowerNote.orEmpty()
                        ),
                        type = MessageType.INFO
                    ),
                    modifier = Modifier
                        .testTag("VehicleLoanConditionsTestTag_Borrowers_COBORROWER\u00a7")
                )
            }


        }

        // This large trailing spacer appears at the end of every section and separates it from the
        // next section.
        Spacer(modifier = Modifier.size(Dimens.INSTANCE.large.dp))
    }


}

/**
 * Only the loan number is made copyable here; the name row gets no copy behaviour.
 */
private fun LazyListScope.generalInfo(
    uiState: ViewState.Success,
    copyableState: ComposeStateHolder,
) {
    item {
        ListHeader(
            text = stringResource(id = SlotConstants.generalInfoHeader),
            modifier = Modifier
                .padding(bottom = Dimens.INSTANCE.xsmall.dp)
                .testTag("VehicleLoanConditionsTestTag_GeneralInfo_HEADER")
        )
        CardFrame(
            modifier = Modifier.padding(horizontal = Dimens.INSTANCE.small.dp)
        ) {
            DetailCell(title = stringResource(id = SlotConstants.generalInfoName), text = uiState.generalInfo.name, testTag = "VehicleLoanConditionsTestTag_GeneralInfo_NAME\u00a7")
            DetailCell(title = stringResource(id = SlotConstants.generalInfoLoanNumber), text = uiState.generalInfo.loanNumber, testTag = "VehicleLoanConditionsTestTag_GeneralInfo_LOAN_NUMBER\u00a7", copyableState = copyableState)
        }

        Spacer(modifier = Modifier.size(Dimens.INSTANCE.large.dp))
    }


}

/**
 * Two of the five rows are copyable: the nominal interest rate and the paid-out date. The other
 * three are display-only.
 */
private fun LazyListScope.loanConditions(
    uiState: ViewState.Success,
    copyableState: ComposeStateHolder,
) {
    item {
        ListHeader(
            text = stringResource(id = SlotConstants.loanConditionsHeader),
            modifier = Modifier
                .padding(bottom = Dimens.INSTANCE.xsmall.dp)
                .testTag("VehicleLoanConditionsTestTag_LoanCondition_HEADER")
        )
        CardFrame(
            modifier = Modifier.padding(horizontal = Dimens.INSTANCE.small.dp),
        ) {
            DetailCell(title = stringResource(id = SlotConstants.loanConditionsLoanIsFor), text = uiState.loanConditions.loanFor, testTag = "VehicleLoanConditionsTestTag_LoanCondition_LOAN_IS_FOR\u00a7")
            DetailCell(title = stringResource(id = SlotConstants.loanConditionsNominalInterestRate), text = uiState.loanConditions.nominalInterestRate, testTag = "VehicleLoanConditionsTestTag_LoanCondition_NOMINAL_INTEREST_RATE\u00a7", copyableState = copyableState)
            DetailCell(title = stringResource(id = SlotConstants.loanConditionsFullyRepaidIn), text = uiState.loanConditions.fullyRepaidIn, testTag = "VehicleLoanConditionsTestTag_LoanCondition_FULLY_REPAID_IN\u00a7")
            DetailCell(title = stringResource(id = SlotConstants.loanConditionsPaidOutOn), text = uiState.loanConditions.paidOutOn, testTag = "VehicleLoanConditionsTestTag_LoanCondition_PAID_OUT_ON\u00a7", copyableState = copyableState)
            DetailCell(title = stringResource(id = SlotConstants.loanConditionsOriginalLoanAmount), text = uiState.loanConditions.originalLoanAmount, testTag = "VehicleLoanConditionsTestTag_LoanCondition_ORIGINAL_LOAN_AMOUNT\u00a7")
        }
        // The message sits inside the same lazy item, after the card and before the trailing
        // spacer. The small spacer keeps the message from touching the card.
        if (uiState.loanConditions.hasEffectiveInterestRate) {
            Spacer(modifier = Modifier.size(Dimens.INSTANCE.small.dp))
            EffectiveInterestRateMessage()
        }

        Spacer(modifier = Modifier.size(Dimens.INSTANCE.large.dp))
    }

}

/**
 * The extra payment account and the KID are copyable, while the payment date is display-only.
 */
private fun LazyListScope.paymentInfo(
    uiState: ViewState.Success,
    copyableState: ComposeStateHolder,
) {
    item {
        ListHeader(
            text = stringResource(id = SlotConstants.paymentHeader),
            modifier = Modifier
                .padding(bottom = Dimens.INSTANCE.xsmall.dp)
                .testTag("VehicleLoanConditionsTestTag_Payment_HEADER")
        )
        CardFrame(
            modifier = Modifier.padding(horizontal = Dimens.INSTANCE.small.dp),
        ) {
            DetailCell(title = stringResource(id = SlotConstants.paymentDate), text = uiState.paymentInfo.paymentDate, testTag = "VehicleLoanConditionsTestTag_Payment_PAYMENT_DATE\u00a7")
            DetailCell(title = stringResource(id = SlotConstants.paymentExtraPaymentAccount), text = uiState.paymentInfo.extraPaymentAccount, testTag = "VehicleLoanConditionsTestTag_Payment_EXTRA_PAYMENT_ACCOUNT\u00a7", copyableState = copyableState)
            DetailCell(title = stringResource(id = SlotConstants.paymentKid), text = uiState.paymentInfo.kid, testTag = "VehicleLoanConditionsTestTag_Payment_KID\u00a7", copyableState = copyableState)
        }

        Spacer(modifier = Modifier.size(Dimens.INSTANCE.large.dp))
    }
}

/**
 * The order of the calls below sets the on-screen order. Each call adds exactly one lazy item, so
 * this function adds five items in total, counting the leading spacer.
 */
fun LazyListScope.addVehicleLoanConditions(
    uiState: ViewState.Success,
    copyableState: ComposeStateHolder,
) {
    // The spacer is added as its own item before the first section, separate from any section's
    // content.
    item {
        LazyColumnSpacer3()
    }

    generalInfo(
        uiState = uiState,
        copyableState = copyableState,
    )
    paymentInfo(
        uiState = uiState,
        copyableState = copyableState,
    )
    loanConditions(
        uiState = uiState,
        copyableState = copyableState,
    )
    // Borrowers come last and take no copy state, matching the borrowers signature.
    borrowers(
        uiState = uiState
    )
}
