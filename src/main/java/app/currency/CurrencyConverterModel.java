/*
 * Renders a two-sided currency converter row in an Epoxy list and keeps its two amount fields in
 * step. Holder caches the row's views from FormBinding. bindHolder clears focus, hides the
 * keyboard, re-lays the two currency blocks for the reversed flag, attaches listeners, and only
 * then fills both sides. Each amount field's change listener runs the value through
 * conversionListener while that field has focus and writes the result into the other field; the
 * to-side listener flips the direction flag. Callers set the model's fields before bind, and two
 * sets of accessor names write the same fields.
 */
package app.currency;

import android.util.TypedValue;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import app.flow.screens.LayoutIds;
import app.constants2.ViewIds;
import app.currency4.CurrencySpinnerAdapter;
import app.currency4.SpinnerTouchSelectListener;
import app.ui.RevealAnimations;
import app.ui.ViewExtensionsKt;
import app.ui.binding.FormBinding;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import currency.CurrencyWithRateDto;

import kotlin.Unit;

import java.math.BigDecimal;

import no.mivarex.eufemia.library.widget.EufemiaEditText;
import no.mivarex.eufemia.library.widget.EufemiaTextView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import strings.StringLookup;

public abstract class CurrencyConverterModel extends EpoxyModelWithHolder {
    /**
     * Each view field is filled once by bindView. The getters throw
     * UninitializedPropertyAccessException if read before that, so the model may only use a Holder
     * after Epoxy has bound it.
     */
    public final class Holder extends EpoxyHolder {
        public ConstraintLayout clContainer;
        public ConstraintLayout currencyFromContainer;
        public ImageView currencyFromIconView;
        public EufemiaEditText currencyFromInputView;
        public AppCompatSpinner currencyFromLongNamesView;
        public ConstraintLayout currencyToContainer;
        public ImageView currencyToIconView;
        public EufemiaTextView currencyToLongNameView;
        public EufemiaEditText currencyToInputView;
        public ImageButton swapCurrencyButton;
        public View itemView;

        public final ConstraintLayout getClContainer() {
            ConstraintLayout clContainer = this.clContainer;
            if (clContainer != null) {
                return clContainer;
            }
            // Kotlin's intrinsic always throws here, so the return null below is never reached;
            // every getter in Holder follows this pattern.
            Intrinsics.throwUninitializedPropertyAccessException("clContainer");
            return null;
        }

        public final ConstraintLayout getCurrencyFromContainer() {
            ConstraintLayout constraintLayout = this.currencyFromContainer;
            if (constraintLayout != null) {
                return constraintLayout;
            }
            Intrinsics.throwUninitializedPropertyAccessException("currencyFromContainer");
            return null;
        }

        public final ImageView getCurrencyFromIconView() {
            ImageView imageView = this.currencyFromIconView;
            if (imageView != null) {
                return imageView;
            }
            Intrinsics.throwUninitializedPropertyAccessException("currencyFromIconView");
            return null;
        }

        public final EufemiaEditText getCurrencyFromInputView() {
            EufemiaEditText eText = this.currencyFromInputView;
            if (eText != null) {
                return eText;
            }
            Intrinsics.throwUninitializedPropertyAccessException("currencyFromInputView");
            return null;
        }

        public final AppCompatSpinner getCurrencyFromLongNamesView() {
            AppCompatSpinner spinner = this.currencyFromLongNamesView;
            if (spinner != null) {
                return spinner;
            }
            Intrinsics.throwUninitializedPropertyAccessException("currencyFromLongNamesView");
            return null;
        }

        public final ConstraintLayout getCurrencyToContainer() {
            ConstraintLayout clCurrencyTo = this.currencyToContainer;
            if (clCurrencyTo != null) {
                return clCurrencyTo;
            }
            Intrinsics.throwUninitializedPropertyAccessException("currencyToContainer");
            return null;
        }

        public final ImageView getCurrencyToIconView() {
            ImageView imageView = this.currencyToIconView;
            if (imageView != null) {
                return imageView;
            }
            Intrinsics.throwUninitializedPropertyAccessException("currencyToIconView");
            return null;
        }

