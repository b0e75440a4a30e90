/*
 * Concrete model for the small image-and-description row: its fluent setters call onMutation and
 * then store each value on the base model, which does the binding. equals and hashCode compare
 * image and description by value but every listener only by whether it is set, so a new lambda
 * alone does not count as a change. Visibility callbacks reach this model's own listener first and
 * then the parent's handler, while unbind runs the parent's unbind before the unbound listener is
 * told. addTo adds through the parent and then calls addWithDebugValidation.
 */
package app.epoxy.text;

import android.view.ViewParent;

import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import strings.StringLookup;

public class ImageWithDescriptionSmallModel extends ImageWithDescriptionSmallBaseModel
        implements GeneratedModel
{

    /**
     * Told before the parent's visibility handler, and compared only by whether it is set.
     */
    private OnModelVisibilityChangedListener visibilityChangedListener;

    private OnModelVisibilityStateChangedListener visibilityStateChangedListener;

    /**
     * Told in dispatchUnbound, after the parent's unbind has run.
     */
    private OnModelUnboundListener onModelUnboundListener;

    @Override
    public void addTo(@NonNull EpoxyController epoxyController) {
        super.addTo(epoxyController);
        // The parent's add runs first, and then addWithDebugValidation is given the same
        // controller.
        addWithDebugValidation(epoxyController);
    }

    //region equals/hashCode/toString

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ImageWithDescriptionSmallModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        ImageWithDescriptionSmallModel that = (ImageWithDescriptionSmallModel) o;

                // Listeners are compared by presence only, so any two non-null listeners count as
                // equal.
                if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
                    return false;
                }
                if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
                    return false;
                }

                if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
                    return false;
                }

        // Null-safe comparison: two null images are equal, while null against an id is not.
        if ((getImage() != null ? !getImage().equals(that.getImage())
                : that.getImage() != null)) {
            return false;
        }
        if ((getDescription() != null ? !getDescription().equals(that.getDescription())
                : that.getDescription() != null)) {
            return false;
        }
        // Click and long-click listeners are also compared by presence only.
        if ((getClickListener() == null) != (that.getClickListener() == null)) {
            return false;
        }
        if ((getLongClickListener() == null) != (that.getLongClickListener() == null)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // The presence terms add 1 or 0 to match equals. For example, a set click listener adds 1
        // whatever lambda it holds.
        int result = super.hashCode();result = 31 * result + 0;
        result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (getImage() != null ? getImage().hashCode() : 0);
        result = 31 * result + (getDescription() != null ? getDescription().hashCode() : 0);
        result = 31 * result + (getClickListener() != null ? 1 : 0);
        result = 31 * result + (getLongClickListener() != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Listeners are left out, and the parent's string follows the closing brace.
        return "ImageWithDescriptionSmallModel_{"
                + "image=" + getImage()
                + ", description=" + getDescription()
                + ", verticalPadding=" + getVerticalPadding()
                + "}"
                + super.toString();
    }

    //endregion

    public ImageWithDescriptionSmallModel(){
        super();
    }

    @Override
    protected ImageWithDescriptionSmallBaseModel.ImageWithDescriptionHolder createNewHolder(ViewParent parent) {
        // A fresh holder with no views yet. They are filled in by bindView(View).
        return new ImageWithDescriptionSmallBaseModel.ImageWithDescriptionHolder();
    }

    /**
     * handlePostBind and handlePreBind only pass the position on to validateStateHasNotChangedSinceAdded with a fixed message.
     */
    @Override
    public void handlePostBind(Object dataBindingHolder, int position) {
        throwNotBound((ImageWithDescriptionHolder) dataBindingHolder, position);
    }

    /**
     * Field setters call onMutation() before changing the value. The id setters do not.
     */
    public ImageWithDescriptionSmallModel clickListener(kotlin.jvm.functions.Function0 clickListener) {
            onMutation();
        super.setClickListener(clickListener);
        return this;
    }

    public void throwNotBound(ImageWithDescriptionHolder dataBindingHolder, int position) {
        // The message is looked up through StringLookup, and only the message and the position
        // reach the check.
        validateStateHasNotChangedSinceAdded(StringLookup.a(12433), position);
    }

    public void throwChangedBeforeBind(EpoxyViewHolder epoxyHolder, ImageWithDescriptionHolder dataBindingHolder, int position) {
        // Same check as throwNotBound, with a fixed message about a change between add and bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    public ImageWithDescriptionSmallModel description(String description) {
            onMutation();
        super.setDescription(description);
        return this;
    }

    public ImageWithDescriptionSmallModel image(Integer image) {
            onMutation();
        super.setImage(image);
        return this;
    }

    public ImageWithDescriptionSmallModel longClickListener(kotlin.jvm.functions.Function0 longClickListener) {
            onMutation();
        super.setLongClickListener(longClickListener);
        return this;
    }

    public ImageWithDescriptionSmallModel id(long id) {
        super.id(id);
        return this;
    }

    public ImageWithDescriptionSmallModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    public ImageWithDescriptionSmallModel verticalPadding(@DimenRes int verticalPadding) {
            // Takes a dimension resource id, where 0 leaves the padding untouched on bind.
            onMutation();
        super.setVerticalPadding(verticalPadding);
        return this;
    }

    public void dispatchVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, @NonNull ImageWithDescriptionSmallBaseModel.ImageWithDescriptionHolder dataBindingHolder) {
        // Read once into a local so that the null check and the call use the same value.
        OnModelVisibilityChangedListener listener = visibilityChangedListener;

        if (listener != null) {
            listener.onVisibilityChanged(this, dataBindingHolder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);

        }
        // super.onVisibilityChanged reaches the parent's version, not the onVisibilityChanged override below, so this does not loop.
        // Our own listener is told first.
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, dataBindingHolder);

    }

    public void dispatchVisibilityStateChanged(int visibilityState, @NonNull ImageWithDescriptionSmallBaseModel.ImageWithDescriptionHolder dataBindingHolder) {
        // Read once into a local, as in dispatchVisibilityChanged.
        OnModelVisibilityStateChangedListener listener = visibilityStateChangedListener;

        if (listener != null) {
            listener.onVisibilityStateChanged(this, dataBindingHolder, visibilityState);

        }
        // As with onVisibilityChanged, super.onVisibilityStateChanged is the parent's version, and our listener runs before it.
        super.onVisibilityStateChanged(visibilityState, dataBindingHolder);

    }

    /**
     * Both onVisibilityChanged forms end in dispatchVisibilityChanged. Only the holder's declared type differs.
     */
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object dataBindingholder) {
        // The cast throws ClassCastException for a holder of any other type.
        dispatchVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (ImageWithDescriptionHolder) dataBindingholder);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, EpoxyHolder holder) {
        dispatchVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (ImageWithDescriptionHolder) holder);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, Object dataBindingholder) {
        dispatchVisibilityStateChanged(visibilityState, (ImageWithDescriptionHolder) dataBindingholder);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, EpoxyHolder holder) {
        dispatchVisibilityStateChanged(visibilityState, (ImageWithDescriptionHolder) holder);
    }

    /**
     * Here the parent's unbind runs before the unbound listener is told.
     */
    public void dispatchUnbound(@NonNull ImageWithDescriptionSmallBaseModel.ImageWithDescriptionHolder dataBindingHolder) {

        // Calls the parent's unbind, not the unbind(Object) override below, so it does not loop
        // back here.
        super.unbind(dataBindingHolder);
        OnModelUnboundListener listener = onModelUnboundListener;

        if (listener != null) {
            listener.onModelUnbound(this, dataBindingHolder);

        }

    }

    @Override
    public void unbind(Object dataBindingholder) {
        // Every unbind goes through dispatchUnbound after the holder is cast.
        dispatchUnbound((ImageWithDescriptionHolder) dataBindingholder);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyHolder, Object dataBindingHolder, int position) {
        // Casts the holder and runs the change-before-bind check for this position.
        throwChangedBeforeBind(epoxyHolder, (ImageWithDescriptionHolder) dataBindingHolder, position);
    }
}
