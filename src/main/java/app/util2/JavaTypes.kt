/*
 * Implements the java.lang.reflect type interfaces for types built on the app's side: type
 * variables from Kotlin type parameters, parameterized types, wildcards and generic arrays. Names
 * come from AppUtils.typeName and bounds from AppUtils.computeJavaType. Each class compares equal
 * to any implementation of the same interface with equal parts, and its toString returns its type
 * name.
 */
package app.util2

import java.lang.reflect.GenericArrayType
import java.lang.reflect.GenericDeclaration
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.lang.reflect.WildcardType
import kotlin.reflect.KTypeParameter

/**
 * A Java type variable for a Kotlin type parameter; its bounds are the parameter's upper bounds.
 */
class TypeVariableImpl(private val typeParameter: KTypeParameter) : TypeVariable<GenericDeclaration> {
    override fun getName(): String = typeParameter.name

    override fun getGenericDeclaration(): GenericDeclaration =
        throw NotImplementedError("getGenericDeclaration() is not supported for type variables of Kotlin type parameters")

    /**
     * The bounds are converted afresh on every call, with the second argument of computeJavaType
     * set to true.
     */
    override fun getBounds(): Array<Type> = typeParameter.upperBounds.map { AppUtils.computeJavaType(it, true) }.toTypedArray()

    override fun getAnnotatedBounds() = throw NotImplementedError()

    override fun <T : Annotation?> getAnnotation(annotationClass: Class<T>?): T? = null

    override fun getAnnotations(): Array<Annotation> = emptyArray()

    override fun getDeclaredAnnotations(): Array<Annotation> = emptyArray()

    override fun getTypeName(): String = name

    override fun equals(other: Any?) = other is TypeVariable<*> && name == other.name && genericDeclaration == other.genericDeclaration

    /**
     * Hashes on the name alone, since equal variables always share a name.
     */
    override fun hashCode() = name.hashCode()

    override fun toString() = typeName
}

/**
 * A Java parameterized type: [rawType] with its type arguments, inside [ownerType] for inner classes.
 */
class ParameterizedTypeImpl(
    private val rawType: Class<*>,
    private val ownerType: Type?,
    typeArguments: List<Type>,
) : ParameterizedType {
    /**
     * Copied into an array when the type is built, so later changes to the passed list do not show
     * here.
     */
    private val typeArguments = typeArguments.toTypedArray()

    override fun getRawType(): Type = rawType

    override fun getOwnerType(): Type? = ownerType

    /**
     * Returns a copy, so callers cannot change the stored arguments.
     */
    override fun getActualTypeArguments(): Array<Type> = typeArguments.copyOf()

    override fun getTypeName(): String = buildString {
        if (ownerType != null) {
            // For an inner class this gives the owner's name, then '$', then the raw class's
            // simple name. For example, owner Outer, raw class Inner and one argument named String
            // give "Outer$Inner<String>".
            append(AppUtils.typeName(ownerType)).append('$').append(rawType.simpleName)
        } else {
            append(AppUtils.typeName(rawType))
        }
        // With no type arguments, no angle brackets are added.
        if (typeArguments.isNotEmpty()) typeArguments.joinTo(this, ", ", "<", ">") { AppUtils.typeName(it) }
    }

    override fun equals(other: Any?) = other is ParameterizedType && rawType == other.rawType &&
        ownerType == other.ownerType && getActualTypeArguments().contentEquals(other.actualTypeArguments)

    /**
     * A null owner hashes as 0.
     */
    override fun hashCode() = rawType.hashCode() xor ownerType.hashCode() xor typeArguments.contentHashCode()

    override fun toString() = typeName
}

/**
 * A Java wildcard: `? extends` [upperBound] or `? super` [lowerBound]; [STAR] is the plain `?`.
 */
class WildcardTypeImpl(private val upperBound: Type?, private val lowerBound: Type?) : WildcardType {
    /**
     * A missing upper bound reports Object, so STAR has Object as its upper bound and no lower
     * bound, the same as Java's plain "?".
     */
    override fun getUpperBounds(): Array<Type> = arrayOf(upperBound ?: Any::class.java)

    override fun getLowerBounds(): Array<Type> = if (lowerBound == null) emptyArray() else arrayOf(lowerBound)

    override fun getTypeName(): String = when {
        lowerBound != null -> "? super " + AppUtils.typeName(lowerBound)
        // An upper bound of Object prints as the plain "?", the same as STAR.
        upperBound != null && upperBound != Any::class.java -> "? extends " + AppUtils.typeName(upperBound)
        else -> "?"
    }

    /**
     * Compares the reported bound arrays, so a wildcard built with a null upper bound equals one
     * built with Object.
     */
    override fun equals(other: Any?) = other is WildcardType && upperBounds.contentEquals(other.upperBounds) &&
        lowerBounds.contentEquals(other.lowerBounds)

    override fun hashCode() = upperBounds.contentHashCode() xor lowerBounds.contentHashCode()

    override fun toString() = typeName

    companion object {
        val STAR = WildcardTypeImpl(null, null)
    }
}

/**
 * A Java array of a generic element type.
 */
class GenericArrayTypeImpl(private val elementType: Type) : GenericArrayType {
    override fun getGenericComponentType(): Type = elementType

    /**
     * For example, an element type named T gives "T[]".
     */
    override fun getTypeName(): String = AppUtils.typeName(elementType) + "[]"

    override fun equals(other: Any?) = other is GenericArrayType && genericComponentType == other.genericComponentType

    override fun hashCode() = elementType.hashCode()

    override fun toString() = typeName
}
