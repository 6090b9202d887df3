package firebase.registrar;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

import nf.b_2;
import nf.f_2;

import uh.e_2;

/** Rebuilds every named component around a wrapping factory. */
public final class ComponentNameRegistrar implements f_2 {
    @Override
    public final List<b_2<?>> a(ComponentRegistrar componentRegistrar) {
        List<b_2<?>> components = new ArrayList();
        // Components whose a is null pass through unchanged. The rest are rebuilt around an e_2
        // factory, with all other fields copied. Input order is kept.
        for (b_2<?> component : componentRegistrar.getComponents()) {
            String name = component.a;
            if (name != null) {
                e_2 factory = new e_2(name, 1, component);
                component = new b_2<>(name, component.b, component.c, component.d, component.e, factory, component.g);
            }
            components.add(component);
        }
        return components;
    }
}
