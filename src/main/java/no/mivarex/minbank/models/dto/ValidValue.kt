/*
 * Holds a key/value pair with a selection flag that can be changed in place.
 */
package no.mivarex.minbank.models.dto

/**
 * Since isSelected is a var in a data class, toggling it changes equals and hashCode results.
 */
data class ValidValue(val key: String, val value: String, var isSelected: Boolean)
