package animation;

/** One frame of an indicator animation, handed to a drawer. */
public class AnimationValue {
}
