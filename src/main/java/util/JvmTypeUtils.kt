/*
 * General helpers: null-aware equality for values and arrays, a hash combiner, a reflective
 * clone(), suppressed-exception recording, and the JVM erasure of a reflection classifier.
 * arrayEquals compares element by element through equalsNullSafe. cloneObject turns reflection
 * failures back into the errors a direct clone() call would raise.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package util

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KTypeParameter
import kotlin.reflect.jvm.internal.KTypeImpl
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError

fun Throwable.addSuppressed(exception: Throwable) {
    // Adding an exception to itself is skipped, because java.lang.Throwable.addSuppressed rejects
    // self-suppression with IllegalArgumentException.
    if (this !== exception) (this as java.lang.Throwable).addSuppressed(exception)
}


@Throws(CloneNotSupportedException::class)
fun <T> T?.cloneObject(): T? {
    if (this == null) return null
    if (this !is Cloneable) throw CloneNotSupportedException()

    val c = this::class.java
    @Suppress("UNCHECKED_CAST")
    val method: Method
    try {
        // Object.clone is protected, so getMethod finds clone only when the runtime class declares
        // a public one.
        method = c.getMethod("clone")
    } catch (e: NoSuchMethodException) {
        throw NoSuchMethodError(e.message)
    }
    try {
        return method.invoke(this) as T?
    } catch (e: InvocationTargetException) {
        // An exception thrown inside clone arrives wrapped. CloneNotSupportedException is rethrown
        // unwrapped, and any other cause becomes an Error.
        val cause = e.cause
        if (cause is CloneNotSupportedException) {
            throw cause
        } else {
            throw Error("Unexpected exception", cause)
        }
    } catch (e: IllegalAccessException) {
        throw IllegalAccessError(e.message)
    }

}

fun Any?.equalsNullSafe(other: Any?) = if (this == null) other == null else this == other

/**
 * Two null arrays are equal. Otherwise the sizes must match and each pair must be equal, so [1,
 * null] and [1, null] give true. Nested arrays compare through their own equals, which is
 * identity.
 */
internal fun Array<out Any?>?.arrayEquals(other: Array<out Any?>?): Boolean {
    if (this == null) {
        return (other == null)
    }

    if ((other == null) || (size != other.size)) {
        return false
    }

    for (i in indices) {
        if (!this.get(i).equalsNullSafe(other[i])) {
            return false
        }
    }

    return true
}


/**
 * For a type parameter like T : Comparable<T>, Number, the result is Number, because a class bound
 * wins over an interface bound.
 */
internal val KClassifier.jvmErasure: KClass<*>
    get() = when (this) {
        is KClass<*> -> {
            this
        }
        is KTypeParameter -> {
            (upperBounds.firstOrNull {
                // Choose a class bound, skipping interfaces and annotation classes
                val classifier = (it as KTypeImpl).type.constructor.declarationDescriptor as? ClassDescriptor
                classifier != null && classifier.kind != ClassKind.INTERFACE && classifier.kind != ClassKind.ANNOTATION_CLASS
            }
                // Or the first bound of any kind
                ?: upperBounds.firstOrNull())
            // And take its erasure
            ?.run { this.classifier?.jvmErasure ?: throw KotlinReflectionInternalError("Cannot calculate JVM erasure for type: $this") }
                // Without bounds, erase to Any
                ?: Any::class
        }
        else -> throw KotlinReflectionInternalError("Cannot calculate JVM erasure for type: $this")
    }

/**
 * combineHash(1, "a") gives 1 * 37 + 97 = 134. A null next adds 0, because hashCode on a null Any?
 * is 0. Large values wrap around on Int overflow.
 */
public fun combineHash(current: Int, next: Any?): Int {
    return current * 37 + next.hashCode()
}
