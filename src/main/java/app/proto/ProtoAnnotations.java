package app.proto;

import java.util.List;

import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite;
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;

import app.garvirix.ProtoAnnotation;
import app.garvirix.ProtoClass;
import app.garvirix.ProtoConstructor;
import app.garvirix.ProtoEnumEntry;
import app.garvirix.ProtoFunction;
import app.garvirix.ProtoPackage;
import app.garvirix.ProtoProperty;
import app.garvirix.ProtoType;
import app.garvirix.ProtoTypeParameter;
import app.garvirix.ProtoValueParameter;

/**
 * Holds the extension registry and one extension descriptor for each kind of metadata element that
 * carries annotations. Most descriptors yield a list of ProtoAnnotation. compileTimeValue instead
 * yields a single Argument.Value for a property.
 */
public class ProtoAnnotations {
    /**
     * Three parameters share the ProtoProperty list type: property, getter and setter. The
     * compiler will not catch them being swapped, so their argument order must match.
     */
    public ProtoAnnotations(ExtensionRegistryLite extensionRegistry,
                            GeneratedMessageLite.GeneratedExtension<ProtoPackage, Integer> packageFqName,
                            GeneratedMessageLite.GeneratedExtension<ProtoClass, List<ProtoAnnotation>> classAnnotation,
                            GeneratedMessageLite.GeneratedExtension<ProtoConstructor, List<ProtoAnnotation>> constructorAnnotation,
                            GeneratedMessageLite.GeneratedExtension<ProtoFunction, List<ProtoAnnotation>> functionAnnotation,
                            GeneratedMessageLite.GeneratedExtension<ProtoProperty, List<ProtoAnnotation>> propertyAnnotation,
                            GeneratedMessageLite.GeneratedExtension<ProtoProperty, List<ProtoAnnotation>> propertyGetterAnnotation,
                            GeneratedMessageLite.GeneratedExtension<ProtoProperty, List<ProtoAnnotation>> propertySetterAnnotation,
                            GeneratedMessageLite.GeneratedExtension<ProtoEnumEntry, List<ProtoAnnotation>> enumEntryAnnotation,
                            GeneratedMessageLite.GeneratedExtension<ProtoProperty, ProtoAnnotation.Argument.Value> compileTimeValue,
                            GeneratedMessageLite.GeneratedExtension<ProtoType, List<ProtoAnnotation>> typeAnnotation,
                            GeneratedMessageLite.GeneratedExtension<ProtoTypeParameter, List<ProtoAnnotation>> typeParameterAnnotation,
                            GeneratedMessageLite.GeneratedExtension<ProtoValueParameter, List<ProtoAnnotation>> valueParameterAnnotation) {
        super();
        // Extensions are only parsed into their typed values when registered in this registry.
        // Unregistered ones are kept as unknown fields.
        this.extensionRegistry = extensionRegistry;
        this.classAnnotation = classAnnotation;
        this.constructorAnnotation = constructorAnnotation;
        this.functionAnnotation = functionAnnotation;
        this.propertyAnnotation = propertyAnnotation;
        this.propertyGetterAnnotation = propertyGetterAnnotation;
        this.propertySetterAnnotation = propertySetterAnnotation;
        this.enumEntryAnnotation = enumEntryAnnotation;
        this.compileTimeValue = compileTimeValue;
        this.typeAnnotation = typeAnnotation;
        this.typeParameterAnnotation = typeParameterAnnotation;
        this.valueParameterAnnotation = valueParameterAnnotation;
    }

    public final ExtensionRegistryLite extensionRegistry;
    public final GeneratedMessageLite.GeneratedExtension<ProtoClass, List<ProtoAnnotation>> classAnnotation;
    public final GeneratedMessageLite.GeneratedExtension<ProtoConstructor, List<ProtoAnnotation>> constructorAnnotation;
    public final GeneratedMessageLite.GeneratedExtension<ProtoFunction, List<ProtoAnnotation>> functionAnnotation;
    /**
     * Property, getter and setter annotations are stored under separate extensions on the same
     * ProtoProperty message, so each kind is read through its own field.
     */
    public final GeneratedMessageLite.GeneratedExtension<ProtoProperty, List<ProtoAnnotation>> propertyAnnotation;
    public final GeneratedMessageLite.GeneratedExtension<ProtoProperty, List<ProtoAnnotation>> propertyGetterAnnotation;
    public final GeneratedMessageLite.GeneratedExtension<ProtoProperty, List<ProtoAnnotation>> propertySetterAnnotation;
    public final GeneratedMessageLite.GeneratedExtension<ProtoEnumEntry, List<ProtoAnnotation>> enumEntryAnnotation;
    public final GeneratedMessageLite.GeneratedExtension<ProtoProperty, ProtoAnnotation.Argument.Value> compileTimeValue;
    public final GeneratedMessageLite.GeneratedExtension<ProtoType, List<ProtoAnnotation>> typeAnnotation;
    public final GeneratedMessageLite.GeneratedExtension<ProtoTypeParameter, List<ProtoAnnotation>> typeParameterAnnotation;
    public final GeneratedMessageLite.GeneratedExtension<ProtoValueParameter, List<ProtoAnnotation>> valueParameterAnnotation;
}
