package app.ui.models;

/**
 * Each setter returns the builder so calls can be chained.
 */
public interface TextModelBuilder4 {
  TextModelBuilder4 setTitle(String title);

  TextModelBuilder4 setSubtitle(String subtitle);

  TextModelBuilder4 setDescription(String description);

  TextModelBuilder4 setCanHide(boolean canHide);

  TextModelBuilder4 setButtonText(String buttonText);

  TextModelBuilder4 setMessage(CharSequence message);
}
