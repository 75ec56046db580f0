package enums;

import java.util.Locale;

/** A language the app can be shown in, with its name in that language. */
public enum Language {
    ENGLISH(new Locale("en"), "English"),
    FRENCH(new Locale("fr"), "Français"),
    GERMAN(new Locale("de"), "Deutsch"),
    SPANISH(new Locale("es"), "Español"),
    PORTUGUESE(new Locale("pt"), "Português"),
    VIETNAMESE(new Locale("vi"), "Tiếng Việt");

    public final Locale locale;
    public final String previewName;

    Language(Locale locale, String previewName) {
        this.locale = locale;
        this.previewName = previewName;
    }

    public Locale getLocate() {
        return locale;
    }
}
