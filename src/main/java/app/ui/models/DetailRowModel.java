/*
 * Binds a three-text detail row with an optional click handler in an Epoxy list. bind copies each
 * non-null string into the view that DetailRowHolder.bindView looked up, and it attaches the click
 * listener to the row's root. unbind sets that listener back to null. The fields stay null until
 * their setters run, and a null field leaves its view unchanged.
 */
package app.ui.models;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import no.mivarex.eufemia.library.widget.EufemiaTextView;

import app.constants2.AttributeIdsJ;

import app.ui.binding.TextRowBinding;

public abstract class DetailRowModel extends com.airbnb.epoxy.EpoxyModelWithHolder {

  private String leftSideDescription;
  private String rightSideHeader;
  private String rightSideDescription;
  /**
   * bind passes this same instance to the root view; the model keeps the reference.
   */
  private View.OnClickListener clickListener;

  @Override
  protected int getDefaultLayout() {
    return AttributeIdsJ.detailRowLayout;
  }

  @Override
  public void bind(Object object) {
    // Both untyped overloads cast to DetailRowHolder and forward; any other holder type throws
    // ClassCastException.
    bind((DetailRowHolder) object);
  }

  @Override
  public void bind(com.airbnb.epoxy.EpoxyHolder holder) {
    bind((DetailRowHolder) holder);
  }

  public void bind(DetailRowHolder holder) {
    if(leftSideDescription != null){
      holder.getLeftSideDescriptionView().setText(leftSideDescription);
    }

    if (rightSideHeader != null){
      holder.getRightSideHeaderView().setText(rightSideHeader);
    }

    if (rightSideDescription != null){
      holder.getRightSideDescriptionView().setText(rightSideDescription);
    }

    // A null listener here leaves any listener already on the view in place;
    // unbind(DetailRowHolder) is what sets it to null.
    if (clickListener != null){
      holder.getItemView().setOnClickListener(clickListener);
    }

  }

  public void unbind(DetailRowHolder holder) {
    // Clearing the listener stops the row from invoking a handler taken from the model it was last
    // bound to.
    holder.getItemView().setOnClickListener(null);
  }

  public final String getLeftSideDescription() {
    return leftSideDescription;
  }

  public final View.OnClickListener getClickListener() {
    return clickListener;
  }

  public final String getRightSideDescription() {
    return rightSideDescription;
  }

  public final String getRightSideHeader() {
    return rightSideHeader;
  }

  public final void setLeftSideDescription(String leftSideDescription) {
    this.leftSideDescription = leftSideDescription;
  }

  public final void setClickListener(View.OnClickListener clickListener) {
    this.clickListener = clickListener;
  }

  public final void setRightSideDescription(String rightSideDescription) {
    this.rightSideDescription = rightSideDescription;
  }

  public final void setRightSideHeader(String rightSideHeader) {
    this.rightSideHeader = rightSideHeader;
  }

  /**
   * Static, so a holder keeps no reference to any model. The view fields stay null until bindView(View)
   * has run.
   */
  public static final class DetailRowHolder extends com.airbnb.epoxy.EpoxyHolder {

    public View itemView;
    public TextView leftSideDescriptionView;
    public TextView rightSideHeaderView;
    public TextView rightSideDescriptionView;

    @Override
    protected void bindView(View itemView) {
      // txtEmail, txtInstructions and txtStatus are mapped, in that order, to the left
      // description, right header and right description views.
      TextRowBinding binding = TextRowBinding.bind(itemView);
      ConstraintLayout root = binding.getRoot();
      // The binding's root ConstraintLayout becomes itemView, the view that bind gives the click
      // listener.
      setItemView(root);

      EufemiaTextView tvTitleItemText = binding.txtEmail;
      setLeftSideDescriptionView(tvTitleItemText);

      EufemiaTextView tvRightSideHeader = binding.txtInstructions;
      setRightSideHeaderView(tvRightSideHeader);

      EufemiaTextView tvRightSideDescription = binding.txtStatus;
      setRightSideDescriptionView(tvRightSideDescription);

    }

    public final View getItemView(){
      return itemView;
    }

    public final void setItemView(View view){
      itemView = view;
    }

    public final TextView getLeftSideDescriptionView() {
      return leftSideDescriptionView;
    }

    public final void setLeftSideDescriptionView(TextView textView) {
      leftSideDescriptionView = textView;
    }

    public final TextView getRightSideHeaderView() {
      return rightSideHeaderView;
    }

    public final void setRightSideHeaderView(TextView textView) {
      rightSideHeaderView = textView;
    }

    public final TextView getRightSideDescriptionView() {
      return rightSideDescriptionView;
    }

    public final void setRightSideDescriptionView(TextView textView) {
      rightSideDescriptionView = textView;
    }

  }
}
