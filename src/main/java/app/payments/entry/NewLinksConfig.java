package app.payments.entry;

/**
 * Written from its caller (the savings overview): whether the app's new set of links is on. The
 * savings overview then shows its new links and chips in place of the legacy links.
 */
public final class NewLinksConfig {
    private final boolean enabled;

    public NewLinksConfig(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
