/*
 * Lists five environments, each carrying a lowercase string id such as "mock" or "prod".
 */
package no.mivarex.common.environment

enum class Environment(val id: String) {
    MOCK("mock"),
    UAT_DNB("uat-dnb"),
    UAT_SBANKEN("uat-sbanken"),
    PROD("prod"),
    CUSTOM("custom")
}
