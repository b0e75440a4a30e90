package config;

import no.mivarex.minbank.R;

/**
 * The strings that callers name, each the app's resource of the same name.
 */
public final class InboxMessageStrings {
    public static final int dateFormat = R.string.dateFormat;
    public static final int senderFormat = R.string.senderFormat;

    private InboxMessageStrings() {
    }
}
