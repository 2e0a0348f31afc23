/*
 * Writes through one Utility and reads through a fresh one and straight from SharedPreferences, so
 * the value must be stored in the "jerseyPref" file, not held in memory; a key never written reads
 * as an empty string.
 */
package com.ixledex.makejersy.utils;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class UtilityTest {
    @Test
    public void storesStringsInJerseyPrefAndReadsEmptyWhenAbsent() {
        Context context = RuntimeEnvironment.getApplication();
        new Utility(context).putStringInPref("player", "SALAH");
        assertEquals("SALAH", new Utility(context).getStringFromPref("player"));
        assertEquals("SALAH", context.getSharedPreferences("jerseyPref", Context.MODE_PRIVATE).getString("player", null));
        assertEquals("", new Utility(context).getStringFromPref("number"));
    }
}
