/*
 * Names the screen slots where a promotion can appear, with each constant's string used both for
 * JSON through @Json and for toString.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.Json

// Lookup table: enum → location string
enum class PromotionLocation(private val location: String) {
    UNKNOWN("unknown"),
    @Json(name = "home_accountList")
    HOME_ACCOUNT_LIST("home_accountList"),
    @Json(name = "accountDetail")
    ACCOUNT_DETAIL("accountDetail"),
    @Json(name = "profile")
    PROFILE("profile"),
    @Json(name = "profile_accountList")
    PROFILE_ACCOUNT_LIST("profile_accountList"),
    @Json(name = "mobilbank_global_main_modal")
    MOBILBANK_GLOBAL_MAIN_MODAL("mobilbank_global_main_modal");

    /**
     * String templates and concatenation produce the location string instead of the constant name.
     */
    override fun toString(): String = location
}
