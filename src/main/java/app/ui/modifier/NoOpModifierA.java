/*
 * Declares a member-less final subclass of f_2 that is used through a single shared static
 * instance.
 */
package app.ui.modifier;

import androidx.compose.ui.modifier.f_2;

public final class NoOpModifierA extends f_2 {
    public static final NoOpModifierA instance = new NoOpModifierA();
}
