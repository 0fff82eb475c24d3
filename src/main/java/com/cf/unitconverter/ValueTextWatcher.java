/*
 * Recomputes the result field after every edit of fromEditText, always from the whole current text
 * rather than the changed range. It follows the same case analysis as UnitSelectionListener but
 * does not save positions or change the input setup, so the two must be kept in step. It writes
 * only toEditText, which has no watcher attached in ConverterActivity, so updating the result does
 * not call back here.
 */
package com.cf.unitconverter;

import java.math.BigInteger;

final class ValueTextWatcher extends com.android.ext.SimpleTextWatcher {

	private ConverterActivity converterActivity;
	
	ValueTextWatcher(ConverterActivity converterActivity) {
		this.converterActivity = converterActivity;
	}
    
    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Selections are read at each edit, so the result follows whatever units the spinners show
        // now.
        int currentType = converterActivity.typeSpinner.getSelectedItemPosition();
        int currentFromUnit = converterActivity.fromSpinner.getSelectedItemPosition();
        int currentToUnit = converterActivity.toSpinner.getSelectedItemPosition();
    	
		try {
			// Identical units mirror the text, so even text that would not parse is shown
			// unchanged.
			if (currentFromUnit == currentToUnit) {
				converterActivity.toEditText.setText(converterActivity.fromEditText.getText());
			} else {
				// Number-base category: positions 0 to 3 are radix 2, 8, 10 and 16, with hex
				// output in upper case; for example, octal 17 to binary gives 1111.
				if (currentType == 5) {
					switch (currentFromUnit) {
					case 0:
						switch (currentToUnit) {
						case 1:
							converterActivity.toEditText.setText(new BigInteger(converterActivity.fromEditText.getText().toString(), 2).toString(8));
							break;
						case 2:
							converterActivity.toEditText.setText(new BigInteger(converterActivity.fromEditText.getText().toString(), 2).toString(10));
							break;
						case 3:
							converterActivity.toEditText.setText(new BigInteger(converterActivity.fromEditText.getText().toString(), 2).toString(16).toUpperCase());
							break;
						}
						break;
					case 1:
						switch (currentToUnit) {
						case 0:
							converterActivity.toEditText.setText(new BigInteger(converterActivity.fromEditText.getText().toString(), 8).toString(2));
							break;
						case 2:
							converterActivity.toEditText.setText(new BigInteger(converterActivity.fromEditText.getText().toString(), 8).toString(10));
							break;
						case 3:
							converterActivity.toEditText.setText(new BigInteger(converterActivity.fromEditText.getText().toString(), 8).toString(16).toUpperCase());
							break;
						}
						break;
					case 2:
						switch (currentToUnit) {
						case 0:
							converterActivity.toEditText.setText(new BigInteger(converterActivity.fromEditText.getText().toString(), 10).toString(2));
							break;
						case 1:
							converterActivity.toEditText.setText(new BigInteger(converterActivity.fromEditText.getText().toString(), 10).toString(8));
							break;
						case 3:
							converterActivity.toEditText.setText(new BigInteger(converterActivity.fromEditText.getText().toString(), 10).toString(16).toUpperCase());
							break;
						}
						break;
					case 3:
						switch (currentToUnit) {
						case 0:
							converterActivity.toEditText.setText(new BigInteger(converterActivity.fromEditText.getText().toString(), 16).toString(2));
							break;
						case 1:
							converterActivity.toEditText.setText(new BigInteger(converterActivity.fromEditText.getText().toString(), 16).toString(8));
							break;
						case 2:
							converterActivity.toEditText.setText(new BigInteger(converterActivity.fromEditText.getText().toString(), 16).toString(10));
							break;
						}
						break;
					}
				} else {
					// parseDouble accepts forms such as 1e3 or a leading sign; an empty field
					// after deleting everything throws and clears the result.
					double rst = Double.parseDouble(converterActivity.fromEditText.getText().toString());
					// Temperature category 8 uses formulas; for example, 32 from position 1 to 4
					// gives (32-32)*5/9+273.15 = 273.15.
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
						// For example, 0 from position 3 to 2 gives (0+218.52)*2.25, about 491.67.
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
						// For example, 373.15 from position 4 to 1 gives (373.15-273.15)*9/5+32,
						// about 212.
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
						default:
							rst = 0.0;
							break;
						}
					} else {
						// Other categories scale by the factor ratio; for example, in the mass row
						// 1 at factor 0.45359237 to factor 1e3 gives about 0.00045359237.
						rst = rst*ConverterActivity.conversionFactors[currentType][currentFromUnit]/ConverterActivity.conversionFactors[currentType][currentToUnit];
                	}
					// A result below 0.001 shows in E notation, so that mass example reads
					// 4.5359237E-4.
					converterActivity.toEditText.setText(Double.toString(rst));
				}
			}
		} catch (Throwable t) {
			// Any failure, from parsing to a missing factor, leaves the result empty.
			converterActivity.toEditText.setText("");
		}
    }
    
}
