/*
 * Main converter screen: a category spinner fills two unit spinners, and text typed in the source
 * field is converted into the result field. Views, preferences and filters sit in package-visible
 * fields that TypeSelectedListener, UnitSelectionListener and ValueTextWatcher read and change,
 * using the tables below by category and unit position. The last category and each category's
 * units are kept in preferences. A language change restarts the activity, carrying the typed value
 * in the CurrentFrom extra.
 */
package com.cf.unitconverter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.InputFilter;
import android.text.util.Linkify;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

public class ConverterActivity extends Activity {

	/**
	 * Indexed by the category spinner's position, so its order must match that spinner's entries;
	 * positions 5 (number bases) and 8 (temperature) get special handling in the listeners.
	 */
	static final int[] unitNameArrays = { R.array.angle_units, R.array.area_units,
			                              R.array.energy_units, R.array.length_units,
			                              R.array.mass_units, R.array.number_units,
			                              R.array.power_units, R.array.pressure_units,
			                              R.array.temperature_units, R.array.time_units,
			                              R.array.velocity_units, R.array.voloume_units};

	/**
	 * Parallel to unitNameArrays: each abbreviation is read at its name's index, so every array
	 * here needs at least as many entries.
	 */
	static final int[] unitAbbrArrays = { R.array.angle_abbrs, R.array.area_abbrs,
			R.array.energy_abbrs, R.array.length_abbrs,
			R.array.mass_abbrs, R.array.number_abbrs,
			R.array.power_abbrs, R.array.pressure_abbrs,
			R.array.temperature_abbrs, R.array.time_abbrs,
			R.array.velocity_abbrs, R.array.voloume_abbrs};

	/**
	 * One row per category, indexed by unit position: a value times the source factor divided by
	 * the target factor gives the result. For example, in the fourth row 12 at factor 0.0254 to
	 * the unit with factor 0.3048 gives 12*0.0254/0.3048, about 1. Rows 5 and 8 stay empty because
	 * those categories use BigInteger radixes and temperature formulas instead.
	 */
	static final double[][] conversionFactors = {
		{ 1.0/21600, 1.0/1296000, 1, 1.0/360, 1.0/400, 1.0/(2*Math.PI), 1, 1 },                                                       //角度
		{ 4046.8564224, 10000, 0.0001, 0.09290304, 0.00064516, 1e6, 1, 2589988.110336, 1e-6, 0.83612736 },                           //面积
		{ 1055.056, 4.1868, 1.60217653e-19, 1.3558179483314, 1, 4.1868e3, 1.0e3 },                                                    //能量
		{ 1e-10, 0.01, 20.1168, 1.8288, 0.3048, 0.1016, 0.0254, 1e3, 0.201168, 1, 1e-6, 1609.344, 1e-3, 1e-9, 1852.0, 4217.5176e-6, 5.0292, 0.2286, 0.9144 },  //长度
		{ 0.0002, 0.00001, 50, 0.0001, 0.01, 1.0e-3, 0.1, 0.5, 1, 0.05, 1016.0469088, 1e-6, 0.028349523125, 0.45359237, 0.005, 907.18474, 6.35029318, 1e3 },                  //质量
		{ },                                                                                                          //数字
		{ 17.58426666666667, 22.5969658055233e-3, 745.6998715822702, 1e3, 1 },                                        //功率
		{ 101325, 100000, 1e3, 133.3, 1, 6894.757 },                                                                  //压强
		{ },                                                                                                         //温度
		{ 86400, 3600, 1e-6, 1e-3, 60, 1, 7*86400 },                                                                 //时间
		{ 1.0/100, 0.3048, 0.2777777777777778, 0.5144444444444444, 340.2933, 1, 0.44704 },                            //速度
		{ 1e-3, 28.316846592, 16.387064e-3, 1e3, 764.554857984, 28.4130625e-3, 29.5735295625e-3, 4.54609, 3.785411784, 1, 0.56826125, 0.473176473, 1.1365225, 0.946352946 }        //体积
	};

	/**
	 * Single instances of the digit filters, which the listeners swap onto fromEditText according
	 * to the number-base source unit.
	 */
	final InputFilter binaryFilter = new BinaryInputFilter(this);
	final InputFilter octalFilter = new OctalInputFilter(this);
	final InputFilter decimalFilter = new DecimalInputFilter(this);
	final InputFilter hexFilter = new HexInputFilter(this);

	Spinner typeSpinner;

	Spinner fromSpinner;
	Spinner toSpinner;
	EditText fromEditText;
	EditText toEditText;
	
	/**
	 * Language setting seen at creation; onResume compares the current setting with it.
	 */
	private String language;
	/**
	 * Holds lastType, plus lastFromUnit.N and lastToUnit.N for each category position N.
	 */
	SharedPreferences prefs;
	// The value carried in the extra CurrentFrom, put back by the type spinner's first selection.
	String currentFrom = "";


