/*
 * Epoxy model for a partial-success message with a title and a description. Both default to the
 * same looked-up string until they are set. The holder takes two text views from the two-text
 * binding. bind writes both strings on every bind, which replaces whatever a recycled view was
 * showing.
 */
package app.ui.models;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.constants2.AttributeIdsJ;

import app.ui.binding.TwoTextBinding;

import no.mivarex.eufemia.library.widget.EufemiaTextView;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import strings.StringLookup;

@EpoxyModelClass
public abstract class PartialSuccessModel extends EpoxyModelWithHolder<PartialSuccessModel.PartialSuccessHolder> {
  private String titleText = StringLookup.lookup(3042);

  private String descriptionText = StringLookup.lookup(3042);

  @Override
  protected int getDefaultLayout() {
    return AttributeIdsJ.LAYOUT_PARTIAL_SUCCESS;
  }

  @Override
  public void bind(@NonNull PartialSuccessModel.PartialSuccessHolder holder) {
    holder.getTitle().setText(titleText);
    holder.getDescription().setText(descriptionText);
  }

  public final String getTitleText() {
    return titleText;
  }

  public final void setTitleText(String s) {
    titleText = s;
  }

  public final String getDescriptionText() {
    return descriptionText;
  }

  public final void setDescriptionText(String s) {
    descriptionText = s;
  }

  /**
   * The title comes from the binding's secondText and the description from firstText, so the
   * layout's second text view shows the title.
   */
  public static final class PartialSuccessHolder extends EpoxyHolder {
    public TextView title;

    public TextView description;

    @Override
    protected void bindView(@NonNull View itemView) {
      TwoTextBinding binding = TwoTextBinding.bind(itemView);
      EufemiaTextView textView = binding.secondText;
      this.setTitle(textView);
      textView = binding.firstText;
      this.setDescription(textView);
    }

    public final TextView getTitle() {
      return this.title;
    }

    public final void setTitle(TextView textView) {
      this.title = textView;
    }

    public final TextView getDescription() {
      return this.description;
    }

    public final void setDescription(TextView textView) {
      this.description = textView;
    }
  }
}
