/*
 * Binds one list row that shows a circular progress indicator with up to four text fields, or a
 * shimmer placeholder while loading. All display state lives in this model's fields. bindHolder
 * reads the loading flag and either hides everything except the shimmer or fills in the texts,
 * click handling and progress view. The nested Holder must have run bindView on the inflated
 * layout before any bind, because its getters throw until then. On the content path, the icon and
 * colors are resolved from the row's context at bind time, and the dp size is converted to pixels
 * before everything is packed into one attributes object for the progress view.
 */
package app.progress;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import io.supercharge.shimmerlayout.ShimmerLayout;

import no.mivarex.minbank.common.view.widgets.CircularProgressView;

import app.constants2.AttributeIdsJ;
import attrs.ThemeAttrs;
import app.ui.binding.ProgressShimmerBinding;
import app.ui.progress.CircularProgressAttrs;
import app.ui.progress.SwipeColors;
import strings.StringLookup;
import theme2.ThemeUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Abstract, so a concrete subclass supplies the holder creation that EpoxyModelWithHolder
 * requires. Subclasses reach the state below only through the getters and setters.
 */
public abstract class CircularProgressBaseModel extends EpoxyModelWithHolder {

	/**
	 * Used as the content description of the whole row, and only on the content path. showLoading
	 * leaves it untouched.
	 */
	private String modelAccessibilityText;
	/**
	 * Set as the content description of the progress view alone, after its attributes are applied.
	 */
	private String progressAccessibilityText;
	/**
	 * When non-null, the row becomes clickable and each click invokes it with no arguments.
	 */
	private Function0 clickListener;
	private String title;
	private String titleRight;
	private String description;
	private String descriptionRight;
	/**
	 * Passed unchanged, together with remainingProgress, into CircularProgressAttrs. No range or
	 * ordering check happens here.
	 */
	private int totalProgress;
	private int remainingProgress;
	/**
	 * A theme attribute id rather than a color. createColors resolves it against the row's context
	 * on every content bind.
	 */
	private int progressColorAttrRes;
	private String progressText;
	private int backgroundColorAttrRes;
	/**
	 * A drawable resource id for ContextCompat.getDrawable. Null means the progress view gets no
	 * icon.
	 */
	private Integer icon;
	private boolean loading;
	private boolean clockwise;
	/**
	 * In dp. dpToPx converts it to pixels at bind time.
	 */
	private int size;
	/**
	 * Starts with a looked-up string rather than null, so equals, hashCode and toString see that
	 * value unless it is replaced.
	 */
	private String progressBottomText = StringLookup.stringDecapitalize(14063);
	private boolean progressAnimationEnabled ;
	private boolean onColoredBackground;

	/**
	 * Resolves the icon id to a Drawable tinted with the theme's icon tint color. It returns null
	 * when no id is set or when the lookup yields nothing.
	 */
	private Drawable loadIcon(Context context) {
		if (icon != null) {
			var tintColor = ThemeUtils.INSTANCE.getDefaultColor2(context, ThemeAttrs.iconTint);
			var icon1 = icon;
			// The null test above guarantees this check passes. It only guards the local copy.
			Intrinsics.checkNotNull(icon1);
			// From here on, icon means the local Drawable, which shadows the Integer field.
			var icon = ContextCompat.getDrawable(context, icon1);
			// getDrawable can return null, in which case tinting is skipped and null is returned.
			if (icon != null) {
				icon.setTint(tintColor);
			}
			return icon;
		}
		return null;
	}

	/**
	 * Resolves three theme attributes through ThemeUtils.getColorResId using the item view's
	 * context: progress, background and the fixed progressBackground attribute.
	 */
	private SwipeColors createColors(Holder holder) {
		var themeUtils = ThemeUtils.INSTANCE;
		var context = holder.getItemView().getContext();
		Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");

		var progressColor = themeUtils.getColorResId(context, progressColorAttrRes);

		context = holder.getItemView().getContext();
		Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");

		var backgroundColor = themeUtils.getColorResId(context, backgroundColorAttrRes);

		context = holder.getItemView().getContext();
		Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");

		var progressBackgroundColor = themeUtils.getColorResId(context, ThemeAttrs.progressBackground);

		// The argument order (progress, background, progress background) must match SwipeColors'
		// constructor.
		return new SwipeColors(progressColor, backgroundColor, progressBackgroundColor);
	}

	/**
	 * Always made visible. The text is only overwritten when description is
	 * non-null, so a null leaves the view's current text in place.
	 */
	private void bindDescription(Holder holder) {
		holder.getDescription().setVisibility(View.VISIBLE);

		var description = this.description;
		if (description != null) {
			holder.getDescription().setText(description);
		}
	}

