/*
 * Binds a single text input row. bind fills the field from text and sets the hint, length counter
 * and helper text. It then attaches a watcher that forwards each change to onInputChangeListener,
 * and enables or greys out the field according to hintEnabled. The watcher is kept in a field so
 * that unbind can remove it from the same EditText. InputItemHolder creates the view binding in
 * bindView, and its getBinding throws until that has run.
 */
package app.paymentflow;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.constants.IntConstants;
import no.mivarex.minbank.R;
import app.constants2.SlotConstants;
import app.ui.binding.InputFieldBinding;
import app.util.EditTextUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import no.mivarex.eufemia.library.widget.EufemiaEditText;

import org.jetbrains.annotations.NotNull;

import strings.StringLookup;

import theme2.ThemeUtils;

public abstract class InputItem extends EditTextModel<InputItem.InputItemHolder> {

    /**
     * Text shown on bind; null or blank text clears the field instead.
     */
    private String text;

    /**
     * String resource for the hint; bind always resolves it, so it must hold a valid string
     * resource id.
     */
    private int hintRes = SlotConstants.DEFAULT_HINT_RES;

    /**
     * Null leaves the field unlimited; otherwise bind sets the counter maximum and a length filter
     * from it.
     */
    private Integer maxLength;

    private Integer helperTextRes;

    /**
     * Must be set before the user types, because getOnInputChangeListener throws while it is null.
     */
    public Function1 onInputChangeListener;

    /**
     * The watcher added by the latest bind, kept so that unbind can remove it.
     */
    private TextWatcher textWatcher;

    @Override
    protected int getDefaultLayout() {
        return R.layout.input_item_layout;
    }

    @Override
    public void bind(@NonNull InputItemHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.bind(holder);
        final InputFieldBinding binding = holder.getBinding();
        String text = this.text;
        // Blank counts as empty: for example, a value of two spaces is treated like null, and the
        // field is cleared rather than filled with spaces.
        boolean empty = text == null || StringsKt.isBlank(text);

        if (empty) {
            text = null;
        }
        if (text != null) {
            EufemiaEditText etSummaryKid = binding.etInputField;
            Intrinsics.checkNotNullExpressionValue(etSummaryKid, "etSummaryKid");
            bindEditText(etSummaryKid, text);
        } else {
            // Clearing matters for recycled views, which may still hold another model's text.
            Editable editable = binding.etInputField.getText();
            if (editable != null) {
                editable.clear();
            }
        }
        binding.etInputField.setHint(binding.getRoot().getContext().getString(hintRes));
        // Focus changes toggle the character counter, so it shows only while the field has focus.
        binding.etInputField.setOnFocusChangeListener(((view, hasFocus) -> onFocusChange(binding, view, hasFocus)));

        if (maxLength != null) {
            int maxLength = this.maxLength;
            // At bind time the counter follows the current focus; the focus listener updates it
            // afterwards.
            binding.textInputLayout.setCounterEnabled(binding.etInputField.isFocused());
            binding.textInputLayout.setCounterMaxLength(maxLength);
            // setFilters replaces the field's filter array, leaving the length limit as the only
            // filter. With maxLength 11, a twelfth character is rejected.
            binding.etInputField.setFilters(new InputFilter.LengthFilter[] {new InputFilter.LengthFilter(maxLength)});
        }

        if (helperTextRes != null) {
            final int res = helperTextRes;
            binding.textInputLayout.setHelperText(binding.getRoot().getContext().getString(res));

        }

        // Clearing the helper text stops a recycled layout from showing the previous row's text.
        if (helperTextRes == null) {
            binding.textInputLayout.setHelperText(null);
        }

        EufemiaEditText etSummaryKid = binding.etInputField;
        Intrinsics.checkNotNullExpressionValue(etSummaryKid, "etSummaryKid");

        // Forwards every text change of the field to the input change listener
        final class TextChangeCallback extends Lambda implements Function1 {
            TextChangeCallback() {
                super(1);
            }

            public final void notifyTextChanged(String it) {
                Intrinsics.checkNotNullParameter(it, StringLookup.get(13567));
                getOnInputChangeListener().invoke(it);
            }

            @Override
            public Object invoke(Object text) {
                notifyTextChanged((String) text);
                return Unit.INSTANCE;
            }
        }
        // The watcher is added after the text has been set, so filling the field above does not
        // reach this callback.
        textWatcher =
                EditTextUtils.addTextWatcher(
                        etSummaryKid,
                        new TextChangeCallback());

        if (hintEnabled) {
            binding.getRoot().setClickable(true);
            binding.etInputField.setEnabled(true);
        } else {
            // A disabled row is neither clickable nor editable, and its text and icon are tinted
            // with the theme's disabled colour.
            binding.getRoot().setClickable(false);
            binding.etInputField.setEnabled(false);

            ThemeUtils themeUtils = ThemeUtils.INSTANCE;
            Context context = binding.getRoot().getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            ColorStateList colorState = themeUtils.getColorStateList2(context, IntConstants.DISABLED_COLOR);

            binding.etInputField.setTextColor(colorState);
            binding.ivIcon.setImageTintList(colorState);
        }


    }

    private static final void onFocusChange(
            @NotNull InputFieldBinding binding, View view, boolean b) {
        Intrinsics.checkNotNullParameter(binding, StringLookup.get(8150));
        // The counter is shown only while the field has focus.
        binding.textInputLayout.setCounterEnabled(b);
    }

    @Override
    public void unbind(@NonNull InputItemHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.unbind(holder);

        // Removes the same watcher that bind stored, so a recycled view stops calling this model's
        // listener.
        holder.getBinding().etInputField.removeTextChangedListener(textWatcher);
    }

    public final class InputItemHolder extends EditTextModel.ViewHolder {

        public InputFieldBinding binding;

        public final InputFieldBinding getBinding() {
            InputFieldBinding inputFieldBinding = this.binding;
            if (inputFieldBinding != null) return inputFieldBinding;
            // Throws when called before bindView has created the binding, so the return after it
            // is not reached.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            return inputFieldBinding;
        }

        public final void setBinding(InputFieldBinding inputFieldBinding) {
            Intrinsics.checkNotNullParameter(inputFieldBinding, "<set-?>");
            binding = inputFieldBinding;
        }

        @Override
        protected void bindView(@NonNull View itemView) {
            Intrinsics.checkNotNullParameter(itemView, StringLookup.get(13559));
            // Creates the binding from the item view and uses its root as the holder's view.
            InputFieldBinding binding = InputFieldBinding.bind(itemView);
            Intrinsics.checkNotNullExpressionValue(binding, "bind(...)");
            setBinding(binding);
            ConstraintLayout root = getBinding().getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            setView(root);
        }
    }

    public final Integer getMaxLength() {
        return maxLength;
    }

    public final void setMaxLengthValue(Integer num) {
        this.maxLength = num;
    }

    public final int getHintRes() {
        return hintRes;
    }

    public final void setHintResValue(int i) {
        this.hintRes = i;
    }

    public final String getText() {
        return text;
    }

    public final void setTextValue(String str) {
        this.text = str;
    }

    public final Function1 getOnInputChangeListener() {
        Function1 function1 = this.onInputChangeListener;
        if (function1 != null) {
            return function1;
        }
        Intrinsics.throwUninitializedPropertyAccessException("onInputChangeListener");
        return null;
    }

    public final Integer getHelperTextRes() {
        return helperTextRes;
    }

    public final void setHelperTextResValue(Integer helperTextRes) {
        this.helperTextRes = helperTextRes;
    }
}
