/*
 * A Moshi factory that wraps the usual adapter for SerializeNulls-qualified types, so that nulls
 * are written rather than omitted.
 */
package no.mivarex.minbank.models.utils

import java.lang.reflect.Type

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class SerializeNullsFactory : JsonAdapter.Factory {

    companion object {

        private val instance = SerializeNullsFactory()

        fun getInstance(): SerializeNullsFactory {
            return instance
        }
    }

    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        // This returns null without the qualifier, so Moshi tries other factories. Otherwise it
        // holds the remaining annotations.
        val nextAnnotations = Types.nextAnnotations(annotations, SerializeNulls::class.java)
        if (nextAnnotations == null) {
            return null
        }
        return moshi.nextAdapter<Any>(this, type, nextAnnotations).serializeNulls()
    }
}
