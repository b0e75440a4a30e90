/*
 * Reports the given promotion as dismissed at the account detail location through
 * promotionsService.
 */
package no.mivarex.minbank.features.accountdetails

import no.mivarex.minbank.models.aws.PromotionLocation

@Suppress("EXPOSED_RECEIVER_TYPE")
suspend fun AccountDetailsViewModel.fetchAccountPromotion(promotionId: String) = promotionsService.trackDismissed(promotionId, location = PromotionLocation.ACCOUNT_DETAIL)
