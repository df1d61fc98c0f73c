/*
 * Round-trips values through PrefManager: writes go straight to the preferences, loadPreferences
 * copies certain keys into the companion's static fields, and once the store is cleared the same
 * load gives 0, false and empty-string defaults.
 */
package com.mellatix.islamicwallpapers.utilsfile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrefManagerTest {
    @Test
    public void valuesWrittenComeBackAndMissingKeysLoadAsDefaults() {
        // Dropping the cached instance makes getInstance build one for this run's application.
        PrefManager.Companion.setInstance(null);
        PrefManager preferences = PrefManager.Companion.getInstance(RuntimeEnvironment.getApplication());
        preferences.putInt("first", 1);
        preferences.putInt("RateusCount", 4);
        preferences.putString("tokan", "abc");
        preferences.setBoolean("isRateus", true);
        preferences.loadPreferences();
        assertEquals(1, PrefManager.Companion.getFirstRun());
        assertEquals(4, PrefManager.Companion.getRateusCount());
        assertTrue(PrefManager.Companion.getIsRateus());
        assertEquals("abc", preferences.getString("tokan", ""));

        // commit writes synchronously, so the following load sees the emptied store.
        PrefManager.Companion.getPreferences().edit().clear().commit();
        preferences.loadPreferences();
        assertEquals(0, PrefManager.Companion.getFirstRun());
        assertEquals(0, PrefManager.Companion.getRateusCount());
        assertFalse(PrefManager.Companion.getIsRateus());
        // fcmToken was never written, so the default passed to the getter comes back.
        assertEquals("", preferences.getString("fcmToken", ""));
    }
}
