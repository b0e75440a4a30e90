package masking

import strings.StringLookup

// Accepts letters and digits contained in the allowed set, normalized to uppercase.
class RestrictedCharacter : MaskCharacter() {
    /**
     * The check uses the uppercase form, so lowercase input passes when its uppercase is in the
     * set.
     */
    override fun isAllowed(c: Char): Boolean =
        c.isLetterOrDigit() && allowedCharacters.indexOf(c.uppercaseChar()) != -1

    override fun normalize(c: Char): Char = c.uppercaseChar()

    companion object {
        private val allowedCharacters = StringLookup.a(6711)
    }
}
