package masking

/** A value laid out by a [MaskFormatter]: reads as the masked text, and keeps the typed characters. */
interface MaskedValue : CharSequence {
    val unmaskedValue: String
}

/**
 * Walks the mask and the input together: a required position takes the next allowed input character
 * (others are dropped), a literal is written by the mask and consumes an equal input character, an
 * optional position takes an allowed character or is skipped. Stops when the input or the mask ends.
 */
class MaskedValueImpl(formatter: MaskFormatter, value: String) : MaskedValue {
    private val masked: String
    override val unmaskedValue: String

    init {
        val maskedText = StringBuilder()
        val unmaskedText = StringBuilder()
        var input = 0
        var position = 0
        while (input < value.length && position < formatter.maskLength) {
            val maskCharacter = formatter.getMaskCharacter(position)
            val c = value[input]
            when {
                maskCharacter.isRequired -> {
                    if (maskCharacter.isAllowed(c)) {
                        val normalized = maskCharacter.normalize(c)
                        maskedText.append(normalized)
                        unmaskedText.append(normalized)
                        position++
                    }
                    input++
                }
                maskCharacter is AnyCharacter -> {
                    maskedText.append(maskCharacter.normalize(c))
                    if (maskCharacter.isAllowed(c)) input++
                    position++
                }
                else -> {
                    if (maskCharacter.isAllowed(c)) {
                        val normalized = maskCharacter.normalize(c)
                        maskedText.append(normalized)
                        unmaskedText.append(normalized)
                        input++
                    }
                    position++
                }
            }
        }
        masked = maskedText.toString()
        unmaskedValue = unmaskedText.toString()
    }

    override val length: Int get() = masked.length

    override fun get(index: Int): Char = masked[index]

    override fun subSequence(startIndex: Int, endIndex: Int): CharSequence = masked.subSequence(startIndex, endIndex)

    override fun toString(): String = masked
}
