/*
 * Stores a rectangle's four edges as an immutable value that can be built from, and turned back
 * into, an android.graphics.Rect. equals and hashCode both use all four edges, so instances
 * compare by value and can serve as keys.
 */
package app.window

import android.graphics.Rect

class Bounds(
    private val left: Int,
    private val top: Int,
    private val right: Int,
    private val bottom: Int
) {
    constructor(rect: Rect) : this(rect.left, rect.top, rect.right, rect.bottom)

    /**
     * Returns a converted [Rect].
     */
    fun toRect(): Rect {
        // A new Rect is created on each call, so changes to it never reach this Bounds.
        return Rect(left, top, right, bottom)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) {
            return false
        } else {
            return (other as Bounds).left == left &&
                    other.top == top &&
                    other.right == right &&
                    other.bottom == bottom
        }
    }

    override fun hashCode(): Int {
        var result = left
        result = 31 * result + top
        result = 31 * result + right
        result = 31 * result + bottom
        return result
    }

    override fun toString(): String {
        // For edges 0, 0, 10, 20 this yields "Bounds { [0,0,10,20] }".
        return Bounds::class.java.simpleName + " { [" + left + "," + top + "," + right + "," + bottom + "] }"
    }
}
