package no.mivarex.tetris.library.components.text

/**
 * One link of an InteractiveSentence: the text shown as the link, the tag of its annotation, and
 * what a click on it does with the link text.
 */
data class TextEntry(
    val linkText: String,
    val linkTag: String,
    val onClick: (String) -> Unit,
)
