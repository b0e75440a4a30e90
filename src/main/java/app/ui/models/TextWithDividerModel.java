/*
 * Concrete Epoxy model for the two-block divider row, adding Epoxy's GeneratedModel hooks to
 * TextWithDividerBaseModel. The start setters write the base class's left fields and the end
 * setters write its right fields, each calling onMutation first. Ids come from id, setText6 or
 * setIdentifier, none of which calls onMutation. Around each bind, handlePreBind and
 * handlePostBind check that hashCode has not changed since addTo, and equals and hashCode cover
 * every text, icon and action field. The Object and EpoxyHolder callbacks cast to
 * TextWithDividerHolder and forward to typed handlers that notify an optional listener.
 */
package app.ui.models;

import android.view.ViewParent;

import androidx.annotation.NonNull;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import strings.StringLookup;

/**
 * A model that has two blocks of text, each with an icon and its own click action, divided from each other.
 */
public class TextWithDividerModel extends TextWithDividerBaseModel implements GeneratedModel {
    /**
     * These are only tested for null, so equals and hashCode see only whether each one is set.
     */
    private OnModelUnboundListener onUnbindListener;
    private OnModelVisibilityStateChangedListener onVisibilityStateChangedListener;
    private OnModelVisibilityChangedListener onVisibilityChangedListener;

