/*
 * Declares twelve protobuf-lite extensions that attach extra data to the ProtoBuf metadata
 * messages, and registers all of them in one call. Ten add repeated Annotation lists, on class,
 * constructor, function, property, enum entry, value parameter, type and type parameter messages;
 * one adds a single annotation argument value to properties; one adds an int32 to packages. The
 * extensions are static fields built when the class initializes, so registerExtensions can run any
 * time after loading. A parser decodes these fields as typed extensions only when it is handed a
 * registry that has been passed through registerExtensions.
 */
package app.proto;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite;
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;
import kotlin.reflect.jvm.internal.impl.protobuf.WireFormat;

public abstract class ProtoExtensions {

    /**
     * Singular int32 at field 151 on Package messages, with 0 returned when the field is absent
     * and no message instance because the type is scalar. It does not clash with Property's 151,
     * since extension numbers are scoped to the message they extend.
     */
    public static final GeneratedMessageLite.GeneratedExtension int32Extension =
        GeneratedMessageLite.newSingularGeneratedExtension(
            ProtoBuf.Package.getDefaultInstance(),
            0,
            null,
            null,
            151,
            WireFormat.FieldType.INT32,
            Integer.class
        );

    /**
     * Repeated Annotation messages at field 150 on Class; 150 reappears below on other messages
     * without conflict, no enum map is needed, and the list is not packed.
     */
    public static final GeneratedMessageLite.GeneratedExtension messageExtensionOne =
        GeneratedMessageLite.newRepeatedGeneratedExtension(
            ProtoBuf.Class.getDefaultInstance(),
            ProtoBuf.Annotation.getDefaultInstance(),
            null,
            150,
            WireFormat.FieldType.MESSAGE,
            false,
            ProtoBuf.Annotation.class
        );

    /**
     * The same repeated Annotation list at 150, here on Constructor messages.
     */
    public static final GeneratedMessageLite.GeneratedExtension messageExtensionTwo =
        GeneratedMessageLite.newRepeatedGeneratedExtension(
            ProtoBuf.Constructor.getDefaultInstance(),
            ProtoBuf.Annotation.getDefaultInstance(),
            null,
            150,
            WireFormat.FieldType.MESSAGE,
            false,
            ProtoBuf.Annotation.class
        );

    /**
     * Annotations for Function messages, again at field 150.
     */
    public static final GeneratedMessageLite.GeneratedExtension messageExtensionThree =
        GeneratedMessageLite.newRepeatedGeneratedExtension(
            ProtoBuf.Function.getDefaultInstance(),
            ProtoBuf.Annotation.getDefaultInstance(),
            null,
            150,
            WireFormat.FieldType.MESSAGE,
            false,
            ProtoBuf.Annotation.class
        );

    /**
     * Four entries extend ProtoBuf.Property.getDefaultInstance(), so each uses its own number: 150, 152, 153 and 151.
     */
    public static final GeneratedMessageLite.GeneratedExtension messageExtensionFour =
        GeneratedMessageLite.newRepeatedGeneratedExtension(
            ProtoBuf.Property.getDefaultInstance(),
            ProtoBuf.Annotation.getDefaultInstance(),
            null,
            150,
            WireFormat.FieldType.MESSAGE,
            false,
            ProtoBuf.Annotation.class
        );

    /**
     * Second annotation list on Property, at 152, stored apart from the list at 150.
     */
    public static final GeneratedMessageLite.GeneratedExtension messageExtensionFive =
        GeneratedMessageLite.newRepeatedGeneratedExtension(
            ProtoBuf.Property.getDefaultInstance(),
            ProtoBuf.Annotation.getDefaultInstance(),
            null,
            152,
            WireFormat.FieldType.MESSAGE,
            false,
            ProtoBuf.Annotation.class
        );

    /**
     * Third annotation list on Property, at 153.
     */
    public static final GeneratedMessageLite.GeneratedExtension messageExtensionSix =
        GeneratedMessageLite.newRepeatedGeneratedExtension(
            ProtoBuf.Property.getDefaultInstance(),
            ProtoBuf.Annotation.getDefaultInstance(),
            null,
            153,
            WireFormat.FieldType.MESSAGE,
            false,
            ProtoBuf.Annotation.class
        );

    /**
     * Unlike the others, this entry is singular and carries an annotation argument value rather than an annotation.
     */
    public static final GeneratedMessageLite.GeneratedExtension messageExtensionSeven =
        GeneratedMessageLite.newSingularGeneratedExtension(
            ProtoBuf.Property.getDefaultInstance(),
            ProtoBuf.Annotation.Argument.Value.getDefaultInstance(),
            ProtoBuf.Annotation.Argument.Value.getDefaultInstance(),
            null,
            151,
            WireFormat.FieldType.MESSAGE,
            ProtoBuf.Annotation.Argument.Value.class
        );

    /**
     * Annotations for EnumEntry messages at field 150.
     */
    public static final GeneratedMessageLite.GeneratedExtension messageExtensionEight =
        GeneratedMessageLite.newRepeatedGeneratedExtension(
            ProtoBuf.EnumEntry.getDefaultInstance(),
            ProtoBuf.Annotation.getDefaultInstance(),
            null,
            150,
            WireFormat.FieldType.MESSAGE,
            false,
            ProtoBuf.Annotation.class
        );

    /**
     * Annotations for ValueParameter messages at field 150.
     */
    public static final GeneratedMessageLite.GeneratedExtension messageExtensionNine =
        GeneratedMessageLite.newRepeatedGeneratedExtension(
            ProtoBuf.ValueParameter.getDefaultInstance(),
            ProtoBuf.Annotation.getDefaultInstance(),
            null,
            150,
            WireFormat.FieldType.MESSAGE,
            false,
            ProtoBuf.Annotation.class
        );

    /**
     * Annotations for Type messages at field 150.
     */
    public static final GeneratedMessageLite.GeneratedExtension messageExtensionTen =
        GeneratedMessageLite.newRepeatedGeneratedExtension(
            ProtoBuf.Type.getDefaultInstance(),
            ProtoBuf.Annotation.getDefaultInstance(),
            null,
            150,
            WireFormat.FieldType.MESSAGE,
            false,
            ProtoBuf.Annotation.class
        );

    /**
     * Annotations for TypeParameter messages at field 150.
     */
    public static final GeneratedMessageLite.GeneratedExtension messageExtensionEleven =
        GeneratedMessageLite.newRepeatedGeneratedExtension(
            ProtoBuf.TypeParameter.getDefaultInstance(),
            ProtoBuf.Annotation.getDefaultInstance(),
            null,
            150,
            WireFormat.FieldType.MESSAGE,
            false,
            ProtoBuf.Annotation.class
        );

    /**
     * Adds every extension declared above to the given registry, so a parser using it reads fields
     * 150 to 153 and the Package field 151 as typed values; with a registry missing an entry, that
     * field is not decoded as the extension.
     */
    public static void registerExtensions(ExtensionRegistryLite registry) {
        registry.add(int32Extension);
        registry.add(messageExtensionOne);
        registry.add(messageExtensionTwo);
        registry.add(messageExtensionThree);
        registry.add(messageExtensionFour);
        registry.add(messageExtensionFive);
        registry.add(messageExtensionSix);
        registry.add(messageExtensionSeven);
        registry.add(messageExtensionEight);
        registry.add(messageExtensionNine);
        registry.add(messageExtensionTen);
        registry.add(messageExtensionEleven);
    }
}