        public final EufemiaEditText getCurrencyToInputView() {
            EufemiaEditText eText = this.currencyToInputView;
            if (eText != null) {
                return eText;
            }
            Intrinsics.throwUninitializedPropertyAccessException("currencyToInputView");
            return null;
        }

        public final EufemiaTextView getCurrencyToLongNameView() {
            EufemiaTextView label = this.currencyToLongNameView;
            if (label != null) {
                return label;
            }
            Intrinsics.throwUninitializedPropertyAccessException("currencyToLongNameView");
            return null;
        }

        public final View getItemView() {
            View view = this.itemView;
            if (view != null) {
                return view;
            }
            Intrinsics.throwUninitializedPropertyAccessException("itemView");
            return null;
        }

        public final ImageButton getSwapCurrencyButton() {
            ImageButton button = this.swapCurrencyButton;
            if (button != null) {
                return button;
            }
            Intrinsics.throwUninitializedPropertyAccessException("swapCurrencyButton");
            return null;
        }

        public final void setClContainer(ConstraintLayout constraintLayout) {
            // A null argument throws before assignment, and every setter in Holder does the same,
            // so a field can't be set back to null through them.
            Intrinsics.checkNotNullParameter(constraintLayout, "<set-?>");
            this.clContainer = constraintLayout;
        }

        public final void setCurrencyFromContainer(ConstraintLayout constraintLayout) {
            Intrinsics.checkNotNullParameter(constraintLayout, "<set-?>");
            this.currencyFromContainer = constraintLayout;
        }

        public final void setCurrencyFromIconView(ImageView imageView) {
            Intrinsics.checkNotNullParameter(imageView, "<set-?>");
            this.currencyFromIconView = imageView;
        }

        public final void setCurrencyFromInputView(EufemiaEditText eufemiaEditText) {
            Intrinsics.checkNotNullParameter(eufemiaEditText, "<set-?>");
            this.currencyFromInputView = eufemiaEditText;
        }

        public final void setCurrencyFromLongNamesView(AppCompatSpinner appCompatSpinner) {
            Intrinsics.checkNotNullParameter(appCompatSpinner, "<set-?>");
            this.currencyFromLongNamesView = appCompatSpinner;
        }

        public final void setCurrencyToContainer(ConstraintLayout constraintLayout) {
            Intrinsics.checkNotNullParameter(constraintLayout, "<set-?>");
            this.currencyToContainer = constraintLayout;
        }

        public final void setCurrencyToIconView(ImageView imageView) {
            Intrinsics.checkNotNullParameter(imageView, "<set-?>");
            this.currencyToIconView = imageView;
        }

        public final void setCurrencyToInputView(EufemiaEditText eufemiaEditText) {
            Intrinsics.checkNotNullParameter(eufemiaEditText, "<set-?>");
            this.currencyToInputView = eufemiaEditText;
        }

        public final void setCurrencyToLongNameView(EufemiaTextView eufemiaTextView) {
            Intrinsics.checkNotNullParameter(eufemiaTextView, "<set-?>");
            this.currencyToLongNameView = eufemiaTextView;
        }

        public final void setItemView(View view) {
            Intrinsics.checkNotNullParameter(view, "<set-?>");
            this.itemView = view;
        }

        public final void setSwapCurrencyButton(ImageButton imageButton) {
            Intrinsics.checkNotNullParameter(imageButton, "<set-?>");
            this.swapCurrencyButton = imageButton;
        }

