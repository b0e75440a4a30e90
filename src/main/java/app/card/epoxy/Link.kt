package app.card.epoxy

import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults

/**
 * Item link
 */
data class Link2(
    @DrawableRes val linkIcon: Int? = null,
    @DrawableRes val navIcon: Int,
    val text: String,
    val infoMessage: CharSequence? = null,
    val onClickListener: View.OnClickListener?,
    @AttrRes var linkIconTintAttrRes: Int? = null,
    var showSpinner: Boolean = false,
    val accessibilityActionHint: String? = null,
    val warningMessage: String? = null,
    @IdRes val linkV2Id: Int? = null
) : CarouselDefaults() {
    /**
     * linkIconTintAttrRes and showSpinner are var, so changing them after creation changes this
     * data class's equals and hashCode.
     */
    companion object{
        const val DEFAULT_VALUE = 0
    }
}
