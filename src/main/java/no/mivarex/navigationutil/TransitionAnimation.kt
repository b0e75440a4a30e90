package no.mivarex.navigationutil

/**
 * Indicates which type of animations should be used for a transition between screens.
 */
enum class TransitionAnimation {
    FADE,
    SLIDE,
    SLIDE_UP,
}
