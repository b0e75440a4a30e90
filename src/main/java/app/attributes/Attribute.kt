package app.attributes

/**
 * One entry of an [AttributeSet2], stored under the index of its [key]. Sets combine attributes of
 * the same key with [merge] and [intersect]; either may be given null when the other set has no
 * attribute for that key, and a null result drops the key.
 */
abstract class Attribute {
    abstract val key: String

    abstract fun merge(other: Attribute?): Attribute?

    abstract fun intersect(other: Attribute?): Attribute?
}
