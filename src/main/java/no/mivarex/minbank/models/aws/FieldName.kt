/*
 * Maps JSON field keys such as firstName or bankAccountNbr to enum constants whose Kotlin names
 * often differ from the JSON ones; for example, countryCd becomes COUNTRY_CODE and address1
 * becomes ADDRESS.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.Json

enum class FieldName {
  @Json(name = "firstName")
  FIRST_NAME,

  @Json(name = "lastName")
  LAST_NAME,

  @Json(name = "isNorwegianCitizen")
  IS_NORWEGIAN_CITIZEN,

  @Json(name = "countryCd")
  COUNTRY_CODE,

  @Json(name = "address1")
  ADDRESS,

  @Json(name = "address2")
  ALTERNATIVE_ADDRESS,

  @Json(name = "postalCd")
  POSTAL_CODE,

  @Json(name = "postalCodeName")
  POSTAL_CODE_NAME,

  @Json(name = "mobilePhone")
  MOBILE_PHONE,

  @Json(name = "email")
  EMAIL,

  @Json(name = "dueDate")
  DUE_DATE,

  @Json(name = "bankAccountNbr")
  ACCOUNT_NUMBER,

  KID,

  @Json(name = "grossIncomeAmount")
  GROSS_INCOME_AMOUNT,

  @Json(name = "domicileType")
  DOMICILE_TYPE,

  @Json(name = "yearsAtCurrDomicile")
  YEARS_AT_DOMICILE,

  @Json(name = "maritalStatus")
  MARITAL_STATUS,

  @Json(name = "employment")
  EMPLOYMENT,

  @Json(name = "education")
  EDUCATION,

  @Json(name = "creditInsurance")
  CREDIT_INSURANCE,

  @Json(name = "sumSecuredDebt")
  SUM_SECURED_DEBT,

  @Json(name = "sumUnsecuredDebt")
  SUM_UNSECURED_DEBT,

  @Json(name = "carLeasingCost")
  CAR_LEASING_COST,

  /**
   * Also unannotated, so it matches only the string UNKNOWN.
   */
  UNKNOWN
}
