/*
 * Dialog button handler that finishes the activity it holds, whichever button was pressed; the
 * exit dialog uses it for OK.
 */
package com.cf.unitconverter;

import android.content.DialogInterface;

final class ExitConfirmListener implements DialogInterface.OnClickListener {

	private ConverterActivity converterActivity ;

	ExitConfirmListener(ConverterActivity converterActivity) {
		this.converterActivity = converterActivity;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		converterActivity.finish();
	}	
}