	private final com.android.ext.SimpleTextWatcher valueWatcher = new ValueTextWatcher(this);

	/**
	 * Shared by both unit spinners, so a change in either one saves and converts using both
	 * positions.
	 */
	private final AdapterView.OnItemSelectedListener unitListener = new UnitSelectionListener(this);

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.converter);

        // The listener is set before the saved category is selected, so restoring it refills the
        // unit spinners. TypeSelectedListener reads the fields assigned below, so they must be set
        // before it runs.
        typeSpinner = (Spinner)findViewById(R.id.UnitTypes);
        typeSpinner.setOnItemSelectedListener(typeListener);
        prefs = getSharedPreferences("org.cf.unitconverter.preferences", MODE_PRIVATE);
    	int currentType = prefs.getInt("lastType", 0);
        typeSpinner.setSelection(currentType);

        fromSpinner = (Spinner)findViewById(R.id.FromUnits);
        fromSpinner.setOnItemSelectedListener(unitListener);
        toSpinner = (Spinner)findViewById(R.id.ToUnits);
        toSpinner.setOnItemSelectedListener(unitListener);

        fromEditText = (EditText)findViewById(R.id.FromValue);
        fromEditText.addTextChangedListener(valueWatcher);
        toEditText = (EditText)findViewById(R.id.ToValue);
        
        language = PreferenceManager.getDefaultSharedPreferences(this)
        							.getString(SettingsActivity.SELECT_LANGUAGE, "");
        
        // onResume puts the typed value here when it restarts the activity after a language
        // change.
        Intent it = getIntent();
    	if (it.hasExtra("CurrentFrom")) {
    		currentFrom = it.getStringExtra("CurrentFrom");
    	}
    	
    	com.android.ads.AdController.showAds(this);
    	com.android.ext.Application.checkForUpdates(this);

    }
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
    	super.onCreateOptionsMenu(menu);
    	MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.converter, menu);
    	return true;
    }

    /**
     * Initialized with the other fields when the activity is constructed, so it already exists
     * when onCreate registers it, even though it is declared later.
     */
    private final AdapterView.OnItemSelectedListener typeListener = new TypeSelectedListener(this);
    
    /**
     * OK finishes the activity, the neutral button moves the task to the back, and cancel only
     * closes the dialog.
     */
    private void showExitDialog() {
		new AlertDialog.Builder(this)
	            .setIcon(android.R.drawable.ic_dialog_alert)
	            .setTitle(R.string.exit)
	            .setMessage(R.string.are_you_sure)
	            .setPositiveButton(android.R.string.ok, new ExitConfirmListener(this))
	            .setNeutralButton(R.string.hide, new HideDialogListener(this))
	            .setNegativeButton(android.R.string.cancel, null)
	            .show();
    }

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean rstValue = false;
		// Back is consumed and asks for confirmation instead of closing the activity at once.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			showExitDialog();
			rstValue = true;
		} else {
			rstValue = super.onKeyDown(keyCode, event);
		}
		return rstValue;	
	}	
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.settings_menu_id:
		    Intent intent = new Intent();
		    intent.setClass(this, SettingsActivity.class);
		    startActivity(intent);
		    break;
		case R.id.reset_menu_id:
			// An empty source cannot be converted by the watcher, so the result field ends up
			// empty too.
			fromEditText.setText("");
			fromEditText.requestFocus();
			break;
		case R.id.about_menu_id:
			final TextView view = new TextView(this);
			final AlertDialog dialog = new AlertDialog.Builder(this)
						      .setIcon(R.drawable.icon)
						      .setTitle(R.string.about)
						      .setView(view)
						      .create();
		    view.setPadding(20, 5, 20, 10);
		    view.setAutoLinkMask(Linkify.ALL);
		    view.setText(getString(R.string.about_message, 
		    		                ((com.android.ext.Application)getApplication()).versionName));
		    view.setTextColor(Color.WHITE);
		    view.setTextSize(16);
		    view.setOnClickListener(new DismissClickListener(this, dialog));
		    dialog.show();
			break;
		case R.id.exit_menu_id:
			showExitDialog();
			break;
		default:
			// Nothing to do
			break;
		}
	    // Every item, handled or not, ends by returning the superclass result.
	    return super.onOptionsItemSelected(item);
	}
	
	@Override
	protected void onResume() {
		String selectedLanguage = PreferenceManager.getDefaultSharedPreferences(this)
									.getString(SettingsActivity.SELECT_LANGUAGE, "");
		// On return from settings with a different language, the activity restarts itself with the
		// same intent, carrying the typed source value in CurrentFrom for TypeSelectedListener to
		// put back.
		if (!selectedLanguage.equals(language)) {
			language = selectedLanguage;
			finish();
			Intent it = getIntent();
			it.putExtra("CurrentFrom", fromEditText.getText().toString());
			startActivity(it);
		}
		super.onResume();
	}	
	
}
