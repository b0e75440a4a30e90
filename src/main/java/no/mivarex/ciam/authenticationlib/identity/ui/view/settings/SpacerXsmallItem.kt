/*
 * Supplies a lazy-list item lambda that adds vertical empty space of the xsmall dimension.
 */
package no.mivarex.ciam.authenticationlib.identity.ui.view.settings

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp

/**
 * Height comes from the numeric Dimens xsmall value, converted with .dp.
 */
internal val SpacerXsmallItem: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(Dimens.INSTANCE.xsmall.dp)) }
