/*
 * Shows a copy-to-clipboard cell inside a scaffold and wraps it in a reusable composable lambda.
 */
package no.mivarex.minbank.common.view.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import java.math.BigDecimal
import app.ui.model.CurrencyCode
import app.ui.model.Money
import app.currency3.MoneyFormat
import no.mivarex.tetris.library.components.cell.Cell
import no.mivarex.tetris.library.components.cell.center.CenterSlot
import no.mivarex.tetris.library.components.cell.left.CellSlot
import no.mivarex.tetris.library.components.cell.right.CellItem
import no.mivarex.tetris.library.components.scaffold.Scaffold

object CopyableSingletons {

    @Composable
    private fun CopyableContent() {
        // One copyable state is shared by the snackbar listener and the cell's copyOnClick
        // modifier, which links the copy action to the snackbar messages.
        val copyableState = rememberCopyableState()
        val scaffoldState = rememberScaffoldState()

        scaffoldState.snackbarHostState.ListenClipboardCopyEvents(copyableState)

        Scaffold(
            modifier = Modifier.fillMaxWidth(),
            state = scaffoldState
        ) {
            // The sample value is 1 NOK, and the same Money is both displayed as the cell's
            // balance and formatted as the copied text.
            val data = Money(BigDecimal.ONE, CurrencyCode("NOK"))
            Cell(
                CellSlot.TitleSlot,
                CenterSlot.TitleWithLabel("Some important data", "You can copy this to clipboard by long pressing"),
                CellItem.Balance(data),
                Modifier.copyOnClick(
                    copyableState,
                    LocalContext.current,
                    "\"Some important data\"",
                    MoneyFormat.Options().format(data),
                    true
                )
            )
        }
    }

    @Suppress("MemberVisibilityCanBePrivate")
    val copyableContent = @Composable { CopyableContent() }
}
