/*
 * Wraps the next converter for any response type so that a body reporting zero length yields null.
 * The factory passes itself to the converter. The converter resolves its delegate once, at
 * construction, by asking Retrofit for the converter that follows this factory.
 */
package app.accounts2;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;
import strings.StringLookup;

/**
 * Converts an empty response body to null instead of passing it to the next converter.
 */
public final class NullOnEmptyConverterFactory extends Converter.Factory {
    @Override
    public Converter responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(type, StringLookup.get(3094));
        Intrinsics.checkNotNullParameter(annotations, "annotations");
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");

        // Claims every type, so only factories added after this one can become the delegate.
        return new app.accounts2.NullOnEmptyConverterFactory.NullOnEmptyConverter(retrofit, this, type, annotations);
    }

    public final app.accounts2.NullOnEmptyConverterFactory getFactory() {
        return this;
    }

    public static final class NullOnEmptyConverter implements Converter<ResponseBody, Object> {

        private final Converter delegate;

        NullOnEmptyConverter(Retrofit retrofit, final NullOnEmptyConverterFactory factory, Type type, Annotation[] annotations) {
            // Resolved once here, so when no later converter exists for the type, Retrofit fails
            // while this converter is built rather than on each body.
            this.delegate = retrofit.nextResponseBodyConverter(factory.getFactory(), type, annotations);
        }

        @Override
        public Object convert(ResponseBody value) throws IOException {
            return this.convertBody(value);
        }

        public Object convertBody(ResponseBody value) throws IOException {
            Intrinsics.checkNotNullParameter(value, StringLookup.get(12529));
            // Only an exact zero counts as empty, so a body with an unknown length of -1 still
            // goes to the delegate.
            return value.contentLength() != 0L ? delegate.convert(value) : null;
        }
    }
}
