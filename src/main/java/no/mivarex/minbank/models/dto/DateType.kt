package no.mivarex.minbank.models.dto

/**
 * Has exactly two constants, START_DATE and STOP_DATE, so code that switches on it covers only
 * these cases.
 */
enum class DateType {
    START_DATE,
    STOP_DATE
}