        @Override
        protected void bindView(View view) {
            // A null view throws here, before FormBinding.bind is attempted.
            Intrinsics.checkNotNullParameter(view, StringLookup.get(13379));

            // Generated view binding fails if the layout lacks a required child view, so the
            // layout from getDefaultLayout must contain every view read below.
            FormBinding binding = FormBinding.bind(view);
            Intrinsics.checkNotNullExpressionValue(binding, "bind(...)");

            ConstraintLayout root = binding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            // itemView is the binding's root; it supplies resources for the dp conversion and is
            // the target for hiding the keyboard.
            setItemView(root);

            ConstraintLayout clContainer = binding.clContainer;
            Intrinsics.checkNotNullExpressionValue(clContainer, "clContainer");
            setClContainer(clContainer);

            ConstraintLayout clCurrencyFrom = binding.clCurrencyFrom;
            Intrinsics.checkNotNullExpressionValue(clCurrencyFrom, "clCurrencyFrom");
            setCurrencyFromContainer(clCurrencyFrom);

            ImageView ivCurrencyFrom = binding.ivCurrencyFrom;
            Intrinsics.checkNotNullExpressionValue(ivCurrencyFrom, "ivCurrencyFrom");
            setCurrencyFromIconView(ivCurrencyFrom);

            AppCompatSpinner spCurrencyFrom = binding.spCurrencyFrom;
            Intrinsics.checkNotNullExpressionValue(spCurrencyFrom, "spCurrencyFrom");
            setCurrencyFromLongNamesView(spCurrencyFrom);

            EufemiaEditText etCurrencyFrom = binding.etCurrencyFrom;
            Intrinsics.checkNotNullExpressionValue(etCurrencyFrom, "etCurrencyFrom");
            setCurrencyFromInputView(etCurrencyFrom);

            ConstraintLayout clCurrencyTo = binding.clCurrencyTo;
            Intrinsics.checkNotNullExpressionValue(clCurrencyTo, "clCurrencyTo");
            setCurrencyToContainer(clCurrencyTo);

            ImageView ivCurrencyTo = binding.ivCurrencyTo;
            Intrinsics.checkNotNullExpressionValue(ivCurrencyTo, "ivCurrencyTo");
            setCurrencyToIconView(ivCurrencyTo);

            EufemiaTextView tvCurrencyTo = binding.tvCurrencyTo;
            Intrinsics.checkNotNullExpressionValue(tvCurrencyTo, "tvCurrencyTo");
            setCurrencyToLongNameView(tvCurrencyTo);

            EufemiaEditText etCurrencyTo = binding.etCurrencyTo;
            Intrinsics.checkNotNullExpressionValue(etCurrencyTo, "etCurrencyTo");
            setCurrencyToInputView(etCurrencyTo);

            ImageButton ibSwap = binding.ibSwap;
            Intrinsics.checkNotNullExpressionValue(ibSwap, "ibSwap");
            setSwapCurrencyButton(ibSwap);
        }
    }

    /**
     * Attached to the from-side spinner on every bind; selection is a position in its items.
     */
    private CurrencySpinnerAdapter adapter;
    private CurrencyWithRateDto sourceCurrency;
    private CurrencyWithRateDto targetCurrency;
    private Function0 swapListener;
    /**
     * Decides which container sits under which input and which currency code each field shows; the
     * to-side listener passes the inverse of this flag when converting back.
     */
    private boolean reversed;
    private Function1 amountListener;
    /**
     * The from-side value; bindCurrencies converts it for the to side on each bind.
     */
    private double amount;
    /**
     * Applied to the spinner only after adapter is attached, so it should be a valid position in
     * that adapter.
     */
    private int selection;
    private SpinnerTouchSelectListener spinnerListener;
    /**
     * Called as (currency, value, reversed) and expected to return a Number. It has no default, so
     * it must be assigned before binding whenever targetCurrency is set, or getConversionListener
     * throws.
     */
    public Function3 conversionListener;

    /**
     * The listener's result is cast to Number, so any other return type throws ClassCastException.
     * For example, with reversed false and value 50.0, the listener receives (currency, 50.0,
     * false).
     */
    private double convertAmount(CurrencyWithRateDto currency, double value, boolean reversed) {
        return ((Number) getConversionListener().invoke(currency, value, reversed)).doubleValue();
    }

    /**
     * With neither field focused, the focus checks in both amount listeners skip their conversions
     * until the user focuses a field again.
     */
    private void clearInputFocus(Holder holder) {
        holder.getCurrencyFromInputView().clearFocus();
        holder.getCurrencyToInputView().clearFocus();
    }

