/*
 * Binds a summary card list item that switches between a shimmering placeholder and its real
 * content. Epoxy creates a SummaryLoadingHolder, whose bindView takes the card's views from
 * ShimmerCardBinding3. bind then sets the four text views' visibility from their texts and calls
 * bindContent, which picks the loading or content state from status, copies non-null texts and
 * configures the circular progress view. Model fields are plain values that are read only during
 * bind, so a setter's change appears at the next bind. A click on the progress view is passed to
 * actionListener, which is read when the click happens.
 */
package app.ui.models;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import app.ui.binding.ShimmerCardBinding3;

import io.supercharge.shimmerlayout.ShimmerLayout;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import no.mivarex.eufemia.library.widget.EufemiaTextView;
import no.mivarex.minbank.common.view.widgets.CircularProgressView;
import no.mivarex.minbank.core.epoxy.data.NetworkStatus;

import app.ui.progress.CircularProgressAttrs;
import app.constants2.AttributeIdsJ;
import app.ui.RevealAnimations;
import kotlin.jvm.functions.Function0;

import strings.StringLookup;

public abstract class SummaryLoadingModel extends EpoxyModelWithHolder<SummaryLoadingModel.SummaryLoadingHolder> {
    private boolean progressIndeterminate;
    private int progressMax;
    private int progressValue;
    private boolean progressCentered;
    /**
     * Only NetworkStatus.RUNNING selects the placeholder; IDLE (the default), any other value and
     * null all bind the real content.
     */
    private NetworkStatus status;
    private String topHeaderText;
    private String headerText;
    private String bodyText;
    private String footerText;
    private String progressLabel;
    private String progressContentDescription;
    private String contentDescription;
    /**
     * Called with no arguments when the progress view is clicked; while null, clicks do nothing.
     */
    private Function0 actionListener;

    public SummaryLoadingModel() {
        super();
        status = NetworkStatus.IDLE;
        // The progress label starts as a looked-up string and can be replaced through
        // setProgressLabel before binding.
        progressLabel = StringLookup.lookup(6279);
    }

    @Override
    public void bind(SummaryLoadingHolder holder) {
        // Each pair links a text view to its text; the visibility comes from
        // RevealAnimations.toVisibility applied to that value, null included.
        applyVisibilities(
                new Pair(holder.getTopHeader(), topHeaderText),
                new Pair(holder.getHeader(), headerText),
                new Pair(holder.getBody(), bodyText),
                new Pair(holder.getFooter(), footerText)
        );
        bindContent(holder);
    }

    private void bindContent(SummaryLoadingHolder holder) {
        // Both branches set every shimmer layout, every real view and the bottom padding, so a
        // reused holder keeps none of that state from a model bound earlier.
        if (status == NetworkStatus.RUNNING) {
            showLoadingState(holder);
        } else {
            showContentState(holder);
        }
        // A null text skips setText, which leaves the view's current text as it was instead of
        // clearing it.
        if (topHeaderText != null) {
            holder.getTopHeader().setText(topHeaderText);
        }
        if (headerText != null) {
            holder.getHeader().setText(headerText);
        }
        if (bodyText != null) {
            holder.getBody().setText(bodyText);
        }
        if (footerText != null) {
            holder.getFooter().setText(footerText);
        }
        View container = holder.getItemView();
        // The card itself is not clickable; the only click handler set here is the one on the
        // progress view.
        container.setClickable(false);
        container.setContentDescription(contentDescription);
        CircularProgressView circularProgress = holder.getCircularProgress();
        // The first five attrs come from this model's progress fields in this order; the remaining
        // slots are passed as null and false.
        circularProgress.setAttrs(new CircularProgressAttrs(
                progressValue,
                progressMax,
                progressIndeterminate,
                progressLabel,
                progressCentered,
                null,
                null,
                null,
                null,
                null,
                null,
                false
        ));
        // The lambda hands this model to onProgressClick, which reads actionListener only when the
        // click happens, so whichever listener is set at that moment is the one invoked.
        circularProgress.setOnClickListener((View v) -> onProgressClick(SummaryLoadingModel.this, v));
        circularProgress.setContentDescription(progressContentDescription);
    }

