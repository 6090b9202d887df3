/*
 * Presents a PersistentHashMap's values as a read-only collection, delegating size and contains to
 * the map and iterating from its node.
 */
package util.hashmap

public final class MapValues<K, V>(public val `map`: PersistentHashMap<K, V>) : AbstractCollection<V>(){
  public override val `size`: Int
    get() = `map`.size

  public override operator fun contains(element: V): Boolean = `map`.containsValue(element)

  public override operator fun iterator(): Iterator<V> = TrieValueIterator(`map`.node)
}
