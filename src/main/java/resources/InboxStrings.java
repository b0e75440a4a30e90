package resources;

import no.mivarex.minbank.R;

/**
 * The strings that callers name, each the app's resource of the same name.
 */
public final class InboxStrings {
    public static final int emptyMessage = R.string.emptyMessage;
    public static final int emptyTitle = R.string.emptyTitle;
    public static final int header = R.string.header;
    public static final int inboxTitle = R.string.inboxTitle;

    private InboxStrings() {
    }
}
