package app.payment2;

import java.util.List;

import no.mivarex.minbank.models.dto.PaymentFlowUIState;

import app.flow.Flow2;

import strings.StringLookup;

/**
 * Every operation except clearCache returns a Flow2. The parameter order here must match the
 * implementation, because all the parameters are named only by position.
 */
public interface PendingPaymentRepository {
    Flow2 deletePendingPayment(final String p0);
    
    Flow2 editPendingPayment(final String p0, final PaymentFlowUIState p1);
    
    Flow2 fetchPendingPaymentsByIds(final List p0, final String p1, final boolean p2);
    
    Flow2 loadPendingPayment(final String p0, final boolean p1);
    
    Flow2 loadPendingPayments(final boolean p0);
    
    Flow2 reactivatePendingPayment(final String p0, final PaymentFlowUIState p1);
    
    Flow2 stopPendingPayment(final String p0, final PaymentFlowUIState p1);
    
    void clearCache();
    
    abstract class Defaults
    {
        // Bit 1 of the mask selects the default value for forceRefresh.
        public static Flow2 loadPendingPayment$default(final PendingPaymentRepository pendingPaymentRepository, final String paymentId, boolean forceRefresh, final int mask, final Object marker) {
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
