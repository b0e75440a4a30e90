/*
 * Binds an editable money field, with optional title, subtitle and note rows, to an
 * EditFieldBinding held by AmountHolder. bindHolder either shows a non-zero amount or shows an
 * empty, focused field. It then attaches a callback that recolours the text and passes each new
 * amount to onAmountChangeListener, and it shows or hides the three text rows depending on whether
 * their values are null. unbindHolder swaps that callback for a shared no-op one. The listener
 * must be set before any change arrives, and a holder must go through bindView before bind or
 * unbind touches its binding.
 */
package app.paymentflow;

import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyHolder;

import java.math.BigDecimal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import no.mivarex.eufemia.library.widget.EufemiaEditText;
import no.mivarex.minbank.common.util.CurrencyFormatter;

import theme2.ThemeUtils;

import app.constants.IntConstants;
import app.constants2.AttributeIdsJ;
import app.constants2.SlotConstants;
import app.card.epoxy.EpoxyMoney;
import app.ui.AccessibilityUtilsKt;
import app.ui.binding.EditFieldBinding;

import strings.StringLookup;

public abstract class AmountPaymentFlowModel extends EditTextModel {

    /**
     * A null or zero amount makes the field start empty (see bindHolder).
     */
    private EpoxyMoney amount;

    /**
     * Must be set before the first amount change, or getOnAmountChangeListener throws
     * UninitializedPropertyAccessException.
     */
    public Function1 onAmountChangeListener;

    private String subtitle;

    private String title;

    private String note;

    /**
     * Static entry point that lets the local callback class in bindHolder reach the private
     * handleAmountChange.
     */
    public static final void dispatchAmountChange(AmountPaymentFlowModel model, View view, BigDecimal newAmount, AmountHolder holder) {
        model.handleAmountChange(view, newAmount, holder);
    }

    /** Colours the amount by whether it is zero and forwards it to the listener. */
    private final void handleAmountChange(View view, BigDecimal newAmount, AmountHolder holder) {
        // A zero amount gets the secondary text colour and any other amount the primary one. These
        // match the colours that bindEmptyAmount and bindCurrencyAmount set at bind time.
        boolean isZero = CurrencyFormatter.INSTANCE.isZero(newAmount);
        String message = StringLookup.get(8255);
        if (!isZero) {
            TextView textView = holder.getBinding().editText;
            ThemeUtils themeUtils = ThemeUtils.INSTANCE;
            Context context = view.getContext();
            Intrinsics.checkNotNullExpressionValue(context, message);
            textView.setTextColor(themeUtils.getDefaultColor2(context, IntConstants.primaryTextColor));
        } else {
            TextView textView = holder.getBinding().editText;
            ThemeUtils themeUtils = ThemeUtils.INSTANCE;
            Context context = view.getContext();
            Intrinsics.checkNotNullExpressionValue(context, message);
            textView.setTextColor(themeUtils.getDefaultColor2(context, IntConstants.secondaryTextColor));
        }
        // The colour is updated before the listener runs, and the listener receives the same
        // BigDecimal that the field reported.
        getOnAmountChangeListener().invoke(newAmount);
    }

    /**
     * Called only for a non-null, non-zero amount. Both calls pass the currency from epoxyMoney,
     * so the field's currency code and its amount agree.
     */
    private final void bindCurrencyAmount(View view, EpoxyMoney epoxyMoney, AmountHolder holder) {
        holder.getBinding().editText.setCurrencyCode(epoxyMoney.getCurrency());
        holder.getBinding().editText.setAmount(epoxyMoney.getValue(), epoxyMoney.getCurrency());
        TextView textView = holder.getBinding().editText;
        ThemeUtils themeUtils = ThemeUtils.INSTANCE;
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        textView.setTextColor(themeUtils.getDefaultColor2(context, IntConstants.primaryTextColor));
    }

