package fragmentnavigation

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/**
 * Written from its caller (the direct-debit swap screen; nothing of it stood in the tree): the
 * navigator of a fragment, which goes back from it on its nav controller's back stack.
 */
object NavigationHelper {
    fun navigator(fragment: Fragment): Navigator = Navigator(fragment)

    class Navigator(private val fragment: Fragment) {
        fun goBack() {
            fragment.findNavController().popBackStack()
        }
    }
}
