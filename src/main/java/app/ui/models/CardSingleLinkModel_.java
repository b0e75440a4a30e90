/*
 * Epoxy model for a single-link promo card that sits on top of PromoCardBaseModel. It adds
 * chainable setters, Epoxy bind validation, visibility and unbind listener dispatch, and
 * value-based equality. Each property setter calls onMutation and then writes through the base
 * setter, and equals, hashCode and toString read the values back through the base getters. addTo
 * records the model for debug validation, and the pre- and post-bind hooks then check that its
 * hashCode has not changed since. Epoxy diffs models with equals and hashCode, so both must cover
 * the same properties whenever one is added.
 */
package app.ui.models;

import android.view.View;
import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.jvm.functions.Function0;

import strings.StringLookup;

public class CardSingleLinkModel_ extends PromoCardBaseModel implements GeneratedModel, CardSingleLinkBuilder {
    /**
     * Optional Epoxy callbacks. When one is set, it is invoked from the matching notify method,
     * and equals and hashCode count only whether each one is set.
     */
    private OnModelVisibilityStateChangedListener visibilityStateChangedListener;
    private OnModelVisibilityChangedListener visibilityChangedListener;
    private OnModelUnboundListener unboundListener;

    @Override
    protected PromoCardBaseModel.Holder createNewHolder(ViewParent parent) {
        return new PromoCardBaseModel.Holder();
    }

    /**
     * Reached after binding through handlePostBind. Epoxy's validateStateHasNotChangedSinceAdded
     * compares the current hashCode with the one stored when the model was added, and it throws
     * with the looked-up message if the two differ.
     */
    public void rejectBind(PromoCardBaseModel.Holder holder, int position) {
        validateStateHasNotChangedSinceAdded(StringLookup.get(4987), position);
    }

    /**
     * Runs the same check as rejectBind, but before binding through handlePreBind and with a
     * literal message. Neither holder argument is read.
     */
    public void onModelChangedBeforeBind(EpoxyViewHolder boundModelHolder, PromoCardBaseModel.Holder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        this.addWithDebugValidation(controller);
    }

    /**
     * Each builder method returns this so calls can chain. Property setters call onMutation before
     * writing.
     */
    @Override
    public CardSingleLinkModel_ id(CharSequence key) {
        // Unlike the property setters, id is not preceded by onMutation. The base id takes the
        // key, and returning this keeps the chain typed as CardSingleLinkModel_.
        super.id(key);
        return this;
    }

    @Override
    public CardSingleLinkModel_ maskedCardNumber(String maskedCardNumber) {
        // onMutation runs before the write so Epoxy can reject the change if the model is already
        // added to a controller. The value then goes to the base setter, and equals and hashCode
        // read it back from there.
        this.onMutation();
        super.setMaskedCardNumber(maskedCardNumber);
        return this;
    }

    @Override
    public CardSingleLinkModel_ cardNumberContentDescription(String cardNumberContentDescription) {
        this.onMutation();
        super.setCardNumberContentDescription(cardNumberContentDescription);
        return this;
    }

    @Override
    public CardSingleLinkModel_ cardHolderName(String cardHolderName) {
        this.onMutation();
        super.setCardHolderName(cardHolderName);
        return this;
    }

    @Override
    public CardSingleLinkModel_ showBackground(boolean showBackground) {
        this.onMutation();
        // This is a primitive, so equals compares it with != and hashCode adds 1 for true and 0
        // for false.
        super.setShowBackground(showBackground);
        return this;
    }

    @Override
    public CardSingleLinkModel_ status(String status) {
        // status is stored as a String through setStatus and compared null-safely in equals, like
        // the other text fields.
        this.onMutation();
        super.setStatus(status);
        return this;
    }

    @Override
    public CardSingleLinkModel_ statusTextColor(Integer statusTextColor) {
        this.onMutation();
        // Null is accepted. equals treats two nulls as equal, and hashCode counts a null as 0.
        super.setStatusTextColor(statusTextColor);
        return this;
    }

    @Override
    public CardSingleLinkModel_ vendorIcon(Integer vendorIcon) {
        this.onMutation();
        super.setVendorIcon(vendorIcon);
        return this;
    }

    @Override
    public CardSingleLinkModel_ mcPromotionText(String mcPromotionText) {
        this.onMutation();
        super.setMcPromotionText(mcPromotionText);
        return this;
    }

    @Override
    public CardSingleLinkModel_ accessibilityActionHint(String accessibilityActionHint) {
        this.onMutation();
        super.setAccessibilityActionHint(accessibilityActionHint);
        return this;
    }