    /**
     * Re-lays the two containers inside clContainer. With reversed false, the from container goes
     * under the from input and the to container under the to input; with reversed true they trade
     * places. The view below the currencies always follows the first one.
     */
    private void animateSwapLayout(Holder holder) {
        ConstraintSet constraintSet = new ConstraintSet();

        float inputMarginDp = 16;
        // Margins are converted from dp to pixels with the display density. For example, at
        // density 2.0, 16dp gives 32px and 32dp gives 64px; the int casts below drop any fraction.
        float inputMarginPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, inputMarginDp, holder.getItemView().getResources().getDisplayMetrics());
        float currenciesMarginDp = 32;
        float currenciesMarginPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, currenciesMarginDp, holder.getItemView().getResources().getDisplayMetrics());

        // firstId is the container placed under the from input, and secondId the one placed under
        // the to input.
        int firstId = reversed ? holder.getCurrencyToContainer().getId() : holder.getCurrencyFromContainer().getId();
        int secondId = reversed ? holder.getCurrencyFromContainer().getId() : holder.getCurrencyToContainer().getId();

        // Fade both containers out, leaving the defaulted argument to the animation helper
        RevealAnimations.INSTANCE.startAlphaAnimation(holder.getCurrencyFromContainer(), 1.0f, 0.0f, 1000L);
        RevealAnimations.INSTANCE.startAlphaAnimation(holder.getCurrencyToContainer(), 1.0f, 0.0f, 1000L);

        // Cloning keeps every existing constraint that is not reconnected below; applyTo then
        // writes the edited set back to the same layout.
        constraintSet.clone(holder.getClContainer());
        constraintSet.connect(secondId, ConstraintSet.TOP, holder.getCurrencyToInputView().getId(), ConstraintSet.BOTTOM, (int) inputMarginPx);
        constraintSet.connect(ViewIds.BELOW_CURRENCIES, ConstraintSet.TOP, firstId, ConstraintSet.BOTTOM, (int) currenciesMarginPx);
        constraintSet.connect(firstId, ConstraintSet.TOP, holder.getCurrencyFromInputView().getId(), ConstraintSet.BOTTOM, (int) inputMarginPx);
        // Without this, a bottom link kept from the clone would combine with the new top link and
        // centre the container between two anchors, instead of pinning it below the from input.
        constraintSet.clear(firstId, ConstraintSet.BOTTOM);
        constraintSet.applyTo(holder.getClContainer());

        // The fade-in starts right after the new constraints are applied, so both blocks reappear
        // in their new positions.
        RevealAnimations.INSTANCE.startAlphaAnimation(holder.getCurrencyFromContainer(), 0.0f, 1.0f, 1000L);
        RevealAnimations.INSTANCE.startAlphaAnimation(holder.getCurrencyToContainer(), 0.0f, 1.0f, 1000L);
    }

    /**
     * Fills the from-side views from targetCurrency. With no targetCurrency it returns at once and
     * leaves those views as they were. The amount parameter hides the field of the same name.
     */
    private void bindTargetCurrency(Holder holder, double amount) {
        CurrencyWithRateDto currency = targetCurrency;
        if (currency == null) return;

        holder.getCurrencyFromIconView().setImageResource(currency.getFlag());
        // The adapter is attached before the setSelection at the end, so the stored position
        // refers to the adapter just set.
        holder.getCurrencyFromLongNamesView().setAdapter(adapter);

        String currencyCode;
        // With reversed false the from field shows targetCurrency's code; with reversed true it
        // shows sourceCurrency's, and a missing sourceCurrency leaves the code null.
        if (reversed) {
            currencyCode = sourceCurrency != null ? sourceCurrency.getCurrency() : null;
        } else {
            currencyCode = targetCurrency != null ? targetCurrency.getCurrency() : null;
        }

        holder.getCurrencyFromInputView().setCurrencyCode(currencyCode);
        holder.getCurrencyFromInputView().setHint(currencyCode);
        // String.valueOf keeps the short decimal form: 0.1 becomes BigDecimal 0.1, whereas new
        // BigDecimal(0.1) would carry the double's full binary expansion.
        holder.getCurrencyFromInputView().setAmount(new BigDecimal(String.valueOf(amount)), currencyCode);
        holder.getCurrencyFromLongNamesView().setSelection(selection);
    }

    /**
     * Fills the to-side views from sourceCurrency. Flag and name are set whenever sourceCurrency
     * exists, but the amount field is set only when a converted value was passed, which happens
     * only when targetCurrency is non-null.
     */
    private void bindSourceCurrency(Holder holder, Double convertedAmount) {
        CurrencyWithRateDto currency = sourceCurrency;
        if (currency == null) return;

        holder.getCurrencyToIconView().setImageResource(currency.getFlag());
        holder.getCurrencyToLongNameView().setText(currency.getCurrencyName());

        if (convertedAmount != null) {
            double amount = convertedAmount.doubleValue();

            String currencyCode;
            // Mirrors the from side: reversed true shows targetCurrency's code, and reversed false
            // shows sourceCurrency's.
            if (reversed) {
                currencyCode = targetCurrency != null ? targetCurrency.getCurrency() : null;
            } else {
                currencyCode = currency.getCurrency();
            }

            holder.getCurrencyToInputView().setHint(currencyCode);
            holder.getCurrencyToInputView().setCurrencyCode(currencyCode);
            holder.getCurrencyToInputView().setAmount(new BigDecimal(String.valueOf(amount)), currencyCode);
        }
    }

    /**
     * Converts the stored amount once, then gives the original value to the from side and the
     * result to the to side. With targetCurrency null no conversion runs, so conversionListener
     * may stay unset, and the to-side amount field is left untouched.
     */
    private void bindCurrencies(Holder holder) {
        double originalValue = amount;

        Double convertedAmount;
        if (targetCurrency != null) {
            convertedAmount = convertAmount(targetCurrency, originalValue, reversed);
        } else {
            convertedAmount = null;
        }

        bindTargetCurrency(holder, originalValue);
        bindSourceCurrency(holder, convertedAmount);
    }

    /**
     * The local listener class captures holder, so each bind installs a from-field listener tied
     * to the holder being bound.
     */
    private void setupFromInputListener(Holder holder) {
        class RefreshListener extends Lambda implements Function1 {
            RefreshListener() {
                super(1);
            }

            public Object invoke(Object o) {
                onAmountChanged((BigDecimal) o);

                return Unit.INSTANCE;
            }

            public final void onAmountChanged(BigDecimal newAmount) {
                Intrinsics.checkNotNullParameter(newAmount, StringLookup.get(13354));

                // The raw value goes to amountListener on every change, whether or not the field
                // has focus.
                Function1 listener = getAmountListener();
                if (listener != null) {
                    listener.invoke(newAmount.doubleValue());
                }

                // Only changes made while the from field has focus are converted into the to
                // field. A value written here by code while the to field holds focus, as the
                // to-side listener does, is not converted back, so the two fields don't feed each
                // other.
                if (holder.getCurrencyFromInputView().hasFocus()) {
                    CurrencyWithRateDto target = getTargetCurrency();
                    if (target != null) {
                        CurrencyConverterModel model = CurrencyConverterModel.this;
                        boolean reversed = model.isReversed();

                        String currency;
                        // Same code choice as bindSourceCurrency: reversed true takes
                        // targetCurrency's code, and reversed false takes sourceCurrency's.
                        if (reversed) {
                            currency = model.getTargetCurrency() != null ? model.getTargetCurrency().getCurrency() : null;
                        } else {
                            currency = model.getSourceCurrency() != null ? model.getSourceCurrency().getCurrency() : null;
                        }
                        // Uses the model's reversed flag unchanged, the same direction as
                        // bindCurrencies. For example, typing 50 with reversed false calls the
                        // listener with (target, 50.0, false).
                        double converted = model.convertAmount(target, newAmount.doubleValue(), model.isReversed());

                        holder.getCurrencyToInputView().setCurrencyCode(currency);
                        holder.getCurrencyToInputView().setAmount(new BigDecimal(String.valueOf(converted)), currency);
                    }
                }
            }
        }

        holder.getCurrencyFromInputView().setOnAmountChangeListener(new RefreshListener());
    }

    /**
     * Wires both amount fields, the swap button and the from-side spinner; the one spinnerListener
     * is registered for both touch and item selection.
     */
    private void setupListeners(Holder holder) {
        setupFromInputListener(holder);
        setupToInputListener(holder);

        holder.getSwapCurrencyButton().setOnClickListener(view -> {
            // Focus is cleared before swapListener runs, so a field that was focused at click time
            // no longer triggers conversions.
            clearInputFocus(holder);

            Function0 listener = swapListener;
            if (listener != null) {
                listener.invoke();
            }
        });

        // A null spinnerListener leaves the spinner without touch and selection listeners.
        holder.getCurrencyFromLongNamesView().setOnTouchListener(spinnerListener);
        holder.getCurrencyFromLongNamesView().setOnItemSelectedListener(spinnerListener);
    }

    private void setupToInputListener(Holder holder) {
        holder.getCurrencyToInputView().setOnAmountChangeListener(new ToFieldListener(holder, this));
    }

    /**
     * The order matters: focus is cleared and the keyboard hidden, the containers are re-laid for
     * reversed, and listeners are attached before any value is written. Values set during binding
     * therefore meet unfocused fields and pass the focus checks without being converted.
     */
    public void bindHolder(Holder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        clearInputFocus(holder);
        ViewExtensionsKt.hideKeyboard(holder.getItemView());
        animateSwapLayout(holder);
        setupListeners(holder);

        bindCurrencies(holder);
    }



    /**
     * Unlike the other model getters, this one throws UninitializedPropertyAccessException when
     * conversionListener was never assigned.
     */
    public final Function3 getConversionListener() {
        Function3 listener = conversionListener;
        if (listener != null) {
            return listener;
        }
        Intrinsics.throwUninitializedPropertyAccessException("conversionListener");
        return null;
    }

    public final CurrencySpinnerAdapter getAdapter() {
        return adapter;
    }

    public final Function1 getAmountListener() {
        return amountListener;
    }

    public final SpinnerTouchSelectListener getSpinnerListener() {
        return spinnerListener;
    }

    @Override
    protected int getDefaultLayout() {
        // The layout Epoxy inflates for this model; Holder.bindView reads it through FormBinding.
        return LayoutIds.CURRENCY_CONVERTER;
    }

    public final boolean isReversed() {
        return reversed;
    }

    public final CurrencyWithRateDto getSourceCurrency() {
        return sourceCurrency;
    }

    @Override
    public void bind(Object object) {
        // Both bind overloads cast to Holder and delegate to bindHolder, so any other holder type
        // fails with ClassCastException.
        bindHolder((Holder) object);
    }

    public final double getAmount() {
        return amount;
    }

    public final CurrencyWithRateDto getTargetCurrency() {
        return targetCurrency;
    }

    public final int getSelection() {
        return selection;
    }

    public final Function0 getSwapListener() {
        return swapListener;
    }

    public final void setAdapter(CurrencySpinnerAdapter adapter) {
        this.adapter = adapter;
    }

    public final void setAmountListener(Function1 amountListener) {
        this.amountListener = amountListener;
    }

    public final void setSpinnerListener(SpinnerTouchSelectListener spinnerListener) {
        this.spinnerListener = spinnerListener;
    }

    public final void setReversed(boolean reversed) {
        this.reversed = reversed;
    }

    public final void setSourceCurrency(CurrencyWithRateDto sourceCurrency) {
        this.sourceCurrency = sourceCurrency;
    }

    public final void setAmount(double amount) {
        this.amount = amount;
    }

    public final void setTargetCurrency(CurrencyWithRateDto targetCurrency) {
        this.targetCurrency = targetCurrency;
    }

    public final void setSelection(int selection) {
        this.selection = selection;
    }

    public final void setSwapListener(Function0 swapListener) {
        this.swapListener = swapListener;
    }

    // The names MiriZoModel reads and writes: the exchange currency is the to-side (source)
    // currency, the selected one the spinner's from-side (target) currency.
    public final CurrencySpinnerAdapter getCurrencyAdapter() {
        return adapter;
    }

    /**
     * The alias setters for adapter, swapped flag, input value and position return this for
     * chaining; the remaining alias setters, like the plain setters above, return nothing.
     */
    public CurrencyConverterModel setCurrencyAdapter(CurrencySpinnerAdapter currencyAdapter) {
        this.adapter = currencyAdapter;
        return this;
    }

    /**
     * The same field as amountListener, so it receives the from field's value on every change.
     */
    public final Function1 getCurrencyChangeListener() {
        return amountListener;
    }

    public final void setCurrencyChangeListener(Function1 currencyChangeListener) {
        this.amountListener = currencyChangeListener;
    }

    public final SpinnerTouchSelectListener getCurrencySelectListener() {
        return spinnerListener;
    }

    public final void setCurrencySelectListener(SpinnerTouchSelectListener currencySelectListener) {
        this.spinnerListener = currencySelectListener;
    }

    /**
     * Reads and writes reversed, so a change here alters the container layout and code choices on
     * the next bind.
     */
    public final boolean getCurrencySwapped() {
        return reversed;
    }

    public CurrencyConverterModel setCurrencySwapped(boolean currencySwapped) {
        this.reversed = currencySwapped;
        return this;
    }

    public final CurrencyWithRateDto getExchangeCurrency() {
        return sourceCurrency;
    }

    public final void setExchangeCurrency(CurrencyWithRateDto exchangeCurrency) {
        this.sourceCurrency = exchangeCurrency;
    }

    public final double getInputValue() {
        return amount;
    }

    public CurrencyConverterModel setInputValue(double inputValue) {
        this.amount = inputValue;
        return this;
    }

    public final CurrencyWithRateDto getSelectedCurrency() {
        return targetCurrency;
    }

    public final void setSelectedCurrency(CurrencyWithRateDto selectedCurrency) {
        this.targetCurrency = selectedCurrency;
    }

    public final int getSelectedCurrencyPosition() {
        return selection;
    }

    public CurrencyConverterModel setSelectedCurrencyPosition(int selectedCurrencyPosition) {
        this.selection = selectedCurrencyPosition;
        return this;
    }

    /**
     * Removes the swap click listener and the from spinner's selection listener, so a recycled row
     * stops calling into this model. The amount listeners are not cleared here.
     */
    public void unbind(Holder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        holder.getSwapCurrencyButton().setOnClickListener(null);
        holder.getCurrencyFromLongNamesView().setOnItemSelectedListener(null);
        holder.getItemView().setOnTouchListener(null);
    }

    @Override
    public void bind(EpoxyHolder object) {
        bindHolder((Holder) object);
    }

    /**
     * Change listener for the to field. It converts in the opposite direction and writes the
     * result into the from field, holding holder and model as explicit fields rather than
     * capturing them.
     */
    final class ToFieldListener extends Lambda implements Function1 {
        final Holder holder;
        final CurrencyConverterModel model;

        ToFieldListener(Holder holder, CurrencyConverterModel model) {
            super(1);
            this.holder = holder;
            this.model = model;
        }

        public Object invoke(Object newAmount) {
            onAmountChanged((BigDecimal) newAmount);
            return Unit.INSTANCE;
        }

        public final void onAmountChanged(BigDecimal newAmount) {
            Intrinsics.checkNotNullParameter(newAmount, StringLookup.get(13361));

            // Unlike the from-side listener, this never forwards the value to amountListener; it
            // only converts while the to field has focus.
            if (holder.getCurrencyToInputView().hasFocus()) {
                CurrencyWithRateDto target = model.getTargetCurrency();
                if (target != null) {
                    String currency;
                    // Mirrors the from side: reversed true shows sourceCurrency's code, and
                    // reversed false shows targetCurrency's.
                    if (model.isReversed()) {
                        currency = model.getSourceCurrency() != null ? model.getSourceCurrency().getCurrency() : null;
                    } else {
                        currency = model.getTargetCurrency() != null ? model.getTargetCurrency().getCurrency() : null;
                    }
                    // XOR with true inverts reversed, so the value is converted back toward the
                    // from side. For example, with reversed false, entering 100 here calls the
                    // listener with (target, 100.0, true).
                    double converted = model.convertAmount(target, newAmount.doubleValue(), model.isReversed() ^ true);
                    holder.getCurrencyFromInputView().setCurrencyCode(currency);
                    holder.getCurrencyFromInputView().setAmount(new BigDecimal(String.valueOf(converted)), currency);
                }
            }
        }
    }
}
