/*
 * Only SBANKEN has an explicit JSON name; DNB maps by its constant name.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.Json

enum class SavingsOverviewCurrentProgram(val programName: String) {
    DNB("DNB"),
    @Json(name = "Sbanken")
    SBANKEN("Sbanken")
}
