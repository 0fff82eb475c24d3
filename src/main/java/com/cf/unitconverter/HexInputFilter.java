/*
 * Input filter for hexadecimal entry: a range made only of 0-9, a-f and A-F is kept in upper case,
 * so typing 'ff' inserts 'FF'. Any other range is dropped whole.
 */
package com.cf.unitconverter;

import android.text.InputFilter;
import android.text.Spanned;

final class HexInputFilter implements InputFilter {

	private ConverterActivity converterActivity;
	
	HexInputFilter(ConverterActivity converterActivity) {
		this.converterActivity = converterActivity;
	}

	@Override
	public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
		final String digits = "0123456789abcdefABCDEF";
		if (source.subSequence(start, end).toString().matches("[" + digits + "]*")) {
			return source.subSequence(start, end).toString().toUpperCase();
		} else {
			return "";
		}
	}

}