    @Override
    public void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        // addWithDebugValidation sets up Epoxy's debug checks, which the bind-time
        // validateStateHasNotChangedSinceAdded calls rely on.
        addWithDebugValidation(epoxyController);
    }

    @Override
    public void unbind(TextWithDividerHolder holder) {
        super.unbind(holder);
        // The base unbind clears both click listeners before this listener is told.
        if (onUnbindListener != null) {
            onUnbindListener.onModelUnbound(this, holder);
        }
    }

    @Override
    protected TextWithDividerHolder createNewHolder(ViewParent parent) {
        return new TextWithDividerHolder();
    }

    /**
     * This two-argument overload, reached through handlePostBind, only passes the looked-up string and the
     * position to validateStateHasNotChangedSinceAdded. The views are filled by the base single-argument bind.
     */
    public void bind(TextWithDividerHolder holder, int position) {
        validateStateHasNotChangedSinceAdded(StringLookup.get(4738), position);
    }

    public void validateBinding(@NonNull EpoxyViewHolder parent, TextWithDividerHolder holder, int position) {
        // Reached from handlePreBind. Epoxy raises this message if hashCode no longer matches the
        // value from when the model was added.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public TextWithDividerModel id(long id) {
        super.id(id);
        return this;
    }

    /**
     * The text goes straight to id, separate from the left and right texts.
     */
    public TextWithDividerModel setText6(@NonNull CharSequence text) {
        super.id(text);
        return this;
    }

    /** The names the balance carousel's settings row gives the model's id and its start (left) and end (right) blocks. */
    public TextWithDividerModel setIdentifier(@NonNull CharSequence key) {
        super.id(key);
        return this;
    }

    public TextWithDividerModel setStartText(@NonNull String text) {
        // Start means left, so this writes leftText. onMutation is Epoxy's guard against changing
        // a model after it has been added.
        onMutation();
        super.setLeftText(text);
        return this;
    }

    public TextWithDividerModel setStartIcon(int imageRes) {
        onMutation();
        super.setLeftImageRes(imageRes);
        return this;
    }

    public TextWithDividerModel setStartClickListener(kotlin.jvm.functions.Function0<kotlin.Unit> action) {
        onMutation();
        super.setLeftAction(action);
        return this;
    }

    public TextWithDividerModel setEndText(@NonNull String text) {
        onMutation();
        // End means right, so this writes rightText.
        super.setRightText(text);
        return this;
    }

    public TextWithDividerModel setEndIcon(int imageRes) {
        onMutation();
        super.setRightImageRes(imageRes);
        return this;
    }

    /**
     * Actions take part in equals and hashCode through their own equals and hashCode. Passing a
     * new function object each time the list is built therefore makes an otherwise identical model
     * unequal, unless that object defines its own equality.
     */
    public TextWithDividerModel setEndClickListener(kotlin.jvm.functions.Function0<kotlin.Unit> action) {
        onMutation();
        super.setRightAction(action);
        return this;
    }

    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, TextWithDividerHolder textWithDividerHolder) {
        if (onVisibilityChangedListener != null) {
            // The listener is told first, then the superclass handler runs.
            onVisibilityChangedListener.onVisibilityChanged(this, textWithDividerHolder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, textWithDividerHolder);
    }

    @Override
    public void handlePostBind(Object o, int i) {
        // Runs after the base single-argument bind has filled the views.
        bind((TextWithDividerHolder) o, i);
    }

    public void onVisibilityStateChanged(int visibilityState, TextWithDividerHolder textWithDividerHolder) {
        if (onVisibilityStateChangedListener != null) {
            onVisibilityStateChangedListener.onVisibilityStateChanged(this, textWithDividerHolder, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, textWithDividerHolder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof TextWithDividerModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        TextWithDividerModel that = (TextWithDividerModel) o;
        if ((onUnbindListener == null) != (that.onUnbindListener == null)) {
            return false;
        }
        if ((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) {
            return false;
        }
        if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
            return false;
        }
        // Texts are compared null-safely, and icon resource ids are compared as plain ints.
        if (getRightText() != null ? !getRightText().equals(that.getRightText()) : that.getRightText() != null) {
            return false;
        }
        if (getLeftText() != null ? !getLeftText().equals(that.getLeftText()) : that.getLeftText() != null) {
            return false;
        }
        if (getRightImageRes() != that.getRightImageRes()) {
            return false;
        }
        if (getLeftImageRes() != that.getLeftImageRes()) {
            return false;
        }
        if (getRightAction() != null ? !getRightAction().equals(that.getRightAction()) : that.getRightAction() != null) {
            return false;
        }
        // The left-action comparison is returned directly as the final result.
        return getLeftAction() != null ? getLeftAction().equals(that.getLeftAction()) : that.getLeftAction() == null;

    }

    @Override
    public int hashCode() {
        // Uses the same fields and order as equals. Icon ids are added as they are, so with both
        // icons at -1 each of those steps adds -1 after multiplying by 31, and int overflow simply
        // wraps.
        int result = super.hashCode();
        // fixed slot, always 0
        result = 31 * result + 0;
        result = 31 * result + (onUnbindListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (getRightText() != null ? getRightText().hashCode() : 0);
        result = 31 * result + (getLeftText() != null ? getLeftText().hashCode() : 0);
        result = 31 * result + getRightImageRes();
        result = 31 * result + getLeftImageRes();
        result = 31 * result + (getRightAction() != null ? getRightAction().hashCode() : 0);
        result = 31 * result + (getLeftAction() != null ? getLeftAction().hashCode() : 0);
        return result;
    }

    @Override
    public void onVisibilityChanged(float f, float f1, int i, int i1, Object o) {
        onVisibilityChanged(f, f1, i, i1, (TextWithDividerHolder) o);
    }

    @Override
    public void onVisibilityStateChanged(int i, Object o) {
        onVisibilityStateChanged(i, (TextWithDividerHolder) o);
    }

    @Override
    public void unbind(Object o) {
        unbind((TextWithDividerHolder) o);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, Object o, int i) {
        validateBinding(viewHolder, (TextWithDividerHolder) o, i);
    }

    @Override
    public String toString() {
        // The actions are left out of the printed text, even though equals and hashCode use them.
        return "TextWithDividerModel_{" +
            "rightText=" + getRightText() +
            ", leftText=" + getLeftText() +
            ", rightImageRes=" + getRightImageRes() +
            ", leftImageRes=" + getLeftImageRes() +
            "}" + super.toString();
    }

    @Override
    public void onVisibilityChanged(float f, float f1, int i, int i1, EpoxyHolder holder) {
        onVisibilityChanged(f, f1, i, i1, (TextWithDividerHolder) holder);
    }

    @Override
    public void onVisibilityStateChanged(int i, EpoxyHolder holder) {
        onVisibilityStateChanged(i, (TextWithDividerHolder) holder);
    }
}