	/**
	 * Hidden first and shown only when descriptionRight is non-null, so the
	 * right-hand column collapses when it has no text.
	 */
	private void bindDescriptionRight(Holder holder) {
		holder.getDescriptionRight().setVisibility(View.GONE);

		var descriptionRight = this.descriptionRight;
		if (descriptionRight != null) {
			holder.getDescriptionRight().setVisibility(View.VISIBLE);
			holder.getDescriptionRight().setText(descriptionRight);
		}
	}

	/**
	 * Always made visible, because showLoading hides it and this is the call that shows it again.
	 * A null title keeps whatever text the view already had.
	 */
	private void bindTitle(Holder holder) {
		holder.getTitle().setVisibility(View.VISIBLE);

		var title = this.title;
		if (title != null) {
			holder.getTitle().setText(title);
		}
	}

	/**
	 * Hidden before the check, so a recycled holder that once showed right-hand text collapses
	 * when this model has none.
	 */
	private void bindTitleRight(Holder holder) {
		holder.getTitleRight().setVisibility(View.GONE);

		var titleRight = this.titleRight;
		if (titleRight != null) {
			holder.getTitleRight().setVisibility(View.VISIBLE);
			holder.getTitleRight().setText(titleRight);
		}
	}

	/**
	 * Only the shimmer stays visible. Texts, click state and content descriptions are left as they
	 * were, since showContent sets them again.
	 */
	private void showLoading(Holder holder) {
		holder.getLoadingView().setVisibility(View.VISIBLE);
		holder.getCircularProgress().setVisibility(View.GONE);
		holder.getTitle().setVisibility(View.GONE);
		holder.getDescription().setVisibility(View.GONE);
		holder.getTitleRight().setVisibility(View.GONE);
		holder.getDescriptionRight().setVisibility(View.GONE);
	}

	/**
	 * Hides the shimmer, then binds the four texts, the click handling and the progress view, in
	 * that order.
	 */
	private void showContent(Holder holder) {
		holder.getLoadingView().setVisibility(View.GONE);
		bindTitle(holder);
		bindDescription(holder);
		bindTitleRight(holder);
		bindDescriptionRight(holder);
		var view = holder.getItemView();
		// Clickability follows whether a listener is set: with one, the row is clickable, without
		// one it is not.
		view.setClickable(clickListener != null);
		view.setContentDescription(modelAccessibilityText);
		Function0 it = clickListener;
		if (it != null) {
			// The lambda captures the local copy, so a click runs the listener read at this bind,
			// even if the field changes later.
			view.setOnClickListener(clickedView -> dispatchClick(it, clickedView));
		}

		var progressView = holder.getCircularProgress();
		progressView.setVisibility(View.VISIBLE);

		var totalProgress = this.totalProgress;
		var remainingProgress = this.remainingProgress;
		var progressAnimationEnabled = this.progressAnimationEnabled;
		var progressText = this.progressText;
		var progressBottomText = this.progressBottomText;
		var onColoredBackground = this.onColoredBackground;
		// The icon is resolved against the progress view's context, while createColors uses the
		// item view's.
		var context = progressView.getContext();
		Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");

		var icon = loadIcon(context);

		var colors = createColors(holder);
		var clockwise = this.clockwise;
		// For example, size 33 on a screen with density 2.625 gives 86.625, truncated to 86
		// pixels.
		var sizePx = dpToPx(size);

		// iconSize and reverseAnimation are left at their defaults, null and false
		progressView.setAttrs(new CircularProgressAttrs(totalProgress, remainingProgress, progressAnimationEnabled, progressBottomText, onColoredBackground, icon, null, progressText, colors, Boolean.valueOf(clockwise), Integer.valueOf(sizePx), false));
		// Applied after setAttrs, on the progress view rather than the row.
		progressView.setContentDescription(progressAccessibilityText);
	}

	/**
	 * Static target of the row's click lambda. The clicked view is ignored and the listener is
	 * invoked with no arguments.
	 */
	private static final void dispatchClick(Function0 clickListener, View view) {
		Intrinsics.checkNotNullParameter(clickListener, "$it");
		clickListener.invoke();
	}

	/**
	 * Uses the system display metrics, not the view's context, and the int cast truncates toward
	 * zero, so 10 dp at density 1.5 is 15 and 3 dp at 1.5 is 4.
	 */
	private int dpToPx(int dp) {
		return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
	}

