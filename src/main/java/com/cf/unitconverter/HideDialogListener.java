/*
 * Dialog button handler that moves the activity's task to the background instead of finishing it;
 * used for the exit dialog's neutral button.
 */
package com.cf.unitconverter;

import android.content.DialogInterface;

final class HideDialogListener implements DialogInterface.OnClickListener {

	private ConverterActivity converterActivity ;

	HideDialogListener(ConverterActivity converterActivity) {
		this.converterActivity = converterActivity;
	}
	
	@Override
    public final void onClick(DialogInterface dialog, int which) {
		converterActivity.moveTaskToBack(true);
    }

}
