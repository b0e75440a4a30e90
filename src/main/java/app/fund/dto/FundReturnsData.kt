package app.fund.dto

/**
 * The fund returns section of a fund returns response, as FundMapper maps it; returns is null when
 * the response had no fundsReturns section.
 */
data class FundReturnsData(
    val returns: FundReturnsDto?
)
