package app.registry

import app.attributes.Attribute

/**
 * Holds attributes in an array, each at the index its factory gives its key, so sets built by one
 * factory line up index by index.
 */
abstract class AttributeSetBase : Iterable<Attribute> {
    private val map = AttributeMap()

    abstract fun getFactory(): FactoryBase

    protected fun register(key: String, value: Attribute) {
        map[getFactory().getIndex(key)] = value
    }

    fun isEmpty(): Boolean = map.size() == 0

    fun attributeMap(): AttributeMap = map

    /** Every index the factory has handed out, including those this set holds nothing at. */
    protected fun registeredIndices(): Collection<Int> = getFactory().indices

    override fun iterator(): Iterator<Attribute> = map.iterator()

    /** Attributes by index; iterates over the ones present, in index order. */
    class AttributeMap : Iterable<Attribute> {
        private var values = arrayOfNulls<Attribute>(4)
        private var count = 0

        operator fun get(index: Int): Attribute? = values.getOrNull(index)

        operator fun set(index: Int, value: Attribute) {
            if (index >= values.size) values = values.copyOf(maxOf(index + 1, values.size * 2))
            if (values[index] == null) count++
            values[index] = value
        }

        fun size(): Int = count

        override fun iterator(): Iterator<Attribute> = values.filterNotNull().iterator()
    }
}
