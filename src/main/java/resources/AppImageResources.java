package resources;

import no.mivarex.minbank.R;

/**
 * The drawables that callers name, each the app's resource of the same name.
 */
public final class AppImageResources {
    public static final int IconClose = R.drawable.IconClose;
    public static final int IconInformation = R.drawable.IconInformation;
    public static final int IconInformationTrafficLights = R.drawable.IconInformationTrafficLights;

    private AppImageResources() {
    }
}
