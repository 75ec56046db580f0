/*
 * Walks a type parameter's first upper bounds through further type parameters until a class turns
 * up, which is returned with star projections; the defaultValue supplier answers a cycle back to
 * the stop parameter or a bound of any other classifier kind.
 */
package app.types.attributes;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt;

/**
 * The erasure of a type parameter: the first class among its chain of first upper bounds, with star
 * projections; the default when the chain comes back to the potentially recursive parameter.
 */
public final class ErasedUpperBounds {

    public static KotlinType getErasedUpperBound(TypeParameterDescriptor typeParameter,
                                                 TypeParameterDescriptor potentiallyRecursive,
                                                 Function0<?> defaultValue) {
        if (typeParameter == potentiallyRecursive) return (KotlinType) defaultValue.invoke();
        // With no recursive parameter given, the walk stops on returning to the start: for T : U
        // and U : T, the loop moves from U to T and returns the default.
        TypeParameterDescriptor stopAt = potentiallyRecursive != null ? potentiallyRecursive : typeParameter;
        KotlinType bound = typeParameter.getUpperBounds().get(0);
        while (true) {
            ClassifierDescriptor classifier = bound.getConstructor().getDeclarationDescriptor();
            if (classifier instanceof ClassDescriptor) {
                return TypeUtilsKt.replaceArgumentsWithStarProjections(bound);
            }
            // A classifier that is neither a class nor a type parameter also falls back to the
            // default.
            if (classifier == stopAt || !(classifier instanceof TypeParameterDescriptor)) {
                return (KotlinType) defaultValue.invoke();
            }
            bound = ((TypeParameterDescriptor) classifier).getUpperBounds().get(0);
        }
    }
}
