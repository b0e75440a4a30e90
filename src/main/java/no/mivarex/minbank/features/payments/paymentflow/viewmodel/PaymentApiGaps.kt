package no.mivarex.minbank.features.payments.paymentflow.viewmodel

import app.payment2.PaymentApi
import kotlinx.coroutines.flow.Flow
import no.mivarex.minbank.models.aws.PaymentEditRequest
import status.Resource

/*
 * Two requests PaymentFlowViewModel makes that the tree's PaymentApi (and the StandingOrderApi behind
 * PaymentApiImpl) has no endpoint for: a standing order's consent and resetting a payment's fee
 * type. Written from the view model's calls; each fails when reached rather than answering.
 */
internal fun PaymentApi.getStandingOrderConsent(agreementId: String): Flow<Resource<*>> =
    throw UnsupportedOperationException("PaymentApi has no standing-order consent request ($agreementId)")

internal fun PaymentApi.resetFeeType(request: PaymentEditRequest): Flow<Resource<*>> =
    throw UnsupportedOperationException("PaymentApi has no fee-type reset request")
