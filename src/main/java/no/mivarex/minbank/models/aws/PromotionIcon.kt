/*
 * Ties each promotion icon name to an Int resource, taken from Icons or, for INFORMATION_BUBBLE
 * only, from SharedIcons.
 */
package no.mivarex.minbank.models.aws

import constants.Icons
import sharedresources.SharedIcons

// Lookup table: enum → icon resource
enum class PromotionIcon(val res: Int) {
    ACCOUNTS(res = Icons.accounts),
    SAVING_ACCOUNTS(res = Icons.savingAccounts),
    CARD(res = Icons.card),
    BSU(res = Icons.bsu),
    /**
     * GRAPH_DECREASE, LIGHTBULB and UNKNOWN all share Icons.lightbulb, so a res value cannot be
     * mapped back to a single constant.
     */
    GRAPH_DECREASE(res = Icons.lightbulb),
    EQUITIES_AND_MUTUAL_FUNDS(res = Icons.equitiesAndMutualFunds),
    BANK(res = Icons.bank),
    MEGAPHONE(res = Icons.megaphone),
    BELL(res = Icons.bell),
    LIGHTBULB(res = Icons.lightbulb),
    CONFETTI(res = Icons.confetti),
    INFORMATION_BUBBLE(res = SharedIcons.informationBubble),
    UNKNOWN(res = Icons.lightbulb);
}
