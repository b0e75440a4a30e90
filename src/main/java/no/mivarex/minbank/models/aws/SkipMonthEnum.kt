/*
 * Maps the twelve month constants to and from three-letter lowercase JSON names through Moshi's
 * @Json, such as "jan" for JAN.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.Json

enum class SkipMonthEnum {
    @Json(name = "jan")
    JAN,
    @Json(name = "feb")
    FEB,
    @Json(name = "mar")
    MAR,
    @Json(name = "apr")
    APR,
    @Json(name = "may")
    MAY,
    @Json(name = "jun")
    JUN,
    @Json(name = "jul")
    JUL,
    @Json(name = "aug")
    AUG,
    @Json(name = "sep")
    SEP,
    @Json(name = "oct")
    OCT,
    @Json(name = "nov")
    NOV,
    @Json(name = "dec")
    DEC
}
