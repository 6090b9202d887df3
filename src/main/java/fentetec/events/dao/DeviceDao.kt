package fentetec.events.dao

import app.events.model.DeviceData

/**
 * Контракт хранилища [DeviceData].
 */
interface DeviceDao {

    /** Stores whether notifications are allowed (as the device API counts it) on the device row. */
    suspend fun setNotificationsEnabled(
        notificationsEnabled   : Int
    )

    suspend fun store(
        deviceData : DeviceData
    )

    /** Удаляет данные перед каждым сохранением. */
    suspend fun createOrReplaceDevice(
        deviceData: DeviceData
    )

    suspend fun getDeviceId(): String?

    suspend fun getToken(): String?

    suspend fun getNotificationsEnabled(): Int

    suspend fun clearDevices()

    suspend fun updateToken(token: String?)

    suspend fun findDeviceById(deviceId: String): DeviceData?

    object DeviceDaoDefaults {
        /** Реализация [DeviceDao.createOrReplaceDevice] по умолчанию. */
        @JvmStatic
        suspend fun createOrReplaceDevice(self: DeviceDao, deviceData: DeviceData) {
            // Clearing comes first, so if store then fails, the earlier device data is already
            // gone.
            self.clearDevices()
            self.store(deviceData)
        }
    }
}
