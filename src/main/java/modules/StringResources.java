package modules;

import android.content.Context;

import app.navigation.StringIds;

import we.s_2;

import strings.StringLookup;

public interface StringResources {
    /**
     * Companion exposes the single StringResourcesImpl; the private constructor prevents any other
     * instance.
     */
    StringResourcesImpl Companion = StringResourcesImpl.INSTANCE;

    final class StringResourcesImpl {
        static final StringResourcesImpl INSTANCE = new StringResourcesImpl();

        private StringResourcesImpl() {
        }

        /**
         * Each getter reads a fixed StringIds resource through context, so the text follows that
         * context's current locale and configuration.
         */
        public final String getTitle(Context context) {
            s_2.i(context, StringLookup.get(440));
            // Throws Resources.NotFoundException if the StringIds value names no string resource;
            // the same holds for every getter.
            String string = context.getString(StringIds.titleResId);
            s_2.h(string, "getString(...)");
            return string;
        }

        public final String getSubtitle(Context context) {
            s_2.i(context, "context");
            String string = context.getString(StringIds.subtitleResId);
            s_2.h(string, "getString(...)");
            return string;
        }

        public final String getDescription(Context context) {
            s_2.i(context, "context");
            String string = context.getString(StringIds.descriptionResId);
            s_2.h(string, "getString(...)");
            return string;
        }

        public final String getButtonText(Context context) {
            s_2.i(context, "context");
            String string = context.getString(StringIds.buttonTextResId);
            s_2.h(string, "getString(...)");
            return string;
        }

        public final String getErrorMessage(Context context) {
            s_2.i(context, "context");
            String string = context.getString(StringIds.errorMessageResId);
            s_2.h(string, "getString(...)");
            return string;
        }
    }
}
