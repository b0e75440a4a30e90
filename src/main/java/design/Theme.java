package design;

import no.mivarex.minbank.R;

/**
 * The icons that callers name as Theme.Icon.x, each the app's drawable of the same name.
 */
public final class Theme {

    public static final class Icon {
        public static final int Cross = R.drawable.Cross;
        public static final int Share = R.drawable.Share;

        private Icon() {
        }
    }

    private Theme() {
    }
}
