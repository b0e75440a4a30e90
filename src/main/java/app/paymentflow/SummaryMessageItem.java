/*
 * Binds a free-text message row. It applies an optional length filter, shows the stored message or
 * clears the field when the message is blank, and shows a label from an optional string resource.
 * It then either makes the field editable with a text watcher or greys it out. The watcher from an
 * editable bind is kept in textWatcher so unbind can remove it, and it sends each change through
 * SummaryMessageChangeListener to onMessageChangeListener.
 */
package app.paymentflow;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyHolder;

import no.mivarex.eufemia.library.widget.EufemiaEditText;

import app.constants.IntConstants;
import app.ui.binding.EditTextInputBinding;
import app.constants2.AttributeIdsJ;
import app.util.EditTextUtils;

import kotlin.text.StringsKt;

import theme2.ThemeUtils;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

/**
 * Summary message input with an optional length limit and a message below for validation errors.
 */
public abstract class SummaryMessageItem extends EditTextModel {
    /**
     * When this is null or blank, the field is cleared on bind.
     */
    private String summaryMessage;

    /**
     * This is the string resource id for the label under the field, and null hides the label.
     */
    private Integer messageRes;

    /**
     * This is the maximum character count, enforced by a LengthFilter on bind. When it is null, no
     * new filter is applied.
     */
    private Integer maxLength;

    public Function1 onMessageChangeListener;
    /**
     * This is the watcher from the last editable bind, kept so unbind can detach it.
     */
    private TextWatcher textWatcher;

    @Override
    protected int getDefaultLayout() {
        return AttributeIdsJ.summaryMessageLayout;
    }

    public void bindModel(final SummaryMessageItem.SummaryMessageHolder holder) {
        Intrinsics.checkNotNullParameter(holder, StringLookup.get(8058));
        super.bind(holder);
        final EditTextInputBinding binding = holder.getBinding();

        if (maxLength != null) {
            // setFilters replaces the field's whole filter array with this one length filter. For
            // example, a maxLength of 140 stops input after 140 characters.
            binding.editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }

        String str = this.summaryMessage;
        // Blank means empty or whitespace only, so "   " is treated like null and clears the
        // field.
        if (str != null && !StringsKt.isBlank(str)) {
        } else {
            str = null;
        }

        if (str != null) {
            EufemiaEditText editText = binding.editText;
            Intrinsics.checkNotNullExpressionValue(editText, "etSummaryMessage");
            bindEditText(editText, str);
        } else {
            Editable text2 = binding.editText.getText();
            if (text2 != null) {
                text2.clear();
            }
        }

        if (messageRes != null) {
            int intValue = messageRes;
            // The resource id is resolved through the root view's context at bind time.
            binding.binding3.text.setText(binding.getRoot().getContext().getString(intValue));
            binding.binding3.getRoot().setVisibility(View.VISIBLE);
        } else {
            binding.binding3.getRoot().setVisibility(View.GONE);
        }

        if (this.hintEnabled) {
            binding.getRoot().setClickable(true);
            binding.editText.setEnabled(true);
            EufemiaEditText editText = binding.editText;
            Intrinsics.checkNotNullExpressionValue(editText, "etSummaryMessage");
            // Each editable bind adds a new watcher that wraps SummaryMessageChangeListener with
            // this binding and this model, and its handle replaces the stored one.
            textWatcher = EditTextUtils.addTextWatcher(editText, new SummaryMessageChangeListener(binding, this));
        } else {
            // Read-only mode also recolours the text and tints the icon with the disabled theme
            // colour.
            binding.getRoot().setClickable(false);
            binding.editText.setEnabled(false);
            TextView textView = binding.editText;
            ThemeUtils themeUtils = ThemeUtils.INSTANCE;
            Context context = holder.getView().getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            textView.setTextColor(themeUtils.getDefaultColor2(context, IntConstants.colorDisabled));
            ImageView imageView = binding.icon;
            Context context2 = holder.getView().getContext();
            Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
            imageView.setImageTintList(themeUtils.getColorStateList2(context2, IntConstants.colorDisabled));
        }
    }

    public final String getSummaryMessage() {
        return summaryMessage;
    }

    @Override
    public void bind(Object holder) {
        bindModel((SummaryMessageItem.SummaryMessageHolder) holder);
    }

    public final Integer getMaxLength() {
        return maxLength;
    }

    /**
     * This throws UninitializedPropertyAccessException when no callback was set, so the return
     * null after it is never reached.
     */
    public final Function1 getOnMessageChangeListener() {
        Function1 listener = this.onMessageChangeListener;
        if (listener != null) {
            return listener;
        }
        Intrinsics.throwUninitializedPropertyAccessException("onMessageChangeListener");
        return null;
    }

    public final Integer getMessageRes() {
        return messageRes;
    }

    public final void setSummaryMessage(String summaryMessage) {
        this.summaryMessage = summaryMessage;
    }

    public final void setMaxLength(Integer maxLength) {
        this.maxLength = maxLength;
    }

    public final void setMessageRes(Integer messageRes) {
        this.messageRes = messageRes;
    }

    public void unbind(final SummaryMessageItem.SummaryMessageHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.unbind(holder);
        holder.getBinding().getRoot().setOnClickListener(null);
        // This removes the watcher stored at the last editable bind, so the recycled field stops
        // reporting to this model.
        holder.getBinding().editText.removeTextChangedListener(textWatcher);
    }

    @Override
    public void bind(EpoxyHolder holder) {
        bindModel((SummaryMessageItem.SummaryMessageHolder) holder);
    }

    public final class SummaryMessageHolder extends EditTextModel.ViewHolder {
        public EditTextInputBinding binding;

        @Override
        protected void bindView(View view) {
            Intrinsics.checkNotNullParameter(view, StringLookup.get(780));
            EditTextInputBinding bind = EditTextInputBinding.bind(view);
            Intrinsics.checkNotNullExpressionValue(bind, "bind(...)");
            setBinding(bind);
            ConstraintLayout root = getBinding().getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            view = root;
            setView(view);
        }

        public final EditTextInputBinding getBinding() {
            EditTextInputBinding editFieldBinding = this.binding;
            if (editFieldBinding != null) {
                return editFieldBinding;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            return null;
        }

        public final void setBinding(EditTextInputBinding editFieldBinding) {
            Intrinsics.checkNotNullParameter(editFieldBinding, "<set-?>");
            binding = editFieldBinding;
        }
    }

}
