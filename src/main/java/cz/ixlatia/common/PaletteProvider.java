package cz.ixlatia.common;

import java.util.ArrayList;

import app.di2.ScopeRegistry;

public interface PaletteProvider {
    ScopeRegistry getBackground();
    ScopeRegistry getSurface();
    ScopeRegistry getOutline();
    ScopeRegistry getError();
    ScopeRegistry getPrimary();
    ScopeRegistry getTertiary();
    ScopeRegistry getSecondary();
    ScopeRegistry getOnSurface();
    ScopeRegistry getOnPrimary();

    /**
     * Returns the nine entries in this fixed order, which differs from the declaration order;
     * index-based callers depend on it.
     */
    default ArrayList getAll() {
        return kotlin.collections.o_2.e1(
                new ScopeRegistry[] {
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
