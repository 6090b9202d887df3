/*
 * Carries one fixed value and, when applied, passes it to f on the given scope.
 */
package ui.modifier;

import androidx.compose.ui.modifier.f_2;

import modifiers.ScopeApplier;

public final class ModifierValue<T> implements ScopeApplier
{

    public final T value;

    public ModifierValue(T value) {
        this.value = value;
    }

    @Override
    public final void apply(f_2 scope) {
        scope.f(value);
    }
}
