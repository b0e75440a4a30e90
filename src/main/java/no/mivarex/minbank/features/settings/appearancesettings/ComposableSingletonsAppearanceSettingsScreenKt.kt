/*
 * Defines five spacer lambdas for lazy list items, each a vertical Spacer whose height is a
 * Dimens.INSTANCE value converted to dp. Because they are object properties, each lambda is
 * created once and the same instance is reused on every recomposition.
 */
package no.mivarex.minbank.features.settings.appearancesettings

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp

// Spacer items shared by the appearance settings list.
object ComposableSingletonsAppearanceSettingsScreenKt {
    /**
     * Uses the large dimension; the second uses small and the rest use medium.
     */
    val firstSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(Dimens.INSTANCE.large.dp))
    }

    val secondSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(Dimens.INSTANCE.small.dp))
    }

    val thirdSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(Dimens.INSTANCE.medium.dp))
    }

    /**
     * Same height as the third and fifth spacers, but a separate instance.
     */
    val fourthSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(Dimens.INSTANCE.medium.dp))
    }

    val fifthSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(Dimens.INSTANCE.medium.dp))
    }
}
