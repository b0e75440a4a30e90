/*
 * Empty abstract base that combines the raw java.util.Collection interface with Kotlin's
 * KMappedMarker.
 */
package collections;

import java.util.Collection;

import kotlin.jvm.internal.markers.KMappedMarker;

public abstract class AbstractCollectionBase implements Collection, KMappedMarker {

}
