/*
 * Input filter for decimal entry: a typed or pasted range passes unchanged when every character is
 * 0 to 9, so empty deletions pass too; otherwise the whole range is dropped.
 */
package com.cf.unitconverter;

import android.text.InputFilter;
import android.text.Spanned;

final class DecimalInputFilter implements InputFilter {

	private ConverterActivity converterActivity;
	
	DecimalInputFilter(ConverterActivity converterActivity) {
		this.converterActivity = converterActivity;
	}

	@Override
	public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
		final String digits = "0123456789";
		if (source.subSequence(start, end).toString().matches("[" + digits + "]*")) {
			return null;
		} else {
			return "";
		}
	}

}
