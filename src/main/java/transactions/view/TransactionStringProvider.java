package transactions.view;

import ae.d_2;

import fe.a_2;

public abstract class TransactionStringProvider implements a_2 {
    public static String provideString() {
        // The cast throws ClassCastException if d_2.d returns anything other than a String.
        return (String) d_2.d(TransactionStrings.provideString());
    }
}
