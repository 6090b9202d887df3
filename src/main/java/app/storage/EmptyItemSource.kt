/*
 * An ItemSource that initializes the storage manager when it is created but supplies no items.
 */
package app.storage

import storage.StorageManager

class EmptyItemSource(
   storageManager: StorageManager,
) : ItemSource {
   init {
      storageManager.initialize()
   }

   override val items: Iterable<Any> = emptyList()
}
