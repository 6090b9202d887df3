/*
 * File filter that keeps one name, fixed at construction, and accepts or rejects each file by the
 * result of q4_2.b(file, name).
 */
package app.integrations;

import com.smartlook.q4_2;

import java.io.File;
import java.io.FileFilter;

/**
 * Smartlook NameFileFilter implementation
 */
public final class NameFileFilter implements FileFilter {
    public final String name;

    public NameFileFilter(String name) {
        this.name = name;
    }

    @Override // java.io.FileFilter
    public final boolean accept(File file) {
        return q4_2.b(file, this.name);
    }
}
