package functions

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A screen body that a flavour supplies: it draws itself with the given modifier and calls back on
 * its continue and become-customer buttons.
 */
fun interface ComposableContent {
    @Composable
    fun Content(modifier: Modifier, onContinueButton: () -> Unit, onBecomeCustomerButton: () -> Unit)
}
