/*
 * Holds the details of one insurance agreement: its identifiers, display labels, product
 * categories, claim contacts, prices as MoneyResponse, dates, and lists of insured objects and
 * life coverages with their section titles.
 */
package no.mivarex.minbank.models.aws

import no.mivarex.common.data.entity.response.MoneyResponse
import no.mivarex.minbank.models.InsuranceProductCategory
import no.mivarex.minbank.models.InsuranceProductType
import no.mivarex.minbank.models.InsurancePromoCardCategory
import com.squareup.moshi.JsonClass
import java.time.LocalDate

/**
 * Properties typed nullable, such as endDate, ipiDocument and monthlyFee, may hold null. The
 * lists, premiumValue and the three category enums may not.
 */
@JsonClass(generateAdapter = true)
data class AgreementDetailsResponse (
        val agreementNumber: String,
        val agreementVersion: String?,
        val canShowDocument: Boolean,
        val changeInsuranceUrl: String?,
        val claimPhoneNumber: String?,
        val claimUrl: String?,
        val coverage: String?,
        val displayDescription: String,
        val displayProductCategory: String,
        val displayProductName: String,
        val endDate: LocalDate?,
        val frequencyLabel: String?,
        val frequencyValue: String?,
        val insuredObjects: List<InsuredObject>,
        val insuredObjectPropertiesSectionTitle: String,
        val ipiDocument: IPIDocument?,
        val lifeCoverages: List<InsuredObject>,
        val lifeCoveragesPropertiesSectionTitle: String,
        val monthlyFee: MoneyResponse?,
        val niceCustomerNumber: String?,
        val premiumLabel: String,
        val premiumValue: MoneyResponse,
        val productCategory: InsuranceProductCategory,
        val productType: InsuranceProductType,
        val promoCardProductCategory: InsurancePromoCardCategory,
        val startDate: LocalDate?,
        val yearlyMotorInsuranceTax: MoneyResponse?
)
