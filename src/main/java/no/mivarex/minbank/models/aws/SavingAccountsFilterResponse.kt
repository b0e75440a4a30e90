package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

/**
 * The account filter, one entry per saving account; the same shape is read and sent back.
 */
@JsonClass(generateAdapter = true)
data class SavingAccountsFilterResponse(
    val accounts: List<SavingAccountFilterResponse>
)
