package no.mivarex.tetris.library.components.scaffold

import androidx.compose.foundation.layout.PaddingValues
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import app.ui.model.IconSpec

/**
 * Sealed, so an exhaustive when needs only ExtendedFab and SingleIconFab. FabMenuItem is nested here but
 * does not implement FabVariant.
 */
sealed interface FabVariant {
    val children : List<FabMenuItem>
    val large : Boolean
    val contentDescription : String?

    /**
     * [extendedInitialValue] whether the FAB starts out extended
     */
    data class ExtendedFab(
        val title : String,
        override val children: List<FabMenuItem>,
        val extendedInitialValue : Boolean,
        override val large : Boolean,
        val icon : IconSpec,
        val shouldHaveRotationAnimation : Boolean = false,
        val contentPadding: PaddingValues = PaddingValues(Dimens.INSTANCE.xsmall.dp),
        override val contentDescription : String?,
        /** Whether the button is shown, and whether it shows its loading state (the direct-debit overview's). */
        val isVisible: Boolean = true,
        val isLoading: Boolean = false,
        /** The button's label shows only while its menu is closed (the recurring payments overview's). */
        val isVisibleOnlyWhenNotExpanded: Boolean = false,
    ) : FabVariant

    data class FabMenuItem(
        val title : String,
        val icon : IconSpec,
        val onClick : () -> Unit
    )
    /**
     * Unlike ExtendedFab, contentDescription is required and non-null, and this variant carries no
     * title.
     */
    data class SingleIconFab(
        override val children: List<FabMenuItem>,
        override val large : Boolean,
        val contentPadding: PaddingValues = PaddingValues(Dimens.INSTANCE.xsmall.dp),
        override val contentDescription : String
    ) : FabVariant
}