    /**
     * Resets the field for a missing or zero amount: grey text, cleared content, a currency code,
     * and focus with the keyboard unless touch exploration is on.
     */
    private final void bindEmptyAmount(View view, AmountHolder holder) {
        TextView textView = holder.getBinding().editText;
        ThemeUtils themeUtils = ThemeUtils.INSTANCE;
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        textView.setTextColor(themeUtils.getDefaultColor2(context, IntConstants.secondaryTextColor));
        // getText can return null, so the clear is guarded.
        Editable text = holder.getBinding().editText.getText();
        if (text != null) {
            text.clear();
        }
        EufemiaEditText eufemiaEditText = holder.getBinding().editText;
        EpoxyMoney epoxyMoney = this.amount;
        // A zero amount keeps its own currency. A null amount, or one whose getCurrency returns
        // null, falls back to NOK.
        String currency = epoxyMoney != null ? epoxyMoney.getCurrency() : null;
        if (currency == null) {
            currency = "NOK";
        }
        eufemiaEditText.setCurrencyCode(currency);
        Context context2 = holder.getBinding().getRoot().getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
        // With touch exploration on, the field is not focused and no keyboard is raised;
        // bindHolder sets a spoken hint instead.
        if (!AccessibilityUtilsKt.isTouchExplorationEnabled(context2)) {
            EufemiaEditText eufemiaEditText2 = holder.getBinding().editText;
            Intrinsics.checkNotNullExpressionValue(eufemiaEditText2, "etSummaryCurrencyAmount");
            focusAndShowKeyboard(eufemiaEditText2);
        }
    }

    /**
     * Both bind overloads cast to AmountHolder, so a holder of any other type throws
     * ClassCastException.
     */
    @Override
    public void bind(Object obj) {
        bindHolder((AmountHolder) obj);
    }

    /**
     * The initial amount is written before the change callback is attached. If the holder was
     * unbound earlier, the field still carries the no-op listener from unbindHolder at the moment
     * the value is written.
     */
    public void bindHolder(AmountHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.bind(holder);
        EditFieldBinding binding = holder.getBinding();
        EpoxyMoney epoxyMoney = this.amount;
        // Keeps epoxyMoney only when it is non-null and non-zero. Example: 0 NOK becomes null here
        // and goes to bindEmptyAmount, while 150 EUR goes to bindCurrencyAmount.
        if (!((epoxyMoney != null) && !CurrencyFormatter.INSTANCE.isZero(epoxyMoney.getValue()))) {
            epoxyMoney = null;
        }
        Unit amountShown;
        if (epoxyMoney != null) {
            ConstraintLayout root = binding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            bindCurrencyAmount(root, epoxyMoney, holder);
            amountShown = Unit.INSTANCE;
        } else {
            amountShown = null;
        }
        if (amountShown == null) {
            ConstraintLayout root = binding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            bindEmptyAmount(root, holder);
        }
        // A new callback is built on each bind and captures this holder and binding, so changes
        // reach the model from the latest bind.
        final class AmountChangeCallback extends Lambda implements Function1 {
            AmountChangeCallback() {
                super(1);
            }

            public final void onAmountChanged(BigDecimal newAmount) {
                Intrinsics.checkNotNullParameter(newAmount, StringLookup.get(5503));
                AmountPaymentFlowModel model = AmountPaymentFlowModel.this;
                ConstraintLayout root = binding.getRoot();
                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                AmountPaymentFlowModel.dispatchAmountChange(model, root, newAmount, holder);
            }

            @Override
            public Object invoke(Object obj) {
                onAmountChanged((BigDecimal) obj);
                return Unit.INSTANCE;
            }
        }
        binding.editText.setOnAmountChangeListener(new AmountChangeCallback());
        // hintEnabled is inherited from EditTextModel and here turns input on or off.
        binding.editText.setEnabled(hintEnabled);
        // Title goes to leftAddon, subtitle to rightAddon and note to input. Each one is set to
        // GONE when its value is null.
        String title = this.title;
        Unit titleShown;
        if (title != null) {
            binding.leftAddon.text.setText(title);
            binding.leftAddon.getRoot().setVisibility(View.VISIBLE);
            titleShown = Unit.INSTANCE;
        } else {
            titleShown = null;
        }
        if (titleShown == null) {
            binding.leftAddon.getRoot().setVisibility(View.GONE);
        }
        String subtitle = this.subtitle;
        Unit subtitleShown;
        if (subtitle != null) {
            binding.rightAddon.text.setText(subtitle);
            binding.rightAddon.getRoot().setVisibility(View.VISIBLE);
            subtitleShown = Unit.INSTANCE;
        } else {
            subtitleShown = null;
        }
        if (subtitleShown == null) {
            binding.rightAddon.getRoot().setVisibility(View.GONE);
        }
        Unit noteShown = null;
        String note = this.note;
        if (note != null) {
            binding.input.text.setText(note);
            binding.input.getRoot().setVisibility(View.VISIBLE);
            noteShown = Unit.INSTANCE;
        }
        if (noteShown == null) {
            binding.input.getRoot().setVisibility(View.GONE);
        }
        Context context = binding.getRoot().getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        // The hint is written only when touch exploration is on. Otherwise this method leaves the
        // field's current hint untouched, including one set by an earlier bind of a reused view.
        if (AccessibilityUtilsKt.isTouchExplorationEnabled(context)) {
            binding.editText.setHint(binding.getRoot().getContext().getString(SlotConstants.amountHint));
        }
    }

