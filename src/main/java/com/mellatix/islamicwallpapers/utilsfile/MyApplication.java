/*
 * Application subclass that installs MultiDex and stores itself in a static field when its base
 * context is attached, before onCreate or any activity runs. Companion.getInstance throws an
 * uninitialized-property exception if it is called before that point, while the static getInstance
 * returns null instead.
 */
package com.mellatix.islamicwallpapers.utilsfile;

import android.app.Application;
import android.content.Context;

import android.support.multidex.MultiDex;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MyApplication extends Application {
    private static MyApplication instance;
    public static final Companion Companion = new Companion(null);

    public static final MyApplication getInstance() {
        return instance;
    }

    @Override // android.content.ContextWrapper
    protected void attachBaseContext(Context base) {
        Intrinsics.checkParameterIsNotNull(base, "base");
        super.attachBaseContext(base);
        // MultiDex.install has to run here, before any class from a secondary dex file is loaded.
        MultiDex.install(this);
        instance = this;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final MyApplication getInstance() {
            MyApplication myApplication = MyApplication.getInstance();
            if (myApplication != null) {
                return myApplication;
            }
            Intrinsics.throwUninitializedPropertyAccessException("instance");
            throw null;
        }
    }
}
