package back.press;

/** Holds the screen that a BackPressCallback belongs to. */
public class Owner {
    public final Object this$0;

    public Owner(Object screen) {
        this.this$0 = screen;
    }
}
