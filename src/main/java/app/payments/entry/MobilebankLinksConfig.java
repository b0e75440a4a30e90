package app.payments.entry;

/**
 * Written from its caller (it stood nowhere): the mobile bank's config as the customer-service links
 * read it (CustomerServiceLinksViewModel: while it is enabled, the book-meeting link is left out).
 */
public final class MobilebankLinksConfig {
    private final boolean enabled;

    public MobilebankLinksConfig(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
