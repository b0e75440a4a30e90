/*
 * Appends the swap screen's rows to a Compose lazy list through LazyListScope extensions. Each
 * call adds its items in order, so the order of the calls sets the order of the rows. The rows
 * show the chosen source account, which runs the given callback on click, and the beneficiary bank
 * with an info message, plus a placeholder item. Each cell carries a test tag. The account cell
 * also exposes its label as a content description.
 */
package no.mivarex.minbank.features.payments.agreements.directdebit.swap.content

import addition.Addition
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.ui.model.IconSpec
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.minbank.features.payments.agreements.directdebit.NameInitialsKt.getInitial
import no.mivarex.minbank.features.payments.agreements.directdebit.swap.Account
import no.mivarex.minbank.models.dto.DirectDebitOtherBanksAgreementDto
import no.mivarex.tetris.library.components.cell.Cell
import no.mivarex.tetris.library.components.cell.CellAddition
import no.mivarex.tetris.library.components.cell.addition.MessageType
import no.mivarex.tetris.library.components.cell.center.CenterSlot
import no.mivarex.tetris.library.components.cell.left.CellSlot
import no.mivarex.tetris.library.components.cell.right.CellItem
import resources.Drawables
import app.constants2.SlotConstants

/**
 * Adds account selection block into compose Lazy list
 *
 * @param account - provided account information to fill slots with
 * @param navigateToChangeFromAccount - invoked when the account cell is clicked
 */
fun LazyListScope.accountSelectionInfo(
  account: Account,
  navigateToChangeFromAccount: () -> Unit,
) {
  // The header is its own item, so the lazy list places it before the account row.
  item(content = headerLambda)
  item(content = {
    val accountTitle = stringResource(SlotConstants.fromAccountLabel)
    Cell(
      left = CellSlot.IconSlot(
        icon = IconSpec(Drawables.accountIcon, null, EufemiaTheme.colors.iconColor)
      ),
      center = getCenterSlotForAccountCell(account = account),
      right = CellItem.Navigation(),
      modifier = Modifier.testTag("swap_account_from_cell").semantics {
        // The label is resolved before Cell because the semantics block is not composable and
        // cannot call stringResource itself.
        contentDescription = accountTitle
      },
      onClick = navigateToChangeFromAccount
    )
    ListDivider()
  })
}


/**
 * Adds beneficiary account information block into compose Lazy list
 *
 * @param agreement - provided beneficiary account information to fill slots with
 */
fun LazyListScope.bankInfo(
  agreement: DirectDebitOtherBanksAgreementDto,
) {
  // The cell and its divider share one item, so they enter and leave the viewport together.
  item {
    // The label joins the bank name and the bank number title. For example, name "Bank A" and
    // title "1234" give "Bank A (1234)".
    CellAddition(
      left = CellSlot.SmallCharAvatarSlot(
        initial = getInitial(agreement.beneficiaryName)
      ),
      centerSlot = CenterSlot.LabelWithTitle(
        agreement.beneficiaryName,
        "${agreement.bankName} (${agreement.bankNumber.title})"
      ),
      rightSlot = CellItem.Spacer,
      addition = Addition.Message(
        message = stringResource(SlotConstants.bankInfoMessage),
        type = MessageType.INFO
      ),
      modifier = Modifier.testTag("swap_bank_info_cell")
    )
    ListDivider()
  }
}

/**
 * Adds item to compose Lazy list
 */
fun LazyListScope.addPlaceholderItem() {
  item(content = missingAgreementLambda)
}

@Composable
private fun getCenterSlotForAccountCell(account: Account): CenterSlot =
      if (account.accountNumber.isNotEmpty()) {
        CenterSlot.TitleWithLabel(account.accountName,
            account.accountNumber)
      } else CenterSlot.TitleOnly(stringResource(SlotConstants.noAccountSelected))
