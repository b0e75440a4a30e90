/*
 * Enumerates three flow kinds as plain constants with no data or behavior attached.
 */
package no.mivarex.eufemia.library

enum class Flow {
    STANDARD,
    FORMS,
    AUTHENTICATION
}
