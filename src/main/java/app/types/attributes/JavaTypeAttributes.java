/*
 * Holds four values describing a Java type: how it is used, its flexibility, whether it belongs to
 * an annotation parameter, and an optional type parameter descriptor for an upper bound. One
 * constructor applies defaults chosen by a bit mask, and the other stores its arguments as given.
 * withFlexibility copies the other three fields into a new instance. equals, hashCode and toString
 * all cover all four fields.
 */
package app.types.attributes;

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;

import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeFlexibility;
import kotlin.reflect.jvm.internal.impl.types.TypeUsage;

import kotlin.jvm.internal.Intrinsics;

public final class JavaTypeAttributes {

    public final TypeUsage howThisTypeIsUsed;

    public final JavaTypeFlexibility flexibility;

    public final boolean isForAnnotationParameter;

    public final TypeParameterDescriptor upperBoundOfTypeParameter;

    // Bits of defaultsMask select default values for the optional arguments.
    public JavaTypeAttributes(TypeUsage typeusage, JavaTypeFlexibility flexibility, boolean isForAnnotationParameter,
                              TypeParameterDescriptor typeParameterDescriptor, int defaultsMask) {
        // Bit 2 forces INFLEXIBLE, bit 4 forces false and bit 8 forces null, while typeusage is
        // always taken as passed. For example, mask 10 (8 | 2) gives INFLEXIBLE and a null
        // descriptor and keeps isForAnnotationParameter.
        flexibility = (defaultsMask & 2) != 0 ? JavaTypeFlexibility.INFLEXIBLE : flexibility;
        // The check runs after defaulting, so a null flexibility is accepted only when bit 2 is
        // set.
        Intrinsics.checkNotNullParameter(flexibility, "flexibility");
        isForAnnotationParameter = (defaultsMask & 4) != 0 ? false : isForAnnotationParameter;
        typeParameterDescriptor = (defaultsMask & 8) != 0 ? null : typeParameterDescriptor;
        this.howThisTypeIsUsed = typeusage;
        this.flexibility = flexibility;
        this.isForAnnotationParameter = isForAnnotationParameter;
        this.upperBoundOfTypeParameter = typeParameterDescriptor;
    }

    /**
     * Stores the arguments with no defaulting and no null checks.
     */
    public JavaTypeAttributes(TypeUsage typeusage, JavaTypeFlexibility flexibility,
                              boolean isForAnnotationParameter, TypeParameterDescriptor typeParameterDescriptor) {
        this.howThisTypeIsUsed = typeusage;
        this.flexibility = flexibility;
        this.isForAnnotationParameter = isForAnnotationParameter;
        this.upperBoundOfTypeParameter = typeParameterDescriptor;
    }

    public final JavaTypeAttributes withFlexibility(JavaTypeFlexibility flexibility) {
        Intrinsics.checkNotNullParameter(flexibility, "flexibility");
        TypeUsage typeusage = this.howThisTypeIsUsed;
        boolean isForAnnotationParameter = this.isForAnnotationParameter;
        TypeParameterDescriptor typeParameterDescriptor = this.upperBoundOfTypeParameter;
        Intrinsics.checkNotNullParameter(typeusage, "howThisTypeIsUsed");
        Intrinsics.checkNotNullParameter(flexibility, "flexibility");

        // Uses the four-argument constructor, so no mask defaults touch the copied fields.
        return new JavaTypeAttributes(typeusage, flexibility, isForAnnotationParameter, typeParameterDescriptor);
    }

    @Override
    public boolean equals(Object obj) {
        // Identity returns true at once; otherwise the other object must be a JavaTypeAttributes
        // whose four fields all match, with areEqual comparing in a null-safe way.
        if (this != obj) {
            if (obj instanceof JavaTypeAttributes) {
                JavaTypeAttributes javaTypeAttributes = (JavaTypeAttributes) obj;
                if (Intrinsics.areEqual(this.howThisTypeIsUsed, javaTypeAttributes.howThisTypeIsUsed) && Intrinsics.areEqual(this.flexibility, javaTypeAttributes.flexibility) && this.isForAnnotationParameter == javaTypeAttributes.isForAnnotationParameter && Intrinsics.areEqual(this.upperBoundOfTypeParameter, javaTypeAttributes.upperBoundOfTypeParameter)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        TypeUsage typeusage = this.howThisTypeIsUsed;
        // Folds the fields in declaration order with multiplier 31, and null fields count as 0.
        // For example, a usage hash of 1, a flexibility hash of 2, true and a null descriptor give
        // ((1*31+2)*31+1)*31 = 31744.
        int hashCode = (((typeusage != null ? typeusage.hashCode() : 0) * 31) + (this.flexibility != null ? this.flexibility.hashCode() : 0)) * 31;
        boolean forAnnotation = this.isForAnnotationParameter;
        boolean annotationBit = true;

        // This branch only sets annotationBit to forAnnotation, so the boolean adds 1 when true
        // and 0 when false.
        if (!forAnnotation) {
            annotationBit = forAnnotation;
        }
        int result = (hashCode + (annotationBit ? 1 : 0)) * 31;
        TypeParameterDescriptor typeParameterDescriptor = this.upperBoundOfTypeParameter;
        return result + (typeParameterDescriptor != null ? typeParameterDescriptor.hashCode() : 0);
    }

    @Override
    public String toString() {
        // The (Object) casts select append(Object), so null fields print as null.
        StringBuilder builder = new StringBuilder("JavaTypeAttributes(howThisTypeIsUsed=");
        builder.append((Object) this.howThisTypeIsUsed);
        builder.append(", flexibility=");
        builder.append((Object) this.flexibility);
        builder.append(", isForAnnotationParameter=");
        builder.append(this.isForAnnotationParameter);
        builder.append(", upperBoundOfTypeParameter=");
        builder.append((Object) this.upperBoundOfTypeParameter);
        builder.append(')');
        return builder.toString();
    }
}
