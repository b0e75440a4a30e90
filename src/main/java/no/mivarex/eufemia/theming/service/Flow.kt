/*
 * Enumerates three flows: standard, forms and authentication.
 */
package no.mivarex.eufemia.theming.service

enum class Flow {
    STANDARD,
    FORMS,
    AUTHENTICATION
}
