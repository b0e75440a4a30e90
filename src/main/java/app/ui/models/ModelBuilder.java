package app.ui.models;

import android.view.View;

/**
 * Every setter returns the builder so calls can be chained. A click can be wired either as a View
 * listener or as a Function0 callback.
 */
public interface ModelBuilder {
  ModelBuilder setOnClickListener(View.OnClickListener onClickListener);
  ModelBuilder setCallback(kotlin.jvm.functions.Function0 clickListener);

  ModelBuilder setSubtitle(String subtitle);

  ModelBuilder setTitle(CharSequence value);

  ModelBuilder setDescription(String description);

  ModelBuilder setHint(String hint);

  ModelBuilder setTag(String tag);

  ModelBuilder setLabel(String label);

  ModelBuilder setIconTint(Integer iconTint);

  ModelBuilder setIconRes(Integer iconRes);

  ModelBuilder setEnabled(boolean b);

  ModelBuilder setContentDescription(String contentDescription);
}
