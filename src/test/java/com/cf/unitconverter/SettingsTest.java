/*
 * Robolectric tests of SettingsActivity's preference dialogs. The text size and typeface lists
 * must draw each choice in its own style and store the tapped value, and a Spanish locale must
 * pick translated titles. Choosing a language must restart both settings and a paused converter in
 * that language. openDialog opens a preference by clicking its row in the list, taking the
 * preference's order as the row position.
 */
package com.cf.unitconverter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private static AlertDialog openDialog(SettingsActivity activity, String key) {
        ListView list = activity.getListView();
        // The preference's order serves as its row index. The clicked view is null and the id is
        // 0.
        list.performItemClick(null, activity.getPreferenceScreen().findPreference(key).getOrder(), 0);
        ConverterTest.idle();
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    @Test
    public void textSizeDialogDrawsEachSizeAndStoresTheTappedOne() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals("Text size", activity.findPreference("TextSize").getTitle());
        AlertDialog dialog = openDialog(activity, "TextSize");
        ListView rows = dialog.getListView();
        // There are six sizes, and the third is checked before any choice is made.
        assertEquals(6, rows.getCount());
        assertEquals(2, rows.getCheckedItemPosition());
        TextView row = (TextView) rows.getAdapter().getView(5, null, rows).findViewById(android.R.id.text1);
        assertEquals("Huge", row.getText().toString());
        // Each row is drawn at the size it stands for, so Huge is drawn at 28.
        assertEquals(28f, row.getTextSize(), 0.01f);
        shadowOf(dialog).clickOnItem(5);
        ConverterTest.idle();
        assertFalse(dialog.isShowing());
        // The chosen size is stored as a string.
        assertEquals("28", PreferenceManager.getDefaultSharedPreferences(activity).getString("TextSize", null));
    }

    @Test
    public void typefaceDialogDrawsEachTypefaceAndStoresTheTappedOne() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals("Typeface", activity.findPreference("Typeface").getTitle());
        AlertDialog dialog = openDialog(activity, "Typeface");
        ListView rows = dialog.getListView();
        assertEquals(3, rows.getCount());
        assertEquals(0, rows.getCheckedItemPosition());
        TextView row = (TextView) rows.getAdapter().getView(2, null, rows).findViewById(android.R.id.text1);
        // Row 2 is drawn in monospace, and tapping it stores the name monospace.
        assertEquals(Typeface.create("monospace", Typeface.NORMAL), row.getTypeface());
        shadowOf(dialog).clickOnItem(2);
        ConverterTest.idle();
        assertFalse(dialog.isShowing());
        assertEquals("monospace", PreferenceManager.getDefaultSharedPreferences(activity).getString("Typeface", null));
    }

    @Test
    @Config(qualifiers = "es-rES")
    public void aSpanishPhoneReadsTheTitlesFromValuesEs() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The es-rES qualifier makes the titles come from the Spanish strings.
        assertEquals("Tamaño del texto", activity.findPreference("TextSize").getTitle());
    }

    @Test
    public void choosingALanguageRestartsSettingsAndTheConverterInIt() {
        // The converter is left paused with type 3 and the input 12, so its behaviour on resume
        // can be checked after the language changes.
        ActivityController<ConverterActivity> converter = Robolectric.buildActivity(ConverterActivity.class).setup();
        ConverterTest.idle();
        ConverterTest.select(converter.get().typeSpinner, 3);
        ConverterTest.type(converter.get().fromEditText, "12");
        converter.pause();

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(settings);
        assertEquals("", prefs.getString(SettingsActivity.SELECT_LANGUAGE, null));
        // Item 0 leaves the stored empty value alone: settings stays open and nothing is started.
        shadowOf(openDialog(settings, SettingsActivity.SELECT_LANGUAGE)).clickOnItem(0);
        ConverterTest.idle();
        assertFalse(settings.isFinishing());
        assertNull(shadowOf(settings).getNextStartedActivity());

        // Item 2 stores zh-CN, then finishes settings and starts it again so it is redrawn in the
        // new language.
        shadowOf(openDialog(settings, SettingsActivity.SELECT_LANGUAGE)).clickOnItem(2);
        ConverterTest.idle();
        assertEquals("zh-CN", prefs.getString(SettingsActivity.SELECT_LANGUAGE, null));
        assertTrue(settings.isFinishing());
        assertEquals(SettingsActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

        // On resume the converter sees the changed language, finishes and starts a fresh copy of
        // itself. The test builds that copy from the intent the converter started.
        converter.resume();
        assertTrue(converter.get().isFinishing());
        Intent restart = shadowOf(converter.get()).getNextStartedActivity();
        ConverterActivity restarted = Robolectric.buildActivity(ConverterActivity.class, restart).setup().get();
        ConverterTest.idle();
        // The restarted converter shows Chinese strings and keeps type 3 and the input 12.
        // Selecting type 9 still clears the input.
        assertEquals("长度", restarted.typeSpinner.getSelectedItem());
        assertEquals("字体大小", Robolectric.buildActivity(SettingsActivity.class).setup().get()
                .findPreference("TextSize").getTitle());
        assertEquals("12", restarted.fromEditText.getText().toString());
        ConverterTest.select(restarted.typeSpinner, 9);
        assertEquals("", restarted.fromEditText.getText().toString());
    }
}