    /**
     * Starts the four shimmer animations and shows their layouts, hides the real views with
     * INVISIBLE so they still take up layout space, and adds bottom padding to the card. The body
     * text has no shimmer of its own, so it is simply blank while loading.
     */
    private void showLoadingState(SummaryLoadingHolder holder) {
        startShimmers(
                holder.getShimmerTopHeader(),
                holder.getShimmerHeader(),
                holder.getShimmerFooter(),
                holder.getShimmerCircularProgress()
        );
        setViewsVisibility(
                View.VISIBLE,
                holder.getShimmerTopHeader(),
                holder.getShimmerHeader(),
                holder.getShimmerFooter(),
                holder.getShimmerCircularProgress()
        );
        setViewsVisibility(
                View.INVISIBLE,
                holder.getTopHeader(),
                holder.getHeader(),
                holder.getBody(),
                holder.getFooter(),
                holder.getCircularProgress()
                );
        // The padding depends on screen density; at density 2.75, dpToPx(16) gives (int) 44.0 = 44
        // pixels.
        holder.getItemView().setPadding(0, 0, 0, dpToPx(16));
    }

    /**
     * Reverses showLoadingState: the shimmers are stopped and set GONE so they take no space, the
     * real views become VISIBLE, and the bottom padding returns to 0.
     */
    private void showContentState(SummaryLoadingHolder holder) {
        stopShimmers(
                holder.getShimmerTopHeader(),
                holder.getShimmerHeader(),
                holder.getShimmerFooter(),
                holder.getShimmerCircularProgress()
        );
        setViewsVisibility(
                View.GONE,
                holder.getShimmerTopHeader(),
                holder.getShimmerHeader(),
                holder.getShimmerFooter(),
                holder.getShimmerCircularProgress()
        );
        setViewsVisibility(
                View.VISIBLE,
                holder.getTopHeader(),
                holder.getHeader(),
                holder.getBody(),
                holder.getFooter(),
                holder.getCircularProgress()
        );
        holder.getItemView().setPadding(0, 0, 0, 0);
    }

    /**
     * Raw Pair values are cast: the first element must be a View, or a ClassCastException is
     * thrown, while the second may be any object, including null.
     */
    private void applyVisibilities(Pair... items) {
        for (Pair pair : items) {
            View view = (View) pair.component1();
            Object value = pair.component2();
            view.setVisibility(RevealAnimations.INSTANCE.toVisibility(value));
        }
    }

    private void startShimmers(ShimmerLayout... shimmers) {
        for (ShimmerLayout shimmer : shimmers) {
            shimmer.startShimmerAnimation();
        }
    }

    private void stopShimmers(ShimmerLayout... shimmers) {
        for (ShimmerLayout shimmer : shimmers) {
            shimmer.stopShimmerAnimation();
        }
    }

    private void setViewsVisibility(int visibility, View... views) {
        for (View view : views) {
            view.setVisibility(visibility);
        }
    }

