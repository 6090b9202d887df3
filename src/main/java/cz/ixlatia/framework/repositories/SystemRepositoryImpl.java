/*
 * Reports the running device's Android API level, read from Build.VERSION.SDK_INT, as the OS
 * version.
 */
package cz.ixlatia.framework.repositories;

import android.os.Build;

import cz.ixlatia.domain.repository.SystemRepository;

public final class SystemRepositoryImpl implements SystemRepository {
    @Override
    public final int getOSVersion() {
        return Build.VERSION.SDK_INT;
    }
}
