package firebase.registrar;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;
import com.google.firebase.tracing.FirebaseTrace;

import java.util.ArrayList;
import java.util.List;

/** Rebuilds every named component around a wrapping factory. */
public final class ComponentNameRegistrar implements ComponentRegistrarProcessor {
    @Override
    public final List<Component<?>> processRegistrar(ComponentRegistrar componentRegistrar) {
        List<Component<?>> components = new ArrayList();
        // Components whose name is null pass through unchanged. The rest are rebuilt around a
        // factory that traces the creation under the component's name, with all other fields
        // copied. Input order is kept.
        for (Component<?> component : componentRegistrar.getComponents()) {
            String name = component.getName();
            if (name != null) {
                component = traced(name, component);
            }
            components.add(component);
        }
        return components;
    }

    private static <T> Component<T> traced(String name, Component<T> component) {
        ComponentFactory<T> factory = component.getFactory();
        return component.withFactory(container -> {
            FirebaseTrace.pushTrace(name);
            try {
                return factory.create(container);
            } finally {
                FirebaseTrace.popTrace();
            }
        });
    }
}
