// Stand-in for Compose's persistent ordered set (its elements linked in insertion order) under the name the code uses.
package app.collections.ordered

import app.collections.ImmutableSet
import app.collections.internal.EndMarker

data class Links(val previous: Any?, val next: Any?)

/** A persistent map: put and remove give a new map. */
class LinkMap(private val map: Map<Any?, Links> = emptyMap()) {
    fun containsKey(key: Any?) = key in map

    fun get(key: Any?) = map[key]

    fun put(key: Any?, links: Links) = LinkMap(map + (key to links))

    fun remove(key: Any?) = LinkMap(map - key)

    fun isEmpty() = map.isEmpty()
}

class OrderedSet(val firstElement: Any?, val lastElement: Any?, val links: LinkMap) : ImmutableSet {
    fun isEmpty() = links.isEmpty()

    fun toList(): List<Any?> = generateSequence(firstElement.takeUnless { isEmpty() }) { e -> links.get(e)!!.next.takeUnless { it === EndMarker.INSTANCE } }.toList()

    /** The set without [element], its neighbours linked to each other. */
    fun minus(element: Any?): OrderedSet {
        val gone = links.get(element) ?: return this
        val end = EndMarker.INSTANCE
        var map = links.remove(element)
        if (gone.previous !== end) map = map.put(gone.previous, map.get(gone.previous)!!.copy(next = gone.next))
        if (gone.next !== end) map = map.put(gone.next, map.get(gone.next)!!.copy(previous = gone.previous))
        return OrderedSet(if (firstElement === element) gone.next else firstElement, if (lastElement === element) gone.previous else lastElement, map)
    }
}
