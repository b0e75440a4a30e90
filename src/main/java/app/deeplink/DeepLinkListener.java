/*
 * Callback through which a DeepLinkFragment is handed to the implementing class.
 */
package app.deeplink;

import no.mivarex.minbank.deeplink.DeepLinkFragment;

public interface DeepLinkListener {
    void onDeepLinkFragment(DeepLinkFragment fragment);
}
