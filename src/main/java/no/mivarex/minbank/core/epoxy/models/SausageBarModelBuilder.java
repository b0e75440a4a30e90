/*
 * Declares a chainable builder contract for a progress-bar style model. Each setter takes one
 * value and returns the builder so calls can be chained.
 */
package no.mivarex.minbank.core.epoxy.models;

import android.view.View;

import no.mivarex.eufemia.library.widget.EufemiaSausageBar;
import no.mivarex.minbank.core.epoxy.data.LoadingState;

import kotlin.jvm.functions.Function1;

public interface SausageBarModelBuilder {

    /**
     * Values are taken as given: a boxed Integer, which admits null, for setIconResource and
     * setMaxValue, a raw Function1 for setTextModel, and a CharSequence for setIdentifier.
     * setOnClickListener15 is the only click hook declared.
     */
    SausageBarModelBuilder setTitle(String title);  SausageBarModelBuilder setAnimationDirection(TextWithProgressModel.TextWithProgressAnimationDirection textWithProgressAnimationDirection);  SausageBarModelBuilder setBarType(EufemiaSausageBar.EufemiaSausageBarType eufemiaSausageBarType);  SausageBarModelBuilder setIconResource(Integer iconResource);  SausageBarModelBuilder setIdentifier(CharSequence subtitle);  SausageBarModelBuilder setProgressText(String progressText);  SausageBarModelBuilder setAccessibilityText(String accessibilityText);  SausageBarModelBuilder setDescriptionText(String descriptionText);  SausageBarModelBuilder setOnClickListener15(View.OnClickListener clickListener);  SausageBarModelBuilder setLabelText(String labelText);  SausageBarModelBuilder setValueText(String valueText);  SausageBarModelBuilder setMaxValue(Integer maxValue);  SausageBarModelBuilder setHintText(String hintText);  SausageBarModelBuilder setCaptionText(String captionText);  SausageBarModelBuilder setTextModel(Function1 textModel);  SausageBarModelBuilder setLoadingState(LoadingState loadingState);  SausageBarModelBuilder setButtonText(String buttonText);  SausageBarModelBuilder setProgressVisible(boolean progressVisible);

}
