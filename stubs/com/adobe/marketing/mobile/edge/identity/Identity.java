package com.adobe.marketing.mobile.edge.identity;

import com.adobe.marketing.mobile.Extension;

/**
 * Stand-in for the Adobe Experience Platform mobile SDK (analytics and targeting), which cannot be
 * had here: it sends nothing anywhere. The identity extension, registered by type only.
 */
public final class Identity {
    public static final Class<? extends Extension> EXTENSION = Extension.class;

    private Identity() {
    }
}
