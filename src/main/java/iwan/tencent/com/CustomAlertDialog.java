/*
 * Builds and shows a separate AlertDialog on construction and replaces its window content with the
 * custom_dialog layout.
 */
package iwan.tencent.com;

import android.app.AlertDialog;
import android.content.Context;

public class CustomAlertDialog extends AlertDialog
{
	
	
	private AlertDialog ad;
	
    protected CustomAlertDialog(Context context)
	{   
		super(context);   
		ad = new android.app.AlertDialog.Builder(context).create();
		ad.show();
		ad.getWindow().setContentView(R.layout.custom_dialog);
    }
	
}
