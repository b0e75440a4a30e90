package sharedresources;

import no.mivarex.minbank.R;

/**
 * Icons shared with the design system, by name.
 */
public final class SharedIcons {
    public static final int informationBubble = R.drawable.informationBubble;

    private SharedIcons() {
    }
}
