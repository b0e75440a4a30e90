/*
 * Epoxy model subclass that adds chainable builder setters, value equality and callback dispatch
 * on top of TextWithProgressModel. Each setter stores its value through a superclass setter, and
 * equals and hashCode read the values back through getters. addTo records the model, and
 * handlePreBind and handlePostBind then check that its state has not changed since. Unbind runs
 * the superclass first and then the optional listener, while the visibility methods notify the
 * optional listener first and then the superclass.
 */
package no.mivarex.minbank.core.epoxy.models;

import android.view.View;
import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import no.mivarex.eufemia.library.widget.EufemiaSausageBar;
import no.mivarex.minbank.core.epoxy.data.LoadingState;

import kotlin.jvm.functions.Function1;

import strings.StringLookup;

public class TextWithProgressModelGenerated extends TextWithProgressModel implements GeneratedModel, SausageBarModelBuilder {
    /**
     * Optional callbacks, null when unused; unbindViews and the two dispatch methods read them,
     * and hashCode counts each only as 1 or 0.
     */
    private OnModelUnboundListener unboundListener2;
    private OnModelVisibilityStateChangedListener visibilityStateChangedListener2;
    private OnModelVisibilityChangedListener visibilityChangedListener2;

    @Override
    public TextWithProgressModelGenerated setIconResource(Integer icon) {
        // Every property setter calls onMutation() before the write. id and setIdentifier do not.
        onMutation();
        super.setProgress2(icon);
        // Returning this lets calls be chained, e.g. model.setProgressText(a).setCaptionText(b),
        // and the covariant return type keeps the chain typed as this class.
        return this;
    }

    @Override
    public TextWithProgressModelGenerated setProgressText(String text) {
        onMutation();
        super.setProgressTextLeft(text);
        return this;
    }

    @Override
    public TextWithProgressModelGenerated setCaptionText(String caption) {
        onMutation();
        super.setProgressTextRight(caption);
        return this;
    }

    @Override
    public TextWithProgressModelGenerated setTitle(String text) {
        onMutation();
        super.setRightDescription(text);
        return this;
    }

    @Override
    public TextWithProgressModelGenerated setDescriptionText(String descriptionText) {
        onMutation();
        super.setRightStatus(descriptionText);
        return this;
    }

    @Override
    public TextWithProgressModelGenerated setBarType(EufemiaSausageBar.EufemiaSausageBarType barType) {
        onMutation();
        super.setBarType2(barType);
        return this;
    }

    @Override
    public TextWithProgressModelGenerated setButtonText(String buttonText) {
        onMutation();
        super.setSubtitle(buttonText);
        return this;
    }

    @Override
    public TextWithProgressModelGenerated setAccessibilityText(String accessibilityText) {
        onMutation();
        super.setTitle16(accessibilityText);
        return this;
    }

    /**
     * super.addTo adds the model, then addWithDebugValidation records its current hashCode so the
     * pre-bind and post-bind checks can later compare against it; any value that affects binding
     * must feed hashCode or a late change goes unnoticed.
     */
    @Override
    public void addTo(EpoxyController holder) {
        super.addTo(holder);
        addWithDebugValidation(holder);
    }

    /**
     * Runs after Epoxy binds the holder, so a setter called inside the bind itself is caught by
     * the hashCode comparison.
     */
    @Override
    public void handlePostBind(Object object, int position) {
        reportModelChangedDuringBind((TextWithProgressModel.ViewHolder) object, position);
    }

