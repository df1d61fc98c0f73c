/*
 * Wraps one SharedPreferences file, opened under prefName in private mode, and keeps all of its
 * state in static fields. Companion.getInstance(context) must be called first: its first call
 * stores the context, opens the file, takes one Editor and creates the single PrefManager, and
 * later calls only return that object. Reads go to the stored preferences with a caller default,
 * and writes put on the shared Editor and commit at once. loadPreferences copies stored values
 * into static fields that the static getters return.
 */
package com.mellatix.islamicwallpapers.utilsfile;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PrefManager {
    /**
     * A single Editor, created by Companion.getInstance and shared by every write; each put method
     * commits right after putting, so no edit stays pending between calls.
     */
    private static SharedPreferences.Editor editor;
    private static int firstRun;
    private static PrefManager instance;
    public static final Companion Companion;
    private static SharedPreferences preferences;
    private static Boolean registrationStatus;
    private static int rateusCount;
    /**
     * Holds the context from the first getInstance call only; contexts passed on later calls are
     * not stored.
     */
    private static Context context;
    private static String fcmToken;
    private static String prefName;
    private static String registrationStatusKey;
    private static String rateusCountKey;
    private static Boolean isRateus;
    private static String isRateusKey;
    private static String fcmTokenKey;
    private static String currDateKey;
    private static String tokenKey;
    private static String firstKey;

    static {
        prefName = "WALLPAPER";
        Companion = new Companion(null);
        prefName = "WALLPAPER";
        // These strings are the key names inside the stored file, so changing one, for example
        // tokenKey's "tokan", leaves values saved under the old name unread.
        registrationStatusKey = "RegistrationStatus";
        rateusCountKey = "RateusCount";
        isRateus = false;
        isRateusKey = "isRateus";
        fcmTokenKey = "fcmToken";
        currDateKey = "currDate";
        tokenKey = "tokan";
        firstKey = "first";
    }

    public static final int getFirstRun() {
        return firstRun;
    }

    public static final void setContext(Context context) {
        PrefManager.context = context;
    }

    public static final void setEditor(SharedPreferences.Editor editor) {
        PrefManager.editor = editor;
    }

    public static final void setPreferences(SharedPreferences sharedPreferences) {
        preferences = sharedPreferences;
    }

    public static final void setInstance(PrefManager prefManager) {
        instance = prefManager;
    }

    public static final PrefManager getInstance() {
        return instance;
    }

    public static final SharedPreferences getPreferences() {
        return preferences;
    }

    public static final int getRateusCount() {
        return rateusCount;
    }

    public static final String getPrefName() {
        return prefName;
    }

    public static final String getRateusCountKey() {
        return rateusCountKey;
    }

    public static final String getCurrDateKey() {
        return currDateKey;
    }

    public static final String getFirstKey() {
        return firstKey;
    }

    public static final String getIsRateusKey() {
        return isRateusKey;
    }

    public static final String getTokenKey() {
        return tokenKey;
    }

    public static final Context getContext() {
        return context;
    }

    public static final Boolean getIsRateus() {
        return isRateus;
    }

    /**
     * Returns the stored int, or defValue when the key is absent; while preferences is still null
     * it throws NullPointerException instead of returning the default.
     */
    public final int getInt(String key, int defValue) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        SharedPreferences sharedPreferences = preferences;
        Integer valueOf = sharedPreferences != null ? Integer.valueOf(sharedPreferences.getInt(key, defValue)) : null;
        if (valueOf != null) {
            return valueOf.intValue();
        }
        Intrinsics.throwNpe();
        throw null;
    }

    /**
     * Follows the same pattern as getInt; defVal must be non-null to pass the check, and an absent
     * key returns defVal.
     */
    public final String getString(String key, String defVal) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        Intrinsics.checkParameterIsNotNull(defVal, "defVal");
        SharedPreferences sharedPreferences = preferences;
        String string = sharedPreferences != null ? sharedPreferences.getString(key, defVal) : null;
        if (string != null) {
            return string;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    /**
     * With no editor the call does nothing, even for a null value; with an editor, a null value
     * throws NullPointerException before anything is put or committed.
     */
    public final void setBoolean(String key, Boolean value) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        SharedPreferences.Editor editor2 = editor;
        if (editor2 != null) {
            if (value != null) {
                editor2.putBoolean(key, value.booleanValue());
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }
        SharedPreferences.Editor editor3 = editor;
        if (editor3 != null) {
            editor3.commit();
        }
    }

    public final boolean getBoolean(String key, boolean defValue) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        SharedPreferences sharedPreferences = preferences;
        Boolean valueOf = sharedPreferences != null ? Boolean.valueOf(sharedPreferences.getBoolean(key, defValue)) : null;
        if (valueOf != null) {
            return valueOf.booleanValue();
        }
        Intrinsics.throwNpe();
        throw null;
    }

    /**
     * Unlike the getters, a write made while editor is null is skipped without an error; for
     * example, putInt(firstKey, 1) does nothing until getInstance has created the editor.
     */
    public final void putInt(String key, int value) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        SharedPreferences.Editor editor2 = editor;
        if (editor2 != null) {
            editor2.putInt(key, value);
        }
        // commit updates the in-memory preferences and writes the file before returning, so a read
        // right after this call sees the new value.
        SharedPreferences.Editor editor3 = editor;
        if (editor3 != null) {
            editor3.commit();
        }
    }

    public final void putString(String key, String value) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        Intrinsics.checkParameterIsNotNull(value, "value");
        SharedPreferences.Editor editor2 = editor;
        if (editor2 != null) {
            editor2.putString(key, value);
        }
        SharedPreferences.Editor editor3 = editor;
        if (editor3 != null) {
            editor3.commit();
        }
    }

    /**
     * Copies stored values into the static fields and must run after getInstance, because each get
     * method throws while preferences is null. Missing keys read as false or 0. The put methods do
     * not update these fields, so a fresh copy needs another call.
     */
    public final void loadPreferences() {
        registrationStatus = Boolean.valueOf(getBoolean(registrationStatusKey, false));
        rateusCount = getInt(rateusCountKey, 0);
        isRateus = Boolean.valueOf(getBoolean(isRateusKey, false));
        fcmToken = getString(fcmTokenKey, "");
        // firstKey is the key the rate-us dialog listener sets to 1, so getFirstRun returns 0 on a
        // fresh store and returns 1 only after that write and another loadPreferences call.
        firstRun = getInt(firstKey, 0);
    }

    /**
     * Kotlin-style access to the static state; every method except getInstance just forwards to
     * the matching static member of PrefManager.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final int getFirstRun() {
            return PrefManager.getFirstRun();
        }

        /**
         * Builds the shared state only while no instance exists, and in a fixed order: the context
         * is stored first because preferences are opened from it, and preferences are set before
         * the editor is taken from them. Later calls skip the block and return the existing
         * object, so a second call with a different context still uses the file and editor from
         * the first call.
         */
        public final PrefManager getInstance(Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            if (getInstanceOrNull() == null) {
                setContext(context);
                Context context2 = getContext();
                setPreferences(context2 != null ? context2.getSharedPreferences(getPrefName(), Context.MODE_PRIVATE) : null);
                SharedPreferences preferences = getPreferences();
                setEditor(preferences != null ? preferences.edit() : null);
                setInstance(new PrefManager());
            }
            PrefManager instanceOrNull = getInstanceOrNull();
            if (instanceOrNull != null) {
                return instanceOrNull;
            }
            Intrinsics.throwNpe();
            throw null;
        }

        public final void setEditor(SharedPreferences.Editor editor) {
            PrefManager.setEditor(editor);
        }

        public final void setPreferences(SharedPreferences sharedPreferences) {
            PrefManager.setPreferences(sharedPreferences);
        }

        public final void setInstance(PrefManager prefManager) {
            PrefManager.setInstance(prefManager);
        }

        /**
         * Returns null before the first getInstance call; unlike getInstance, it never creates
         * state.
         */
        public final PrefManager getInstanceOrNull() {
            return PrefManager.getInstance();
        }

        public final void setContext(Context context) {
            PrefManager.setContext(context);
        }

        public final SharedPreferences getPreferences() {
            return PrefManager.getPreferences();
        }

        public final int getRateusCount() {
            return PrefManager.getRateusCount();
        }

        public final String getPrefName() {
            return PrefManager.getPrefName();
        }

        public final String getRateusCountKey() {
            return PrefManager.getRateusCountKey();
        }

        public final String getCurrDateKey() {
            return PrefManager.getCurrDateKey();
        }

        public final String getFirstKey() {
            return PrefManager.getFirstKey();
        }

        public final String getIsRateusKey() {
            return PrefManager.getIsRateusKey();
        }

        public final String getTokenKey() {
            return PrefManager.getTokenKey();
        }

        public final Context getContext() {
            return PrefManager.getContext();
        }

        public final Boolean getIsRateus() {
            return PrefManager.getIsRateus();
        }
    }
}
