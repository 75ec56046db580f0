package model;

import com.zalnotec.diarymylife.journal.diarywithlock.R;

/**
 * The app's colour themes. themeId is the style that screens apply (stored as "prefThemeId");
 * data holds the same colours as text, for views drawn outside a themed screen (previews, widgets,
 * the pinned notification). Locked themes need premium.
 */
public enum ThemeModel {
    BLUE(R.style.ThemeBlue, false, new ThemeData("#1E88E5", "#FF7043", "#FFFFFF", "#212121")),
    TEAL(R.style.ThemeTeal, false, new ThemeData("#00897B", "#FFB300", "#FFFFFF", "#212121")),
    PINK(R.style.ThemePink, false, new ThemeData("#D81B60", "#5E35B1", "#FFF8FA", "#212121")),
    GREEN(R.style.ThemeGreen, true, new ThemeData("#43A047", "#F4511E", "#F9FFF9", "#1B1B1B")),
    PURPLE(R.style.ThemePurple, true, new ThemeData("#6A1B9A", "#00ACC1", "#FBF8FF", "#212121")),
    BROWN(R.style.ThemeBrown, true, new ThemeData("#6D4C41", "#FFA000", "#FFFBF5", "#2B1B14"));

    public final int themeId;
    public final boolean isLock;
    public final String previewColor;
    public final ThemeData data;

    ThemeModel(int themeId, boolean isLock, ThemeData data) {
        this.themeId = themeId;
        this.isLock = isLock;
        this.previewColor = data.toolbarBackground;
        this.data = data;
    }

    /** The colours of the theme with this style id, or of the first theme when none has it. */
    public static ThemeData findThemeId(int themeId) {
        for (ThemeModel theme : values()) {
            if (theme.themeId == themeId) {
                return theme.data;
            }
        }
        return values()[0].data;
    }

    /** A theme's colours as "#RRGGBB" text, under the names the views read them by. */
    public static final class ThemeData {
        public final String background;
        public final String backgroundColor;
        public final String containerColor;
        public final String toolbarBackground;
        public final String toolbarTitleColor;
        public final String textColor;
        public final String emptyTextColor;
        public final String accentColor;
        public final String starColor;
        public final String buttonBackground;
        public final String buttonColor;
        public final String buttonIconColor;
        public final String voiceBackground;
        public final String voiceIconColor;
        public final String durationColor;
        public final String bottomColor;

        ThemeData(String primary, String accent, String background, String text) {
            this.background = background;
            this.backgroundColor = background;
            this.containerColor = background;
            this.toolbarBackground = primary;
            this.toolbarTitleColor = "#FFFFFF";
            this.textColor = text;
            this.emptyTextColor = text;
            this.accentColor = accent;
            this.starColor = accent;
            this.buttonBackground = accent;
            this.buttonColor = accent;
            this.buttonIconColor = "#FFFFFF";
            this.voiceBackground = primary;
            this.voiceIconColor = "#FFFFFF";
            this.durationColor = "#FFFFFF";
            this.bottomColor = primary;
        }
    }
}
