/*
 * Robolectric tests of ConverterActivity's conversion screen. They check that picking a type fills
 * both unit spinners, that typing converts at every key, that number-base units filter their
 * input, that unit pairs are saved per type, and how the menu and back key behave. The static
 * helpers start, select, type and idle are shared with the other test classes. Every spinner
 * change is followed by idling the main looper, so queued selection callbacks run before any
 * assertion reads the screen.
 */
package com.cf.unitconverter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.text.InputType;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ConverterTest {

    static void idle() {
        // Runs everything queued on the main looper, such as spinner selection callbacks, before
        // the test reads the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static ConverterActivity start() {
        // setup drives the activity through create, start and resume. Idling afterwards lets the
        // startup selections settle.
        ConverterActivity activity = Robolectric.buildActivity(ConverterActivity.class).setup().get();
        idle();
        return activity;
    }

    static void select(Spinner spinner, int position) {
        spinner.setSelection(position);
        idle();
    }

    /** A keyboard hands the field one character per key. */
    static void type(EditText field, String keys) {
        for (char key : keys.toCharArray()) {
            // Appending one character at a time fires the watchers and input filters once per key,
            // unlike a single append of the whole string.
            field.getText().append(String.valueOf(key));
        }
    }

    /**
     * The type is selected first because it replaces the unit lists. The from and to positions are
     * then indexes into the new lists.
     */
    static ConverterActivity startWith(int type, int from, int to) {
        ConverterActivity activity = start();
        select(activity.typeSpinner, type);
        select(activity.fromSpinner, from);
        select(activity.toSpinner, to);
        return activity;
    }

    private static String unit(Spinner spinner, int position, String key) {
        // Spinner items are maps. As the asserts below read them, text1 holds the unit name and
        // text2 its abbreviation.
        return (String) ((Map) spinner.getItemAtPosition(position)).get(key);
    }

    @Test
    public void pickingATypeListsItsUnitsRestoresItsPairAndClearsTheValue() {
        ConverterActivity activity = startWith(3, 3, 4);
        type(activity.fromEditText, "1");
        assertEquals(19, activity.fromSpinner.getCount());
        assertEquals("fathom", unit(activity.fromSpinner, 3, "text1"));
        assertEquals("ftm", unit(activity.toSpinner, 3, "text2"));
        // The drop-down row also shows the abbreviation, in its text2 view.
        TextView abbr = (TextView) activity.fromSpinner.getAdapter().getDropDownView(3, null, activity.fromSpinner)
                .findViewById(android.R.id.text2);
        assertEquals("ftm", abbr.getText().toString());

        // Switching type clears the input. Switching back to type 3 restores its saved pair, units
        // 3 and 4.
        select(activity.typeSpinner, 9);
        assertEquals(7, activity.toSpinner.getCount());
        assertEquals("", activity.fromEditText.getText().toString());
        select(activity.typeSpinner, 3);
        assertEquals(3, activity.fromSpinner.getSelectedItemPosition());
        assertEquals(4, activity.toSpinner.getSelectedItemPosition());
        assertEquals(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, activity.fromEditText.getInputType());
    }

    @Test
    public void convertsByFactorAtEveryKey() {
        ConverterActivity activity = startWith(3, 3, 4);
        type(activity.fromEditText, "1");
        // With type 3, units 3 to 4, the input 1 gives 6.0. Typing 2 makes the input 12, which
        // gives 72.
        assertEquals("6.0", activity.toEditText.getText().toString());
        type(activity.fromEditText, "2");
        // The value is compared with a tolerance because the product may not print exactly.
        assertEquals(72.0, Double.parseDouble(activity.toEditText.getText().toString()), 1e-9);
        select(activity.toSpinner, 3);
        // With the same unit on both sides the result reads 12, without the .0 that a conversion
        // prints.
        assertEquals("12", activity.toEditText.getText().toString());
    }

    @Test
    public void convertsTemperaturesByFormulaWithANegativeValue() {
        ConverterActivity activity = startWith(8, 0, 1);
        type(activity.fromEditText, "-40");
        // The minus sign gets through the field, and -40 in unit 0 reads -40.0 in unit 1.
        assertEquals("-40.0", activity.toEditText.getText().toString());
        select(activity.fromSpinner, 4);
        // Changing the from unit converts the same -40 again without retyping.
        assertEquals(-531.67, Double.parseDouble(activity.toEditText.getText().toString()), 1e-9);
    }

    @Test
    public void convertsNumberBasesAndLetsOnlyTheBasesDigitsIn() {
        ConverterActivity activity = startWith(5, 0, 3);
        // Unit 0 of type 5 admits only 0 and 1. The 2s are dropped key by key, leaving eight 1s,
        // which read FF in unit 3.
        type(activity.fromEditText, "1121111121");
        assertEquals("11111111", activity.fromEditText.getText().toString());
        assertEquals("FF", activity.toEditText.getText().toString());
        select(activity.fromSpinner, 3);
        activity.fromEditText.setText("");
        // Unit 3 admits hex digits: the g is dropped and the lowercase f is shown in upper case.
        type(activity.fromEditText, "fgf");
        assertEquals("FF", activity.fromEditText.getText().toString());
        select(activity.toSpinner, 1);
        // FF, which is 255, reads 377 in unit 1.
        assertEquals("377", activity.toEditText.getText().toString());
    }

    @Test
    public void pastedTextPassesTheBaseFilterWhenEachCharacterIsADigit() {
        ConverterActivity activity = startWith(5, 0, 2);
        type(activity.fromEditText, "101");
        // A three-character append is kept because every character is a digit of the base. The
        // result, 101101, reads 45 in unit 2.
        activity.fromEditText.getText().append("101");
        assertEquals("101101", activity.fromEditText.getText().toString());
        assertEquals("45", activity.toEditText.getText().toString());
        select(activity.fromSpinner, 3);
        activity.fromEditText.setText("");
        // Pasted lowercase hex is upper-cased as well.
        activity.fromEditText.getText().append("ff");
        assertEquals("FF", activity.fromEditText.getText().toString());
    }

    @Test
    public void leavingTheNumberTypeTakesTheBaseFilterOff() {
        ConverterActivity activity = startWith(5, 0, 2);
        // Once type 5 is left, the digit filter is gone, so both 2 and the point are accepted.
        select(activity.typeSpinner, 3);
        type(activity.fromEditText, "2.5");
        assertEquals("2.5", activity.fromEditText.getText().toString());
    }

    @Test
    public void changingAUnitConvertsAgainAndSavesThePairForTheType() {
        // In type 9, unit 0 to unit 0 echoes the input. Moving the to unit to 1 then multiplies by
        // 24: 2 gives 48.0.
        ConverterActivity activity = startWith(9, 0, 0);
        type(activity.fromEditText, "2");
        assertEquals("2", activity.toEditText.getText().toString());
        select(activity.toSpinner, 1);
        assertEquals("48.0", activity.toEditText.getText().toString());
        // Unit pairs are stored under keys suffixed with the type index.
        assertEquals(1, activity.prefs.getInt("lastToUnit.9", -1));
        assertEquals(0, activity.prefs.getInt("lastFromUnit.9", -1));
    }

    @Test
    public void aNewStartOpensTheLastTypeAndItsUnits() {
        // The first activity saves type 10 with units 2 and 5, and a second start reads them back.
        startWith(10, 2, 5);
        ConverterActivity activity = start();
        assertEquals(10, activity.typeSpinner.getSelectedItemPosition());
        assertEquals(2, activity.fromSpinner.getSelectedItemPosition());
        assertEquals(5, activity.toSpinner.getSelectedItemPosition());
    }

    @Test
    public void unparsableInputBlanksTheResult() {
        ConverterActivity activity = startWith(3, 3, 4);
        type(activity.fromEditText, "1");
        // A lone point cannot be parsed, so the result is blanked instead of keeping 6.0. An empty
        // field blanks it too.
        activity.fromEditText.setText(".");
        assertEquals("", activity.toEditText.getText().toString());
        activity.fromEditText.setText("");
        assertEquals("", activity.toEditText.getText().toString());
    }

    @Test
    public void menuResetsShowsAboutAndOpensSettings() {
        ConverterActivity activity = startWith(3, 3, 4);
        type(activity.fromEditText, "1");
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.reset_menu_id));
        assertEquals("", activity.fromEditText.getText().toString());
        assertEquals("", activity.toEditText.getText().toString());

        activity.onOptionsItemSelected(new RoboMenuItem(R.id.about_menu_id));
        AlertDialog about = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        TextView text = (TextView) shadowOf(about).getView();
        assertEquals("Unit Converter, version 1.0", text.getText().toString());
        // Tapping the about text closes the dialog.
        text.performClick();
        assertFalse(about.isShowing());

        activity.onOptionsItemSelected(new RoboMenuItem(R.id.settings_menu_id));
        assertEquals(SettingsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private static AlertDialog askToExit(ConverterActivity activity, boolean fromMenu) {
        // Both paths must show the same exit dialog, and the back key must report the event as
        // handled.
        if (fromMenu) {
            activity.onOptionsItemSelected(new RoboMenuItem(R.id.exit_menu_id));
        } else {
            assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        }
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void exitAsksFirstThenFinishesHidesOrStays() {
        ConverterActivity activity = start();
        // The negative button keeps the activity running, neutral moves the task to the back
        // without finishing, and positive finishes.
        askToExit(activity, false).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(activity.isFinishing());
        askToExit(activity, true).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle();
        assertFalse(activity.isFinishing());
        assertTrue(shadowOf(activity).isTaskMovedToBack());
        askToExit(activity, false).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }
}
