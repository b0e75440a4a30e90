package app

import androidx.fragment.app.Fragment
import no.mivarex.minbank.util.CustomSnackbar

/**
 * Shows [message] in the app's snackbar over this screen, with the icon of the theme attribute [styleAttr]
 * (the account filter's result and error lines).
 */
fun Fragment.showMessage(message: String, styleAttr: Int) {
    CustomSnackbar.createWithText(requireView(), message, 0).setIcon(styleAttr).show()
}
