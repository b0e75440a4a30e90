package payments

/**
 * Orders pending payments by their sequence number.
 */
class PendingPaymentComparator : Comparator<PaymentListItem.PendingPayment> {

    /**
     * compareValues sorts null sequence numbers before non-null ones.
     */
    override fun compare(lhs: PaymentListItem.PendingPayment, rhs: PaymentListItem.PendingPayment): Int {
        return compareValues(lhs.dto.sequenceNumber, rhs.dto.sequenceNumber)
    }
}
