/*
 * Epoxy model for the circular progress row. It adds fluent with-setters, optional listener
 * dispatch, bind-time validation and value-based equality on top of the base model's binding. Each
 * with-setter reports the mutation, stores the value through the base setter and returns this for
 * chaining. The untyped Epoxy callbacks cast the holder to the base Holder and forward to typed
 * handlers, which call an optional listener and then the superclass hook. equals, hashCode and
 * toString read the base state through its getters, while listeners count only by whether they are
 * present.
 */
package app.progress;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import strings.StringLookup;
import kotlin.jvm.functions.Function0;

/**
 * Implements the builder interface with each method's return type narrowed to this class, so a
 * chain keeps access to the full model.
 */
public class CircularProgressWithTextModel extends CircularProgressBaseModel implements GeneratedModel,CircularProgressWithTextModelBuilder {

	/**
	 * Invoked from afterBindInternal after the superclass unbind has run, and only when non-null.
	 */
	private OnModelUnboundListener afterBindListener;

	/**
	 * When null, visibilityStateChanged only reaches the superclass hook.
	 */
	private OnModelVisibilityStateChangedListener visibilityStateChangedListener;

	/**
	 * When null, visibilityChanged only reaches the superclass hook.
	 */
	private OnModelVisibilityChangedListener visibilityChangedListener;

	/**
	 * Ignores viewHolder and holder; only the position is forwarded to validateStateHasNotChangedSinceAdded, along with a looked-up
	 * message.
	 */
	public void bindWithPosition(EpoxyViewHolder viewHolder, Holder holder, int position) {
		// Runs in handlePreBind, before Epoxy binds the holder, with a looked-up message; the
		// post-bind counterpart is checkBindChange.
		validateStateHasNotChangedSinceAdded(StringLookup.stringDecapitalize(14030), position);
	}

	/**
	 * Each with-setter calls onMutation() before changing a field, except withNumbers and id, which go
	 * straight to the superclass. New setters should keep this order.
	 */
	@Override
	public CircularProgressWithTextModel withIcon(Integer icon) {
		onMutation();
		super.setIcon(icon);
		return this;
	}

	@Override
	public CircularProgressWithTextModel id(long id) {
		super.id(id);
		return this;
	}

	@Override
	public CircularProgressWithTextModel withNumbers(Number... numbers) {
		super.id(numbers);
		return this;
	}

	@Override
	public CircularProgressWithTextModel withLoading(boolean loading) {
		onMutation();
		super.setLoading(loading);
		return this;
	}

