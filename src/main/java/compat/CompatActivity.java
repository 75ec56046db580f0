package compat;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.Nullable;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import config.AppSettings;
import prefs.PreferenceHelper;

import java.util.Locale;

/**
 * AppCompat screen base: the theme the user picked ("prefThemeId", a style id) and the toolbar set
 * up as the action bar, whose up arrow goes back.
 */
public abstract class CompatActivity extends AppCompatActivity {

    /** Shows the screen in the language the user picked ("prefLanguage", a locale such as "fr"), if any. */
    @Override
    protected void attachBaseContext(Context newBase) {
        String language = PreferenceHelper.get("prefLanguage", "", String.class);
        if (!language.isEmpty()) {
            Configuration configuration = new Configuration(newBase.getResources().getConfiguration());
            configuration.setLocale(new Locale(language));
            newBase = newBase.createConfigurationContext(configuration);
        }
        super.attachBaseContext(newBase);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setTheme(PreferenceHelper.get("prefThemeId", AppSettings.current.themeId, Integer.class));
        super.onCreate(savedInstanceState);
    }

    public void setupToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