    /**
     * super.equals covers the base model's own fields before the values below are compared.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof TextWithProgressModelGenerated)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        TextWithProgressModelGenerated that = (TextWithProgressModelGenerated) o;
        // Listeners are compared by presence only
        if ((unboundListener2 == null) != (that.unboundListener2 == null)) {
            return false;
        }
        if ((visibilityStateChangedListener2 == null) != (that.visibilityStateChangedListener2 == null)) {
            return false;
        }
        if ((visibilityChangedListener2 == null) != (that.visibilityChangedListener2 == null)) {
            return false;
        }
        // Each value uses the same null-safe pattern: two nulls match, a single null fails,
        // otherwise equals decides.
        if (getLabel() != null ? !getLabel().equals(that.getLabel()) : that.getLabel() != null) {
            return false;
        }
        if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
            return false;
        }
        if (getSubtitle() != null ? !getSubtitle().equals(that.getSubtitle()) : that.getSubtitle() != null) {
            return false;
        }
        if (getRightDescription() != null ? !getRightDescription().equals(that.getRightDescription()) : that.getRightDescription() != null) {
            return false;
        }
        if (getRightStatus() != null ? !getRightStatus().equals(that.getRightStatus()) : that.getRightStatus() != null) {
            return false;
        }
        if (getProgressTextLeft() != null ? !getProgressTextLeft().equals(that.getProgressTextLeft()) : that.getProgressTextLeft() != null) {
            return false;
        }
        if (getProgressTextRight() != null ? !getProgressTextRight().equals(that.getProgressTextRight()) : that.getProgressTextRight() != null) {
            return false;
        }
        if (getIcon() != null ? !getIcon().equals(that.getIcon()) : that.getIcon() != null) {
            return false;
        }
        if (getProgress() != null ? !getProgress().equals(that.getProgress()) : that.getProgress() != null) {
            return false;
        }
        if (getContentDescription() != null ? !getContentDescription().equals(that.getContentDescription()) : that.getContentDescription() != null) {
            return false;
        }
        if (getAccessibilityText() != null ? !getAccessibilityText().equals(that.getAccessibilityText()) : that.getAccessibilityText() != null) {
            return false;
        }
        if (getBarType() != null ? !getBarType().equals(that.getBarType()) : that.getBarType() != null) {
            return false;
        }
        // A primitive boolean, so it is compared with != and needs no null check.
        if (isAnimated() != that.isAnimated()) {
            return false;
        }
        if (getAnimationDirection() != null ? !getAnimationDirection().equals(that.getAnimationDirection()) : that.getAnimationDirection() != null) {
            return false;
        }
        if (getLoadingState() != null ? !getLoadingState().equals(that.getLoadingState()) : that.getLoadingState() != null) {
            return false;
        }
        // These two getters are also compared by presence only, so replacing one non-null listener
        // with another leaves two models equal.
        if ((getListener() == null) != (that.getListener() == null)) {
            return false;
        }
        if ((getClickListener() == null) != (that.getClickListener() == null)) {
            return false;
        }

        return true;
    }

    /**
     * Follows the same fields and order as equals, so equal models give equal hashes. Example:
     * with super.hashCode() = h, the constant step gives 31h, and a set unboundListener then gives
     * 31 * 31h + 1 = 961h + 1.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Adds a constant 0 slot, which only multiplies the running result by 31.
        result = 31 * result + 0;
        result = 31 * result + (unboundListener2 != null ? 1 : 0);
        result = 31 * result + (visibilityStateChangedListener2 != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener2 != null ? 1 : 0);
        result = 31 * result + (getLabel() != null ? getLabel().hashCode() : 0);
        result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
        result = 31 * result + (getSubtitle() != null ? getSubtitle().hashCode() : 0);
        result = 31 * result + (getRightDescription() != null ? getRightDescription().hashCode() : 0);
        result = 31 * result + (getRightStatus() != null ? getRightStatus().hashCode() : 0);
        result = 31 * result + (getProgressTextLeft() != null ? getProgressTextLeft().hashCode() : 0);
        result = 31 * result + (getProgressTextRight() != null ? getProgressTextRight().hashCode() : 0);
        result = 31 * result + (getIcon() != null ? getIcon().hashCode() : 0);
        result = 31 * result + (getProgress() != null ? getProgress().hashCode() : 0);
        result = 31 * result + (getContentDescription() != null ? getContentDescription().hashCode() : 0);
        result = 31 * result + (getAccessibilityText() != null ? getAccessibilityText().hashCode() : 0);
        result = 31 * result + (getBarType() != null ? getBarType().hashCode() : 0);
        // The boolean becomes 1 or 0 to match how equals compares it.
        result = 31 * result + (isAnimated() ? 1 : 0);
        result = 31 * result + (getAnimationDirection() != null ? getAnimationDirection().hashCode() : 0);
        result = 31 * result + (getLoadingState() != null ? getLoadingState().hashCode() : 0);
        result = 31 * result + (getListener() != null ? 1 : 0);
        result = 31 * result + (getClickListener() != null ? 1 : 0);
        return result;
    }

    @Override
    public void onVisibilityChanged(float traversal, float percentVisibleHeight, int percentVisibleWidth, int passedVisibleWidth, TextWithProgressModel.ViewHolder object) {
        // Each visibility override hands on to its dispatch method below.
        dispatchVisibilityChanged(traversal, percentVisibleHeight, percentVisibleWidth, passedVisibleWidth, object);
    }

    @Override
    public void onVisibilityStateChanged(int percentVisible, TextWithProgressModel.ViewHolder object) {
        dispatchVisibilityStateChanged(percentVisible, object);
    }

    /**
     * Runs the superclass unbind first, then hands this model and the holder to the unbound
     * listener if one is set.
     */
    public void unbindViews(TextWithProgressModel.ViewHolder holder) {
        super.unbind(holder);
        OnModelUnboundListener listener = unboundListener2;
        if (listener != null)
            listener.onModelUnbound(this, holder);
    }

    @Override
    public TextWithProgressModelGenerated setValueText(String valueText) {
        onMutation();
        super.setAccessibilityText4(valueText);
        return this;
    }

    @Override
    public TextWithProgressModelGenerated setHintText(String hintText) {
        onMutation();
        super.setContentDescription22(hintText);
        return this;
    }

    @Override
    public TextWithProgressModelGenerated setProgressVisible(boolean isProgressVisible) {
        onMutation();
        super.setAnimated(isProgressVisible);
        return this;
    }

