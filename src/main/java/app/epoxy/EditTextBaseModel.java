/*
 * Base Epoxy model for a labelled text input with title, footer, warning text, hint, currency
 * code, validation regex and input type, laid out from the input_field layout. bindHolder pushes
 * every stored property into the EditTextHolder's views and wires two callbacks.
 * EditTextChangeListener forwards each text change to onValueChanged. A Done-action listener
 * passes the field's sanitized amount to onTextChanged. Setters only store values, so they take
 * effect on the next bind. The holder must have run bindView before bindHolder, because each
 * getter throws while its binding is unset.
 */
package app.epoxy;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import no.mivarex.eufemia.library.widget.EufemiaEditText;
import no.mivarex.eufemia.library.widget.EufemiaTextView;
import app.ui.RevealAnimations;
import binding.InputFieldBinding;
import kotlin.Unit;
import app.flow.screens.LayoutIds;
import theme2.ThemeUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import strings.StringLookup;

public abstract class EditTextBaseModel extends EpoxyModelWithHolder {
    private String titleText;

    public final String getTitleText() {
        return this.titleText;
    }

    private String footerText;

    public final String getFooterText() {
        return this.footerText;
    }

    /**
     * Treated as a theme color resolved through ThemeUtils at bind time, not as a raw ARGB value.
     * Null keeps the root's current background.
     */
    private Integer backgroundColor;

    public final Integer getBackgroundColor() {
        return this.backgroundColor;
    }

    private String text;

    public final String getText() {
        return this.text;
    }

    /**
     * Starts true, so the field is editable unless setEnabled(false) is called before bind.
     */
    private boolean enabled = true;

    public final boolean isEnabled() {
        return this.enabled;
    }

    private String hint;

    public final String getHint() {
        return this.hint;
    }

    private String currencyCode;

    public final String getCurrencyCode() {
        return this.currencyCode;
    }

    /**
     * Called by EditTextChangeListener on every text change, with the text and the
     * programmatic-change flag.
     */
    private Function2 onValueChanged;

    public final Function2 getOnValueChanged() {
        return this.onValueChanged;
    }

    /**
     * Called only when the IME Done action fires, with the field's nonlocalized sanitized amount.
     */
    private Function1 onTextChanged;

    public final Function1 getOnTextChanged() {
        return this.onTextChanged;
    }

    private String validationRegex;

    public final String getValidationRegex() {
        return this.validationRegex;
    }

    private String warningText;

    public final String getWarningText() {
        return this.warningText;
    }

    private int inputType;

    public final int getInputType() {
        return this.inputType;
    }

    public EditTextBaseModel() {
        // text, hint and currencyCode all start from the same looked-up string. The other text
        // fields and both callbacks start null, inputType starts at 0 and enabled at true.
        String initialValue = StringLookup.get(13087);
        this.text = initialValue;
        this.hint = initialValue;
        this.currencyCode = initialValue;
    }

    private final void attachDoneListener(final EditText editText, final Function1 callback) {
        // Replaces any earlier editor-action listener on the field, so each bind leaves exactly
        // one Done handler.
        editText.setOnEditorActionListener((v, actionId, event) -> onEditorAction(callback, editText, v, actionId, event));
    }

    private static final boolean onEditorAction(Function1 callback, EditText editText, TextView v, int actionId, KeyEvent event) {
        Intrinsics.checkNotNullParameter(callback, "$callback");
        Intrinsics.checkNotNullParameter(editText, "$this_onDone");
        // Every other action id is ignored.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            callback.invoke(editText.getText().toString());
        }

