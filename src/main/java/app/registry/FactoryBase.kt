package app.registry

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

/**
 * Gives each key a fixed index, shared by every set made by this factory, in the order keys are
 * first seen. Subclasses say how a missing key is added to the map in [indexOf].
 */
abstract class FactoryBase {
    private val indexPerKey = ConcurrentHashMap<String, Int>()
    private val nextIndex = AtomicInteger(0)

    abstract fun indexOf(map: ConcurrentHashMap<String, Int>, key: String, compute: (String) -> Int): Int

    fun getIndex(key: String): Int = indexOf(indexPerKey, key) { nextIndex.getAndIncrement() }

    /** Every index handed out so far. */
    val indices: Collection<Int>
        get() = indexPerKey.values
}