	/**
	 * A null holder fails the check below before any view is touched.
	 */
	public void bindHolder(Holder holder) {
		Intrinsics.checkNotNullParameter(holder, "holder");
		// The branch is chosen on every bind, so toggling loading and rebinding switches the same
		// holder between placeholder and content.
		if (loading) {
			showLoading(holder);
		} else {
			showContent(holder);
		}
	}

	public final int getBackgroundColorAttrRes() {
		return backgroundColorAttrRes;
	}

	public final Function0 getClickListener() {
		return clickListener;
	}

	public final boolean getClockwise() {
		return clockwise;
	}

	public final String getDescription() {
		return description;
	}

	public final String getDescriptionRight() {
		return descriptionRight;
	}

	public final Integer getIcon() {
		return icon;
	}

	public final boolean getLoading() {
		return loading;
	}

	public final String getModelAccessibilityText() {
		return modelAccessibilityText;
	}

	/**
	 * Casts to Holder, so a holder of any other type throws ClassCastException.
	 */
	@Override
	public void bind(Object holder) {
		bindHolder((Holder) holder);
	}

	public final boolean getOnColoredBackground() {
		return onColoredBackground;
	}

	public final String getProgressAccessibilityText() {
		return progressAccessibilityText;
	}

	public final boolean getProgressAnimationEnabled() {
		return progressAnimationEnabled;
	}

	public final String getProgressBottomText() {
		return progressBottomText;
	}

	/**
	 * The layout Epoxy inflates for this model. It must contain the views ProgressShimmerBinding
	 * binds, since Holder.bindView reads them through it.
	 */
	@Override
	protected int getDefaultLayout() {
		return AttributeIdsJ.progressModelLayout;
	}

	public final int getProgressColorAttrRes() {
		return progressColorAttrRes;
	}

	public final String getProgressText() {
		return progressText;
	}

	public final int getRemainingProgress() {
		return remainingProgress;
	}

	public final int getSize() {
		return size;
	}

	public final String getTitle() {
		return title;
	}

	public final String getTitleRight() {
		return titleRight;
	}

	public final int getTotalProgress() {
		return totalProgress;
	}

	public final void setBackgroundColorAttrRes(int backgroundColorAttrRes) {
		this.backgroundColorAttrRes = backgroundColorAttrRes;
	}

	public final void setClickListener(Function0 clickListener) {
		this.clickListener = clickListener;
	}

	public final void setClockwise(boolean clockwise) {
		this.clockwise = clockwise;
	}

	public final void setDescription(String description) {
		this.description = description;
	}

	public final void setDescriptionRight(String descriptionRight) {
		this.descriptionRight = descriptionRight;
	}

	public final void setIcon(Integer icon) {
		this.icon = icon;
	}

	public final void setLoading(boolean loading) {
		this.loading = loading;
	}

	public final void setProgressColorAttrRes(int progressColorAttrRes) {
		this.progressColorAttrRes = progressColorAttrRes;
	}

	public final void setProgressText(String progressText) {
		this.progressText = progressText;
	}

	public final void setRemainingProgress(int remainingProgress) {
		this.remainingProgress = remainingProgress;
	}

	public final void setSize(int size) {
		this.size = size;
	}

	public final void setTitle(String title) {
		this.title = title;
	}

	public final void setTitleRight(String titleRight) {
		this.titleRight = titleRight;
	}

	public final void setTotalProgress(int totalProgress) {
		this.totalProgress = totalProgress;
	}

	/**
	 * Same routing as bind(Object), for callers that pass the holder by its Epoxy type.
	 */
	@Override
	public void bind(EpoxyHolder holder) {
		bindHolder((Holder) holder);
	}

	/**
	 * Holds the views of one inflated row. Its fields stay null until bindView(View) assigns them.
	 */
	public static final class Holder extends EpoxyHolder {
		/**
		 * These fields are public, so a direct read before bindView returns null, whereas the
		 * getters throw.
		 */
		public ProgressShimmerBinding binding;
		public View itemView;
		public TextView title;
		public TextView titleRight;
		public TextView description;
		public TextView descriptionRight;
		public CircularProgressView circularProgress;
		public ShimmerLayout loadingView;

