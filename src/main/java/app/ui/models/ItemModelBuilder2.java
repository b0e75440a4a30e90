package app.ui.models;

/**
 * Chainable setters. Every call returns the builder for the next call.
 */
public interface ItemModelBuilder2 {

  ItemModelBuilder2 title(CharSequence title);

  ItemModelBuilder2 subtitle(String subtitle);

  ItemModelBuilder2 iconResId(Integer iconResId);

  ItemModelBuilder2 contentDescription(String resourceId);

  ItemModelBuilder2 visible(boolean visible);

  ItemModelBuilder2 label(String actionHint);
}
