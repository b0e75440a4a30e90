/*
 * Wraps an integer alignment code in an inline value class with three predefined values: Start is
 * 0, Center is 1 and End is 2.
 */
package padding

import kotlin.jvm.JvmInline
import strings.StringLookup

@JvmInline
value class Alignment2 internal constructor(
    val value: Int
) {
    companion object {
        val Start = Alignment2(0)
        val Center = Alignment2(1)
        val End = Alignment2(2)
    }

    override fun toString(): String = StringLookup.a(12504) + value + ")"
}
