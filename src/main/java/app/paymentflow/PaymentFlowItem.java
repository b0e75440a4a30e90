/*
 * Binds a clickable title row. bind writes the title into the card text and attaches
 * onClickListener to the card root, and unbind removes that listener again. PaymentFlowItemHolder
 * creates the card binding in bindView, and its getBinding throws until then. onClickListener must
 * be set before bind, because bindClickable reads it through getOnClickListener, which throws
 * while it is null.
 */
package app.paymentflow;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import no.mivarex.minbank.R;
import app.ui.binding.ImageTextCardBinding;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public abstract class PaymentFlowItem extends EditTextModel<PaymentFlowItem.PaymentFlowItemHolder> {

    private String title;

    private Integer iconChevron;

    public View.OnClickListener onClickListener;

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_layout;
    }

    @Override
    public void bind(@NonNull PaymentFlowItemHolder holder) {
        Intrinsics.checkNotNullParameter(holder, StringLookup.get(11592));
        super.bind(holder);

        holder.getBinding().text.setText(title);
        // The title is written before the click handling is attached.
        bindClickable(holder);
    }

    private void bindClickable(PaymentFlowItemHolder holder) {
        ImageTextCardBinding binding = holder.getBinding();
        // The root is made clickable on every bind, so a reused view always reacts to taps.
        binding.getRoot().setClickable(true);
        binding.getRoot().setOnClickListener(getOnClickListener());
    }

    @Override
    public void unbind(@NonNull PaymentFlowItemHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.unbind(holder);

        // Clearing the listener keeps a recycled card from calling this model's handler.
        holder.getBinding().getRoot().setOnClickListener(null);
    }

    public final class PaymentFlowItemHolder extends EditTextModel.ViewHolder {

        public ImageTextCardBinding binding;

        public final ImageTextCardBinding getBinding() {
            ImageTextCardBinding imageTextCardBinding = this.binding;
            if (imageTextCardBinding != null) return imageTextCardBinding;
            // Throws when bindView has not yet run.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            return imageTextCardBinding;
        }

        public final void setBinding(ImageTextCardBinding imageTextCardBinding) {
            Intrinsics.checkNotNullParameter(imageTextCardBinding, "<set-?>");
            binding = imageTextCardBinding;
        }

        @Override
        protected void bindView(@NonNull View itemView) {
            Intrinsics.checkNotNullParameter(itemView, StringLookup.get(159));
            // Builds the binding from the item view and uses its root as the holder's view.
            ImageTextCardBinding binding = ImageTextCardBinding.bind(itemView);
            Intrinsics.checkNotNullExpressionValue(binding, "bind(...)");
            setBinding(binding);
            ConstraintLayout root = getBinding().getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            setView(root);
        }
    }

    public final String getTitle() {
        return title;
    }

    public final Integer getIconChevron() {
        return iconChevron;
    }

    public final void setTitleValue(String str) {
        this.title = str;
    }

    public final View.OnClickListener getOnClickListener() {
            View.OnClickListener onClickListener = this.onClickListener;
            if (onClickListener != null) {
                return onClickListener;
            }
            // A missing listener therefore fails at bind time rather than when the row is tapped.
            Intrinsics.throwUninitializedPropertyAccessException("onClickListener");
            return null;
    }


}
