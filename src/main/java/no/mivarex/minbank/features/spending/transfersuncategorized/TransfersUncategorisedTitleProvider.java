package no.mivarex.minbank.features.spending.transfersuncategorized;

public abstract class TransfersUncategorisedTitleProvider implements fe.a_2 {

    /**
     * Resolves the screen title from the transfers/uncategorised key and casts the result to
     * String.
     */
    public static String getTitle() {
        return (String) ae.d_2.d(TransfersUncategorisedKey.getKey());
    }
}
