package sync;

import android.widget.CompoundButton;

import prefs.PreferenceHelper;

/** The sync screen's auto-sync switch: stores its state as prefAutoSync. */
public final class AutoSyncListener implements CompoundButton.OnCheckedChangeListener {
    public static final AutoSyncListener INSTANCE = new AutoSyncListener();

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        PreferenceHelper.put("prefAutoSync", isChecked);
    }
}
