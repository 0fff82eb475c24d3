/*
 * Reacts to a new category: stores it, fills both unit spinners with that category's names and
 * abbreviations, and restores their remembered units. It then sets how fromEditText accepts input
 * and resets its text. The input setup must stay identical to the one in UnitSelectionListener,
 * which runs it again when units change.
 */
package com.cf.unitconverter;

import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.AdapterView;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class TypeSelectedListener implements AdapterView.OnItemSelectedListener {

	private ConverterActivity converterActivity;
	
	TypeSelectedListener(ConverterActivity converterActivity) {
		this.converterActivity = converterActivity;
	}

	@Override
	public final void onItemSelected(AdapterView parent, View view, int position, long id) {
		// ConverterActivity.onCreate reads lastType back; commit writes it before returning.
		converterActivity.prefs.edit().putInt("lastType", position).commit();
        // The same position picks both string arrays; the loop runs over the names, so the
        // abbreviation array needs at least as many entries.
        String[] unitNames = converterActivity.getResources().getStringArray(ConverterActivity.unitNameArrays[position]);
        String[] unitAbbrs = converterActivity.getResources().getStringArray(ConverterActivity.unitAbbrArrays[position]);

        List<Map<String,String>> adapterList = new ArrayList<Map<String,String>>();
        for (int i=0; i<unitNames.length; i++) {
            Map<String,String> map = new HashMap<String, String>();
            map.put("text1", unitNames[i]);
            map.put("text2", unitAbbrs[i]);
            adapterList.add(map);
        }
        // Each row shows the name and abbreviation in the platform's two text views, mapped by the
        // keys text1 and text2; the dropdown uses its own layout.
        SimpleAdapter unitAdapter =
            new SimpleAdapter(converterActivity,
            		          adapterList,
                              android.R.layout.simple_spinner_item,
                              new String[] {"text1", "text2"}, 
                              new int[] {android.R.id.text1, android.R.id.text2});
        unitAdapter.setDropDownViewResource(R.layout.dropdown);

        // Both spinners share one adapter; a remembered position such as lastFromUnit.3 defaults
        // to the first unit when none is saved.
        converterActivity.fromSpinner.setAdapter(unitAdapter);
        int currentFromUnit = 
        	converterActivity.prefs.getInt("lastFromUnit." + position, 0);
        converterActivity.fromSpinner.setSelection(currentFromUnit);

        converterActivity.toSpinner.setAdapter(unitAdapter);
        int currentToUnit = 
          converterActivity.prefs.getInt("lastToUnit." + position, 0);
        converterActivity.toSpinner.setSelection(currentToUnit);
 
        int currentType = converterActivity.typeSpinner.getSelectedItemPosition();
        currentFromUnit = converterActivity.fromSpinner.getSelectedItemPosition();
		// Input type and filters are reset first, so a digit filter left from the number category
		// does not carry over.
		converterActivity.fromEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
		converterActivity.fromEditText.setFilters(new InputFilter[0]);
		// In category 5, source units 0 to 3 take base 2, 8, 10 and 16 input; hex needs a text
		// keyboard for the letters A to F.
		if (currentType == 5) {
			switch (currentFromUnit) {
			case 0:
				converterActivity.fromEditText.setFilters(new InputFilter[]{converterActivity.binaryFilter});
				break;
			case 1:
				converterActivity.fromEditText.setFilters(new InputFilter[]{converterActivity.octalFilter});
				break;
			case 2:
				converterActivity.fromEditText.setFilters(new InputFilter[]{converterActivity.decimalFilter});
				break;
			case 3:
				converterActivity.fromEditText.setInputType(InputType.TYPE_CLASS_TEXT);
				converterActivity.fromEditText.setFilters(new InputFilter[]{converterActivity.hexFilter});
			}
		} else if (currentType == 8) {
			converterActivity.fromEditText.setInputType(InputType.TYPE_CLASS_NUMBER |
					                                   InputType.TYPE_NUMBER_FLAG_SIGNED |
					                                   InputType.TYPE_NUMBER_FLAG_DECIMAL);
		} else {
			converterActivity.fromEditText.setInputType(InputType.TYPE_CLASS_NUMBER |
														   InputType.TYPE_NUMBER_FLAG_DECIMAL);
		}
		// Clearing fires ValueTextWatcher, which blanks toEditText as well. Only the first selection
		// after a restart puts back the value carried in CurrentFrom instead.
		converterActivity.fromEditText.setText(converterActivity.currentFrom);
		converterActivity.currentFrom = "";
		converterActivity.fromEditText.requestFocus();
	}	

	@Override
	public final void onNothingSelected(AdapterView parent) {
		// Nothing to do
	}
		
}
