/*
 * Binds an Epoxy row that has a title text and a button, which can be made to act as an editable
 * field. bind hands off to bindEditableText, which writes the title, button text and enabled flag,
 * then attaches either the TextWatcher or, if there is none, the click listener.
 * unbindEditableText removes those two hooks again. The holder keeps only the FooterButtonBinding
 * and looks up both views from it on each getter call, so the getters throw until bindView has
 * run.
 */
package app.ui.models;

import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import no.mivarex.eufemia.library.widget.EufemiaButton;
import no.mivarex.eufemia.library.widget.EufemiaTextView;

import app.constants2.AttributeIdsJ;

import app.ui.binding.FooterButtonBinding;

import strings.StringLookup;

public abstract class EditableTextItemModel extends com.airbnb.epoxy.EpoxyModelWithHolder<EditableTextItemModel.EditableTextHolder> {
    /**
     * Optional. It is used only when textWatcher is null.
     */
    private View.OnClickListener clickListener;
    private TextWatcher textWatcher;
    private boolean enabled = true;
    /**
     * Field initializers run in order, so text is already set when buttonText copies it. Both
     * start as the same string. Later calls to setText8 leave buttonText unchanged.
     */
    private String text = StringLookup.get(5338);
    private String buttonText = this.text;

    public final String getButtonText() {
        return this.buttonText;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    public final String getText() {
        return this.text;
    }

    public final TextWatcher getTextWatcher() {
        return this.textWatcher;
    }

    public final void setButtonText(String buttonText) {
        Intrinsics.checkNotNullParameter(buttonText, "<set-?>");
        this.buttonText = buttonText;
    }

    /**
     * Only stores the flag. The button's enabled state changes at the next bindEditableText.
     */
    public final void setEnabled2(boolean enabled) {
        this.enabled = enabled;
    }

    public final void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    /**
     * The setter rejects null, so bindEditableText never sets a null title.
     */
    public final void setText8(String text) {
        Intrinsics.checkNotNullParameter(text, "<set-?>");
        this.text = text;
    }

    public final void setTextWatcher(TextWatcher textWatcher) {
        this.textWatcher = textWatcher;
    }

    public final class EditableTextHolder extends com.airbnb.epoxy.EpoxyHolder {
        /**
         * Null until bindView. Both getters read their view from it rather than caching the views
         * separately.
         */
        private FooterButtonBinding binding;

        public final EufemiaButton getEditText() {
            FooterButtonBinding footerButtonBinding = this.binding;
            // binding is set only in bindView. Before that this throws, and the null assignment is
            // never reached.
            if (footerButtonBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                footerButtonBinding = null;
            }
            EufemiaButton eufemiaButton = footerButtonBinding.button;
            Intrinsics.checkNotNullExpressionValue(eufemiaButton, "etEditableText");
            return eufemiaButton;
        }

        public final TextView getTitleView() {
            FooterButtonBinding footerButtonBinding = this.binding;
            if (footerButtonBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                footerButtonBinding = null;
            }
            EufemiaTextView eufemiaTextView = footerButtonBinding.text;
            Intrinsics.checkNotNullExpressionValue(eufemiaTextView, "tvTitleItemTextWithEditableText");
            return eufemiaTextView;
        }

        @Override
        protected void bindView(View view) {
            Intrinsics.checkNotNullParameter(view, StringLookup.get(2854));
            // Only the binding object is kept. Lookups for the button and the title go through it
            // lazily.
            FooterButtonBinding viewBinding = FooterButtonBinding.bind(view);
            Intrinsics.checkNotNullExpressionValue(viewBinding, "bind(...)");
            this.binding = viewBinding;
        }
    }

    // A text watcher makes the field editable; otherwise the click listener, if any, handles taps.
    public void bindEditableText(EditableTextHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The title view gets text, and the button gets buttonText.
        holder.getTitleView().setText(this.text);
        holder.getEditText().setText(this.buttonText);
        holder.getEditText().setEnabled(this.enabled);
        // The button can take focus only when a watcher is present. A click-only row stays
        // non-focusable.
        holder.getEditText().setFocusable(this.textWatcher != null);
        TextWatcher watcher = this.textWatcher;
        if (watcher != null) {
            holder.getEditText().addTextChangedListener(watcher);
            // Returning here means a model that has both a watcher and a click listener never
            // attaches the click listener.
            return;
        }
        if (this.clickListener != null) {
            // The view is made clickable only when a listener exists. Otherwise its clickable
            // state is left unchanged.
            holder.getEditText().setClickable(true);
            holder.getEditText().setOnClickListener(this.clickListener);
        }
    }

    @Override
    protected int getDefaultLayout() {
        return AttributeIdsJ.itemEditableText;
    }

    @Override
    public void bind(EditableTextHolder object) {
        bindEditableText(object);
    }

    /**
     * Undoes the wiring of bindEditableText. It removes the watcher the model holds now and clears
     * any click listener on the button.
     */
    public void unbindEditableText(EditableTextHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.getEditText().removeTextChangedListener(this.textWatcher);
        holder.getEditText().setOnClickListener(null);
    }
}
