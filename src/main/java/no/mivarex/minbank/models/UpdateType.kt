/*
 * Names four update kinds: edit, delete, stop and reactivate.
 */
package no.mivarex.minbank.models

enum class UpdateType {
    EDIT, DELETE, STOP, REACTIVATE
}
