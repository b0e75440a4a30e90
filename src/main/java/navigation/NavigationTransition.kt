package navigation

import androidx.navigation.NavOptions

/**
 * The transition a navigation call asks for (written from its callers, the account conditions
 * screens, which pass DEFAULT): DEFAULT keeps the animations the action declares.
 */
enum class NavigationTransition(val navOptions: NavOptions?) {
    DEFAULT(null)
}
