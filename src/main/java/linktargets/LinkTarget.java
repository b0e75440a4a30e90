package linktargets;

import no.mivarex.minbank.R;

/**
 * The icons of the web links that callers name (the notification settings' link: LinkV2.WebLinkSSO's icon),
 * each the app's resource of the same name. Written from its caller.
 */
public final class LinkTarget {
    public static final int NOTIFICATION_SETTINGS = R.drawable.NOTIFICATION_SETTINGS;

    private LinkTarget() {
    }
}
