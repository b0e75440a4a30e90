/*
 * Describes a tappable link row: a nav icon, text and click listener, with an optional link icon,
 * tint attribute, info and warning messages, spinner flag, accessibility hint and view id. The
 * tint and spinner fields are var, so they can change after construction, and that changes equals
 * and hashCode. The mask constructor follows the same rule as the other items: a bit valued two to
 * the power of the parameter's index means that parameter takes its default.
 */
package app.card.epoxy

import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults

/**
 * Item link
 */
data class Link(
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
    /** The defaults bridge of the decompiled Java callers: each set bit of the mask takes that parameter's default. */
    constructor(
        linkIcon: Int?, navIcon: Int, text: String, infoMessage: CharSequence?, onClickListener: View.OnClickListener?,
        linkIconTintAttrRes: Int?, showSpinner: Boolean, accessibilityActionHint: String?, warningMessage: String?,
        linkV2Id: Int?, mask: Int, marker: Any?
    ) : this(
        if (mask and 1 != 0) null else linkIcon, navIcon, text,
        if (mask and 8 != 0) null else infoMessage, onClickListener,
        if (mask and 32 != 0) null else linkIconTintAttrRes,
        if (mask and 64 != 0) false else showSpinner,
        if (mask and 128 != 0) null else accessibilityActionHint,
        if (mask and 256 != 0) null else warningMessage,
        if (mask and 512 != 0) null else linkV2Id
    )

    /**
     * Bits 2, 4 and 16 are never checked, because navIcon, text and onClickListener have no
     * defaults.
     */
    companion object{
        // Reached as Link.DEFAULT_VALUE. Being a const val, it is inlined as the literal 0
        // wherever it is used.
        const val DEFAULT_VALUE = 0
    }
}
