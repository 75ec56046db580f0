package indicator;

/** The axis along which the indicator's dots are laid out. */
public enum Orientation {
    HORIZONTAL, VERTICAL
}
