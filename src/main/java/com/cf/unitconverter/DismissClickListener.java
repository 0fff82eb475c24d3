/*
 * Click listener that dismisses the dialog passed to it; ConverterActivity attaches it to the
 * About text, so tapping the text closes the dialog.
 */
package com.cf.unitconverter;

import android.app.AlertDialog;
import android.view.View;

final class DismissClickListener implements View.OnClickListener {

	private ConverterActivity converterActivity;
	private final AlertDialog dialog;
	
	DismissClickListener(ConverterActivity converterActivity, AlertDialog dialog) {
		this.converterActivity = converterActivity;
		this.dialog = dialog;
	}

	@Override
    public final void onClick(View v) { 
		dialog.dismiss();
	}

}
