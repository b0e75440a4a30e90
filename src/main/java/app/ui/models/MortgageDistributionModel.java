/*
 * Concrete Epoxy model for a distribution pie item, built on DistributionPieModel and its Holder.
 * Its chainable setters each call onMutation and then store one superclass property. equals and
 * hashCode compare those properties plus whether each of the three optional listeners is set,
 * which is what Epoxy uses to tell whether a model changed. On adding to a controller it registers
 * for debug validation, and handlePreBind and handlePostBind then check that the model has not
 * changed since it was added. The unbind and typed visibility handlers call the superclass and
 * notify the matching listener when one is set.
 */
package app.ui.models;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;

import strings.StringLookup;

/** Epoxy model for the mortgage calculator distribution item. */
public class MortgageDistributionModel extends DistributionPieModel implements com.airbnb.epoxy.GeneratedModel, TextItemBuilder {
    /**
     * Optional listeners; equals and hashCode look only at whether each is null, not at which
     * listener it holds.
     */
    private com.airbnb.epoxy.OnModelUnboundListener onModelUnboundListener;
    private com.airbnb.epoxy.OnModelVisibilityStateChangedListener onModelVisibilityStateChangedListener;
    private com.airbnb.epoxy.OnModelVisibilityChangedListener onModelVisibilityChangedListener;

    /**
     * super.addTo runs first and addWithDebugValidation second; the later
     * validateStateHasNotChangedSinceAdded calls rely on that registration.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * The parent is ignored; each call returns a new Holder.
     */
    @Override
    protected DistributionPieModel.Holder createNewHolder(ViewParent parent) {
        return new DistributionPieModel.Holder();
    }

    /**
     * Every content setter runs onMutation() before storing the value and then returns this for chaining;
     * new setters should keep that order.
     */
    @Override
    public MortgageDistributionModel margin(float percentage) {
        onMutation();
        super.setDistribution1Percentage(percentage);
        return this;
    }

    /**
     * weight stores distribution2Percentage, the second of the two floats that equals compares
     * with Float.compare.
     */
    @Override
    public MortgageDistributionModel weight(float percentage) {
        onMutation();
        super.setDistribution2Percentage(percentage);
        return this;
    }

    /**
     * setLabel and setHint store the first and second distribution titles; setHeading and setValue
     * store the matching values.
     */
    @Override
    public MortgageDistributionModel setLabel(String title) {
        onMutation();
        super.setDistributionOneTitle(title);
        return this;
    }

    @Override
    public MortgageDistributionModel setHeading(String value) {
        onMutation();
        super.setDistributionOneValue(value);
        return this;
    }

    @Override
    public MortgageDistributionModel setHint(String title) {
        onMutation();
        super.setDistributionTwoTitle(title);
        return this;
    }

    /**
     * handlePostBind, onVisibilityChanged, onVisibilityStateChanged, unbind and handlePreBind take Object and cast it to DistributionPieModel.Holder, so any other
     * holder type throws ClassCastException.
     */
    @Override
    public void handlePostBind(Object object, int position) {
        handlePostBind((DistributionPieModel.Holder) object, position);
    }

    @Override
    public MortgageDistributionModel setValue(String value) {
        onMutation();
        super.setDistributionTwoValue(value);
        return this;
    }

    /**
     * The holder is ignored; only a looked-up message and the position reach the check.
     */
    public void handlePostBind(DistributionPieModel.Holder holder, int position) {
        validateStateHasNotChangedSinceAdded(StringLookup.get(592), position);
    }

    /**
     * The holders are ignored here; only the fixed message and the position reach validateStateHasNotChangedSinceAdded.
     */
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, DistributionPieModel.Holder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * setDescription stores the header, the first field toString prints.
     */
    @Override
    public MortgageDistributionModel setDescription(String header) {
        onMutation();
        super.setHeader(header);
        return this;
    }

    /**
     * id and text go straight to the superclass without calling onMutation here, and both return
     * this for chaining.
     */
    @Override
    public MortgageDistributionModel id(long id) {
        super.id(id);
        return this;
    }

    /**
     * No text is stored: the sequence goes to super.id(CharSequence), which derives the model id
     * from it, so two models given the same sequence get the same id.
     */
    @Override
    public MortgageDistributionModel text(CharSequence sequence) {
        super.id(sequence);
        return this;
    }

