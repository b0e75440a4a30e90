/*
 * Declares the fluent setter chain for the circular progress row model. Each method stores one
 * display value and returns a builder so calls can be chained. The model class implements every
 * method and narrows the return type to itself.
 */
package app.progress;

import kotlin.jvm.functions.Function0;

public interface CircularProgressWithTextModelBuilder {

	CircularProgressWithTextModelBuilder withTotalProgress(int progress);

	CircularProgressWithTextModelBuilder withClockwise(boolean clockwise);

	/**
	 * Takes a theme attribute id, which is resolved to a color only when the row binds.
	 */
	CircularProgressWithTextModelBuilder withProgressColorAttrRes(int colorAttrRes);

	CircularProgressWithTextModelBuilder withProgressText(String progressText);

	CircularProgressWithTextModelBuilder withBackgroundColorAttrRes(int colorAttrRes);

	CircularProgressWithTextModelBuilder withRemainingProgress(int progress);

	CircularProgressWithTextModelBuilder withTitle(String title);

	/**
	 * Accepts any number of values, which the implementation passes on unchanged to id.
	 */
	CircularProgressWithTextModelBuilder withNumbers(Number... numbers);

	CircularProgressWithTextModelBuilder withDescriptionRight(String description);

	CircularProgressWithTextModelBuilder withIcon(Integer icon);

	/**
	 * When true, the next bind shows the shimmer placeholder instead of the content.
	 */
	CircularProgressWithTextModelBuilder withLoading(boolean loading);

	CircularProgressWithTextModelBuilder withSize(int size);

	CircularProgressWithTextModelBuilder withDescription(String description);

	CircularProgressWithTextModelBuilder withClickListener(Function0 clickListener);

	CircularProgressWithTextModelBuilder withTitleRight(String titleRight);
}
