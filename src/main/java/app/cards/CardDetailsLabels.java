package app.cards;

import ae.d_2;

import fe.a_2;

public abstract class CardDetailsLabels implements a_2 {
    /**
     * The result of d_2.d is cast; a non-String throws ClassCastException.
     */
    public static String label() {
        return (String) d_2.d(CardDetailsKeys.key());
    }
}
