/*
 * Models the input kinds a form field can take: free text with an optional placeholder, a dropdown
 * or checkbox group over a list of valid values, and a number input with a style and a
 * placeholder. Because the class is sealed, a when over FieldType can cover every kind without an
 * else branch. Each subclass compares and hashes by its own properties, giving value equality as a
 * data class would.
 */
package no.mivarex.minbank.models.dto

import strings.StringLookup

sealed class FieldType {
    class Text(
        val placeholderText: String?
    ) : FieldType() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Text) return false

            if (placeholderText != other.placeholderText) return false

            return true
        }

        override fun hashCode(): Int {
            // A null placeholder hashes to 0, matching equals, which treats two null placeholders
            // as equal.
            return placeholderText?.hashCode() ?: 0
        }

        override fun toString(): String {
            // The opening of the text comes from StringLookup rather than a literal; the
            // placeholder follows and a closing parenthesis ends it.
            return StringLookup.get(14179) + placeholderText + ")"
        }
    }

    class Dropdown(
        val validValues: List<ValidValue>,
    ) : FieldType() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Dropdown) return false

            if (validValues != other.validValues) return false

            return true
        }

        override fun hashCode(): Int {
            return validValues.hashCode()
        }

        override fun toString(): String {
            return "Dropdown(validValues=$validValues)"
        }
    }

    class Numbers(
        val style: NumberStyle,
        val placeholderText: String?,
    ) : FieldType() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Numbers) return false

            if (style != other.style) return false
            if (placeholderText != other.placeholderText) return false

            return true
        }

        override fun hashCode(): Int {
            var result = style.hashCode()
            // Folds the two hashes with the multiplier 31: a style hash of 2 and a null
            // placeholder give 31*2+0 = 62.
            result = 31 * result + (placeholderText?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Numbers(style=$style, placeholderText=$placeholderText)"
        }
    }

    class Checkbox(
        val validValues: List<ValidValue>,
    ) : FieldType() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Checkbox) return false

            // Lists compare element by element in order, so the same values in another order are
            // not equal.
            if (validValues != other.validValues) return false

            return true
        }

        override fun hashCode(): Int {
            return validValues.hashCode()
        }

        override fun toString(): String {
            return "Checkbox(validValues=$validValues)"
        }
    }
}
