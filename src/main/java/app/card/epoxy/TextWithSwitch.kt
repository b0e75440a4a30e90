package app.card.epoxy

import android.widget.CompoundButton
import app.constants.IntConstants
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults
import no.mivarex.minbank.core.epoxy.data.LoadingState

/**
 * title and switchState have no defaults and must be given. switchState, switchEnabled and
 * loadingState are vars, so changing them alters equals and hashCode.
 */
data class TextWithSwitch(
    val title: String?,
    val description: String? = null,
    var switchState: Boolean, // Indicates the state of the switch (on/off).
    var switchEnabled: Boolean = true, // Determines if the switch is enabled.
    var loadingState: LoadingState = LoadingState.IDLE, // Used to show loading states
    val checkChangeListener: CompoundButton.OnCheckedChangeListener? = null, // Listener invoked when the switch state changes.
    val warningText: String? = null,
    val icon: Int? = null,
    val iconTint: Int = IntConstants.defaultIconTint // Icon tint
) : CarouselDefaults() {
    /** The shape the card details' block switch is built in. */
    constructor(
        defaultText: String?,
        secondaryText: String?,
        isChecked: Boolean,
        enabled: Boolean,
        onCheckedChanged: CompoundButton.OnCheckedChangeListener?,
    ) : this(title = defaultText, description = secondaryText, switchState = isChecked, switchEnabled = enabled, checkChangeListener = onCheckedChanged)

    /** The shape the enable-external-account list builds its switch in: its info text is the warning under it. */
    constructor(
        text: String?,
        info: String?,
        checked: Boolean,
        loading: LoadingState,
        infoText: String?,
        checkedChangeListener: CompoundButton.OnCheckedChangeListener?,
    ) : this(title = text, description = info, switchState = checked, loadingState = loading, checkChangeListener = checkedChangeListener, warningText = infoText)
}
