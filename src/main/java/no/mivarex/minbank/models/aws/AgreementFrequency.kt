package no.mivarex.minbank.models.aws

/**
 * Constant names must match the JSON strings exactly.
 */
enum class AgreementFrequency {
    DAILY,
    WEEKLY,
    FORTNIGHTLY,
    SEMI_MONTHLY, // two times per month
    MONTHLY,
    BI_MONTHLY, // each second month
    QUARTERLY,
    TERTIARLY,
    SEMI_ANNUAL,
    ANNUAL;
}
