/*
 * Holds an immutable set of attributes, each registered under an index obtained from a shared
 * factory. Merge, intersect, with and without never modify a set; they build new ones through the
 * factory. Whenever a result would hold no attributes, the factory hands back one shared empty
 * instance. The factory's indexOf lets lookups of known keys skip locking, and computes each new
 * key's index under a lock on the map.
 */
package app.attributes

import java.util.concurrent.ConcurrentHashMap
import app.registry.AttributeSetBase
import app.registry.FactoryBase

class AttributeSet2 private constructor(attributes: List<Attribute>) : AttributeSetBase() {

    companion object Factory : FactoryBase() {
        private val EMPTY = AttributeSet2(emptyList())

        /**
         * Double-checked lookup: a hit returns without locking. A miss locks the map and checks
         * again, so two threads racing on one key do not both run compute. putIfAbsent keeps any
         * value already stored.
         */
        override fun indexOf(map: ConcurrentHashMap<String, Int>, key: String, compute: (String) -> Int) =
            map[key] ?: synchronized(map) {
                map[key] ?: compute(key).also { map.putIfAbsent(key, it) }
            }

        /**
         * An empty list is mapped to the shared EMPTY instance instead of allocating a new set.
         */
        fun create(attributes: List<Attribute>) = when {
            attributes.isEmpty() -> empty()
            else -> AttributeSet2(attributes)
        }

        fun empty() = EMPTY
    }

    private constructor(attribute: Attribute) : this(listOf(attribute))

    init {
        attributes.forEach { register(it.key, it) }
    }

    override fun getFactory(): FactoryBase = Factory

    /**
     * Walks every registered index. Where this set lacks the attribute, it uses other's attribute
     * merged with null. Indices where neither set yields a result are dropped. If none remain,
     * create returns the empty set.
     */
    fun merge(other: AttributeSet2): AttributeSet2 {
        return if (isEmpty() && other.isEmpty()) {
            this
        } else {
            Factory.create(registeredIndices().mapNotNull {
                val attribute = attributeMap()[it]
                val otherAttribute = other.attributeMap()[it]
                if (attribute == null) {
                    otherAttribute?.merge(attribute)
                } else {
                    attribute.merge(otherAttribute)
                }
            })
        }
    }

    operator fun contains(attribute: Attribute) =
        attributeMap()[Factory.getIndex(attribute.key)] != null

    /**
     * Same walk as merge, but combines each pair with intersect. An empty mapped list ends up as
     * the shared empty instance.
     */
    fun intersect(other: AttributeSet2): AttributeSet2 {
        return if (isEmpty() && other.isEmpty()) {
            this
        } else {
            Factory.create(registeredIndices().mapNotNull {
                val attribute = attributeMap()[it]
                val otherAttribute = other.attributeMap()[it]
                if (attribute == null) {
                    otherAttribute?.intersect(attribute)
                } else {
                    attribute.intersect(otherAttribute)
                }
            })
        }
    }

    /**
     * Adding an attribute that is already present returns this unchanged. An empty set takes the
     * single-attribute constructor. Otherwise the set is rebuilt from its list plus the new
     * attribute.
     */
    fun with(attribute: Attribute): AttributeSet2 {
        return when {
            attribute in this -> this
            isEmpty() -> AttributeSet2(attribute)
            else -> Factory.create(toList() + attribute)
        }
    }

    /**
     * Counts the entries that differ from attribute first. If that count equals the current size,
     * nothing would be removed, so this is returned rather than a rebuilt copy.
     */
    fun without(attribute: Attribute): AttributeSet2 {
        return when {
            isEmpty() -> this
            else -> attributeMap()
                .filter { it != attribute }
                .count()
                .takeUnless { it == attributeMap().size() }
                ?.let {
                    Factory.create(attributeMap()
                        .filter { it != attribute })
                } ?: this
        }
    }
}
