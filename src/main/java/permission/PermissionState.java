/*
 * Immutable value for one runtime permission: its name, whether it is granted, and whether a
 * rationale should be shown. Equality and hashing use all three fields.
 */
package permission;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionState {

    public final String name;

    public final boolean granted;

    public final boolean shouldShowRationale;

    public PermissionState(String name,
                           boolean granted,
                           boolean shouldShowRationale) {
        // A null name throws here, so hashCode can call name.hashCode() without a null check.
        Intrinsics.checkNotNull(name, "name");
        this.name = name;
        this.granted = granted;
        this.shouldShowRationale = shouldShowRationale;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || !Intrinsics.areEqual(getClass(), o.getClass())) return false;

        PermissionState that = (PermissionState) o;

        if (granted != that.granted) return false;
        if (shouldShowRationale != that.shouldShowRationale) return false;
        return Intrinsics.areEqual(name, that.name);
    }

    @Override
    public int hashCode() {
        // Example: granted=true and shouldShowRationale=false give 31*(31*h+1)+0 = 961*h+31, where
        // h is the hash of the name.
        int result = name.hashCode();
        result = 31 * result + (granted ? 1 : 0);
        result = 31 * result + (shouldShowRationale ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // The rationale flag is printed as shouldShowRequestPermissionRationale, not under its
        // field name.
        return "Permission{" +
                "name='" + name + '\'' +
                ", granted=" + granted +
                ", shouldShowRequestPermissionRationale=" + shouldShowRationale +
                '}';
    }
}
