/*
 * Lists the billing intervals a subscription can have, including Unknown.
 */
package no.mivarex.minbank.models.aws

enum class SubscriptionFrequency {
    Weekly,
    Biweekly,
    Monthly,
    Bimonthly,
    Quarterly,
    Halfyearly,
    Yearly,
    Unknown;
}
