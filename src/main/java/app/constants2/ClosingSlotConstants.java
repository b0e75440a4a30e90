package app.constants2;

import no.mivarex.minbank.R;

/**
 * The strings that callers name, each the app's resource of the same name.
 */
public final class ClosingSlotConstants {
    public static final int ERROR_LETTER_GENERIC_MESSAGE = R.string.ERROR_LETTER_GENERIC_MESSAGE;
    public static final int ERROR_LETTER_TITLE = R.string.ERROR_LETTER_TITLE;
    public static final int LABEL_LETTER_HEADER = R.string.LABEL_LETTER_HEADER;
    public static final int LABEL_LETTER_HEADER_CHARACTER_COUNT = R.string.LABEL_LETTER_HEADER_CHARACTER_COUNT;

    private ClosingSlotConstants() {
    }
}
