package app.application;

import android.content.Context;

import androidx.multidex.MultiDexApplication;
import androidx.multidex.MultiDex;

import kotlin.jvm.internal.Intrinsics;

public abstract class App2 extends MultiDexApplication {
    public static Context appContext;

    // Static access to the context stored in onCreate().
    public static final class Companion {
        /**
         * Before onCreate has stored the context, this never returns normally. Unless Intrinsics throws
         * first, throw null raises NullPointerException.
         */
        public static final Context getApplicationContext() {
            Context tmpCtx = appContext;
            if (tmpCtx != null) {
                return tmpCtx;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("applicationContext");
                throw null;
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Context applicationContext = this.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "this.applicationContext");
        // Set only after super.onCreate, so code that reads it during the superclass setup finds
        // it unset.
        appContext = applicationContext;
        MultiDex.install(this);
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(ErrorLogger.INSTANCE);
    }
}
