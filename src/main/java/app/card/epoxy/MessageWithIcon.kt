package app.card.epoxy

import android.view.View
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults

/**
 * Every field except the listener and marginTop must be passed. marginTop defaults to 60.
 */
data class MessageWithIcon(
    val title: String?,
    val message: String?,
    val iconRes: Int?,
    val buttonText: String?,
    val onClickListener: View.OnClickListener? = null,
    val marginTop: Int? = 60,
) : CarouselDefaults() {
    /** The names the external provider consent screen uses: header, body, icon, and an action run on a click. */
    constructor(header: String?, body: String?, iconId: Int?, buttonText: String?, action: () -> Unit) :
        this(header, body, iconId, buttonText, View.OnClickListener { action() })

    /** The names the enable-external-account list uses: the icon and the button's click. */
    constructor(title: String?, message: String?, icon: Int?, buttonText: String?, onButtonClick: View.OnClickListener?) :
        this(title, message, icon, buttonText, onButtonClick, 60)

    /** The names the inactive external providers' error uses: the message under the title, and the action button. */
    constructor(title: String?, subtitle: String?, iconRes: Int, actionText: String?, onActionButtonClickListener: View.OnClickListener?) :
        this(title, subtitle, iconRes, actionText, onActionButtonClickListener, 60)
}
