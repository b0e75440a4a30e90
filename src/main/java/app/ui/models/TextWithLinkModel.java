/*
 * Epoxy model for a link row with an optional footer, extending LinkItemModel with chainable
 * setters, listener dispatch and field-by-field equality. Property setters write through to the
 * parent and return this, while the id setters write the id without onMutation. Unbinding goes
 * through clearHolder, which runs the parent's clearHolder and then informs the unbound listener.
 * Visibility callbacks in both the Object and the EpoxyHolder forms are cast to LinkHolder, passed
 * to the set listener if any, and then forwarded to the parent. addTo, handlePreBind and
 * handlePostBind tie the model to validateStateHasNotChangedSinceAdded, whose check depends on
 * hashCode.
 */
package app.ui.models;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;

import strings.StringLookup;

/**
 * A model for a link item with a link title and a footer title.
 */
public class TextWithLinkModel extends LinkItemModel implements com.airbnb.epoxy.GeneratedModel, TextWithLinkModelBuilder {

    /**
     * clearHolder gives this the model and holder after the parent's clearHolder has run. Only its
     * presence counts in equals.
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
        // The parent adds the model to the controller first, and addWithDebugValidation runs after
        // it.
        addWithDebugValidation(controller);
    }

    @Override
    public void clearHolder(LinkHolder holder) {
        // The parent's clearHolder runs before the listener, so the listener sees a holder that
        // the parent has already processed.
        super.clearHolder(holder);
        // The field is read once into a local, so the null check and the call use the same
        // reference.
        com.airbnb.epoxy.OnModelUnboundListener listener = boundListener;
        if (listener != null) {
            listener.onModelUnbound(this, holder);
        }
    }

    @Override
    public TextWithLinkModel contentDescription(String contentDescription) {
        // Every property setter calls onMutation before writing its value. New setters should keep that
        // order.
        onMutation();
        // toString shows this value as accessibilityActionHint.
        super.setContentDescription(contentDescription);
        return this;
    }

    @Override
    protected LinkHolder createNewHolder(ViewParent parent) {
        // Returns a new LinkHolder on every call. The parent view is not read.
        return new LinkHolder();
    }

    @Override
    public TextWithLinkModel footerIconRes(Integer footerIconRes) {
        onMutation();
        // footerIconRes is an Integer and may be null. equals compares it null-safely.
        super.setFooterIconRes(footerIconRes);
        return this;
    }

    @Override
    public TextWithLinkModel footerText(String footerText) {
        onMutation();
        super.setFooterText(footerText);
        return this;
    }

    @Override
    public void handlePostBind(Object object, int position) {
        // The post-bind hook goes to failBind, and the pre-bind hook goes to rejectChangedBind.
        failBind((LinkHolder) object, position);
    }

    /**
     * The report text is StringLookup entry 2345, passed to validateStateHasNotChangedSinceAdded together with the position.
     */
    public void failBind(LinkHolder holder, int position) {
        String message = StringLookup.get(2345);
        validateStateHasNotChangedSinceAdded(message, position);
    }

    /**
     * handlePreBind routes here. Both holders are ignored, and only the position goes into the report.
     */
    public void rejectChangedBind(com.airbnb.epoxy.EpoxyViewHolder epoxyHolder, LinkHolder object, int position) {
        String message = "The model was changed between being added to the controller and being bound.";
        // Runs the same check as failBind; only the message differs.
        validateStateHasNotChangedSinceAdded(message, position);
    }

    @Override
    public TextWithLinkModel iconRes(Integer iconRes) {
        onMutation();
        // iconRes may be null. Two nulls count as equal.
        super.setIconRes(iconRes);
        return this;
    }

    @Override
    public TextWithLinkModel id(long id) {
        // The id setters skip onMutation, unlike the property setters.
        super.id(id);
        return this;
    }

