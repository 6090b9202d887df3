package storage2

/** Makes the store it stands for (RoomStorageProvider makes the app's Room database). */
interface StorageProvider<T> {
    fun create(): T
}