    /**
     * Uses the system display metrics rather than a context's, and the cast truncates toward zero:
     * 16dp at density 1.5 gives 24, and at density 2.625 gives 42.
     */
    private int dpToPx(int dp) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dp * density);
    }

    @Override
    protected int getDefaultLayout() {
        // Epoxy inflates this layout id, and SummaryLoadingHolder.bindView reads it with
        // ShimmerCardBinding3, so both must describe the same view tree.
        return AttributeIdsJ.summaryLoadingLayout;
    }

    /*
     * Getters and setters
     */

    public final int getProgressMax() {
        return progressMax;
    }

    /**
     * Setters only store values; nothing is redrawn until the next bind reads them.
     */
    public final void setProgressMax(int progressMax) {
        this.progressMax = progressMax;
    }

    public final NetworkStatus getStatus() {
        return status;
    }

    /**
     * Changing status only changes the state chosen at the next bind; shimmers are started or
     * stopped only inside bindContent.
     */
    public final void setStatus(NetworkStatus status) {
        this.status = status;
    }

    public final String getTopHeaderText() {
        return topHeaderText;
    }

    public final void setTopHeaderText(String text) {
        topHeaderText = text;
    }

    public final boolean isProgressIndeterminate() {
        return progressIndeterminate;
    }

    public final void setProgressIndeterminate(boolean progressIndeterminate) {
        this.progressIndeterminate = progressIndeterminate;
    }

    public final boolean isProgressCentered() {
        return progressCentered;
    }

    public final void setProgressCentered(boolean progressCentered) {
        this.progressCentered = progressCentered;
    }

    public final String getContentDescription() {
        return contentDescription;
    }

    public final void setContentDescription(String contentDescription) {
        this.contentDescription = contentDescription;
    }

    public final String getProgressContentDescription() {
        return progressContentDescription;
    }

    public final void setProgressContentDescription(String progressContentDescription) {
        this.progressContentDescription = progressContentDescription;
    }

    public final int getProgressValue() {
        return progressValue;
    }

    /**
     * No check ties progressValue to progressMax; both are passed to CircularProgressAttrs as
     * given.
     */
    public final void setProgressValue(int progressValue) {
        this.progressValue = progressValue;
    }

    public final String getHeaderText() {
        return headerText;
    }

    public final void setHeaderText(String text) {
        headerText = text;
    }

    public final String getBodyText() {
        return bodyText;
    }

    public final void setBodyText(String text) {
        bodyText = text;
    }

    public final String getFooterText() {
        return footerText;
    }

    public final void setFooterText(String text) {
        footerText = text;
    }

    public final String getProgressLabel() {
        return progressLabel;
    }

    public final void setProgressLabel(String progressLabel) {
        this.progressLabel = progressLabel;
    }

    public final Function0 getActionListener() {
        return actionListener;
    }

    /**
     * Replacing the listener also changes what an already-bound progress view invokes, because its
     * click handler reads this field at click time.
     */
    public final void setActionListener(Function0 listener) {
        actionListener = listener;
    }

    /**
     * A static helper, so the click lambda only needs the model reference; with a null listener
     * the click does nothing.
     */
    private static void onProgressClick(SummaryLoadingModel model, View view) {
        Function0 listener = model.actionListener;
        if (listener != null) {
            listener.invoke();
        }
    }

    /**
     * Holds the card's views once bindView has run. Each getter throws an uninitialized-property
     * exception while its field is still null, so bind may only use the holder after bindView has
     * filled every field.
     */
    public static final class SummaryLoadingHolder extends EpoxyHolder {
        public View itemView;
        public TextView topHeader;
        public TextView header;
        public TextView body;
        public TextView footer;
        public CircularProgressView circularProgress;
        public ShimmerLayout shimmerTopHeader;
        public ShimmerLayout shimmerHeader;
        public ShimmerLayout shimmerFooter;
        public ShimmerLayout shimmerCircularProgress;

        /*
         * Getters and setters
         */

        public final View getItemView() {
            View view = this.itemView;
            if (view != null) {
                return view;
            }
            // throwUninitializedPropertyAccessException always throws, so the return null after it
            // is never reached; the same pattern repeats in each getter below.
            Intrinsics.throwUninitializedPropertyAccessException("itemView");
            return null;
        }

        public final void setItemView(View itemView) {
            this.itemView = itemView;
        }

        public final TextView getTopHeader() {
            TextView textView = this.topHeader;
            if (textView != null) {
                return textView;
            }
            Intrinsics.throwUninitializedPropertyAccessException("topHeader");
            return null;
        }

        public final void setTopHeader(TextView topHeader) {
            this.topHeader = topHeader;
        }

        public final TextView getHeader() {
            TextView textView = this.header;
            if (textView != null) {
                return textView;
            }
            Intrinsics.throwUninitializedPropertyAccessException("header");
            return null;
        }

        public final void setHeader(TextView header) {
            this.header = header;
        }

        public final TextView getBody() {
            TextView textView = this.body;
            if (textView != null) {
                return textView;
            }
            Intrinsics.throwUninitializedPropertyAccessException("body");
            return null;
        }

        public final void setBody(TextView body) {
            this.body = body;
        }

        public final TextView getFooter() {
            TextView textView = this.footer;
            if (textView != null) {
                return textView;
            }
            Intrinsics.throwUninitializedPropertyAccessException("footer");
            return null;
        }

        public final void setFooter(TextView footer) {
            this.footer = footer;
        }

        public final CircularProgressView getCircularProgress() {
            CircularProgressView progressView = this.circularProgress;
            if (progressView != null) {
                return progressView;
            }
            Intrinsics.throwUninitializedPropertyAccessException("circularProgress");
            return null;
        }

        public final void setCircularProgress(CircularProgressView circularProgress) {
            this.circularProgress = circularProgress;
        }

        public final ShimmerLayout getShimmerTopHeader() {
            ShimmerLayout layout = this.shimmerTopHeader;
            if (layout != null) {
                return layout;
            }
            Intrinsics.throwUninitializedPropertyAccessException("shimmerTopHeader");
            return null;
        }

        public final void setShimmerTopHeader(ShimmerLayout shimmerTopHeader) {
            this.shimmerTopHeader = shimmerTopHeader;
        }

        public final ShimmerLayout getShimmerHeader() {
            ShimmerLayout layout = this.shimmerHeader;
            if (layout != null) {
                return layout;
            }
            Intrinsics.throwUninitializedPropertyAccessException("shimmerHeader");
            return null;
        }

        public final void setShimmerHeader(ShimmerLayout shimmerHeader) {
            this.shimmerHeader = shimmerHeader;
        }

        public final ShimmerLayout getShimmerFooter() {
            ShimmerLayout layout = this.shimmerFooter;
            if (layout != null) {
                return layout;
            }
            Intrinsics.throwUninitializedPropertyAccessException("shimmerFooter");
            return null;
        }

        public final void setShimmerFooter(ShimmerLayout shimmerFooter) {
            this.shimmerFooter = shimmerFooter;
        }

        public final ShimmerLayout getShimmerCircularProgress() {
            ShimmerLayout layout = this.shimmerCircularProgress;
            if (layout != null) {
                return layout;
            }
            Intrinsics.throwUninitializedPropertyAccessException("shimmerCircularProgress");
            return null;
        }

        public final void setShimmerCircularProgress(ShimmerLayout shimmerCircularProgress) {
            this.shimmerCircularProgress = shimmerCircularProgress;
        }

        @Override
        protected void bindView(View itemView) {
            // Binding names differ from holder names: titleText becomes the top header,
            // subtitleText the header, amountText the body and footerText the footer, and
            // shimmerFirst to shimmerFourth are assigned to the top header, header, footer and
            // progress shimmers in that order.
            ShimmerCardBinding3 binding = ShimmerCardBinding3.bind(itemView);
            ConstraintLayout root = binding.getRoot();
            // The binding root becomes itemView, the view that receives padding, clickability and
            // the content description in bindContent.
            setItemView(root);
            EufemiaTextView tvTopHeader = binding.titleText;
            setTopHeader(tvTopHeader);
            EufemiaTextView tvHeader = binding.subtitleText;
            setHeader(tvHeader);
            EufemiaTextView tvBody = binding.amountText;
            setBody(tvBody);
            EufemiaTextView tvFooter = binding.footerText;
            setFooter(tvFooter);
            CircularProgressView pvCircular = binding.progressView;
            setCircularProgress(pvCircular);
            ShimmerLayout slTopHeader = binding.shimmerFirst;
            setShimmerTopHeader(slTopHeader);
            ShimmerLayout slHeader = binding.shimmerSecond;
            setShimmerHeader(slHeader);
            ShimmerLayout slFooter = binding.shimmerThird;
            setShimmerFooter(slFooter);
            ShimmerLayout slCircularProgress = binding.shimmerFourth;
            setShimmerCircularProgress(slCircularProgress);
        }
    }

}
