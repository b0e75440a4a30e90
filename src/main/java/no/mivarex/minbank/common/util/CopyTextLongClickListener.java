/*
 * Handles a long press by copying a fixed text to the clipboard and then showing a toast-style
 * popup, in the pressed view's fragment, that names what was copied. When a label is present, it
 * names both the clip and the message; otherwise the text itself is used for both.
 */
package no.mivarex.minbank.common.util;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import no.mivarex.minbank.util.popup.ToastMessageData;
import app.constants2.StringIds;
import strings.StringLookup;
import ui.popup.DialogConfig;
import ui.popup.PopUpPresenter;
import kotlin.jvm.internal.Intrinsics;

public final class CopyTextLongClickListener implements View.OnLongClickListener {

    private final String text;
    private final String label;
    private final boolean showToast;

    public CopyTextLongClickListener(String text, String label, boolean showToast) {
        Intrinsics.checkNotNullParameter(text, StringLookup.get(14533));
        this.text = text;
        this.label = label;
        this.showToast = showToast;
    }

    @Override
    public boolean onLongClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        ClipboardHelper clipboardHelper = ClipboardHelper.INSTANCE;
        Context context = v.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        String text = this.text;
        String label = this.label;
        // A null label falls back to the copied text as the clip label.
        String labelOrText = label == null ? text : label;
        clipboardHelper.copyToClipboard(context, text, labelOrText, this.showToast);
        // FragmentManager.findFragment throws if the view is not inside a fragment, so this
        // listener only works on views hosted by one.
        Fragment fragment = FragmentManager.findFragment(v);
        PopUpPresenter popUpPresenter = PopUpPresenter.instance;
        Context messageContext = v.getContext();
        String shownLabel = this.label;
        String message = messageContext.getString(StringIds.copiedToClipboard, shownLabel == null ? this.text : shownLabel);
        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
        // The popup is shown whatever showToast is; that flag only goes to copyToClipboard.
        popUpPresenter.showInFragment(fragment, new ToastMessageData(message, 0), new DialogConfig());
        // Returning true marks the long press as consumed.
        return true;
    }
}
