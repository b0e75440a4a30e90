package ids;

import no.mivarex.minbank.R;

/**
 * The theme attributes that callers name (the card details screen), each the app's resource of the same name.
 */
public final class Attributes {
    public static final int cardColor = R.attr.cardColor;
}
