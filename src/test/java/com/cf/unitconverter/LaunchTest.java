/*
 * Starts ConverterActivity through Robolectric's setupActivity. It checks that the app's own
 * Application class is used, that the first of 12 types is selected, and that each unit spinner
 * lists 8 units.
 */
package com.cf.unitconverter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void startsThroughTheManifestAndListsTheUnitsOfTheType() {
        ConverterActivity activity = Robolectric.setupActivity(ConverterActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Application.class, activity.getApplication().getClass());
        assertEquals(12, activity.typeSpinner.getCount());
        assertEquals(0, activity.typeSpinner.getSelectedItemPosition());
        assertEquals(8, activity.fromSpinner.getCount());
        assertEquals(8, activity.toSpinner.getCount());
    }
}
