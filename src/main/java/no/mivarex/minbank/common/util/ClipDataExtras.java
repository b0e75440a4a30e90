package no.mivarex.minbank.common.util;

import android.content.ClipData;
import android.os.BaseBundle;
import android.os.PersistableBundle;

import strings.StringLookup;

/**
 * Extensions on [ClipData] to access custom flags in the somewhat convoluted extras API.
 */
public abstract class ClipDataExtras {
    /** Sets a boolean flag in the description extras of this [ClipData] and returns the same instance. */
    public static final ClipData withFlag(ClipData clipData, boolean value) {
        return applyFlag(clipData, value);
    }

    private static final ClipData applyFlag(ClipData clipData, boolean value) {
        // Existing extras are reused so other keys survive. A new bundle is made only when none is
        // set.
        PersistableBundle bundle = clipData.getDescription().getExtras();
        if (bundle == null) {
            bundle = new PersistableBundle();
        }

        ((BaseBundle) bundle).putBoolean(StringLookup.get(14376), value);
        // Setting the extras back attaches a newly created bundle too. The same ClipData instance
        // is mutated and returned.
        clipData.getDescription().setExtras(bundle);
        return clipData;
    }
}
