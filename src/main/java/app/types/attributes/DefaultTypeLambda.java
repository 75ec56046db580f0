package app.types.attributes;

import descriptors.ClassifierDescriptor;

import functions.Function0;

import lambdas.Lambda;

import types.SimpleType;

import intrinsics.Checks;

import typeutils.TypeUtils;

/**
 * Supplies a fallback type on demand for a TypeParameterLambda.
 */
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
        // Throws if the type constructor has no declaration descriptor.
        Checks.checkNotNull(descriptor);
        SimpleType defaultType = descriptor.getDefaultType();
        Checks.checkNotNullExpressionValue(defaultType, "constructor.declarationDescriptor!!.defaultType");

        // Each type argument becomes a star projection; for example, a declared List<T> yields
        // List<*>.
        return TypeUtils.replaceArgumentsWithStarProjections(defaultType);
    }
}
