/*
 * Values for the cLvl query parameter: anonymised or opted-in tracking.
 */
package no.mivarex.minbank.common.util

enum class TrackingQueryParam(val paramName: String = "cLvl", val value: String) {
  ANONYMISED(value = "1"),
  OPTED_IN(value = "2");
}
