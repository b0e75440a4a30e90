/*
 * Lookups of five UI strings by resource id, reached through the Companion field of an interface
 * that holds a single implementation. Each getter null-checks the context, resolves one id from
 * StringIds through Context.getString, and checks that the platform returned a non-null string
 * before returning it. The Title, Subtitle, Description, ButtonText and ErrorMessage providers in
 * this package each call one getter.
 */
package modules;

import android.content.Context;

import app.constants2.StringIds;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public interface StringResources {
    /**
     * Interface fields are implicitly static and final, so every caller shares this one instance.
     */
    StringResourcesImpl Companion = StringResourcesImpl.INSTANCE;

    final class StringResourcesImpl {
        static final StringResourcesImpl INSTANCE = new StringResourcesImpl();

        /**
         * The private constructor keeps INSTANCE the only instance.
         */
        private StringResourcesImpl() {
        }

        public final String getTitle(Context context) {
            Intrinsics.checkNotNullParameter(context, StringLookup.get(440));
            // getString throws Resources.NotFoundException when the id does not resolve in the
            // context's resources.
            String title = context.getString(StringIds.titleResId);
            Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
            return title;
        }

        public final String getSubtitle(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            String subtitle = context.getString(StringIds.subtitleResId);
            Intrinsics.checkNotNullExpressionValue(subtitle, "getString(...)");
            return subtitle;
        }

        public final String getDescription(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            String description = context.getString(StringIds.descriptionResId);
            Intrinsics.checkNotNullExpressionValue(description, "getString(...)");
            return description;
        }

        public final String getButtonText(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            String buttonText = context.getString(StringIds.buttonTextResId);
            Intrinsics.checkNotNullExpressionValue(buttonText, "getString(...)");
            return buttonText;
        }

        public final String getErrorMessage(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            String errorMessage = context.getString(StringIds.errorMessageResId);
            Intrinsics.checkNotNullExpressionValue(errorMessage, "getString(...)");
            return errorMessage;
        }
    }
}
