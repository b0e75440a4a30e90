/*
 * Builds the composable body of an account details section from an AccountDetailsUIState. Each
 * value becomes a labelled row, and horizontal dividers separate the rows. The opening date,
 * credit, IBAN and BIC rows appear only when their state field is non-null, while the account name
 * and account number always show. Every row except the opening date is wrapped with copyOnClick,
 * and all of them share the same ComposeStateHolder, so tapping a row hands its value to that
 * helper for copying. Labels and the context are read inside the returned lambda because
 * stringResource and LocalContext.current need an active composition.
 */
package no.mivarex.minbank.features.accountcondition

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import no.mivarex.minbank.common.view.compose.ComposeStateHolder
import no.mivarex.minbank.common.view.compose.copyOnClick
import no.mivarex.tetris.library.components.cell.Cell
import no.mivarex.tetris.library.components.cell.center.CenterSlot
import no.mivarex.tetris.library.components.cell.left.CellSlot
import no.mivarex.tetris.library.components.cell.right.CellItem
import no.mivarex.tetris.library.components.divider.Divider
import no.mivarex.minbank.R

/**
 * Returns the content rather than drawing it, so nothing renders until the caller invokes the
 * lambda inside a composable scope. The lambda keeps the uiState it was given, so showing a new
 * state needs a new lambda.
 */
internal fun accountDetailsLambda(
    uiState: AccountDetailsUIState,
    holder: ComposeStateHolder,
): @Composable () -> Unit =
    {
        val modifier = Modifier
        val openingDate = uiState.openingDate
        if (openingDate != null) {
            // The label is resolved only inside this branch, so no string lookup happens when
            // there is no opening date.
            val openingDateLabel = stringResource(R.string.slot_account_arranged_accountdetailspage_openingdate)
            detailsItemCell(
                openingDateLabel,
                openingDate,
                modifier.testTag("TEST_TAG_ACCOUNTDETAILSTAGS_OPENINGDATE"),
            )
            // The opening date draws its divider after itself, while the optional rows below draw
            // theirs before. So when the date is null, no divider appears above the always-present
            // account name.
            Divider(modifier.padding(horizontal = Dimens.INSTANCE.small.dp))
        }
        val accountNameLabel = stringResource(R.string.slot_account_arranged_accountdetailspage_accountname)
        val accountName = uiState.accountName
        detailsItemCell(
            accountNameLabel,
            accountName,
            modifier
                .copyOnClick(
                    copyableState = holder,
                    context = LocalContext.current,
                    simpleClipboardLabel = null,
                    copiedText = accountName,
                ).testTag("TEST_TAG_ACCOUNTDETAILSTAGS_ACCOUNTNAME"),
        )
        Divider(modifier.padding(horizontal = Dimens.INSTANCE.small.dp))
        val accountNumberLabel = stringResource(R.string.slot_account_arranged_accountdetailspage_accountnumber)
        val accountNumber = uiState.accountNumber
        detailsItemCell(
            accountNumberLabel,
            accountNumber,
            modifier
                .copyOnClick(
                    copyableState = holder,
                    context = LocalContext.current,
                    simpleClipboardLabel = accountNumberLabel,
                    copiedText = accountNumber,
                ).testTag("TEST_TAG_ACCOUNTDETAILSTAGS_ACCOUNTNUMBER"),
        )
        val credit = uiState.credit
        if (credit != null) {
            // The divider comes first so it separates this row from the account number above. When
            // credit is null, neither the divider nor the row is drawn.
            Divider(modifier.padding(horizontal = Dimens.INSTANCE.small.dp))
            val creditLabel = stringResource(R.string.slot_account_arranged_accountdetailspage_creditlimit)
            detailsItemCell(
                creditLabel,
                credit,
                modifier
                    .copyOnClick(
                        copyableState = holder,
                        context = LocalContext.current,
                        simpleClipboardLabel = creditLabel,
                        copiedText = credit,
                    ).testTag("TEST_TAG_ACCOUNTDETAILSTAGS_CREDIT"),
            )
        }
        val iban = uiState.iban
        if (iban != null) {
            Divider(modifier.padding(horizontal = Dimens.INSTANCE.small.dp))
            val ibanLabel = stringResource(R.string.slot_account_arranged_accountdetailspage_iban)
            // Unlike the plain rows, the IBAN row is a Cell with a title and a description line in
            // the centre and the value as the right-hand status item. The same label is also
            // passed to copyOnClick as the clipboard label.
            Cell(
                left = CellSlot.TitleSlot,
                center =
                    CenterSlot.TitleWithLabel(
                        ibanLabel,
                        stringResource(R.string.slot_account_arranged_accountdetailspage_iban_description),
                    ),
                right = CellItem.Status2(iban),
                modifier =
                    modifier
                        .copyOnClick(
                            copyableState = holder,
                            context = LocalContext.current,
                            simpleClipboardLabel = ibanLabel,
                            copiedText = iban,
                        ).testTag("TEST_TAG_ACCOUNTDETAILSTAGS_IBAN"),
            )
        }
        val bic = uiState.bic
        if (bic != null) {
            Divider(modifier.padding(horizontal = Dimens.INSTANCE.small.dp))
            val bicLabel = stringResource(R.string.slot_account_arranged_accountdetailspage_bictitle)
            // Uses the same layout as the IBAN row. The title is looked up again for the centre
            // slot, and bicLabel is used only as the clipboard label.
            Cell(
                left = CellSlot.TitleSlot,
                center =
                    CenterSlot.TitleWithLabel(
                        stringResource(R.string.slot_account_arranged_accountdetailspage_bictitle),
                        stringResource(R.string.slot_account_arranged_accountdetailspage_bicdescription),
                    ),
                right = CellItem.Status2(bic),
                modifier =
                    modifier
                        .copyOnClick(
                            copyableState = holder,
                            context = LocalContext.current,
                            simpleClipboardLabel = bicLabel,
                            copiedText = bic,
                        ).testTag("TEST_TAG_ACCOUNTDETAILSTAGS_BIC"),
            )
        }
    }