    public final EpoxyMoney getAmount() {
        return this.amount;
    }

    public final String getNote() {
        return this.note;
    }

    /**
     * Throws UninitializedPropertyAccessException instead of returning null when no listener was
     * set, so the trailing return is never reached.
     */
    public final Function1 getOnAmountChangeListener() {
        Function1 function1 = this.onAmountChangeListener;
        if (function1 != null) {
            return function1;
        }
        Intrinsics.throwUninitializedPropertyAccessException("onAmountChangeListener");
        return null;
    }

    @Override
    protected int getDefaultLayout() {
        // Layout for this row. AmountHolder.bindView expects it to contain the EditFieldBinding
        // views.
        return AttributeIdsJ.amountPaymentFlowItem;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final void setAmount(EpoxyMoney epoxyMoney) {
        this.amount = epoxyMoney;
    }

    public final void setNote(String str) {
        this.note = str;
    }

    public final void setTitle(String str) {
        this.title = str;
    }

    public final void setSubtitle(String str) {
        this.subtitle = str;
    }

    /**
     * Replacing the callback with the shared no-op one stops a view that is waiting for reuse from
     * reporting changes to this model's listener.
     */
    public void unbindHolder(AmountHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.unbind(holder);
        holder.getBinding().editText.setOnAmountChangeListener(EmptyAmountChangeListener.INSTANCE);
    }

    @Override
    public void bind(EpoxyHolder epoxyHolder) {
        bindHolder((AmountHolder) epoxyHolder);
    }

    /**
     * Holds the view binding created in bindView; getBinding throws until bindView has run.
     */
    public final class AmountHolder extends EditTextModel.ViewHolder {

        public EditFieldBinding binding;

        @Override
        protected void bindView(View view) {
            Intrinsics.checkNotNullParameter(view, StringLookup.get(5493));
            // The root of the binding becomes the holder's view.
            EditFieldBinding editFieldBinding = EditFieldBinding.bind(view);
            Intrinsics.checkNotNullExpressionValue(editFieldBinding, "bind(...)");
            setBinding(editFieldBinding);
            ConstraintLayout root = getBinding().getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            setView(root);
        }

        public final EditFieldBinding getBinding() {
            EditFieldBinding editFieldBinding = this.binding;
            if (editFieldBinding != null) {
                return editFieldBinding;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            return null;
        }

        public final void setBinding(EditFieldBinding editFieldBinding) {
            Intrinsics.checkNotNullParameter(editFieldBinding, "<set-?>");
            this.binding = editFieldBinding;
        }
    }
}
