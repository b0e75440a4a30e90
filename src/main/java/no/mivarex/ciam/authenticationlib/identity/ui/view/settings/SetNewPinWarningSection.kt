/*
 * Renders SetNewPinComponentWithWarning, handing it the empty NoOpAction lambda.
 */
package no.mivarex.ciam.authenticationlib.identity.ui.view.settings

import androidx.compose.runtime.Composable

internal val SetNewPinWarningSection : @Composable ()->Unit = {
    SetNewPinComponentWithWarning(NoOpAction)
}
