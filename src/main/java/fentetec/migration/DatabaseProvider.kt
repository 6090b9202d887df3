package fentetec.migration

import com.fentetec.mobile.sdk.internal.database.SdkDatabase

/** Gives the SDK's database ([SdkDatabaseProvider] builds it). */
internal interface DatabaseProvider {
    fun requireDatabase(): SdkDatabase
}
