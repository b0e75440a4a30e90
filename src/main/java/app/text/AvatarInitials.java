package app.text;

/**
 * Text helpers of the e-invoice lists (EInvoiceListBuilder).
 */
public final class AvatarInitials {
    private AvatarInitials() {
    }

    /**
     * The avatar letter of a name: its first letter or digit, upper-cased; a space when the name
     * has none (or is null).
     */
    public static char getInitials(String name) {
        if (name != null) {
            for (int i = 0; i < name.length(); i++) {
                char c = name.charAt(i);
                if (Character.isLetterOrDigit(c)) {
                    return Character.toUpperCase(c);
                }
            }
        }
        return ' ';
    }
}
