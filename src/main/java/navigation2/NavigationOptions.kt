package navigation2

import no.mivarex.navigationutil.TransitionAnimation

/**
 * How a navigation is carried out: the transition, and whether the back stack is first popped up
 * to a route (or, without a route, to a destination id), inclusive of it and saving its state
 * when asked; and whether the destination is launched single-top.
 */
data class NavigationOptions(
    val isPopUp: Boolean = false,
    val transitionAnimation: TransitionAnimation = TransitionAnimation.FADE,
    val popUpToRoute: String? = null,
    val popUpToId: Int = 0,
    val isInclusive: Boolean = false,
    val isSaveState: Boolean = false,
    val isSingleTop: Boolean = false,
    val requestCode: Int? = null,
) {
    /** Pops the back stack to the destination [id] (itself too when [inclusive]) before navigating. */
    fun popUpTo(id: Int, inclusive: Boolean) = copy(isPopUp = true, popUpToId = id, isInclusive = inclusive)

    /** Navigates for a result under [resultCode] (open an account's request code); [isTest] marks no test run here. */
    fun withResult(resultCode: Int, isTest: Boolean) = copy(requestCode = resultCode)
}
