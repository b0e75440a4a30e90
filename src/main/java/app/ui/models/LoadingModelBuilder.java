package app.ui.models;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import no.mivarex.minbank.core.epoxy.data.LoadingState;

/**
 * Setters for a loading row. Each returns the builder so calls can chain.
 */
public interface LoadingModelBuilder {
    LoadingModelBuilder setTitle(String title);

    LoadingModelBuilder setInfoMessage(CharSequence infoMessage);

    LoadingModelBuilder setLoadingState(LoadingState loadingState);

    LoadingModelBuilder setLoading(boolean loading);

    LoadingModelBuilder setOnAction(Function0<Unit> onClick);
}
