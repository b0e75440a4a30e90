/*
 * Turns a format string into one mask character per position and answers whether an input
 * character fits a given position. CharacterFactory maps the placeholder symbols to their rule
 * classes and maps any other character to an AnyCharacter holding that literal.
 */
package masking

class MaskFormatter {

    lateinit var formatString: String

    private val characterFactory: CharacterFactory = CharacterFactory()

    private lateinit var maskCharacters: List<MaskCharacter>

    /**
     * Leaves maskCharacters unset, so any mask lookup on an instance built this way throws.
     */
    constructor()

    constructor(formatString: String) : this() {
        this.formatString = formatString
        this.maskCharacters = toMaskCharacters(this.formatString)
    }

    private fun toMaskCharacters(formatString: String): List<MaskCharacter> =
        formatString.toCharArray().map { characterFactory.create(it) }

    fun getMaskCharacter(index: Int): MaskCharacter =
        maskCharacters[index]

    fun createMaskedValue(value: String): MaskedValue = MaskedValueImpl(this, value)

    fun isValidCharAt(c: Char, i: Int): Boolean {
        return try {
            val maskCharacter: MaskCharacter = maskCharacters[i]
            // Only required positions accept input; an index past the mask's end returns false
            // instead of throwing.
            maskCharacter.isRequired && maskCharacter.isAllowed(c)
        } catch (ex: IndexOutOfBoundsException) {
            false
        }
    }

    val maskLength: Int
        get() = maskCharacters.size

    class CharacterFactory {

        fun create(c: Char): MaskCharacter =
            when (c) {
                '*' -> AnyCharacter()
                '#' -> DigitCharacter()
                'U' -> UppercaseLetterCharacter()
                'L' -> LetterCharacter()
                'A' -> AlphanumericCharacter()
                '?' -> OptionalLetterCharacter()
                'H' -> RestrictedCharacter()
                else -> AnyCharacter(c)
            }

    }
}
