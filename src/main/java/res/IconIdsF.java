package res;

import no.mivarex.minbank.R;

/**
 * Icon ids of the payment type screen's rows.
 */
public final class IconIdsF {
    public static final int domesticPayment = R.drawable.domestic_payment;

    private IconIdsF() {
    }
}
