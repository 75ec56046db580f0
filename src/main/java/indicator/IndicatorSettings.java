package indicator;

/** What the indicator drawers need to know: dot radius, stroke, colours and orientation. */
public class IndicatorSettings {
    public int radius;
    public int strokeWidth;
    public int circleColor;
    public int rectColor;
    public Orientation orientation = Orientation.HORIZONTAL;

    public Orientation getOrientation() {
        return orientation;
    }
}
