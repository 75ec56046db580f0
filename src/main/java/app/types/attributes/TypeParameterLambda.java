/*
 * A zero-argument function whose invoke computes the erased upper bound of one type parameter. It
 * passes ErasedUpperBounds the parameter, the upper-bound descriptor held in its attributes, and a
 * DefaultTypeLambda bound to this instance. That DefaultTypeLambda later reads this object's
 * typeConstructor, which is why it is kept as a field.
 */
package app.types.attributes;

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.RawSubstitution;
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor;

import kotlin.jvm.internal.Intrinsics;

public final class TypeParameterLambda extends Lambda implements Function0 {

    public final TypeParameterDescriptor typeParameter;
    public final TypeConstructor typeConstructor;
    public final JavaTypeAttributes attributes;

    public TypeParameterLambda(TypeParameterDescriptor typeParameter,
                               RawSubstitution rawSubstitution, JavaTypeAttributes attr,
                               TypeConstructor typeConstructor, boolean flag) {
        super(0);
        this.typeParameter = typeParameter;
        this.attributes = attr;
        this.typeConstructor = typeConstructor;
    }

    /** Erased upper bound of the type parameter. */
    @Override
    public Object invoke() {
        TypeParameterDescriptor parameter = typeParameter;
        // Throws if typeParameter is null, before any bound is computed.
        Intrinsics.checkNotNullExpressionValue(parameter, "parameter");

        // A new DefaultTypeLambda is made on each invoke, and it reads typeConstructor only when
        // it is itself invoked.
        return ErasedUpperBounds.getErasedUpperBound(parameter, attributes.upperBoundOfTypeParameter, new DefaultTypeLambda(this));
    }
}