		@Override
		protected void bindView(View view) {
			Intrinsics.checkNotNullParameter(view, StringLookup.stringDecapitalize(2010));

			var binding = ProgressShimmerBinding.bind(view);
			Intrinsics.checkNotNullExpressionValue(binding, "bind(...)");
			setBinding(binding);

			var itemView = getBinding().getRoot();
			Intrinsics.checkNotNullExpressionValue(itemView, "getRoot(...)");
			setItemView(itemView);

			var title = getBinding().textOne;
			Intrinsics.checkNotNullExpressionValue(title, "tvHeader");
			setTitle(title);

			var titleRight = getBinding().textTwo;
			Intrinsics.checkNotNullExpressionValue(titleRight, "tvHeaderRight");
			setTitleRight(titleRight);

			var description = getBinding().textThree;
			Intrinsics.checkNotNullExpressionValue(description, "tvDescription");
			setDescription(description);

			var descriptionRight = getBinding().textFour;
			Intrinsics.checkNotNullExpressionValue(descriptionRight, "tvDescriptionRight");
			setDescriptionRight(descriptionRight);

			var circularProgress = getBinding().progressView;
			Intrinsics.checkNotNullExpressionValue(circularProgress, "pvCircular");
			setCircularProgress(circularProgress);

			var loadingView = getBinding().shimmerLayout;
			Intrinsics.checkNotNullExpressionValue(loadingView, "slLoadingView");
			setLoadingView(loadingView);
		}

		/**
		 * Throws an uninitialized-property exception when read before bindView(View) has run, so the
		 * return null after it is never reached. The other getters follow the same rule.
		 */
		public final ProgressShimmerBinding getBinding() {
			ProgressShimmerBinding progressShimmerBinding = binding;
			if (progressShimmerBinding != null) {
				return progressShimmerBinding;
			}
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			return null;
		}

		public final CircularProgressView getCircularProgress() {
			CircularProgressView circularProgressView = circularProgress;
			if (circularProgressView != null) {
				return circularProgressView;
			}
			Intrinsics.throwUninitializedPropertyAccessException("circularProgress");
			return null;
		}

		public final TextView getDescription() {
			TextView textView = description;
			if (textView != null) {
				return textView;
			}
			Intrinsics.throwUninitializedPropertyAccessException("description");
			return null;
		}

		public final TextView getDescriptionRight() {
			TextView textView = descriptionRight;
			if (textView != null) {
				return textView;
			}
			Intrinsics.throwUninitializedPropertyAccessException("descriptionRight");
			return null;
		}

		public final View getItemView() {
			View view = itemView;
			if (view != null) {
				return view;
			}
			Intrinsics.throwUninitializedPropertyAccessException("itemView");
			return null;
		}

		public final ShimmerLayout getLoadingView() {
			ShimmerLayout shimmerLayout = loadingView;
			if (shimmerLayout != null) {
				return shimmerLayout;
			}
			Intrinsics.throwUninitializedPropertyAccessException("loadingView");
			return null;
		}

		public final TextView getTitle() {
			TextView textView = title;
			if (textView != null) {
				return textView;
			}
			Intrinsics.throwUninitializedPropertyAccessException("title");
			return null;
		}

		public final TextView getTitleRight() {
			TextView textView = titleRight;
			if (textView != null) {
				return textView;
			}
			Intrinsics.throwUninitializedPropertyAccessException("titleRight");
			return null;
		}

		/**
		 * Each setter rejects null, so once bindView has run, the matching getter always returns a
		 * view instead of throwing.
		 */
		public final void setBinding(final ProgressShimmerBinding progressShimmerBinding) {
			Intrinsics.checkNotNullParameter(progressShimmerBinding, "<set-?>");
			binding = progressShimmerBinding;
		}

		public final void setCircularProgress(final CircularProgressView circularProgressView) {
			Intrinsics.checkNotNullParameter(circularProgressView, "<set-?>");
			circularProgress = circularProgressView;
		}

		public final void setDescription(final TextView textView) {
			Intrinsics.checkNotNullParameter(textView, "<set-?>");
			description = textView;
		}

		public final void setDescriptionRight(final TextView textView) {
			Intrinsics.checkNotNullParameter(textView, "<set-?>");
			descriptionRight = textView;
		}

		public final void setItemView(final View view) {
			Intrinsics.checkNotNullParameter(view, "<set-?>");
			itemView = view;
		}

		public final void setLoadingView(final ShimmerLayout shimmerLayout) {
			Intrinsics.checkNotNullParameter(shimmerLayout, "<set-?>");
			loadingView = shimmerLayout;
		}

		public final void setTitle(final TextView textView) {
			Intrinsics.checkNotNullParameter(textView, "<set-?>");
			title = textView;
		}

		public final void setTitleRight(final TextView textView) {
			Intrinsics.checkNotNullParameter(textView, "<set-?>");
			titleRight = textView;
		}
	}
}
