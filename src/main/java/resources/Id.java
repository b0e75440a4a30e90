package resources;

import no.mivarex.minbank.R;

/**
 * The strings that callers name, each the app's resource of the same name.
 */
public final class Id {
    public static final int mb_shared_delete = R.string.mb_shared_delete;
    public static final int mb_tag_total = R.string.mb_tag_total;
    public static final int mb_tagged_iconEditCDesc = R.string.mb_tagged_iconEditCDesc;

    private Id() {
    }
}
