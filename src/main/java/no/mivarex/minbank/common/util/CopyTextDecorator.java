package no.mivarex.minbank.common.util;

import app.card.epoxy.TextModel;
import strings.StringLookup;
import kotlin.jvm.internal.Intrinsics;

public abstract class CopyTextDecorator {
    /**
     * Returns a copy of the model with a copy-on-long-press listener labelled with its title. Mask
     * -1048577 clears only bit 20, so only the listener argument, the 21st, replaces a model
     * value.
     */
    public static final TextModel withCopyAction(TextModel textModel, String textToCopy, boolean showToast) {
        Intrinsics.checkNotNullParameter(textModel, StringLookup.get(14523));
        Intrinsics.checkNotNullParameter(textToCopy, "textToCopy");
        String title = textModel.getTitle();
        return TextModel.copy$default(textModel, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 0, null,
                null, false, false, null, new CopyTextLongClickListener(textToCopy, title, showToast), false, null, false, false, null, null, false, null,
                null, null, 0, 0, null, -1048577, 3, null);
    }

    /**
     * Bit 2 of mask means showToast was omitted and true is used.
     */
    public static TextModel withCopyActionDefaults(TextModel textModel, String textToCopy, boolean showToast, int mask, Object unused) {
        if ((mask & 2) != 0) {
            showToast = true;
        }

        return withCopyAction(textModel, textToCopy, showToast);
    }
}
