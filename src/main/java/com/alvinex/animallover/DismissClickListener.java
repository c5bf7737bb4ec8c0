/*
 * Dialog button listener that dismisses the dialog whichever button is pressed.
 */
package com.alvinex.animallover;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener{

    DismissClickListener(MainActivity activity) {

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        dialog.dismiss();
    }
}
