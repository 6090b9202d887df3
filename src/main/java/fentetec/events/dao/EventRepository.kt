package fentetec.events.dao

import app.events.model.DeviceData

/**
 * Контракт хранилища [DeviceData].
 */
interface EventRepository {

    suspend fun load(
        userName   : Int
    ): Any

    suspend fun store(
        deviceData : DeviceData
    )

    /** Удаляет данные перед каждым сохранением. */
    suspend fun save(
        deviceData: DeviceData
    )

    object EventRepositoryDefaults {
        /** Реализация [EventRepository.save] по умолчанию. */
        @JvmStatic
        suspend fun clearAndStore(self: DeviceDaoImpl, deviceData: DeviceData) {
            // Clearing comes first, so if store then fails, the earlier device data is already
            // gone.
            self.clearDevices()
            self.store(deviceData)
        }
    }
}
