/*
 * Base Epoxy model for one radio-button row with a text label, a checked state, an optional margin
 * and a listener that receives the new checked value. SelectionHolder's bindView binds the layout
 * and caches the RadioButton. bind then pushes the text and checked state, attaches a change
 * listener and applies the margins when subSelection is true. unbind detaches the change listener
 * so the recycled button stops reporting to this model. User changes reach the listener only while
 * the button is shown and pressed.
 */
package app.epoxy.text;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import app.constants2.AttributeIdsJ;
import app.constants2.DimenIds;

import app.ui.ViewExtensionsKt;

import app.ui.binding.RadioButtonItemBinding;

import kotlin.jvm.functions.Function1;

import strings.StringLookup;

public abstract class BaseSelectionModel extends EpoxyModelWithHolder {
    /**
     * Read when each check change arrives rather than captured at bind time, so replacing it takes
     * effect without a rebind.
     */
    private Function1 listener;
    private boolean selected;
    private boolean subSelection;
    /**
     * Starts from a string-table entry; setText rejects null, so the field is never null when
     * written through the setter.
     */
    private String text = StringLookup.get(12351);

    /**
     * subSelection starts as true, so a model built with defaults gets the margins from
     * applyPadding on bind.
     */
    public BaseSelectionModel() {
        this.subSelection = true;
    }

    /**
     * getDimension returns pixels as a float and the cast truncates, so a 16.8 px value becomes
     * 16. The first argument uses the start-margin dimension and the other three share the second
     * dimension.
     */
    private void applyPadding(SelectionHolder selectionHolder) {
        View view = selectionHolder.getSelectionView();
        int dimension = (int) view.getContext().getResources().getDimension(DimenIds.selectionStartMargin);
        int dimension2 = (int) view.getContext().getResources().getDimension(DimenIds.selectionMargin);
        ViewExtensionsKt.setMargins2(view, dimension, dimension2, dimension2, dimension2);
    }

    /**
     * setChecked runs before the new listener is attached, so the programmatic check cannot reach
     * it. When subSelection is false, no margin call is made at all.
     */
    public void bind(SelectionHolder selectionHolder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(selectionHolder, "holder");
        selectionHolder.getSelectionView().setText(this.text);
        selectionHolder.getSelectionView().setChecked(this.selected);
        selectionHolder.getSelectionView().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                BaseSelectionModel.onSelectionCheckedChanged(BaseSelectionModel.this, compoundButton, checked);
            }
        });
        if (this.subSelection) {
            applyPadding(selectionHolder);
        }
    }

    /**
     * A change is forwarded only when isShownAndPressed holds for the button. The checked value is
     * boxed before it is passed to invoke.
     */
    private static final void onSelectionCheckedChanged(BaseSelectionModel baseSelectionModel, CompoundButton compoundButton, boolean checked) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(baseSelectionModel, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNull(compoundButton);
        // Programmatic setChecked calls, such as the one in bind, normally fail this check, so
        // only user taps are forwarded.
        if (ViewExtensionsKt.isShownAndPressed(compoundButton)) {
            Function1 listener = baseSelectionModel.listener;
            if (listener != null) {
                listener.invoke(Boolean.valueOf(checked));
            }
        }
    }

    public final Function1 getListener() {
        return this.listener;
    }

    public final String getText() {
        return this.text;
    }

    public final boolean getSelected() {
        return this.selected;
    }

    public final boolean getSubSelection() {
        return this.subSelection;
    }

    public final void setListener(Function1 listener) {
        this.listener = listener;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    public final void setSubSelection(boolean subSelection) {
        this.subSelection = subSelection;
    }

    /**
     * Rejects null, which keeps getText non-null for equals, hashCode and bind.
     */
    public final void setText(String str) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.text = str;
    }

    @Override
    public void bind(Object o) {
        bind((SelectionHolder) o);
    }

    /**
     * Clearing the listener stops a recycled RadioButton from calling back into this model once
     * another model owns the view.
     */
    public void unbind(SelectionHolder selectionHolder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(selectionHolder, "holder");
        selectionHolder.getSelectionView().setOnCheckedChangeListener(null);
    }

    @Override
    protected int getDefaultLayout() {
        return AttributeIdsJ.selectionLayout;
    }

    @Override
    public void bind(com.airbnb.epoxy.EpoxyHolder holder) {
        bind((SelectionHolder) holder);
    }

    /**
     * This is a non-static inner class, so each holder keeps a reference to the model that created
     * it. bindView(...) fills in binding, rootView and selectionView.
     */
    public final class SelectionHolder extends com.airbnb.epoxy.EpoxyHolder {
        public RadioButtonItemBinding binding;
        public View rootView;
        public RadioButton selectionView;

        @Override
        protected void bindView(View view) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, StringLookup.get(5212));
            RadioButtonItemBinding bind = RadioButtonItemBinding.bind(view);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bind, "bind(...)");
            setBinding(bind);
            setRootView(view);
            // selectionView is the binding's radioButton, and every accessor in the outer class
            // reaches the button through it.
            RadioButton radioButton = getBinding().radioButton;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(radioButton, "cbSelection");
            setSelectionView(radioButton);
        }

        public final RadioButtonItemBinding getBinding() {
            RadioButtonItemBinding radioButtonItemBinding = this.binding;
            if (radioButtonItemBinding != null) {
                return radioButtonItemBinding;
            }
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            return null;
        }

        public final RadioButton getSelectionView() {
            RadioButton radioButton = this.selectionView;
            if (radioButton != null) {
                return radioButton;
            }
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("selectionView");
            return null;
        }

        public final void setBinding(RadioButtonItemBinding radioButtonItemBinding) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(radioButtonItemBinding, "<set-?>");
            this.binding = radioButtonItemBinding;
        }

        public final void setRootView(View view) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "<set-?>");
            this.rootView = view;
        }

        public final void setSelectionView(RadioButton radioButton) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(radioButton, "<set-?>");
            this.selectionView = radioButton;
        }
    }
}
