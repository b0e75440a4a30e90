package no.mivarex.minbank.common.util;

import app.card.epoxy.TextModel;
import strings.StringLookup;
import kotlin.jvm.internal.Intrinsics;

public abstract class CopyTextDecorator {
    /**
     * Returns a copy of the model with a copy-on-long-press listener labelled with its title. Only
     * the long-press listener replaces a model value.
     */
    public static final TextModel withCopyAction(TextModel textModel, String textToCopy, boolean showToast) {
        Intrinsics.checkNotNullParameter(textModel, StringLookup.get(14523));
        Intrinsics.checkNotNullParameter(textToCopy, "textToCopy");
        String title = textModel.getTitle();
        return CopyActionKt.withLongClickListener(textModel, new CopyTextLongClickListener(textToCopy, title, showToast));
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
