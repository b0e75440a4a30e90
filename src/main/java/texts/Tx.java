package texts;

import no.mivarex.minbank.R;

/**
 * The text resources of the new international recipient screen's error poster.
 */
public final class Tx {
    public static final int recipientErrorTitle = R.string.recipientErrorTitle;
    public static final int recipientErrorDescription = R.string.recipientErrorDescription;

    private Tx() {
    }
}
