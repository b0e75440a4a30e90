/*
 * Chained builder for a loading model: every method returns the builder, an id comes as a number
 * or a nullable key, and loading takes both a flag and a LoadingState.
 */
package app.ui.models;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import no.mivarex.minbank.core.epoxy.data.LoadingState;

public interface LoadingModelBuilder {
    LoadingModelBuilder id(long id);
    LoadingModelBuilder id(@Nullable CharSequence key);
    LoadingModelBuilder setTitle(String s);
    LoadingModelBuilder setOnAction(@NonNull Function0<Unit> click);
    LoadingModelBuilder setLoading(boolean enabled);
    LoadingModelBuilder loadingState(@NonNull LoadingState loading);
}
