/*
 * Epoxy model for a footer row, layered over FooterTextModel, that adds chainable setters,
 * listener dispatch and field-by-field equality. addTo puts the model into the controller and then
 * calls addWithDebugValidation. handlePreBind and handlePostBind both report through
 * validateStateHasNotChangedSinceAdded, whose check rests on the hashCode built here. Epoxy's
 * visibility and unbind callbacks arrive in two overload forms. Each is cast to FooterHolder,
 * handed to the matching listener field if one is set, and then forwarded to the parent
 * implementation.
 */
package app.ui.models;

import android.text.Spanned;
import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;

import strings.StringLookup;

/**
 * A model representing footer text.
 */
public class FooterTextModel2 extends FooterTextModel implements com.airbnb.epoxy.GeneratedModel, FooterModelBuilder {
    /**
     * dispatchBound passes the model and holder to this after super.unbind. equals and hashCode
     * look only at whether it is null.
     */
    private com.airbnb.epoxy.OnModelUnboundListener boundListener;
    /**
     * dispatchVisibilityChanged gives this the position. Only its presence counts toward equality
     * and the hash.
     */
    private com.airbnb.epoxy.OnModelVisibilityStateChangedListener visibilityChangedListener;
    /**
     * dispatchVisibilityStateChanged gives this the height and width figures. Only its presence
     * counts toward equality and the hash.
     */
    private com.airbnb.epoxy.OnModelVisibilityChangedListener visibilityStateChangedListener;
    @Override
    public void addTo(EpoxyController controller) {
        // The parent's addTo runs first, so addWithDebugValidation deals with a model that is
        // already in the controller.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    protected FooterHolder createNewHolder(ViewParent parent) {
        // Returns a fresh holder on every call. The parent view is not read.
        return new FooterHolder();
    }

    @Override
    public FooterTextModel2 spannedText(Spanned spannedText) {
        // Every property setter calls onMutation before writing its value. New setters should keep that
        // order.
        onMutation();
        super.setSpannedText(spannedText);
        return this;
    }

    @Override
    public FooterTextModel2 text(String text) {
        onMutation();
        // Writes the same backing value as setTitle, so whichever of the two is called last wins.
        super.setText11(text);
        return this;
    }

    /**
     * handlePostBind routes here. The report text is StringLookup entry 2869, passed to validateStateHasNotChangedSinceAdded with the position.
     */
    public void failBind(FooterHolder holder, int position) {
        String message = StringLookup.get(2869);
        validateStateHasNotChangedSinceAdded(message, position);
    }

    /**
     * handlePreBind routes here. Both holders are ignored, and only the position is reported.
     */
    public void rejectChangedBind(com.airbnb.epoxy.EpoxyViewHolder epoxyHolder, FooterHolder object, int position) {
        String message = "The model was changed between being added to the controller and being bound.";
        validateStateHasNotChangedSinceAdded(message, position);
    }

    @Override
    public FooterTextModel2 id(long id) {
        // Unlike the property setters, the id setters write the id without calling onMutation.
        super.id(id);
        return this;
    }

