/*
 * Yields MapEntry objects from a flat buffer of alternating keys and values, advancing index by
 * two and passing the MapBuilder along.
 */
package util.hashmap

public class TrieEntryIterator<K, V>(public val parentIterator: MapBuilder<K, V>) :
    PathIterator() {
    public override operator fun next(): Any {
        val index = index
        this.index = index + 2
        val key = buffer[index]
        val value = buffer[index + 1]
        return MapEntry(parentIterator, key, value)
    }
}
