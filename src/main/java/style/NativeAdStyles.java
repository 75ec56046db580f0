package style;

/**
 * Styling handed to a native-ad TemplateView; the template keeps it and redraws with the colours
 * and fonts its layout already has.
 */
public class NativeAdStyles {
}