    /**
     * This is the CharSequence form of id, and it also skips onMutation.
     */
    public FooterTextModel2 setId(CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public FooterTextModel2 setCompositeId(CharSequence key, CharSequence... others) {
        // The parent id combines key with every entry of others. A call with only a key passes an
        // empty array.
        super.id(key, others);
        return this;
    }

    @Override
    public FooterTextModel2 clickListener(
            kotlin.jvm.functions.Function0 clickListener) {
        onMutation();
        super.setClickListener(clickListener);
        return this;
    }

    @Override
    public void onVisibilityChanged(float totalHeight, float offsetHeight, int totalWidth,
            int offsetWidth, com.airbnb.epoxy.EpoxyHolder object) {
        // Casts to FooterHolder, so any other holder type throws ClassCastException here.
        dispatchVisibilityStateChanged(totalHeight, offsetHeight, totalWidth, offsetWidth, (FooterHolder) object);
    }

    public void dispatchVisibilityStateChanged(float totalHeight, float visibleHeight,
            int totalWidth, int visibleWidth, FooterHolder object) {
        // The field is read once into a local, so the null check and the call use the same
        // reference.
        com.airbnb.epoxy.OnModelVisibilityChangedListener listener = visibilityStateChangedListener;
        if (listener != null) {
            listener.onVisibilityChanged(this, object, totalHeight, visibleHeight,
                    totalWidth, visibleWidth);
        }

        // This must be super.onVisibilityChanged. this.onVisibilityChanged leads back into this method and would recurse without
        // end.
        super.onVisibilityChanged(totalHeight, visibleHeight, totalWidth, visibleWidth, object);
    }

    @Override
    public void onVisibilityStateChanged(int position, com.airbnb.epoxy.EpoxyHolder object) {
        dispatchVisibilityChanged(position, (FooterHolder) object);
    }

    public void dispatchVisibilityChanged(int position, FooterHolder object) {
        com.airbnb.epoxy.OnModelVisibilityStateChangedListener listener = visibilityChangedListener;
        if (listener != null) {
            listener.onVisibilityStateChanged(this, object, position);
        }

        // This must be super.onVisibilityStateChanged. this.onVisibilityStateChanged leads back here and would recurse without end.
        super.onVisibilityStateChanged(position, object);
    }

    /**
     * setPaddingRes passes its argument unchanged to the same setPadding, so the two setters can
     * be swapped for one another.
     */
    public FooterTextModel2 padding(int padding) {
        onMutation();
        super.setPadding(padding);
        return this;
    }

    @Override
    public void handlePostBind(Object object, int position) {
        // Post-bind and pre-bind both end in validateStateHasNotChangedSinceAdded. Only the
        // message text differs.
        failBind((FooterHolder) object, position);
    }

    /**
     * setTextColorRes stores its argument unchanged through the same setTextColor.
     */
    public FooterTextModel2 textColor(int textColor) {
        onMutation();
        super.setTextColor(textColor);
        return this;
    }

    public void dispatchBound(FooterHolder object) {
        // unbind routes here. super.unbind runs first, and the bound listener sees the holder only
        // afterwards.
        super.unbind(object);
        com.airbnb.epoxy.OnModelUnboundListener listener = boundListener;
        if (listener != null) {
            listener.onModelUnbound(this, object);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof FooterTextModel2)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        FooterTextModel2 that = (FooterTextModel2) o;
        that.getClass();
        // Listeners compare by presence only. Two models holding different non-null listeners
        // still pass these checks.
        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
            return false;
        }
        if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
            return false;
        }
        // This comparison is null-safe. Two nulls match, while a null and a non-null value do not.
        if (getText() != null ? !getText().equals(that.getText()) : that.getText() != null) {
            return false;
        }
        if (getSpannedText() != null ? !getSpannedText().equals(that.getSpannedText()) : that.getSpannedText() != null) {
            return false;
        }
        // textColor and padding compare as plain numbers.
        if (getTextColor() != that.getTextColor()) {
            return false;
        }
        if (getPadding() != that.getPadding()) {
            return false;
        }
        // The click listener is compared by presence alone, so replacing one lambda with another
        // leaves the models equal.
        if ((getClickListener() == null) != (that.getClickListener() == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // The zero term still multiplies the running value. A super hash of 1 becomes 31 here.
        result = 31 * result + 0;
        // Each presence flag adds 1 or 0 after the multiply by 31, matching the presence-only
        // checks in equals.
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (getText() != null ? getText().hashCode() : 0);
        result = 31 * result + (getSpannedText() != null ? getSpannedText().hashCode() : 0);
        // Overflow in these sums wraps around. The result only has to agree for models that equals
        // treats as the same.
        result = 31 * result + getTextColor();
        result = 31 * result + getPadding();
        result = 31 * result + (getClickListener() != null ? 1 : 0);
        return result;
    }

    @Override
    public void onVisibilityChanged(float totalHeight, float offsetHeight, int totalWidth, int offsetWidth,
            Object object) {
        dispatchVisibilityStateChanged(totalHeight, offsetHeight, totalWidth, offsetWidth, (FooterHolder) object);
    }

    @Override
    public void onVisibilityStateChanged(int position, Object object) {
        dispatchVisibilityChanged(position, (FooterHolder) object);
    }

    @Override
    public void unbind(Object object) {
        dispatchBound((FooterHolder) object);
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyHolder, Object object, int position) {
        rejectChangedBind(epoxyHolder, (FooterHolder) object, position);
    }

    @Override
    public String toString() {
        // Lists text, spannedText, textColor and padding, then appends the parent's string.
        // Listeners and the click listener are left out.
        return "FooterTextModel_{"
                + "footerText="
                + getText()
                + ", footerSpannedText="
                + getSpannedText()
                + ", textColor="
                + getTextColor()
                + ", padding="
                + getPadding()
                + "}"
                + super.toString();
    }

    /**
     * The card list's key for this footer (its text and title), set as the model id like
     * ShimmerModel3.setLabel.
     */
    public FooterTextModel2 setFooterText(CharSequence key) {
        // Changes only the model id, through super.id and without onMutation. No text property is
        // touched.
        super.id(key);
        return this;
    }

    public FooterTextModel2 setTitle(String title) {
        // Writes the same field as text(String).
        onMutation();
        super.setText11(title);
        return this;
    }

    public FooterTextModel2 setPaddingRes(int paddingRes) {
        onMutation();
        super.setPadding(paddingRes);
        return this;
    }

    public FooterTextModel2 setTextColorRes(int textColorRes) {
        onMutation();
        super.setTextColor(textColorRes);
        return this;
    }
}
