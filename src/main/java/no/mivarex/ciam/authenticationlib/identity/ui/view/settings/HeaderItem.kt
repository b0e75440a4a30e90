/*
 * Supplies a lazy-list item lambda that shows the PIN header title as plain text.
 */
package no.mivarex.ciam.authenticationlib.identity.ui.view.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * The string id is read from the provider singleton on each composition.
 */
internal val HeaderItem: @Composable LazyItemScope.() -> Unit = {
    Text(text = stringResource(SecuritySettingsScreenProvider.INSTANCE.securitySettingsScreen.pinHeaderTitle))
}
