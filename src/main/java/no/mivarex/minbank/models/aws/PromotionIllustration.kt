/*
 * Ties each promotion illustration name to an Int resource from Illustrations; iconResId exposes
 * the same value.
 */
package no.mivarex.minbank.models.aws

import resources.Illustrations

// Lookup table: enum → illustration resource
enum class PromotionIllustration(val res: Int) {
    PIGGY_BANK(res = Illustrations.piggyBank),
    CALCULATOR(res = Illustrations.calculator),
    LIGHTBULB(res = Illustrations.lightbulb),
    CREDIT_CARDS(res = Illustrations.creditCards),
    ROCKET_LAUNCH(res = Illustrations.rocketLaunch),
    SURPRISE(res = Illustrations.surprise),
    IDENTITY(res = Illustrations.identity),
    TRUST_DEVICE(res = Illustrations.trustDevice),
    /**
     * UNKNOWN reuses the lightbulb resource, which LIGHTBULB also uses, so res is not unique per
     * constant.
     */
    UNKNOWN(res = Illustrations.lightbulb);

    /** The illustration as the promotion card's icon. */
    val iconResId: Int get() = res
}
