/*
 * Reports a click on the given promotion at the account detail location through promotionsService.
 */
package no.mivarex.minbank.features.accountdetails

import no.mivarex.minbank.models.aws.PromotionLocation

@Suppress("EXPOSED_RECEIVER_TYPE")
suspend fun AccountDetailsViewModel.loadAccountPromotion(promotionId: String) = promotionsService.trackClick(promotionId, location = PromotionLocation.ACCOUNT_DETAIL)
