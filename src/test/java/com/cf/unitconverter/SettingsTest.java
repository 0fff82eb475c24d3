package com.cf.unitconverter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private static AlertDialog openDialog(SettingsActivity activity, String key) {
        ListView list = activity.getListView();
        list.performItemClick(null, activity.getPreferenceScreen().findPreference(key).getOrder(), 0);
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    @Test
    public void textSizeDialogDrawsEachSizeAndStoresTheTappedOne() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals("Text size", activity.findPreference("TextSize").getTitle());
        AlertDialog dialog = openDialog(activity, "TextSize");
        ListView rows = dialog.getListView();
        assertEquals(6, rows.getCount());
        assertEquals(2, rows.getCheckedItemPosition());
        TextView row = (TextView) rows.getAdapter().getView(5, null, rows).findViewById(android.R.id.text1);
        assertEquals("Huge", row.getText().toString());
        assertEquals(28f, row.getTextSize(), 0.01f);
        shadowOf(dialog).clickOnItem(5);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals("28", PreferenceManager.getDefaultSharedPreferences(activity).getString("TextSize", null));
    }
}
