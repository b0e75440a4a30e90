/*
 * Epoxy model that shows two title and label pairs in the guided_text layout and pads their
 * container. The constructor gives all four texts one looked-up default and sets the top padding
 * to a dimension resource. bind copies the texts into four text views and converts two dimension
 * resources to pixels for the container padding. The holder keeps only the view binding and reads
 * each view from it when asked.
 */
package app.ui.models;

import android.view.View;
import android.widget.TextView;

import app.constants2.DimenIds;
import app.flow.screens.LayoutIds;
import app.ui.binding.GuidedTextBinding;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import no.mivarex.eufemia.library.widget.EufemiaTextView;

import strings.StringLookup;

public abstract class TwoBoxTextModel extends EpoxyModelWithHolder<TwoBoxTextModel.TwoBoxTextHolder> {

  private String box1Title;
  private String box1Label;
  private String box2Title;
  private String box2Label;
  /**
   * Holds a dimension resource id, not pixels; bind resolves it and uses it only for the top
   * padding.
   */
  private int padding;

  public TwoBoxTextModel() {
    String defaultText = StringLookup.lookup(5474);
    box1Title = defaultText;
    box1Label = defaultText;
    box2Title = defaultText;
    box2Label = defaultText;
    padding = DimenIds.default_padding;
  }

  @Override
  public void bind(TwoBoxTextHolder holder) {

    holder.getBox1Title().setText( box1Title );
    holder.getBox1Label().setText( box1Label );
    holder.getBox2Title().setText( box2Title);
    holder.getBox2Label().setText( box2Label );

    // getDimension returns pixels as a float and the cast truncates, so 16.8 px becomes 16. Left,
    // right and bottom always use the default padding; only the top uses the configurable
    // resource.
    int dataSpacing = (int) holder.getContainer().getResources().getDimension( DimenIds.default_padding );
    int bodySpacing = (int) holder.getContainer().getResources().getDimension( padding );

    holder.getContainer().setPadding(
            dataSpacing,             // left
            bodySpacing,             // top
            dataSpacing,             // right
            dataSpacing              // bottom
    );
  }

  /**
   * The TwoBoxTextHolder view holder.
   */
  public final class TwoBoxTextHolder extends EpoxyHolder {

    @Override
    protected void bindView(View itemView) {

      GuidedTextBinding binding = GuidedTextBinding.bind(itemView);
      this.binding = binding;
    }

    /**
     * Null until bindView runs; every view getter dereferences it, so calling one earlier throws a
     * NullPointerException.
     */
    public GuidedTextBinding binding;

    public final GuidedTextBinding getBinding() {
      return this.binding;
    }

    public final void setBinding(GuidedTextBinding guidedTextBinding) {
      this.binding = guidedTextBinding;
    }

    public final View getContainer() {
      return this.getBinding().container;
    }

    /**
     * Box 1 maps to labelOne for its title and labelTwo for its label; box 2 maps to labelThree
     * and labelFour.
     */
    public final TextView getBox1Label() {
      return this.getBinding().labelTwo;
    }

    public final EufemiaTextView getBox1Title() {
      return this.getBinding().labelOne;
    }

    public final TextView getBox2Label() {
      return this.getBinding().labelFour;
    }

    public final EufemiaTextView getBox2Title() {
      return this.getBinding().labelThree;
    }
  }

  public final String getBox1Title() {
    return this.box1Title;
  }

  public final void setBox1Title( String box1Title) {
    this.box1Title = box1Title;
  }

  public final String getBox1Label() {
    return this.box1Label;
  }

  public final void setBox1Label( String box1Label) {
    this.box1Label = box1Label;
  }

  public final String getBox2Title() {
    return this.box2Title;
  }

  public final void setBox2Title( String box2Title) {
    this.box2Title = box2Title;
  }

  public final String getBox2Label() {
    return this.box2Label;
  }

  public final void setBox2Label( String box2Label) {
    this.box2Label = box2Label;
  }

  public final int getPadding() {
    return this.padding;
  }

  /**
   * Takes a dimension resource id; a value that is not a valid dimension resource makes
   * getDimension throw in bind.
   */
  public final void setPadding(int padding) {
    this.padding = padding;
  }

  @Override
  protected int getDefaultLayout() {
      return LayoutIds.guided_text;
  }
}
