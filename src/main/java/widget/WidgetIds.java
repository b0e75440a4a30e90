package widget;

import no.mivarex.minbank.R;

/**
 * The view and navigation ids that callers name, each the app's resource of the same name.
 */
public final class WidgetIds {
    public static final int searchIconView = R.id.searchIconView;
    public static final int searchTextView = R.id.searchTextView;

    private WidgetIds() {
    }
}
