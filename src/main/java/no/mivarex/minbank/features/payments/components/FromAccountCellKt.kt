/*
 * Holds composable lambdas that render FromAccountCell with fixed BSU account data. Each passes an
 * empty navigateToChangeFromAccount, so tapping the cell does nothing.
 */
package no.mivarex.minbank.features.payments.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.constants2.SlotConstants
import app.payment.limits.WarningLink

internal object FromAccountCellPreviews {
    @Suppress("ktlint:standard:property-naming")
    val `previewLambda1` =
        @Composable {
            FromAccountCell(
                modifier = Modifier,
                accountData = AccountData("BSU", "1234.12.12345 (100.000 NOK)"),
                navigateToChangeFromAccount = {},
            )
        }

    @Suppress("ktlint:standard:property-naming")
    val `previewLambda2` =
        @Composable {
            // Uses the same account data as the first lambda and adds a WarningLink from
            // SlotConstants.accountWarning, so the warning is the only difference between the two.
            FromAccountCell(
                modifier = Modifier,
                accountData = AccountData("BSU", "1234.12.12345 (100.000 NOK)"),
                warningLink = WarningLink(SlotConstants.accountWarning),
                navigateToChangeFromAccount = {},
            )
        }
}
