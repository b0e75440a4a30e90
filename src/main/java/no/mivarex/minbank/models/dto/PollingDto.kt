/*
 * Pairs a URL with an interval given in milliseconds.
 */
package no.mivarex.minbank.models.dto

data class PollingDto(val intervalMilliseconds: Long, val url: String)
