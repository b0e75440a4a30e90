package app.payment2;

import java.util.List;

import no.mivarex.minbank.models.dto.PaymentFlowUIState;

import kotlinx.coroutines.flow.Flow;

import strings.StringLookup;

/**
 * Every operation except clearCache returns a Flow. The parameter order here must match the
 * implementation, because all the parameters are named only by position.
 */
public interface PendingPaymentRepository {
    Flow deletePendingPayment(final String paymentId);
    
    Flow editPendingPayment(final String paymentId, final PaymentFlowUIState paymentFlowUIState);
    
    Flow fetchPendingPaymentsByIds(final List paymentIds, final String accountNumber, final boolean forceRefresh);
    
    Flow loadPendingPayment(final String paymentId, final boolean forceRefresh);
    
    Flow loadPendingPayments(final boolean forceRefresh);
    
    Flow reactivatePendingPayment(final String paymentId, final PaymentFlowUIState paymentFlowUIState);
    
    Flow stopPendingPayment(final String paymentId, final PaymentFlowUIState paymentFlowUIState);
    
    void clearCache();
    
    abstract class Defaults
    {
        // Bit 1 of the mask selects the default value for forceRefresh.
        public static Flow loadPendingPayment$default(final PendingPaymentRepository pendingPaymentRepository, final String paymentId, boolean forceRefresh, final int mask, final Object marker) {
            // Only a null marker is accepted. Anything else throws.
            if (marker != null) {
                throw new UnsupportedOperationException(StringLookup.lookup(3560));
            }
            // forceRefresh is at position 1, so its default is controlled by bit 1. Mask 2 gives
            // false, and mask 0 keeps the caller's value.
            return pendingPaymentRepository.loadPendingPayment(paymentId, (mask & 0x2) != 0x0 ? false : forceRefresh);
        }
    }
}
