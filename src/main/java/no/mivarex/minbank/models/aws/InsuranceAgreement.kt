/*
 * Holds one insurance agreement as read by InsuranceAgreementJsonAdapter. Only displayDescription
 * and claimUrl may be null. Every other property must be present and non-null, or decoding fails.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass
import no.mivarex.minbank.models.InsuranceProductCategory
import no.mivarex.minbank.models.InsuranceProductType
import no.mivarex.minbank.models.InsurancePromoCardCategory

@JsonClass(generateAdapter = true)
data class InsuranceAgreement(
    val id: String,
    val agreementNumber: String,
    val displayDescription: String?,
    val displayProductCategory: String,
    val displayProductName: String,
    val displayStatus: InsuranceDisplayStatus,
    val claimUrl: String?,
    val productCategory: InsuranceProductCategory,
    val productType: InsuranceProductType,
    val promoCardProductCategory: InsurancePromoCardCategory,
    val sortingOrder: Int
)
