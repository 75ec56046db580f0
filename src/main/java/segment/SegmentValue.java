package segment;

import animation.AnimationValue;

/** A frame that stretches the selected dot into a bar from start to end. */
public class SegmentValue extends AnimationValue {
    public int start;
    public int end;
}
