/*
 * Declares setters for an account header's texts and a canHide flag. Only message takes a
 * CharSequence, so it can carry styled text; the other texts are String.
 */
package app.ui.models;

/**
 * Each setter returns the builder so calls can be chained.
 */
public interface PendingPaymentsAccountHeaderModelBuilder {
  PendingPaymentsAccountHeaderModelBuilder setTitle(String title);

  PendingPaymentsAccountHeaderModelBuilder setSubtitle(String subtitle);

  PendingPaymentsAccountHeaderModelBuilder setDescription(String description);

  PendingPaymentsAccountHeaderModelBuilder setCanHide(boolean canHide);

  PendingPaymentsAccountHeaderModelBuilder setButtonText(String buttonText);

  PendingPaymentsAccountHeaderModelBuilder setMessage(CharSequence message);
}
