/*
 * A zero-argument function that takes the declaration behind its owner's type constructor and
 * returns that declaration's default type with every type argument replaced by a star projection.
 * TypeParameterLambda creates one bound to itself and hands it to
 * ErasedUpperBounds.getErasedUpperBound.
 */
package app.types.attributes;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.reflect.jvm.internal.impl.types.SimpleType;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt;

public final class DefaultTypeLambda extends Lambda implements Function0 {

    public final TypeParameterLambda owner;

    public DefaultTypeLambda(TypeParameterLambda owner) {
        super(0);
        this.owner = owner;
    }

    /**
     * Default type of the constructor's declaration, with star projections.
     */
    @Override public Object invoke() {
        ClassifierDescriptor descriptor = owner.typeConstructor.getDeclarationDescriptor();
        // Throws if the type constructor has no declaration descriptor, before any type is built.
        Intrinsics.checkNotNull(descriptor);
        SimpleType defaultType = descriptor.getDefaultType();
        Intrinsics.checkNotNullExpressionValue(defaultType, "constructor.declarationDescriptor!!.defaultType");

        return TypeUtilsKt.replaceArgumentsWithStarProjections(defaultType);
    }
}
