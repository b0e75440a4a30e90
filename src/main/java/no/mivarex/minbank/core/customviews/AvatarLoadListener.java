/*
 * Glide request listener that switches an AvatarView between its photo and its initials, depending
 * on whether the image load succeeded, and logs failures.
 */
package no.mivarex.minbank.core.customviews;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import timber.log.Timber;

import strings.StringLookup;

public final class AvatarLoadListener implements RequestListener<Drawable> {
  final AvatarView view;

  AvatarLoadListener(AvatarView view) {
    this.view = view;
  }


  @Override
  public boolean onResourceReady(
    Drawable resource,
    Object model,
    @Nullable Target target,
    @NonNull DataSource dataSource,
    boolean isFirstResource
  ) {
    // On success the photo replaces the initials. Returning false lets Glide go on and set the
    // drawable on its target.
    AvatarView.Companion.initialsOf(this.view).setVisibility(View.GONE);
    AvatarView.Companion.photoOf(this.view).setVisibility(View.VISIBLE);
    return false;
  }

  @Override
  public boolean onLoadFailed( @Nullable GlideException e, @Nullable Object model,
                               @Nullable Target target,
                               boolean isFirstResource ) {
    // On failure the exception is logged with a looked-up message, and the initials come back in
    // place of the photo.
    Timber.Forest.e(e, StringLookup.a(13309), new Object[0]);
    AvatarView.Companion.initialsOf(this.view).setVisibility(View.VISIBLE);
    AvatarView.Companion.photoOf(this.view).setVisibility(View.GONE);
    return false;
  }


}
