/*
 * Epoxy model for a terms row built on PaymentFlowItem. setTitle and setOnClickListener call
 * onMutation before writing, while setSubtitle only sets the model id. addTo records the hashCode,
 * and handlePreBind and handlePostBind compare against it, so any field a setter changes must
 * appear in equals and hashCode. Unbind events reach the optional listener after the base class,
 * and visibility events reach theirs before it.
 */
package app.paymentflow;

import android.view.View;
import android.view.ViewParent;

import androidx.annotation.NonNull;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import strings.StringLookup;

public class TermsPaymentFlowItemModel extends PaymentFlowItem
        implements GeneratedModel<PaymentFlowItem.PaymentFlowItemHolder>,
                TermsPaymentFlowItemBuilder {
    /**
     * Only whether each listener is set counts in equals and hashCode.
     */
    private OnModelUnboundListener<TermsPaymentFlowItemModel, PaymentFlowItemHolder> boundListener;
    private OnModelVisibilityStateChangedListener<
                    TermsPaymentFlowItemModel, PaymentFlowItem.PaymentFlowItemHolder>
            visibilityStateChangedListener;
    private OnModelVisibilityChangedListener<
                    TermsPaymentFlowItemModel, PaymentFlowItem.PaymentFlowItemHolder>
            visibilityChangedListener;

    @Override
    public void addTo(@NonNull EpoxyController controller) {
        super.addTo(controller);
        // super.addTo adds the model; addWithDebugValidation then records its state for the bind
        // hooks.
        addWithDebugValidation(controller);
    }

    @Override
    public void unbind(@NonNull PaymentFlowItemHolder holder) {
        // The base class clears the click listener first, and then the optional listener runs.
        super.unbind(holder);
        if (boundListener != null) {
            boundListener.onModelUnbound(this, holder);
        }
    }

    @NonNull
    @Override
    protected PaymentFlowItemHolder createNewHolder(@NonNull ViewParent parent) {
        return new PaymentFlowItemHolder();
    }

    @Override
    public void handlePostBind(@NonNull PaymentFlowItemHolder object, int n) {
        // After binding at position n, compares the hashCode with the one recorded in addTo and
        // reports the looked-up message on a mismatch.
        validateStateHasNotChangedSinceAdded(
                StringLookup.get(12871),
                n);
    }

    @Override
    public void handlePreBind(
            @NonNull EpoxyViewHolder object,
            @NonNull PaymentFlowItemHolder object2,
            int n) {
        // The same check before binding catches, for example, a setTitle call made after addTo.
        validateStateHasNotChangedSinceAdded(
                "The model was changed between being added to the controller and being bound.", n);
    }

    @Override
    public void onVisibilityChanged(
            float f, float f2, int n, int n2, @NonNull PaymentFlowItemHolder holder) {
        // The listener sees the event first, then the base class handles it.
        if (visibilityChangedListener != null) {
            visibilityChangedListener.onVisibilityChanged(
                    this, holder, f, f2, n, n2);
        }
        super.onVisibilityChanged(f, f2, n, n2, holder);
    }

    @Override
    public void onVisibilityStateChanged(
            int n, @NonNull PaymentFlowItemHolder holder) {
        if (visibilityStateChangedListener != null) {
            visibilityStateChangedListener.onVisibilityStateChanged(this, holder, n);
        }
        super.onVisibilityStateChanged(n, holder);
    }

    @NonNull
    @Override
    public TermsPaymentFlowItemModel id(long id) {
        super.id(id);
        return this;
    }

    @NonNull
    @Override
    public TermsPaymentFlowItemModel setSubtitle(CharSequence charactersequence) {
        // Epoxy turns the text into the model id through its hash, and it is not kept as a field.
        // Two models with different subtitles can therefore be equal yet have different ids.
        super.id(charactersequence);
        return this;
    }

    @NonNull
    @Override
    public TermsPaymentFlowItemModel setOnClickListener(View.OnClickListener onClickListener) {
        // onMutation runs before the write, so a late change to an added model is caught.
        onMutation();
        this.onClickListener = onClickListener;
        return this;
    }

    @NonNull
    @Override
    public TermsPaymentFlowItemModel setTitle(String str) {
        // onMutation runs before the title changes, so a late change is caught before any state
        // changes.
        onMutation();
        super.setTitleValue(str);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof TermsPaymentFlowItemModel)) return false;
        if (!super.equals(o)) return false;
        TermsPaymentFlowItemModel that = (TermsPaymentFlowItemModel) o;
        // Swapping one non-null listener for another leaves the models equal, so Epoxy does not
        // rebind for that change.
        if ((boundListener == null) != (that.boundListener == null)) return false;
        if ((visibilityStateChangedListener == null)
                != (that.visibilityStateChangedListener == null)) return false;
        if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null))
            return false;
        if (getTitle() != null ? !getTitle().equals(that.getTitle())
                : that.getTitle() != null) return false;
        if (getIconChevron() != null ? !getIconChevron().equals(that.getIconChevron())
                : that.getIconChevron() != null) return false;
        if ((onClickListener == null) != (that.onClickListener == null)) return false;
        if (hintEnabled != that.hintEnabled) return false;
        if (getContentDescription() != null ? !getContentDescription().equals(that.getContentDescription())
                : that.getContentDescription() != null) return false;
        if (getHint() != null ? !getHint().equals(that.getHint()) : that.getHint() != null)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Follows equals field by field. For example, two models that differ only in title have
        // hashes that differ by the difference of the title hashes times 31 to the fifth power,
        // 28629151, modulo int overflow, because five steps follow the title.
        int result = super.hashCode();
        result = 31 * result + 0;
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
        result = 31 * result + (getIconChevron() != null ? getIconChevron().hashCode() : 0);
        result = 31 * result + (onClickListener != null ? 1 : 0);
        result = 31 * result + (hintEnabled ? 1 : 0);
        result = 31 * result + (getContentDescription() != null ? getContentDescription().hashCode() : 0);
        result = 31 * result + (getHint() != null ? getHint().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The base model's details follow after the closing brace.
        return "TermsPaymentFlowItemModel_{"
                + "title="
                + getTitle()
                + ", iconChevron="
                + getIconChevron()
                + ", onClickListener="
                + onClickListener
                + ", isEditable="
                + hintEnabled
                + ", accessibilityText="
                + getContentDescription()
                + ", accessibilityActionHint="
                + getHint()
                + "}"
                + super.toString();
    }
}
