package com.cf.unitconverter;

import android.text.InputFilter;
import android.text.Spanned;

final class BinaryInputFilter implements InputFilter {

	private ConverterActivity converterActivity;
	
	BinaryInputFilter(ConverterActivity converterActivity) {
		this.converterActivity = converterActivity;
	}

	/**
	 * Returning null keeps the input and "" drops it. An empty source, as on deletion, is
	 * contained in any string and passes.
	 */
	@Override
	public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
		final String s = "01";
		if (s.contains(source.subSequence(start, end))) {
			return null;
		} else {
			return "";
		}
	}

}
