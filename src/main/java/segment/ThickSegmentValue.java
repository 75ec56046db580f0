package segment;

/** A segment frame whose bar has its own thickness. */
public class ThickSegmentValue extends SegmentValue {
    public int thickness;
}
