/*
 * Contract for a colour palette made of nine named roles, each returned as a Module, plus a
 * default method that gathers all of them.
 */
package cz.ixlatia.common;

import java.util.ArrayList;

import app.di2.Module;

public interface PaletteProvider {
    Module getBackground();
    Module getSurface();
    Module getOutline();
    Module getError();
    Module getPrimary();
    Module getTertiary();
    Module getSecondary();
    Module getOnSurface();
    Module getOnPrimary();

    /**
     * The array order is background, on-surface, outline, error, primary, tertiary, on-primary,
     * surface, secondary, which differs from the declaration order above; consumers that index the
     * result depend on this order.
     */
    default ArrayList getAll() {
        return kotlin.collections.o_2.e1(
                new Module[] {
                        getBackground(),
                        getOnSurface(),
                        getOutline(),
                        getError(),
                        getPrimary(),
                        getTertiary(),
                        getOnPrimary(),
                        getSurface(),
                        getSecondary()
                }
        );
    }
}
