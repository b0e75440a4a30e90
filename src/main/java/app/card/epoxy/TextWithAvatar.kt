/*
 * Holds the data for one carousel card: a title, an avatar, an optional description and warning,
 * up to three buttons and accessibility text. Each button has its own text, loading state and
 * click callback. Because it is a data class, two instances are equal when all their fields match.
 * A second constructor takes nullable button states, so callers that pass null still get IDLE.
 */
package app.card.epoxy

import android.view.View
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults
import no.mivarex.minbank.core.customviews.AvatarView
import no.mivarex.minbank.core.epoxy.data.LoadingState

/**
 * The secondary constructor takes every field by position, plus mask and marker, which it ignores.
 * A null button state becomes IDLE, and every other null is passed through unchanged. The three
 * button states are var and take part in equals and hashCode. Changing one after an instance has
 * been compared or stored in a hashed collection therefore changes how it matches.
 */
internal data class TextWithAvatar(
    val title: CharSequence,
    val description: CharSequence? = null,
    val avatarModel: AvatarView.Avatar,
    val onClickListener: View.OnClickListener? = null,
    val warningText: String? = null,
    val primaryButtonText: String? = null,
    var primaryButtonState: LoadingState = LoadingState.IDLE,
    val primaryButtonClickListener: ((Any) -> Unit)? = null,
    val secondaryButtonText: String? = null,
    var secondaryButtonState: LoadingState = LoadingState.IDLE,
    val secondaryButtonClickListener: ((Any) -> Unit)? = null,
    val tertiaryButtonText: String? = null,
    var tertiaryButtonState: LoadingState = LoadingState.IDLE,
    val tertiaryButtonClickListener: ((Any) -> Unit)? = null,
    val accessibilityContentDescription: String? = null,
    val accessibilityActionHint: String? = null,
) : CarouselDefaults() {
    /**
     * The defaults bridge of the decompiled Java callers (they named it TextWithAvatarModel): the
     * nullable fields take what they pass (null where the mask asks for the default), the button
     * states IDLE where they pass none.
     */
    constructor(
        title: CharSequence, description: CharSequence?, avatarModel: AvatarView.Avatar, onClickListener: View.OnClickListener?,
        warningText: String?, primaryButtonText: String?, primaryButtonState: LoadingState?, primaryButtonClickListener: ((Any) -> Unit)?,
        secondaryButtonText: String?, secondaryButtonState: LoadingState?, secondaryButtonClickListener: ((Any) -> Unit)?,
        tertiaryButtonText: String?, tertiaryButtonState: LoadingState?, tertiaryButtonClickListener: ((Any) -> Unit)?,
        accessibilityContentDescription: String?, accessibilityActionHint: String?, mask: Int, marker: Any?
    ) : this(
        title, description, avatarModel, onClickListener, warningText,
        primaryButtonText, primaryButtonState ?: LoadingState.IDLE, primaryButtonClickListener,
        secondaryButtonText, secondaryButtonState ?: LoadingState.IDLE, secondaryButtonClickListener,
        tertiaryButtonText, tertiaryButtonState ?: LoadingState.IDLE, tertiaryButtonClickListener,
        accessibilityContentDescription, accessibilityActionHint
    )
}
