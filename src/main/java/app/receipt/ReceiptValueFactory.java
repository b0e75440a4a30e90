package app.receipt;

import ae.d_2;

public abstract class ReceiptValueFactory implements fe.a_2 {
    public static String provideValue() {
        // The cast throws ClassCastException if d_2.d returns a non-String.
        return (String) d_2.d(ReceiptValueModule.provideValue());
    }
}
