package app.application;

import android.content.Context;

import g1.b_2;
import g1.a_2;

import w2.c_2;

public abstract class App2 extends b_2 {
    public static Context appContext;

    // Static access to the context stored in onCreate().
    public static final class Companion {
        /**
         * Before onCreate has stored the context, this never returns normally. Unless c_2.n throws
         * first, throw null raises NullPointerException.
         */
        public static final Context getApplicationContext() {
            Context tmpCtx = appContext;
            if (tmpCtx != null) {
                return tmpCtx;
            } else {
                c_2.n("applicationContext");
                throw null;
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Context applicationContext = this.getApplicationContext();
        c_2.f(applicationContext, "this.applicationContext");
        // Set only after super.onCreate, so code that reads it during the superclass setup finds
        // it unset.
        appContext = applicationContext;
        a_2.e(this);
        k9.a_2.a = ErrorLogger.INSTANCE;
    }
}
