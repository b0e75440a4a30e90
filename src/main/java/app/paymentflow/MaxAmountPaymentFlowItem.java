/*
 * Binds a money input row. It shows the stored amount unless that amount is null or zero, shows or
 * hides an error label based on a stored string, and either enables editing or greys the row out.
 * In editable mode, a click on the root focuses the field and opens the keyboard, and each amount
 * change is wrapped as a NOK EpoxyMoney and handed to onAmountChangeListener. unbind swaps in a
 * no-op amount listener and clears the root click listener.
 */
package app.paymentflow;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyHolder;

import java.math.BigDecimal;

import no.mivarex.eufemia.library.widget.EufemiaEditText;

import no.mivarex.minbank.common.util.CurrencyFormatter;

import app.constants.IntConstants;
import app.ui.binding.EditFieldBinding2;
import app.constants2.AttributeIdsJ;
import app.card.epoxy.EpoxyMoney;

import theme2.ThemeUtils;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import strings.StringLookup;

/**
 * Max amount input, where the user specifies the max amount allowed, with a message below for validation errors.
 */
public abstract class MaxAmountPaymentFlowItem extends EditTextModel {
    /**
     * When this is null or zero, bind does not put any amount into the field.
     */
    private EpoxyMoney maxAmount;
    /**
     * A null value hides the error label, and any other string, even an empty one, is shown.
     */
    private String validationError;
    /**
     * This must be set before the user edits the amount, because the getter throws when it is
     * null.
     */
    public Function1 onAmountChangeListener;

    /**
     * This is the root click handler. It moves focus to the binding's input field and shows the
     * keyboard.
     */
    private static final void onRootClicked(MaxAmountPaymentFlowItem model, EditFieldBinding2 binding, View view) {
        Intrinsics.checkNotNullParameter(model, StringLookup.get(8101));
        Intrinsics.checkNotNullParameter(binding, "$this_apply");
        EufemiaEditText inputField = binding.etInputField;
        Intrinsics.checkNotNullExpressionValue(inputField, "etMaxAmount");
        model.focusAndShowKeyboard(inputField);
    }

    @Override
    protected int getDefaultLayout() {
        return AttributeIdsJ.maxAmountLayout;
    }

    public void bindModel(final MaxAmountHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.bind(holder);
        final EditFieldBinding2 binding = holder.getBinding();

        // a zero amount is shown as an empty field
        EpoxyMoney amount = this.maxAmount;
        if (amount != null && !CurrencyFormatter.INSTANCE.isZero(amount.getValue())) {
        } else {
            amount = null;
        }
        if (amount != null) {
            EufemiaEditText inputField = binding.etInputField;
            // The field receives the value and the currency separately from the EpoxyMoney.
            inputField.setAmount(amount.getValue(), amount.getCurrency());
        }
        String str = this.validationError;
        if (str != null) {
            binding.tvLabel.setText(str);
            // GONE also frees the label's space in the
            // layout.
            binding.tvLabel.setVisibility(View.VISIBLE);
        } else {
            binding.tvLabel.setVisibility(View.GONE);
        }

        if (this.hintEnabled) {
            binding.etInputField.setEnabled(true);
            MaxAmountPaymentFlowItem model = this;
            // The lambda captures this model and this bind's binding, so a click targets the field
            // bound here.
            binding.getRoot().setOnClickListener(view -> onRootClicked(model, binding, view));

            // A new listener is created on every editable bind. It reads onAmountChangeListener at
            // each change, so a callback replaced later is still the one called.
            final class AmountChangeListener extends Lambda implements Function1 {
                AmountChangeListener() {
                    super(1);
                }

                public final void onAmountChanged(BigDecimal bigDecimal) {
                    Intrinsics.checkNotNullParameter(bigDecimal, StringLookup.get(12639));
                    // The currency is always NOK here, whatever currency maxAmount carries. For
                    // example, typing 250 sends EpoxyMoney("NOK", 250).
                    MaxAmountPaymentFlowItem.this.getOnAmountChangeListener().invoke(new EpoxyMoney("NOK", bigDecimal));
                }

                @Override
                public Object invoke(Object obj) {
                    onAmountChanged((BigDecimal) obj);
                    return Unit.INSTANCE;
                }
            }
            binding.etInputField.setOnAmountChangeListener(new AmountChangeListener());
        } else {
            // In read-only mode, the field is disabled and the icon is tinted with the disabled
            // theme colour. No root click listener is set.
            binding.etInputField.setEnabled(false);
            ImageView imageView = binding.ivIcon;
            ThemeUtils themeUtils = ThemeUtils.INSTANCE;
            Context context = binding.getRoot().getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            imageView.setImageTintList(themeUtils.getColorStateList2(context, IntConstants.colorDisabled));
        }
    }

    @Override
    public void bind(Object holder) {
        bindModel((MaxAmountHolder) holder);
    }

    public final EpoxyMoney getMaxAmount() {
        return maxAmount;
    }

    /**
     * This throws UninitializedPropertyAccessException when no listener was set, so the return
     * null after it is never reached.
     */
    public final Function1 getOnAmountChangeListener() {
        Function1 listener = this.onAmountChangeListener;
        if (listener != null) {
            return listener;
        }
        Intrinsics.throwUninitializedPropertyAccessException("onAmountChangeListener");
        return null;
    }

    public final String getValidationError() {
        return validationError;
    }

    public final void setMaxAmount(EpoxyMoney maxAmount) {
        this.maxAmount = maxAmount;
    }

    public final void setValidationError(String validationError) {
        this.validationError = validationError;
    }

    public void unbind(final MaxAmountHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.unbind(holder);
        // The no-op keeps the field's listener non-null while stopping events from reaching this
        // model.
        holder.getBinding().etInputField.setOnAmountChangeListener(MaxAmountNoOpListener.INSTANCE);
        holder.getBinding().getRoot().setOnClickListener(null);
    }

    @Override
    public void bind(EpoxyHolder holder) {
        // Both bind overloads cast to MaxAmountHolder, so Epoxy must pass a holder of that type.
        bindModel((MaxAmountHolder) holder);
    }

    /**
     * A ViewHolder describes each Models View.
     * The ViewHolder holds and binds views with the help of ViewBinding.
     */
    public final class MaxAmountHolder extends EditTextModel.ViewHolder {
        public EditFieldBinding2 binding;

        @Override
        protected void bindView(View view) {
            Intrinsics.checkNotNullParameter(view, StringLookup.get(12627));
            EditFieldBinding2 bind = EditFieldBinding2.bind(view);
            Intrinsics.checkNotNullExpressionValue(bind, "bind(...)");
            setBinding(bind);
            ConstraintLayout root = getBinding().getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            view = root;
            setView(view);
        }

        /**
         * This throws if bindView has not run yet.
         */
        public final EditFieldBinding2 getBinding() {
            EditFieldBinding2 editFieldBinding = this.binding;
            if (editFieldBinding != null) {
                return editFieldBinding;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            return null;
        }

        public final void setBinding(EditFieldBinding2 editFieldBinding) {
            Intrinsics.checkNotNullParameter(editFieldBinding, "<set-?>");
            binding = editFieldBinding;
        }
    }

}