	/**
	 * The listener runs before the superclass hook and receives the model, the holder and the four
	 * values in the order height percent, width percent, height, width.
	 */
	public void visibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Holder holder) {
		OnModelVisibilityChangedListener listener = visibilityChangedListener;

		if (listener != null) {
			listener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
		}

		// This must stay a super call. onVisibilityChanged is overridden below to call back into this method, so an
		// unqualified onVisibilityChanged would recurse without end.
		super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
	}

	/**
	 * Listener first, then the superclass hook, in the same order as visibilityChanged.
	 */
	public void visibilityStateChanged(int visibilityState, Holder holder) {
		OnModelVisibilityStateChangedListener listener = visibilityStateChangedListener;

		if (listener != null) {
			listener.onVisibilityStateChanged(this, holder, visibilityState);
		}

		// Must stay a super call for the same reason, since onVisibilityStateChanged is overridden below to call back
		// here.
		super.onVisibilityStateChanged(visibilityState, holder);
	}

	@Override
	public CircularProgressWithTextModel withProgressColorAttrRes(int progressColorAttrRes) {
		onMutation();
		super.setProgressColorAttrRes(progressColorAttrRes);
		return this;
	}

	@Override
	public CircularProgressWithTextModel withProgressText(String progressText) {
		onMutation();
		super.setProgressText(progressText);
		return this;
	}

	@Override
	public void addTo(EpoxyController controller) {
		super.addTo(controller);
		addWithDebugValidation(controller);
	}

	@Override
	public CircularProgressWithTextModel withRemainingProgress(int remainingProgress) {
		onMutation();
		super.setRemainingProgress(remainingProgress);
		return this;
	}

	@Override
	public CircularProgressWithTextModel withSize(int size) {
		onMutation();
		super.setSize(size);
		return this;
	}

	@Override
	public CircularProgressWithTextModel withTitle(String title) {
		onMutation();
		super.setTitle(title);
		return this;
	}

	@Override
	public CircularProgressWithTextModel withTitleRight(String titleRight) {
		onMutation();
		super.setTitleRight(titleRight);
		return this;
	}

	@Override
	public CircularProgressWithTextModel withTotalProgress(int totalProgress) {
		onMutation();
		super.setTotalProgress(totalProgress);
		return this;
	}

	/**
	 * Calls super.unbind before the optional listener, so the listener always runs last.
	 */
	public void afterBindInternal(Holder holder) {
		super.unbind(holder);
		OnModelUnboundListener listener = afterBindListener;

		if (listener != null) {
			listener.onModelUnbound(this, holder);
		}
	}

	/**
	 * Routes to checkBindChange, which passes the position to validateStateHasNotChangedSinceAdded with a fixed message.
	 */
	@Override
	public void handlePostBind(Object holder, int position) {
		checkBindChange((Holder) holder, position);
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		} else if (!(o instanceof CircularProgressWithTextModel)) {
			return false;
		} else if (!super.equals(o)) {
			return false;
		} else {
			CircularProgressWithTextModel that = (CircularProgressWithTextModel) o;
			that.getClass();
			// Listeners are compared only by whether they are set, so two models holding different
			// non-null listeners still match here.
			if ((this.afterBindListener == null) != (that.afterBindListener == null)) {
				return false;
			} else if ((this.visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
				return false;
			} else if ((this.visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
				return false;
			} else if (this.getTitle() != null ? !this.getTitle().equals(that.getTitle()) : that.getTitle() != null) {
				return false;
			} else if (this.getTitleRight() != null ? !this.getTitleRight().equals(that.getTitleRight()) : that.getTitleRight() != null) {
				return false;
			} else if (this.getDescription() != null ? !this.getDescription().equals(that.getDescription()) : that.getDescription() != null) {
				return false;
			} else if (this.getDescriptionRight() != null ? !this.getDescriptionRight().equals(that.getDescriptionRight()) : that.getDescriptionRight() != null) {
				return false;
			} else if (this.getTotalProgress() != that.getTotalProgress()) {
				return false;
			} else if (this.getRemainingProgress() != that.getRemainingProgress()) {
				return false;
			} else if (this.getProgressColorAttrRes() != that.getProgressColorAttrRes()) {
				return false;
			} else if (this.getProgressText() != null ? !this.getProgressText().equals(that.getProgressText()) : that.getProgressText() != null) {
				return false;
			} else if (this.getBackgroundColorAttrRes() != that.getBackgroundColorAttrRes()) {
				return false;
			} else if (this.getIcon() != null ? !this.getIcon().equals(that.getIcon()) : that.getIcon() != null) {
				return false;
			} else if (this.getLoading() != that.getLoading()) {
				return false;
			} else if (this.getClockwise() != that.getClockwise()) {
				return false;
			} else if (this.getSize() != that.getSize()) {
				return false;
			} else if (this.getProgressBottomText() != null ? !this.getProgressBottomText().equals(that.getProgressBottomText()) : that.getProgressBottomText() != null) {
				return false;
			} else if (this.getProgressAnimationEnabled() != that.getProgressAnimationEnabled()) {
				return false;
			} else if ((this.getClickListener() == null) != (that.getClickListener() == null)) {
				return false;
			} else if (this.getModelAccessibilityText() != null ? !this.getModelAccessibilityText().equals(that.getModelAccessibilityText()) : that.getModelAccessibilityText() != null) {
				return false;
			} else if (this.getProgressAccessibilityText() != null ? !this.getProgressAccessibilityText().equals(that.getProgressAccessibilityText()) : that.getProgressAccessibilityText() != null) {
				return false;
			} else {
				return this.getOnColoredBackground() == that.getOnColoredBackground();
			}
		}
	}

	@Override
	public int hashCode() {
		int result = ((((((super.hashCode() * 31 + 0) * 31 + (this.afterBindListener != null ? 1 : 0)) * 31 + (this.visibilityStateChangedListener != null ? 1 : 0)) * 31 + (this.visibilityChangedListener != null ? 1 : 0)) * 31 + (this.getTitle() != null ? this.getTitle().hashCode() : 0)) * 31 + (this.getTitleRight() != null ? this.getTitleRight().hashCode() : 0)) * 31 + (this.getDescription() != null ? this.getDescription().hashCode() : 0);
		result = result * 31 + (this.getDescriptionRight() != null ? this.getDescriptionRight().hashCode() : 0);
		result = ((((((result * 31 + this.getTotalProgress()) * 31 + this.getRemainingProgress()) * 31 + this.getProgressColorAttrRes()) * 31 + (this.getProgressText() != null ? this.getProgressText().hashCode() : 0)) * 31 + this.getBackgroundColorAttrRes()) * 31 + (this.getIcon() != null ? this.getIcon().hashCode() : 0)) * 31 + (this.getLoading() ? 1 : 0);
		result = (result * 31 + (this.getClockwise() ? 1 : 0)) * 31 + this.getSize();
		result = result * 31 + (this.getProgressBottomText() != null ? this.getProgressBottomText().hashCode() : 0);
		result = (result * 31 + (this.getProgressAnimationEnabled() ? 1 : 0)) * 31 + (this.getClickListener() == null ? 0 : 1);
		result = result * 31 + (this.getModelAccessibilityText() != null ? this.getModelAccessibilityText().hashCode() : 0);
		result = result * 31 + (this.getProgressAccessibilityText() != null ? this.getProgressAccessibilityText().hashCode() : 0);
		return result * 31 + (this.getOnColoredBackground() ? 1 : 0);
	}

	/**
	 * The untyped overrides onVisibilityChanged, onVisibilityStateChanged and unbind cast the holder and route to the typed handlers; a
	 * holder of another type throws ClassCastException.
	 */
	@Override
	public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object holder) {
		visibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (Holder) holder);
	}

	@Override
	public void onVisibilityStateChanged(int visibilityState, Object holder) {
		visibilityStateChanged(visibilityState, (Holder) holder);
	}

	@Override
	public void unbind(Object holder) {
		afterBindInternal((Holder) holder);
	}

	@Override
	public void handlePreBind(EpoxyViewHolder viewHolder, Object holder, int position) {
		bindWithPosition(viewHolder, (Holder) holder, position);
	}

	@Override
	public CircularProgressWithTextModel withBackgroundColorAttrRes(int colorAttrRes) {
		onMutation();
		super.setBackgroundColorAttrRes(colorAttrRes);
		return this;
	}

	@Override
	public String toString() {
		return "CircularProgressWithTextModel_{title=" + this.getTitle()
				+ ", titleRight=" + this.getTitleRight()
				+ ", description=" + this.getDescription()
				+ ", descriptionRight=" + this.getDescriptionRight()
				+ ", totalProgress=" + this.getTotalProgress()
				+ ", remainingProgress=" + this.getRemainingProgress()
				+ ", progressColorAttrRes=" + this.getProgressColorAttrRes()
				+ ", progressText=" + this.getProgressText()
				+ ", backgroundColorAttrRes=" + this.getBackgroundColorAttrRes()
				+ ", icon=" + this.getIcon()
				+ ", loading=" + this.getLoading()
				+ ", clockwise=" + this.getClockwise()
				+ ", size=" + this.getSize()
				+ ", progressBottomText=" + this.getProgressBottomText()
				+ ", progressAnimationEnabled=" + this.getProgressAnimationEnabled()
				+ ", modelAccessibilityText=" + this.getModelAccessibilityText()
				+ ", progressAccessibilityText=" + this.getProgressAccessibilityText()
				+ ", onColoredBackground=" + this.getOnColoredBackground()
				+ "}" + super.toString();
	}

	@Override
	public CircularProgressWithTextModel withClickListener(Function0 clickListener) {
		onMutation();
		super.setClickListener(clickListener);
		return this;
	}

	@Override
	public CircularProgressWithTextModel withClockwise(boolean clockwise) {
		onMutation();
		super.setClockwise(clockwise);
		return this;
	}

	/**
	 * Returns a new, empty holder on each call. Its view getters throw until Holder.bindView(View) has
	 * run on it.
	 */
	@Override
	protected Holder createNewHolder(ViewParent parent) {
		return new Holder();
	}

	@Override
	public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, EpoxyHolder holder) {
		visibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (Holder) holder);
	}

	@Override
	public CircularProgressWithTextModel withDescription(String description) {
		onMutation();
		super.setDescription(description);
		return this;
	}

	@Override
	public void onVisibilityStateChanged(int visibilityState, EpoxyHolder holder) {
		visibilityStateChanged(visibilityState, (Holder) holder);
	}

	@Override
	public CircularProgressWithTextModel withDescriptionRight(String descriptionRight) {
		onMutation();
		super.setDescriptionRight(descriptionRight);
		return this;
	}

	/**
	 * Only the position and a fixed message reach validateStateHasNotChangedSinceAdded; holder is not used.
	 */
	public void checkBindChange(Holder holder, int position) {
		validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
	}
}
