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
) : CarouselDefaults() {
    /**
     * The profile details' names (ProfileDetailViewModel's header): the full name with its suffix
     * (the date of birth), the initials, the image, the initials' background colour, the
     * accessibility text and the two click listeners. An editable header offers the image click as
     * its upload action.
     */
    constructor(
        profileFullName: String,
        profileFullNameSuffix: String?,
        profileFullIdentifier: String,
        profileImageUrl: String?,
        profileImageRes: Int?,
        profileInitialsBackgroundColor: Int,
        isEditable: Boolean,
        veritDescription: String?,
        onImageClick: (() -> Unit)?,
        onClick: (() -> Unit)?,
    ) : this(
        title = profileFullName,
        subTitle = profileFullNameSuffix,
        initials = profileFullIdentifier,
        imageUrl = profileImageUrl,
        backgroundRes = profileImageRes,
        backgroundColor = profileInitialsBackgroundColor,
        accessibilityText = veritDescription,
        clickListener = onClick,
        imageClickListener = onImageClick,
        uploadImageListener = if (isEditable) onImageClick else null,
    )
}
