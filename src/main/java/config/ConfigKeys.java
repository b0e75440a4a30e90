package config;

import no.mivarex.minbank.R;

/**
 * The resources that callers name, each the app's resource of the same name.
 */
public final class ConfigKeys {
    public static final int ARCHIVE_INFO_STATEMENT = R.string.ARCHIVE_INFO_STATEMENT;
    public static final int CONTACT_URL = R.string.CONTACT_URL;
    public static final int TASKS_LINK_START_URL = R.string.TASKS_LINK_START_URL;
    public static final int TASKS_LINK_URL = R.string.TASKS_LINK_URL;
    public static final int TASKS_TITLE = R.string.TASKS_TITLE;

    private ConfigKeys() {
    }
}
