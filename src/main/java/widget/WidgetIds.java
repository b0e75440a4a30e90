package widget;

import no.mivarex.minbank.R;

/**
 * The view and navigation ids that callers name, each the app's resource of the same name; the search view's
 * icon and text are the views that appcompat's SearchView gives them (the inactive providers' search looks
 * them up inside the search view).
 */
public final class WidgetIds {
    public static final int searchIconView = androidx.appcompat.R.id.search_mag_icon;
    public static final int searchTextView = androidx.appcompat.R.id.search_src_text;

    private WidgetIds() {
    }
}
