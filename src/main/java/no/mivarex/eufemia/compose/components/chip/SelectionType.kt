/*
 * Two chip selection modes, SINGLE and MULTIPLE, declared in this package.
 */
package no.mivarex.eufemia.compose.components.chip

enum class SelectionType {
    SINGLE,
    MULTIPLE,
}