    @Override
    public TextWithLinkModel setId(CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public TextWithLinkModel setCompositeId(CharSequence key, CharSequence... others) {
        // The parent id combines key with every entry of others. A key alone passes an empty
        // array.
        super.id(key, others);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof TextWithLinkModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        TextWithLinkModel that = (TextWithLinkModel) o;
        that.getClass();
        // Listeners compare by presence only, so two different non-null listeners still match.
        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
            return false;
        }
        if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
            return false;
        }
        // Each nullable field uses this null-safe form. Two nulls match, while a null and a value
        // do not.
        if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
            return false;
        }
        if (getFooterText() != null ? !getFooterText().equals(that.getFooterText()) : that.getFooterText() != null) {
            return false;
        }
        if (getIconRes() != null ? !getIconRes().equals(that.getIconRes()) : that.getIconRes() != null) {
            return false;
        }
        if (getLaunchIconRes() != null ? !getLaunchIconRes().equals(that.getLaunchIconRes()) : that.getLaunchIconRes() != null) {
            return false;
        }
        if (getContentDescription() != null ? !getContentDescription().equals(that.getContentDescription()) : that.getContentDescription() != null) {
            return false;
        }
        if (getFooterIconRes() != null ? !getFooterIconRes().equals(that.getFooterIconRes()) : that.getFooterIconRes() != null) {
            return false;
        }
        // launchIconHidden is compared directly as a boolean.
        if (getLaunchIconHidden() != that.getLaunchIconHidden()) {
            return false;
        }
        // The click listener counts only by presence, so replacing one lambda with another keeps
        // the models equal.
        if ((getClickListener() == null) != (that.getClickListener() == null)) {
            return false;
        }
        return true;
    }

    @Override
    public TextWithLinkModel launchIconRes(Integer launchIconRes) {
        onMutation();
        // launchIconRes is an Integer and may be null.
        super.setLaunchIconRes(launchIconRes);
        return this;
    }

    @Override
    public TextWithLinkModel title(String title) {
        onMutation();
        // This is the value that toString labels as linkTitle.
        super.setTitle(title);
        return this;
    }

    @Override
    public TextWithLinkModel clickListener(
            kotlin.jvm.functions.Function0 clickListener) {
        onMutation();
        super.setClickListener(clickListener);
        return this;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // The zero term still multiplies. A super hash of 3 becomes 93 here.
        result = 31 * result + 0;
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
        result = 31 * result + (getFooterText() != null ? getFooterText().hashCode() : 0);
        // A null Integer and Integer 0 both add 0. The hash cannot tell them apart, but equals
        // can.
        result = 31 * result + (getIconRes() != null ? getIconRes().hashCode() : 0);
        result = 31 * result + (getLaunchIconRes() != null ? getLaunchIconRes().hashCode() : 0);
        result = 31 * result + (getContentDescription() != null ? getContentDescription().hashCode() : 0);
        result = 31 * result + (getFooterIconRes() != null ? getFooterIconRes().hashCode() : 0);
        // The boolean enters as 1 or 0, so a hidden launch icon adds 1 after the multiply.
        result = 31 * result + (getLaunchIconHidden() ? 1 : 0);
        // This matches the presence-only click listener check in equals.
        result = 31 * result + (getClickListener() != null ? 1 : 0);
        return result;
    }

    @Override
    public void onVisibilityChanged(float totalHeight, float offsetHeight, int totalWidth, int offsetWidth,
            Object object) {
        // Both onVisibilityChanged forms land in dispatchVisibilityStateChanged. The cast fails for any holder
        // other than LinkHolder.
        dispatchVisibilityStateChanged(totalHeight, offsetHeight, totalWidth, offsetWidth, (LinkHolder) object);
    }

    public void dispatchVisibilityStateChanged(float totalHeight, float visibleHeight,
            int totalWidth, int visibleWidth, LinkHolder object) {
        // The field is read once, so the check and the call see the same listener.
        com.airbnb.epoxy.OnModelVisibilityChangedListener listener = visibilityStateChangedListener;
        if (listener != null) {
            listener.onVisibilityChanged(this, object, totalHeight, visibleHeight,
                    totalWidth, visibleWidth);
        }

        // This must be super.onVisibilityChanged. this.onVisibilityChanged leads straight back into this method and would recurse
        // without end.
        super.onVisibilityChanged(totalHeight, visibleHeight, totalWidth, visibleWidth, object);
    }

    @Override
    public void onVisibilityStateChanged(int position, Object object) {
        // Casts to LinkHolder. Any other holder throws ClassCastException.
        dispatchVisibilityChanged(position, (LinkHolder) object);
    }

    public void dispatchVisibilityChanged(int position, LinkHolder object) {
        com.airbnb.epoxy.OnModelVisibilityStateChangedListener listener = visibilityChangedListener;
        if (listener != null) {
            listener.onVisibilityStateChanged(this, object, position);
        }

        // This must be super.onVisibilityStateChanged. this.onVisibilityStateChanged leads back into dispatchVisibilityChanged and would
        // recurse without end.
        super.onVisibilityStateChanged(position, object);
    }

    @Override
    public TextWithLinkModel launchIconHidden(boolean launchIconHidden) {
        onMutation();
        // toString shows this value under the label reserved.
        super.setLaunchIconHidden(launchIconHidden);
        return this;
    }

    @Override
    public void unbind(Object object) {
        // unbind reaches the parent only through clearHolder, so clearHolder's call to
        // super.clearHolder is the parent's part of an unbind.
        clearHolder((LinkHolder) object);
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyHolder, Object object, int position) {
        // The EpoxyViewHolder is passed along but not used by rejectChangedBind.
        rejectChangedBind(epoxyHolder, (LinkHolder) object, position);
    }

    @Override
    public String toString() {
        // Leaves out the listeners and the click listener, then appends the parent's string.
        return "TextWithLinkModel_{"
                + "linkTitle="
                + getTitle()
                + ", footerTitle="
                + getFooterText()
                + ", icon="
                + getIconRes()
                + ", launchIcon="
                + getLaunchIconRes()
                + ", accessibilityActionHint="
                + getContentDescription()
                + ", footerLaunchIcon="
                + getFooterIconRes()
                + ", reserved="
                + getLaunchIconHidden()
                + "}"
                + super.toString();
    }

    @Override
    public void onVisibilityChanged(float totalHeight, float offsetHeight, int totalWidth,
            int offsetWidth, com.airbnb.epoxy.EpoxyHolder object) {
        // The EpoxyHolder form ends in the same dispatch as the Object form.
        dispatchVisibilityStateChanged(totalHeight, offsetHeight, totalWidth, offsetWidth, (LinkHolder) object);
    }

    @Override
    public void onVisibilityStateChanged(int position, com.airbnb.epoxy.EpoxyHolder object) {
        // Both onVisibilityStateChanged forms end in dispatchVisibilityChanged.
        dispatchVisibilityChanged(position, (LinkHolder) object);
    }
}
