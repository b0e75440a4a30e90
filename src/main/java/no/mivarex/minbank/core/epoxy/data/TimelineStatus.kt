/*
 * Lists the three positions of a timeline entry relative to now.
 */
package no.mivarex.minbank.core.epoxy.data

enum class TimelineStatus { UPCOMING, CURRENT, COMPLETED }