    @Override
    public TextWithProgressModelGenerated setAnimationDirection(TextWithProgressAnimationDirection animationDirection) {
        onMutation();
        super.setAnimationDirection2(animationDirection);
        return this;
    }

    /**
     * Routes every Epoxy unbind through unbindViews, so the unbound listener fires each time.
     */
    @Override
    public void unbind(TextWithProgressModel.ViewHolder object) {
        unbindViews(object);
    }

    @Override
    public TextWithProgressModelGenerated setTextModel(Function1 listener) {
        onMutation();
        super.setListener(listener);
        return this;
    }

    /**
     * Runs before binding, so a setter called after addTo but before the bind is caught by the
     * hashCode comparison.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder holder, Object object, int position) {
        reportModelChangedBeforeBind(holder, (TextWithProgressModel.ViewHolder) object, position);
    }

    /**
     * The parent is not used; each call returns a new, empty ViewHolder.
     */
    @Override
    protected TextWithProgressModel.ViewHolder createNewHolder(ViewParent parent) {
        return new TextWithProgressModel.ViewHolder();
    }

    /**
     * The message is fetched with a fixed key; the holder is not used, and only the message and
     * position are passed on.
     */
    public void reportModelChangedDuringBind(TextWithProgressModel.ViewHolder object, int newPosition) {
        validateStateHasNotChangedSinceAdded(StringLookup.a(9447), newPosition);
    }

    /**
     * holder and object are not used; only the fixed message and the position reach the check.
     */
    public void reportModelChangedBeforeBind(EpoxyViewHolder holder, TextWithProgressModel.ViewHolder object, int newPosition) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", newPosition);
    }

    @Override
    public TextWithProgressModelGenerated setMaxValue(Integer maxValue) {
        onMutation();
        super.setIcon(maxValue);
        return this;
    }

    /**
     * Narrows the return type so a chain that starts with id keeps access to this class's setters.
     */
    @Override
    public TextWithProgressModelGenerated id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Lists the values read by the getters and then appends super.toString(); getListener and the
     * three listener fields are not printed.
     */
    @Override
    public String toString() {
        return "TextWithProgressModel_{"
                + "modelId=" + getLabel()
                + ", title=" + getTitle()
                + ", subtitle=" + getSubtitle()
                + ", rightSideDescription=" + getRightDescription()
                + ", rightSideStatus=" + getRightStatus()
                + ", progressTextLeft=" + getProgressTextLeft()
                + ", progressTextRight=" + getProgressTextRight()
                + ", icon=" + getIcon()
                + ", progress=" + getProgress()
                + ", accessibilityText=" + getContentDescription()
                + ", accessibilityActionHint=" + getAccessibilityText()
                + ", sausageBarType=" + getBarType()
                + ", animate=" + isAnimated()
                + ", animationDirection=" + getAnimationDirection()
                + ", loadingState=" + getLoadingState()
                + ", onClickListener=" + getClickListener()
                + "}"
                + super.toString();
    }

    @Override
    public TextWithProgressModelGenerated setIdentifier(CharSequence identifier) {
        // Delegates to id without calling onMutation(), like id(long).
        super.id(identifier);
        return this;
    }

    @Override
    public TextWithProgressModelGenerated setLoadingState(LoadingState loadingState) {
        onMutation();
        super.setLoadingState3(loadingState);
        return this;
    }

    @Override
    public TextWithProgressModelGenerated setLabelText(String modelId) {
        onMutation();
        super.setLabel(modelId);
        return this;
    }

    @Override
    public TextWithProgressModelGenerated setOnClickListener15(View.OnClickListener clickListener) {
        onMutation();
        super.setClickListener(clickListener);
        return this;
    }

    /**
     * The listener receives this model and the holder first, then the four values in the order
     * they arrived.
     */
    public void dispatchVisibilityChanged(float traversal, float percentVisibleHeight, int percentVisibleWidth, int passedVisibleWidth, TextWithProgressModel.ViewHolder object) {
        OnModelVisibilityChangedListener listener = visibilityChangedListener2;
        if (listener != null)
            listener.onVisibilityChanged(this, object, traversal, percentVisibleHeight, percentVisibleWidth, passedVisibleWidth);
        // Calls super.onVisibilityChanged directly. This class's own onVisibilityChanged calls back
        // into this method, so calling it would recurse.
        super.onVisibilityChanged(traversal, percentVisibleHeight, percentVisibleWidth, passedVisibleWidth, object);
    }

    /**
     * extraPx carries the same visibility value that onVisibilityStateChanged received as
     * percentVisible.
     */
    public void dispatchVisibilityStateChanged(int extraPx, TextWithProgressModel.ViewHolder object) {
        OnModelVisibilityStateChangedListener listener = visibilityStateChangedListener2;
        if (listener != null)
            listener.onVisibilityStateChanged(this, object, extraPx);
        // Likewise super.onVisibilityStateChanged, because this class's onVisibilityStateChanged
        // would loop back here.
        super.onVisibilityStateChanged(extraPx, object);
    }
}
