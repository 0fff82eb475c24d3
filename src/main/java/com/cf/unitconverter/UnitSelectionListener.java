/*
 * Runs when either unit spinner changes: it saves both unit positions for the current category,
 * reapplies the same input setup as TypeSelectedListener, and recomputes the result field from the
 * present source text. The conversion repeats ValueTextWatcher's case by case, so both must change
 * together. Number bases go through BigInteger, temperatures through fixed formulas, and other
 * categories through the conversionFactors ratio; any failure blanks the result.
 */
package com.cf.unitconverter;

import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.AdapterView;

import java.math.BigInteger;

final class UnitSelectionListener implements AdapterView.OnItemSelectedListener {

	private ConverterActivity converterActivity;
	
	UnitSelectionListener(ConverterActivity converterActivity) {
		this.converterActivity = converterActivity;
	}

	@Override
	public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        // All three positions are read from the spinners, so it does not matter which spinner
        // fired or what position was passed.
        int currentType = converterActivity.typeSpinner.getSelectedItemPosition();
        int currentFromUnit = converterActivity.fromSpinner.getSelectedItemPosition();
        int currentToUnit = converterActivity.toSpinner.getSelectedItemPosition();
		// Keys carry the category, for example lastToUnit.8, which TypeSelectedListener reads to
		// restore the units.
		converterActivity.prefs.edit().
		putInt("lastFromUnit." + currentType, currentFromUnit).
		putInt("lastToUnit." + currentType, currentToUnit)
	  .commit();
		// Filters only check new input, so text already typed for another base may no longer fit;
		// the conversion then throws and the result is cleared.
		converterActivity.fromEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
		converterActivity.fromEditText.setFilters(new InputFilter[0]);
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
		try {
			// The same unit on both sides copies the text as is, without parsing.
			if (currentFromUnit == currentToUnit) {
				converterActivity.toEditText.setText(converterActivity.fromEditText.getText());
			} else {
				// Unit positions 0 to 3 mean radix 2, 8, 10 and 16. For example, the text 255 from
				// position 2 to position 3 gives FF, and the text 1010 from position 0 to position
				// 2 gives 10.
				if (currentType == 5) {
					switch (currentFromUnit) {
					case 0:
						switch (currentToUnit) {
						case 1:
							converterActivity.toEditText.setText(
new BigInteger(converterActivity.fromEditText.getText().toString(), 2).toString(8));
							break;
						case 2:
							converterActivity.toEditText.setText(
new BigInteger(converterActivity.fromEditText.getText().toString(), 2).toString(10));
							break;
						case 3:
							converterActivity.toEditText.setText(
new BigInteger(converterActivity.fromEditText.getText().toString(), 2).toString(16).toUpperCase());
							break;
						}
						break;
					case 1:
						switch (currentToUnit) {
						case 0:
							converterActivity.toEditText.setText(
new BigInteger(converterActivity.fromEditText.getText().toString(), 8).toString(2));
							break;
						case 2:
							converterActivity.toEditText.setText(
new BigInteger(converterActivity.fromEditText.getText().toString(), 8).toString(10));
							break;
						case 3:
							converterActivity.toEditText.setText(
new BigInteger(converterActivity.fromEditText.getText().toString(), 8).toString(16).toUpperCase());
							break;
						}
						break;
					case 2:
						switch (currentToUnit) {
						case 0:
							converterActivity.toEditText.setText(
new BigInteger(converterActivity.fromEditText.getText().toString(), 10).toString(2));
							break;
						case 1:
							converterActivity.toEditText.setText(
new BigInteger(converterActivity.fromEditText.getText().toString(), 10).toString(8));
							break;
						case 3:
							converterActivity.toEditText.setText(
new BigInteger(converterActivity.fromEditText.getText().toString(), 10).toString(16).toUpperCase());
							break;
						}
						break;
					case 3:
						switch (currentToUnit) {
						case 0:
							converterActivity.toEditText.setText(
new BigInteger(converterActivity.fromEditText.getText().toString(), 16).toString(2));
							break;
						case 1:
							converterActivity.toEditText.setText(
new BigInteger(converterActivity.fromEditText.getText().toString(), 16).toString(8));
							break;
						case 2:
							converterActivity.toEditText.setText(
new BigInteger(converterActivity.fromEditText.getText().toString(), 16).toString(10));
							break;
						}
						break;
					}
				} else {
					// An empty field or a lone minus sign fails to parse here and ends in the
					// catch below.
					double rst = 
Double.parseDouble(converterActivity.fromEditText.getText().toString());
					// Temperature pairs use direct formulas rather than factors because the scales
					// have different zero points; for example, 100 from position 0 to 1 gives
					// 100*1.8+32 = 212.0.
					if (currentType == 8) {
						switch (currentFromUnit) {
						case 0: //°C
							switch (currentToUnit) {
							case 1: //°F
								rst = rst * 1.8 + 32;
								break;
							case 2: //°Ra
								rst = (rst + 273.15) * 1.8;
								break;
							case 3: //°Re
								rst = rst * 0.8;
								break;
							case 4: //°K
								rst = rst + 273.15;
								break;
							default:
								rst = 0.0;
								break;
							}
							break;
						case 1: //°F
							switch (currentToUnit) {
							case 0: //°C
								rst = (rst - 32.0) * 5.0/9.0;
								break;
							case 2: //°Ra
								rst = rst + 459.67;
								break;
							case 3: //°Re
								rst = (rst - 32.0) * 4.0/9.0;
								break;
							case 4: //°K
								rst = (rst - 32.0) * 5.0/9.0 + 273.15;
								break;
							default:
								rst = 0.0;
								break;
							}
							break;
						// For example, 491.67 from position 2 to 0 gives 491.67*5/9-273.15, about
						// 0.
						case 2: //°Ra
							switch (currentToUnit) {
							case 0: //°C
								rst = rst * 5.0 / 9.0 - 273.15;
								break;
							case 1: //°F
								rst = rst - 459.67;
								break;
							case 3: //°Re
								rst = rst*4.0/9.0 - 218.52;
								break;
							case 4: //°K
								rst = rst*5.0/9.0;
								break;
							default:
								rst = 0.0;
								break;
							}
							break;
						case 3: //°Re
							switch (currentToUnit) {
							case 0: //°C
								rst = rst*1.25;
								break;
							case 1: //°F
								rst = rst*2.25 + 32.0;
								break;
							case 2: //°Ra
								rst = (rst + 218.52) * 2.25;
								break;
							case 4: //°K
								rst = rst*1.25 + 273.15;
								break;
							default:
								rst = 0.0;
								break;
							}
							break;
						case 4: //°K
							switch (currentToUnit) {
							case 0: //°C
								rst = rst - 273.15;
								break;
							case 1: //°F
								rst = (rst - 273.15)*9.0/5.0 + 32.0;
								break;
							case 2: //°Ra
								rst = rst * 1.8;
								break;
							case 3: //°Re
								rst = (rst - 273.15) * 0.8;
								break;
							default:
								rst = 0.0;
								break;
							}
							break;
						// Unit positions outside 0 to 4 give 0.0 rather than an error.
						default:
							rst = 0.0;
							break;
						}
					} else {
						// Ratio of factors: in the time row, 2 at factor 3600 to factor 60 gives
						// 2*3600/60 = 120.0. A position past the row's end throws and blanks the
						// result.
						rst = rst*ConverterActivity.conversionFactors[currentType][currentFromUnit]/ConverterActivity.conversionFactors[currentType][currentToUnit];						
					}
					// Double.toString appends .0 to whole numbers and switches to E notation for
					// very large or small ones, for example 1.0E-10.
					converterActivity.toEditText.setText(Double.toString(rst));
				}
			}
		} catch (Throwable t) {
			// Catches every error, including parse failures and out-of-range indexes, so the
			// screen shows an empty result instead of crashing.
			converterActivity.toEditText.setText("");
		}
	}	

	@Override
	public final void onNothingSelected(AdapterView parent) {
		// Nothing to do
	}

}
