/*
 * Back-press callback whose handler only checks that the owner's this$0 field is non-null,
 * throwing NullPointerException when it is null; it does nothing else on a back press.
 */
package back.press;

import androidx.activity.OnBackPressedCallback;

import java.util.Objects;

public final class BackPressCallback extends OnBackPressedCallback {
    public final Owner owner;

    public BackPressCallback(Owner owner, boolean enabled) {
        super(enabled);
        this.owner = owner;
    }

    @Override
    public void handleOnBackPressed() {
        Owner owner = this.owner;
        Objects.requireNonNull(owner.this$0);
    }
}
