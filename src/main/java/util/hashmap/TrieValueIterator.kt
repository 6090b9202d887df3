/*
 * Iterates from a trie node using eight preallocated IteratorPathSlot path entries.
 */
package util.hashmap

public class TrieValueIterator<K, V>(
  node: TrieNode<K, V>)
  : TrieIteratorBase<K, V, V>(node, Array<PathIterator>(8) { IteratorPathSlot() })
