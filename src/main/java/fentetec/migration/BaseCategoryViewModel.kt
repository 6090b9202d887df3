package fentetec.migration

import com.fentetec.mobile.sdk.internal.database.SdkDatabase

/** Gives the SDK's database (named so by its callers; [SdkDatabaseProvider] builds it). */
internal interface BaseCategoryViewModel {
    fun requireDatabase(): SdkDatabase
}
