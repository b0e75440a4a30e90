package no.mivarex.tetris.library.components.scaffold

import androidx.compose.foundation.layout.PaddingValues
import app.ui.dimens.Dimens
import app.ui.model.IconSpec

/**
 * Sealed, so an exhaustive when needs only Extended and SingleIcon. MenuItem is nested here but
 * does not implement FabVariant.
 */
sealed interface FabVariant {
    val children : List<MenuItem>
    val large : Boolean
    val contentDescription : String?

    /**
     * [extendedInitialValue] whether the FAB starts out extended
     */
    data class Extended(
        val title : String,
        override val children: List<MenuItem>,
        val extendedInitialValue : Boolean,
        override val large : Boolean,
        val icon : IconSpec,
        val shouldHaveRotationAnimation : Boolean,
        val contentPadding: PaddingValues = PaddingValues(Dimens.xsmall),
        override val contentDescription : String?
    ) : FabVariant

    data class MenuItem(
        val title : String,
        val icon : IconSpec,
        val onClick : () -> Unit
    )
    /**
     * Unlike Extended, contentDescription is required and non-null, and this variant carries no
     * title.
     */
    data class SingleIcon(
        override val children: List<MenuItem>,
        override val large : Boolean,
        val contentPadding: PaddingValues = PaddingValues(Dimens.xsmall),
        override val contentDescription : String
    ) : FabVariant
}
