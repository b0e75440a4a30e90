/*
 * Epoxy model for a link card, layered over LinkCardBaseModel, with chainable setters, listener
 * dispatch and field-by-field equality. Property setters write through to the parent and return
 * this, while the id setters write the id without onMutation. addTo registers the model with the
 * controller and then calls addWithDebugValidation. Both bind hooks report through
 * validateStateHasNotChangedSinceAdded, which depends on hashCode. Epoxy's visibility and unbind
 * callbacks are cast to PromotionHolder, given to the matching listener if one is set, and then
 * passed to the parent.
 */
package app.ui.models;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;

import strings.StringLookup;

/**
 * A model for a link card with an image, a link text and an icon.
 */
public class LinkCardModel extends LinkCardBaseModel implements com.airbnb.epoxy.GeneratedModel, IconModelBuilder {
    /**
     * dispatchBound hands the model and holder to this after super.unbind. Only whether it is null
     * counts in equals and hashCode.
     */
    private com.airbnb.epoxy.OnModelUnboundListener boundListener;
    /**
     * dispatchVisibilityChanged gives this the position. Only its presence counts toward equality.
     */
    private com.airbnb.epoxy.OnModelVisibilityStateChangedListener visibilityChangedListener;
    /**
     * dispatchVisibilityStateChanged gives this the size figures. Only its presence counts toward
     * equality.
     */
    private com.airbnb.epoxy.OnModelVisibilityChangedListener visibilityStateChangedListener;
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // The parent adds the model to the controller before addWithDebugValidation runs.
        addWithDebugValidation(controller);
    }

    @Override
    public LinkCardModel backgroundColor(Integer backgroundColor) {
        // Every property setter calls onMutation before writing its value. New setters should keep that
        // order.
        onMutation();
        // backgroundColor is an Integer, so null is accepted here and compared null-safely in
        // equals.
        super.setBackgroundColor(backgroundColor);
        return this;
    }

    @Override
    public LinkCardModel clickListener(
            kotlin.jvm.functions.Function0 clickListener) {
        onMutation();
        super.setClickListener(clickListener);
        return this;
    }

    @Override
    protected PromotionHolder createNewHolder(ViewParent parent) {
        // Returns a new PromotionHolder on every call. The parent view is not used.
        return new PromotionHolder();
    }

    /**
     * handlePostBind routes here. The report text is StringLookup entry 2863, passed to validateStateHasNotChangedSinceAdded with the position.
     */
    public void failBind(PromotionHolder holder, int position) {
        String message = StringLookup.get(2863);
        validateStateHasNotChangedSinceAdded(message, position);
    }

    /**
     * handlePreBind routes here. Both holders are ignored, and only the position is reported.
     */
    public void rejectChangedBind(com.airbnb.epoxy.EpoxyViewHolder epoxyHolder, PromotionHolder object,
            int position) {
        String message = "The model was changed between being added to the controller and being bound.";
        // Runs the same check as failBind, but with a fixed message.
        validateStateHasNotChangedSinceAdded(message, position);
    }

    @Override
    public LinkCardModel linkIconRes(int linkIconRes) {
        onMutation();
        // This setter takes a plain int, so unlike imageRes and backgroundColor it has no null
        // case.
        super.setLinkIconRes(linkIconRes);
        return this;
    }

    @Override
    public LinkCardModel id(long id) {
        // The id setters skip onMutation, unlike the property setters.
        super.id(id);
        return this;
    }

    /**
     * Unlike the property setters, this skips onMutation. A call with no arguments passes an empty array,
     * not null.
     */
    @Override
    public LinkCardModel setValues(Number... values) {
        super.id(values);
        return this;
    }

    @Override
    public LinkCardModel imageRes(Integer imageRes) {
        onMutation();
        // imageRes may be null. equals treats two nulls as matching.
        super.setImageRes(imageRes);
        return this;
    }

    @Override
    public void onVisibilityChanged(float totalHeight, float offsetHeight, int totalWidth,
            int offsetWidth, com.airbnb.epoxy.EpoxyHolder object) {
        // Casts to PromotionHolder. Any other holder type throws ClassCastException.
        dispatchVisibilityStateChanged(totalHeight, offsetHeight, totalWidth, offsetWidth, (PromotionHolder) object);
    }

    public void dispatchVisibilityStateChanged(float totalHeight, float visibleHeight,
            int totalWidth, int visibleWidth, PromotionHolder object) {
        // The field is read once, so the null check and the call see the same listener.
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
        dispatchVisibilityChanged(position, (PromotionHolder) object);
    }

    public void dispatchVisibilityChanged(int position, PromotionHolder object) {
        com.airbnb.epoxy.OnModelVisibilityStateChangedListener listener = visibilityChangedListener;
        if (listener != null) {
            listener.onVisibilityStateChanged(this, object, position);
        }

        // This must be super.onVisibilityStateChanged. this.onVisibilityStateChanged leads back here and would recurse without end.
        super.onVisibilityStateChanged(position, object);
    }

    @Override
    public LinkCardModel bottomLinkText(String bottomLinkText) {
        onMutation();
        // This is the value that toString labels as text.
        super.setBottomLinkText(bottomLinkText);
        return this;
    }

    @Override
    public void handlePostBind(Object object, int position) {
        // Post-bind and pre-bind both reach validateStateHasNotChangedSinceAdded. They differ only
        // in the message.
        failBind((PromotionHolder) object, position);
    }

    public void dispatchBound(PromotionHolder object) {
        // unbind routes here. super.unbind runs first, and the bound listener comes afterwards.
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
        if (!(o instanceof LinkCardModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        LinkCardModel that = (LinkCardModel) o;
        that.getClass();
        // Listeners count only by presence, so two different non-null listeners still compare
        // equal.
        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
            return false;
        }
        if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
            return false;
        }
        // Integer fields go through equals, so separately boxed but equal values still match.
        if (getImageRes() != null ? !getImageRes().equals(that.getImageRes()) : that.getImageRes() != null) {
            return false;
        }
        if (getBottomLinkText() != null ? !getBottomLinkText().equals(that.getBottomLinkText()) : that.getBottomLinkText() != null) {
            return false;
        }
        // linkIconRes is compared directly with !=.
        if (getLinkIconRes() != that.getLinkIconRes()) {
            return false;
        }
        if (getBackgroundColor() != null ? !getBackgroundColor().equals(that.getBackgroundColor()) : that.getBackgroundColor() != null) {
            return false;
        }
        // The click listener compares by presence alone, so swapping one lambda for another leaves
        // the models equal.
        if ((getClickListener() == null) != (that.getClickListener() == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // The zero term still multiplies. A super hash of 2 becomes 62 here.
        result = 31 * result + 0;
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
        // A null Integer adds 0, and Integer 0 also hashes to 0. The hash cannot tell them apart,
        // but equals can.
        result = 31 * result + (getImageRes() != null ? getImageRes().hashCode() : 0);
        result = 31 * result + (getBottomLinkText() != null ? getBottomLinkText().hashCode() : 0);
        // Overflow wraps around. The hash only has to agree for models that equals accepts.
        result = 31 * result + getLinkIconRes();
        result = 31 * result + (getBackgroundColor() != null ? getBackgroundColor().hashCode() : 0);
        result = 31 * result + (getClickListener() != null ? 1 : 0);
        return result;
    }

    @Override
    public void onVisibilityChanged(float totalHeight, float offsetHeight, int totalWidth, int offsetWidth,
            Object object) {
        dispatchVisibilityStateChanged(totalHeight, offsetHeight, totalWidth, offsetWidth, (PromotionHolder) object);
    }

    @Override
    public void onVisibilityStateChanged(int position, Object object) {
        dispatchVisibilityChanged(position, (PromotionHolder) object);
    }

    @Override
    public void unbind(Object object) {
        dispatchBound((PromotionHolder) object);
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyHolder, Object object, int position) {
        rejectChangedBind(epoxyHolder, (PromotionHolder) object, position);
    }

    @Override
    public String toString() {
        // Leaves out the listeners and the click listener. The text and icon labels show
        // bottomLinkText and linkIconRes.
        return "LinkCardModel_{"
                + "imageRes="
                + getImageRes()
                + ", text="
                + getBottomLinkText()
                + ", icon="
                + getLinkIconRes()
                + ", backgroundColor="
                + getBackgroundColor()
                + "}"
                + super.toString();
    }
}
