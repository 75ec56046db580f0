package relay;

/** A screen value that views observe, created empty. */
public class ValueRelay<T> extends Relay<T> {
}
