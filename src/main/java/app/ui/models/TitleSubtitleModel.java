/*
 * Epoxy row model that shows a title, an optional subtitle and an optional content description.
 * TitleSubtitleHolder.bindView reads the inflated layout through TwoTextBinding3 and stores its
 * root and two text views. bind then writes the title, shows and fills the subtitle when one is
 * set, and puts the description on the root view. The three setters only store values, so they
 * take effect at the next bind.
 */
package app.ui.models;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import no.mivarex.eufemia.library.widget.EufemiaTextView;

import app.constants2.AttributeIdsJ;

import app.ui.binding.TwoTextBinding3;

import strings.StringLookup;

public abstract class TitleSubtitleModel extends com.airbnb.epoxy.EpoxyModelWithHolder<TitleSubtitleModel.TitleSubtitleHolder> {

  /**
   * Only a non-null value makes bind show and fill the subtitle view.
   */
  @Nullable private String subtitle;
  /**
   * When non-null, applied to the row's root view, not to either text view.
   */
  @Nullable private String contentDescription;
  /**
   * Default title from a string lookup until setTitle replaces it.
   */
  @NonNull private String title = StringLookup.lookup(5178);

  public void bind(@NonNull TitleSubtitleHolder holder) {
      holder.getTvTitle().setText(title);
      if (subtitle != null) {
          holder.getTvSubtitle().setVisibility(View.VISIBLE);
          holder.getTvSubtitle().setText(subtitle);
      }
      // Copied to a local so the null check and the write use the same value.
      String contentDescription = this.contentDescription;
      if (contentDescription != null) {
          // Set on the root view stored by bindView, so it describes the row rather than one text
          // view.
          holder.getItemView().setContentDescription(contentDescription);
      }
  }

    @Nullable
    public final String getContentDescription() {
        return this.contentDescription;
    }

    @Nullable
    public final String getSubtitle() {
        return this.subtitle;
    }

    @NonNull
    public final String getTitle() {
        return this.title;
    }

    public final void setAccessibilityContentDescription(@Nullable String contentDescription) {
        this.contentDescription = contentDescription;
    }

    public final void setSubTitle(@Nullable String subtitle) {
        this.subtitle = subtitle;
    }

    public final void setTitle(@NonNull String title) {
        this.title = title;
    }


    @Override
    protected int getDefaultLayout() {
        return AttributeIdsJ.titleSubtitle;
    }

    /**
     * Views are filled in bindView, which must run before bind. Each getter passes its field name to
     * Intrinsics.throwUninitializedPropertyAccessException while that field is still unset.
     */
    public final class TitleSubtitleHolder extends com.airbnb.epoxy.EpoxyHolder {
    public View itemView;
    public EufemiaTextView tvTitle;
    public EufemiaTextView tvSubtitle;

    @Override
    protected void bindView(@NonNull View itemView) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemView, StringLookup.lookup(11419));
        // TwoTextBinding3.bind looks up the child views once; the holder then keeps its root and
        // two text views as separate fields.
        TwoTextBinding3 binding = TwoTextBinding3.bind(itemView);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(binding, "bind(...)");
        ConstraintLayout root = binding.getRoot();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        this.setItemView(root);
        // txtRightCenter is stored as the title view and txtUnderLabelRightCenter below as the
        // subtitle view.
        EufemiaTextView titleView = binding.txtRightCenter;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(titleView, "tvTitleItemTitleSubtitle");
        this.setTvTitle(titleView);
        EufemiaTextView subtitleView = binding.txtUnderLabelRightCenter;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(subtitleView, "tvSubTitleItemTitleSubtitle");
        this.setTvSubtitle(subtitleView);
    }

    @NonNull
    public final View getItemView() {
        View itemView = this.itemView;
        if (itemView != null) {
            return itemView;
        } else {
            // Throws UninitializedPropertyAccessException naming itemView when bindView has not
            // run; Java still needs the unreachable return.
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("itemView");
            return null;
        }
    }

    @NonNull
    public final EufemiaTextView getTvSubtitle() {
        EufemiaTextView tvSubtitle = this.tvSubtitle;
        if (tvSubtitle != null) {
            return tvSubtitle;
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("tvSubtitle");
            return null;
        }
    }

    @NonNull
    public final EufemiaTextView getTvTitle() {
        EufemiaTextView tvTitle = this.tvTitle;
        if (tvTitle != null) {
            return tvTitle;
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("tvTitle");
            return null;
        }
    }

    public final void setItemView(@NonNull View itemView) {
        // Rejects null through the Kotlin check, so the getters' unset case only arises before
        // bindView.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemView, "<set-?>");
        this.itemView = itemView;
    }

    public final void setTvSubtitle(@NonNull EufemiaTextView tvSubtitle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tvSubtitle, "<set-?>");
        this.tvSubtitle = tvSubtitle;
    }

    public final void setTvTitle(@NonNull EufemiaTextView tvTitle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tvTitle, "<set-?>");
        this.tvTitle = tvTitle;
    }
}
}
