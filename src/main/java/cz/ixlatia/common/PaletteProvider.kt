package cz.ixlatia.common

import org.koin.core.module.Module

/** The Koin modules of one part of the app, one per slot; a slot the part lacks returns null. */
interface PaletteProvider {
    val background: Module?
    val surface: Module?
    val outline: Module?
    val error: Module?
    val primary: Module?
    val tertiary: Module?
    val secondary: Module?
    val onSurface: Module?
    val onPrimary: Module?

    /**
     * Returns the modules of the nine slots in this fixed order, which differs from the declaration
     * order; index-based callers depend on it. A null slot supplies no module.
     */
    val all: ArrayList<Module>
        get() = arrayListOf(
            background,
            onSurface,
            outline,
            error,
            primary,
            tertiary,
            onPrimary,
            surface,
            secondary
        ).filterNotNullTo(ArrayList())
}
