package com.cf.unitconverter;

import android.text.InputFilter;
import android.text.Spanned;

final class BinaryInputFilter implements InputFilter {

	private ConverterActivity converterActivity;
	
	BinaryInputFilter(ConverterActivity converterActivity) {
		this.converterActivity = converterActivity;
	}

	/**
	 * Returning null keeps the input and "" drops it. Each character must be a binary digit; an
	 * empty source, as on deletion, passes.
	 */
	@Override
	public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
		final String digits = "01";
		if (source.subSequence(start, end).toString().matches("[" + digits + "]*")) {
			return null;
		} else {
			return "";
		}
	}

}
