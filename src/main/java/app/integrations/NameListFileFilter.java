/*
 * File filter that keeps an untyped list of names, fixed at construction, and accepts or rejects
 * each file by the result of w8_2.b(file, names).
 */
package app.integrations;

import com.smartlook.w8_2;

import java.io.File;
import java.io.FileFilter;
import java.util.List;

/**
 * Smartlook NameListFileFilter implementation
 */
public final class NameListFileFilter implements FileFilter {
    public final List names;

    public NameListFileFilter(List names) {
        this.names = names;
    }

    @Override // java.io.FileFilter
    public final boolean accept(File file) {
        return w8_2.b(file, names);
    }
}
