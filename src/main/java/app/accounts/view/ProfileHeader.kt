package app.accounts.view

import no.mivarex.minbank.common.view.epoxy.CarouselDefaults
import theme.Colors

/**
 * Data class, so every field including the listeners takes part in equals and hashCode.
 */
data class ProfileHeader(
    val title: String,
    val subTitle: String?,
    val initials: String,
    val imageUrl: String?,
    val backgroundRes: Int?,
    val backgroundColor: Int = Colors.profileHeaderBackground,
    val showBottomSeparator: Boolean = true,
    val accessibilityText: String? = null,
    var accessibilityActionHint: String? = null,
    val clickListener: (() -> Unit)? = null,
    val imageClickListener: (() -> Unit)? = null,
    val uploadImageListener: (() -> Unit)? = null
) : CarouselDefaults()
