/*
 * Marks a date item as the start or stop date.
 */
package no.mivarex.minbank.core.epoxy.data.paymentflow

enum class DateItemType { START, STOP }