    /**
     * Checks run cheapest first: identity, type, superclass equality, listener presence, then each
     * content field. Any field added here must also go into hashCode, or equal models could hash
     * differently.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof MortgageDistributionModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        MortgageDistributionModel other = (MortgageDistributionModel) o;
        if ((onModelUnboundListener == null) != (other.onModelUnboundListener == null)) {
            return false;
        }
        if ((onModelVisibilityStateChangedListener == null) != (other.onModelVisibilityStateChangedListener == null)) {
            return false;
        }
        if ((onModelVisibilityChangedListener == null) != (other.onModelVisibilityChangedListener == null)) {
            return false;
        }
        if (getHeader() != null ? !getHeader().equals(other.getHeader()) : other.getHeader() != null) {
            return false;
        }
        if (getDistributionOneTitle() != null ? !getDistributionOneTitle().equals(other.getDistributionOneTitle()) : other.getDistributionOneTitle() != null) {
            return false;
        }
        if (getDistributionOneValue() != null ? !getDistributionOneValue().equals(other.getDistributionOneValue()) : other.getDistributionOneValue() != null) {
            return false;
        }
        if (getDistributionTwoTitle() != null ? !getDistributionTwoTitle().equals(other.getDistributionTwoTitle()) : other.getDistributionTwoTitle() != null) {
            return false;
        }
        if (getDistributionTwoValue() != null ? !getDistributionTwoValue().equals(other.getDistributionTwoValue()) : other.getDistributionTwoValue() != null) {
            return false;
        }
        // Float.compare treats 0.0f and -0.0f as different and NaN as equal to NaN, so margin(0f)
        // and margin(-0f) produce unequal models.
        if (Float.compare(other.getDistribution1Percentage(), getDistribution1Percentage()) != 0) {
            return false;
        }
        if (Float.compare(other.getDistribution2Percentage(), getDistribution2Percentage()) != 0) {
            return false;
        }
        if (getRepaymentAmountText() != null ? !getRepaymentAmountText().equals(other.getRepaymentAmountText()) : other.getRepaymentAmountText() != null) {
            return false;
        }
        return true;
    }

    /**
     * The listener sees the change before the superclass handler runs. This calls super.onVisibilityChanged
     * directly because this class's own onVisibilityChanged forwards here, and calling onVisibilityChanged without super would
     * recurse until the stack overflows.
     */
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int heightVisible, int widthVisible, DistributionPieModel.Holder holder) {
        com.airbnb.epoxy.OnModelVisibilityChangedListener listener = this.onModelVisibilityChangedListener;
        if (listener != null) {
            listener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, heightVisible, widthVisible);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, heightVisible, widthVisible, holder);
    }

    /**
     * Same order as onVisibilityChanged: the listener first, then super.onVisibilityStateChanged. That must stay a super
     * call, since onVisibilityStateChanged below forwards here.
     */
    public void onVisibilityStateChanged(int visibilityState, DistributionPieModel.Holder holder) {
        com.airbnb.epoxy.OnModelVisibilityStateChangedListener listener = this.onModelVisibilityStateChangedListener;
        if (listener != null) {
            listener.onVisibilityStateChanged(this, holder, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    /**
     * setIcon stores repaymentAmountText, the last field equals and hashCode check.
     */
    @Override
    public MortgageDistributionModel setIcon(String text) {
        onMutation();
        super.setRepaymentAmountText(text);
        return this;
    }

    /**
     * Starts from the superclass hash and folds each term in as h = h * 31 + term, in the same
     * field order as equals, with int overflow wrapping. A set listener adds 1, a null string adds
     * 0, and a float adds its floatToIntBits value unless it equals 0.0F. For example, 0.5f adds
     * 1056964608 (0x3F000000). -0.0f also compares equal to 0.0F and adds 0, which only lets two
     * unequal models share a hash.
     */
    @Override
    public int hashCode() {
        // The "+ 0" term stands for a listener that is never set
        return (((((((((((super.hashCode() * 31 + 0) * 31 + (onModelUnboundListener != null ? 1 : 0)) * 31 + (onModelVisibilityStateChangedListener != null ? 1 : 0)) * 31
                + (onModelVisibilityChangedListener == null ? 0 : 1)) * 31 + (getHeader() != null ? getHeader().hashCode() : 0)) * 31
                + (getDistributionOneTitle() != null ? getDistributionOneTitle().hashCode() : 0)) * 31 + (getDistributionOneValue() != null ? getDistributionOneValue().hashCode() : 0)) * 31
                + (getDistributionTwoTitle() != null ? getDistributionTwoTitle().hashCode() : 0)) * 31 + (getDistributionTwoValue() != null ? getDistributionTwoValue().hashCode() : 0)) * 31
                + (getDistribution1Percentage() != 0.0F ? Float.floatToIntBits(getDistribution1Percentage()) : 0)) * 31
                + (getDistribution2Percentage() != 0.0F ? Float.floatToIntBits(getDistribution2Percentage()) : 0)) * 31 + (getRepaymentAmountText() != null ? getRepaymentAmountText().hashCode() : 0);
    }

    /**
     * Opposite order to the visibility handlers: the superclass unbinds the holder first, and only
     * then is the listener told, with the same holder.
     */
    public void unbind(DistributionPieModel.Holder holder) {
        super.unbind(holder);
        com.airbnb.epoxy.OnModelUnboundListener listener = this.onModelUnboundListener;
        if (listener != null) {
            listener.onModelUnbound(this, holder);
        }
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, Object object, int position) {
        handlePreBind(viewHolder, (DistributionPieModel.Holder) object, position);
    }

    /**
     * Prints the content fields but not the listeners, then appends super.toString().
     */
    @Override
    public String toString() {
        return "MortgageCalculatorDistributionModel_{header=" + getHeader() + ", distributionOneTitle=" + getDistributionOneTitle()
                + ", distributionOneValue=" + getDistributionOneValue() + ", distributionTwoTitle=" + getDistributionTwoTitle() + ", distributionTwoValue=" + getDistributionTwoValue()
                + ", distribution1Percentage=" + getDistribution1Percentage() + ", distribution2Percentage=" + getDistribution2Percentage() + ", repaymentAmountText="
                + getRepaymentAmountText() + "}" + super.toString();
    }

    /**
     * The EpoxyHolder forms of onVisibilityChanged and onVisibilityStateChanged both route through the public handlers, so the listener fires whichever entry
     * point is used.
     */
}
