/*
 * Four constants naming the action a CardReorderRequest carries in actionType.
 */
package no.mivarex.minbank.models.aws

enum class CardReorderAction {
    REPLACE,
    REISSUE,
    BLOCK,
    UNBLOCK
}
