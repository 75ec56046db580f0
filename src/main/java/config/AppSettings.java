package config;

import com.zalnotec.diarymylife.journal.diarywithlock.R;

/** The app's built-in settings: the theme used until the user picks one. */
public final class AppSettings {
    public static final AppSettings current = new AppSettings(R.style.ThemeBlue);

    /** Style resource of the theme colours. */
    public final int themeId;

    private AppSettings(int themeId) {
        this.themeId = themeId;
    }
}
