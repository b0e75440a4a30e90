package app.invoice;

import fe.a_2;

public abstract class InvoiceForwardNames implements a_2 {
    /**
     * The result is cast to String, so the call must return a String or this throws.
     */
    public static String getName() {
        return (String) ae.d_2.d(InvoiceForwardStrings.getName());
    }
}
