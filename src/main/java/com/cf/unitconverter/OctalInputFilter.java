/*
 * Input filter for octal entry: a range passes unchanged only if every character is 0 to 7, so
 * pasting '178' is dropped whole; empty deletions pass.
 */
package com.cf.unitconverter;

import android.text.InputFilter;
import android.text.Spanned;

final class OctalInputFilter implements InputFilter {

	private ConverterActivity converterActivity;
	
	OctalInputFilter(ConverterActivity converterActivity) {
		this.converterActivity = converterActivity;
	}

	@Override
	public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
		final String digits = "01234567";
		if (source.subSequence(start, end).toString().matches("[" + digits + "]*")) {
			return null;
		} else {
			return "";
		}
	}

}
