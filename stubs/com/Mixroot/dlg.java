/*
 * Stand-in for outside code that was injected into the app (com.Mixroot.dlg); it is not part of the
 * app and does nothing here. The app's call to it stays.
 */
package com.Mixroot;

import android.content.Context;

public final class dlg {
    public static void mods(Context context) {
    }
}