        // Returning false leaves the action unconsumed, so the platform's default handling for it
        // still runs after the callback.
        return false;
    }

    public void bindHolder(final EditTextHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        final EufemiaEditText editText = holder.getEditText();
        editText.setEnabled(this.enabled);
        editText.setHint(this.hint);
        editText.setCurrencyCode(this.currencyCode);
        // A new listener is created on every bind and captures this holder and model, so changes
        // report to the model bound most recently.
        editText.setTextChangeListenerCallback(new EditTextChangeListener(editText, holder, this));
        editText.setValidationRegex(this.validationRegex);
        editText.setEufInputType(this.inputType);
        final class DoneCallback extends Lambda implements Function1 {
            DoneCallback() {
                super(1);
            }

            /**
             * The string passed in is ignored. What is reported is the field's current sanitized
             * currency amount, and nothing happens when onTextChanged is null.
             */
            public final void onText(final String it) {
                Intrinsics.checkNotNullParameter(it, StringLookup.get(12973));
                Function1 callback = EditTextBaseModel.this.getOnTextChanged();
                if (callback != null) {
                    callback.invoke(editText.getNonlocalizedSanitizedCurrencyAmount());
                }

            }

            @Override
            public Object invoke(Object text) {
                this.onText((String)text);
                return Unit.INSTANCE;
            }
        }

        DoneCallback doneCallback = new DoneCallback();
        this.attachDoneListener(editText, doneCallback);
        String currentText = this.text;
        // A null text leaves whatever the field already shows, for example content left from an
        // earlier bind of a recycled view.
        if (currentText != null) {
           editText.setText(currentText);
        }

        // Visibility is computed from titleText, null included, before the text is written. The
        // text itself is set only when non-null.
        holder.getTitleView().setVisibility(RevealAnimations.INSTANCE.toVisibility(this.titleText));
        String value = this.titleText;
        if (value != null) {
            TextView titleView = holder.getTitleView();
            titleView.setText(value);
        }

        holder.getFooterView().setVisibility(RevealAnimations.INSTANCE.toVisibility(this.footerText));
        value = this.footerText;
        if (value != null) {
            TextView footerView = holder.getFooterView();
            footerView.setText(value);
        }

        value = this.warningText;
        // A non-null warning is both shown and announced to accessibility services.
        // EditTextChangeListener clears the shown text again on the next edit.
        if (value != null) {
            holder.getWarningView().setText(value);
            holder.getWarningView().announceForAccessibility(value);
        }

        Integer color = this.backgroundColor;
        if (color != null) {
            int colorValue = color.intValue();
            View rootView = holder.getRootView();
            ThemeUtils themeUtils = ThemeUtils.INSTANCE;
            Context context = rootView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            // The color value is resolved against the root view's own context before it is
            // applied.
            rootView.setBackgroundColor(themeUtils.getDefaultColor2(context, colorValue));
        }
    }

    @Override
    protected int getDefaultLayout() {
        return LayoutIds.input_field;
    }

    @Override
    public void bind(Object object) {
        // Both bind overloads route to bindHolder. The cast fails if Epoxy passes a holder of any
        // other type.
        bindHolder((EditTextHolder) object);
    }

    public final void setBackgroundColor(Integer backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public final void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final void setFooterText(String footerText) {
        this.footerText = footerText;
    }

    public final void setHint(String hint) {
        this.hint = hint;
    }

    public final void setWarningText(String warningText) {
        this.warningText = warningText;
    }

    public final void setOnTextChanged(Function1 onTextChanged) {
        this.onTextChanged = onTextChanged;
    }

    public final void setOnValueChanged(Function2 onValueChanged) {
        this.onValueChanged = onValueChanged;
    }

    public final void setText(String text) {
        this.text = text;
    }

    public final void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    public final void setInputType(int inputType) {
        this.inputType = inputType;
    }

    public final void setValidationRegex(String validationRegex) {
        this.validationRegex = validationRegex;
    }

    @Override
    public void bind(EpoxyHolder object) {
        bindHolder((EditTextHolder) object);
    }

    /**
     * This is a non-static inner class, so each holder keeps a reference to the model that created
     * it. The getters rely on bindView having run first.
     */
    public final class EditTextHolder extends EpoxyHolder {
        /**
         * Stays null until bindView runs. Each getter below checks it and throws an
         * uninitialized-property exception instead of returning null.
         */
        private InputFieldBinding binding;

        @Override
        protected void bindView(View itemView) {
            Intrinsics.checkNotNullParameter(itemView, StringLookup.get(12961));
            InputFieldBinding viewBinding = InputFieldBinding.bind(itemView);
            Intrinsics.checkNotNullExpressionValue(viewBinding, "bind(...)");
            this.binding = viewBinding;
        }

        public final TextView getFooterView() {
            InputFieldBinding inputFieldBinding = this.binding;
            if (inputFieldBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                inputFieldBinding = null;
            }
            // The footer text is shown in the binding's hintView.
            EufemiaTextView footerView = inputFieldBinding.hintView;
            Intrinsics.checkNotNullExpressionValue(footerView, "editTextFooterText");
            return footerView;
        }

        public final TextView getTitleView() {
            InputFieldBinding inputFieldBinding = this.binding;
            if (inputFieldBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                inputFieldBinding = null;
            }
            // The title is shown in the binding's labelView.
            EufemiaTextView titleView = inputFieldBinding.labelView;
            Intrinsics.checkNotNullExpressionValue(titleView, "editTextTitle");
            return titleView;
        }

        public final EufemiaEditText getEditText() {
            InputFieldBinding inputFieldBinding = this.binding;
            if (inputFieldBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                inputFieldBinding = null;
            }
            EufemiaEditText editText = inputFieldBinding.inputField;
            Intrinsics.checkNotNullExpressionValue(editText, "etText");
            return editText;
        }

        public final ViewGroup getRootView() {
            InputFieldBinding inputFieldBinding = this.binding;
            if (inputFieldBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                inputFieldBinding = null;
            }
            ConstraintLayout root = inputFieldBinding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            return root;
        }

        public final EufemiaTextView getWarningView() {
            InputFieldBinding inputFieldBinding = this.binding;
            if (inputFieldBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                inputFieldBinding = null;
            }
            // Warnings are shown in the binding's errorView.
            EufemiaTextView warningView = inputFieldBinding.errorView;
            Intrinsics.checkNotNullExpressionValue(warningView, "tvAmountWarning");
            return warningView;
        }
    }
}
