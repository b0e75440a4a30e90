/*
 * Supplies a lazy-list item lambda that draws one Material divider line.
 */
package no.mivarex.ciam.authenticationlib.identity.ui.view.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable

internal val DividerItem: @Composable LazyItemScope.() -> Unit = { Divider() }