    @Override
    public CardSingleLinkModel_ cardClickListener(View.OnClickListener cardClickListener) {
        this.onMutation();
        // The listener is stored through the base setter. equals and hashCode look only at whether
        // a click listener is present, so replacing one listener instance with another does not
        // make two models differ.
        super.setCardClickListener(cardClickListener);
        return this;
    }

    @Override
    public CardSingleLinkModel_ actionCallback(Function0 actionCallback) {
        this.onMutation();
        // As with the click listener, only the presence of the callback counts in equals and
        // hashCode.
        super.setActionCallback(actionCallback);
        return this;
    }

    @Override
    public CardSingleLinkModel_ id(long id) {
        // Sets a numeric id through the base and, like the other id overload, skips onMutation.
        super.id(id);
        return this;
    }

    public void notifyVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, PromoCardBaseModel.Holder holder) {
        // The external listener, if one is set, hears the change before the base
        // onVisibilityChanged runs. With no listener, only the base handler runs.
        if (this.visibilityChangedListener != null) {
            this.visibilityChangedListener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }

        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    public void notifyVisibilityStateChanged(int newState, PromoCardBaseModel.Holder holder) {
        // Same order as for visibility changes: the listener runs first, then the base
        // onVisibilityStateChanged.
        if (this.visibilityStateChangedListener != null) {
            this.visibilityStateChangedListener.onVisibilityStateChanged(this, holder, newState);
        }

        super.onVisibilityStateChanged(newState, holder);
    }

    public void notifyModelUnbound(PromoCardBaseModel.Holder holder) {
        // Here the base unbind runs before the listener is told, which is the reverse of the order
        // used by the visibility methods.
        super.unbind(holder);
        if (this.unboundListener != null) {
            this.unboundListener.onModelUnbound(this, holder);
        }

    }

    @Override
    public void handlePostBind(Object holder, int position) {
        // Epoxy calls this after binding. The cast throws ClassCastException if the holder is not
        // a PromoCardBaseModel.Holder.
        this.rejectBind((PromoCardBaseModel.Holder) holder, position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, Object holder, int position) {
        // Epoxy calls this before binding, and it runs the same hash check as rejectBind.
        this.onModelChangedBeforeBind(viewHolder, (PromoCardBaseModel.Holder) holder, position);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, EpoxyHolder holder) {
        // Both onVisibilityStateChanged overloads, the EpoxyHolder one and the Object one, cast
        // the holder and route to notifyVisibilityStateChanged.
        this.notifyVisibilityStateChanged(visibilityState, (PromoCardBaseModel.Holder) holder);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, EpoxyHolder holder) {
        // Both onVisibilityChanged overloads cast the holder and route to notifyVisibilityChanged,
        // so listener and base always see the same call.
        this.notifyVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (PromoCardBaseModel.Holder) holder);
    }

    @Override
    public void unbind(Object holder) {
        // This is Epoxy's unbind entry point. It delegates so that the unbound listener is
        // notified after the base unbind.
        this.notifyModelUnbound((PromoCardBaseModel.Holder) holder);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, Object holder) {
        this.notifyVisibilityStateChanged(visibilityState, (PromoCardBaseModel.Holder) holder);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object holder) {
        this.notifyVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (PromoCardBaseModel.Holder) holder);
    }

    @Override
    public String toString() {
        // Lists the card fields and then appends the base toString. Null getters print as null.
        return "CardSingleLinkModel_{maskedCardNumber=" + this.getMaskedCardNumber() + ", cardNumberContentDescription=" + this.getCardNumberContentDescription() + ", cardHolderName=" + this.getCardHolderName() + ", showBackground=" + this.getShowBackground() + ", status=" + this.getStatus() + ", statusTextColor=" + this.getStatusTextColor() + ", vendorIcon=" + this.getVendorIcon() + ", mcPromotionText=" + this.getMcPromotionText() + ", accessibilityActionHint=" + this.getAccessibilityActionHint() + ", cardClickListener=" + this.getCardClickListener() + "}" + super.toString();
    }

    @Override
    public boolean equals(Object o) {
        // Checks run in this order: identity, then instanceof, then base equality, then listener
        // presence, then each property. The first mismatch returns false.
        if (o == this) {
            return true;
        } else if (!(o instanceof CardSingleLinkModel_)) {
            return false;
        } else if (!super.equals(o)) {
            return false;
        } else {
            CardSingleLinkModel_ that = (CardSingleLinkModel_) o;
            // The expression a == null != (b == null) is true when exactly one side has a
            // listener. So listener instances never make two models differ; only their presence
            // does.
            if (this.unboundListener == null != (that.unboundListener == null)) {
                return false;
            } else if (this.visibilityStateChangedListener == null != (that.visibilityStateChangedListener == null)) {
                return false;
            } else if (this.visibilityChangedListener == null != (that.visibilityChangedListener == null)) {
                return false;
            }
            // Null-safe comparison: two nulls match, a single null is a mismatch, and otherwise
            // equals decides. The same pattern repeats for each nullable property below.
            if (this.getMaskedCardNumber() != null) {
                if (!this.getMaskedCardNumber().equals(that.getMaskedCardNumber())) {
                    return false;
                }
            } else if (that.getMaskedCardNumber() != null) {
                return false;
            }
            if (this.getCardNumberContentDescription() != null) {
                if (!this.getCardNumberContentDescription().equals(that.getCardNumberContentDescription())) {
                    return false;
                }
            } else if (that.getCardNumberContentDescription() != null) {
                return false;
            }
            if (this.getCardHolderName() != null) {
                if (!this.getCardHolderName().equals(that.getCardHolderName())) {
                    return false;
                }
            } else if (that.getCardHolderName() != null) {
                return false;
            }
            if (this.getShowBackground() != that.getShowBackground()) {
                return false;
            }
            if (this.getStatus() != null) {
                if (!this.getStatus().equals(that.getStatus())) {
                    return false;
                }
            } else if (that.getStatus() != null) {
                return false;
            }
            if (this.getStatusTextColor() != null) {
                if (!this.getStatusTextColor().equals(that.getStatusTextColor())) {
                    return false;
                }
            } else if (that.getStatusTextColor() != null) {
                return false;
            }
            if (this.getVendorIcon() != null) {
                if (!this.getVendorIcon().equals(that.getVendorIcon())) {
                    return false;
                }
            } else if (that.getVendorIcon() != null) {
                return false;
            }
            if (this.getMcPromotionText() != null) {
                if (!this.getMcPromotionText().equals(that.getMcPromotionText())) {
                    return false;
                }
            } else if (that.getMcPromotionText() != null) {
                return false;
            }
            if (this.getAccessibilityActionHint() != null) {
                if (!this.getAccessibilityActionHint().equals(that.getAccessibilityActionHint())) {
                    return false;
                }
            } else if (that.getAccessibilityActionHint() != null) {
                return false;
            }
            // Callbacks and click listeners are compared by presence only, mirroring the listener
            // fields above.
            if (this.getActionCallback() == null != (that.getActionCallback() == null)) {
                return false;
            }
            return this.getCardClickListener() == null == (that.getCardClickListener() == null);
        }
    }

    @Override
    public int hashCode() {
        // Starts from the base hash and folds in each field as 31 * result + value, in the same
        // set that equals compares, so equal models hash alike. Overflow wraps around. For
        // example, with a base hash of 1 the zero slot gives 31, and three unset listeners give
        // 923521 before the first string field is added.
        int result = super.hashCode();
        // A fixed zero slot. It adds nothing, but it still multiplies the running value by 31.
        result = 31 * result + 0;
        result = 31 * result + (this.unboundListener != null ? 1 : 0);
        result = 31 * result + (this.visibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (this.visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (this.getMaskedCardNumber() != null ? this.getMaskedCardNumber().hashCode() : 0);
        result = 31 * result + (this.getCardNumberContentDescription() != null ? this.getCardNumberContentDescription().hashCode() : 0);
        result = 31 * result + (this.getCardHolderName() != null ? this.getCardHolderName().hashCode() : 0);
        result = 31 * result + (this.getShowBackground() ? 1 : 0);
        result = 31 * result + (this.getStatus() != null ? this.getStatus().hashCode() : 0);
        result = 31 * result + (this.getStatusTextColor() != null ? this.getStatusTextColor().hashCode() : 0);
        result = 31 * result + (this.getVendorIcon() != null ? this.getVendorIcon().hashCode() : 0);
        result = 31 * result + (this.getMcPromotionText() != null ? this.getMcPromotionText().hashCode() : 0);
        result = 31 * result + (this.getAccessibilityActionHint() != null ? this.getAccessibilityActionHint().hashCode() : 0);
        // Presence only, matching equals.
        result = 31 * result + (this.getActionCallback() != null ? 1 : 0);
        result = 31 * result + (this.getCardClickListener() != null ? 1 : 0);
        return result;
    }
}
