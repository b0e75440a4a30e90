/*
 * A fixed set of category codes used as MainCategoryResponse.code. With Moshi's standard enum
 * handling, a JSON string must match a constant's name exactly.
 */
package no.mivarex.minbank.models.aws

enum class MainCategoryCode {
    INSURANCE,
    LOANS,
    OTHERFXDCOST,
    UTILITIES,
    BSU,
    EQTSFUNDS,
    OTHERSAVINGS,
    RETIREMENTSAV,
    SAVINGSACNT,
    SAVINGSGOAL,
    CLOTHES,
    GROCERIES,
    HEALTH,
    HOME,
    LEISURE,
    OTHERSPENDING,
    RESTAURANTS,
    TRNSPRT,
    VEHICLES,
    OTHERINCOME,
    PENSION,
    RENTINCOME,
    SALARY,
    CASHBACKIN,
    HOUSINGPURCH,
    OTHERINVESTMNT,
    VACHOMEPURCH,
    VEHICLEPURCH,
    CREDREFUND,
    LOANPAYMENT,
    P2PPAYMENTIN,
    RECURRTRSF,
    STUDENTLOAN,
    INTERNAL,
    UNKNOWN
}
