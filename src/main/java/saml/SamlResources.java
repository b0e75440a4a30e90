package saml;

import no.mivarex.minbank.R;

/**
 * The strings that callers name, each the app's resource of the same name.
 */
public final class SamlResources {
    public static final int SITE_NAME = R.string.SITE_NAME;

    private SamlResources() {
    }
}
