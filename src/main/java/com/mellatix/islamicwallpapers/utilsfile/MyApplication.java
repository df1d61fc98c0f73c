package com.mellatix.islamicwallpapers.utilsfile;

import android.app.Application;
import android.content.Context;

public final class MyApplication extends Application {
    private static MyApplication instance;
    public static final Companion Companion = new Companion(null);

    public static final MyApplication getInstance() {
        return instance;
    }

    @Override // android.content.ContextWrapper
    protected void attachBaseContext(Context base) {
        d.a.a.b_2.b(base, "base");
        super.attachBaseContext(base);
        // This runs before the instance is published, so getInstance returns null until
        // attachBaseContext has completed.
        a.b.f.a_2.a(this);
        instance = this;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(d.a.a.a_2 defaultConstructorMarker) {
            this();
        }

        /**
         * Unlike the static getter, this throws rather than return null when called before
         * attachBaseContext.
         */
        public final MyApplication getInstance() {
            MyApplication myApplication = MyApplication.getInstance();
            if (myApplication != null) {
                return myApplication;
            }
            d.a.a.b_2.b("instance");
            throw null;
        }
    }
}
