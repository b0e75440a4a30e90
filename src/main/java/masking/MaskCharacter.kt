package masking

/**
 * One position of a [MaskFormatter] format string: which characters it takes and how they are
 * written. A required position must be filled from the input; the others are filled by the mask.
 */
abstract class MaskCharacter {
    open val isRequired: Boolean = true

    abstract fun isAllowed(c: Char): Boolean

    open fun normalize(c: Char): Char = c
}

/** With no [literal], any character; with one, a fixed literal the mask writes itself. */
class AnyCharacter(private val literal: Char? = null) : MaskCharacter() {
    override val isRequired: Boolean = literal == null

    override fun isAllowed(c: Char): Boolean = literal == null || c == literal

    override fun normalize(c: Char): Char = literal ?: c
}

class DigitCharacter : MaskCharacter() {
    override fun isAllowed(c: Char): Boolean = c.isDigit()
}

class UppercaseLetterCharacter : MaskCharacter() {
    override fun isAllowed(c: Char): Boolean = c.isLetter()

    override fun normalize(c: Char): Char = c.uppercaseChar()
}

class LetterCharacter : MaskCharacter() {
    override fun isAllowed(c: Char): Boolean = c.isLetter()
}

class AlphanumericCharacter : MaskCharacter() {
    override fun isAllowed(c: Char): Boolean = c.isLetterOrDigit()
}

/** A letter that may be left out: a non-letter input skips this position. */
class OptionalLetterCharacter : MaskCharacter() {
    override val isRequired: Boolean = false

    override fun isAllowed(c: Char): Boolean = c.isLetter()
}
