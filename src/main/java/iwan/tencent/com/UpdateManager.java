package iwan.tencent.com;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * 版本更新: asks the server for the current version (18) and offers the update when it is newer
 * than this app's; from the settings screen (isToast) the same version says "latest".
 */
public class UpdateManager {

	/** true when the check was asked for from the settings screen */
	public static boolean isToast = false;

	private Context mContext;

	public UpdateManager(Context context) {
		mContext = context;
	}

	public void checkUpdate() {
		ModelStartVersion.getInstance().getStartVersion();
	}

	public Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what != IwanConst._TAG_DOWNLOAD_TASK_VERSION) {
				return;
			}
			String newVersion = ((ModelStartVersion) msg.obj)._startVersion.getAppVersionAndroid();
			if (compareVersion(newVersion, currentVersion()) > 0) {
				showNoticeDialog(newVersion);
			} else if (isToast) {
				Toast.makeText(mContext, "已是最新版本", Toast.LENGTH_SHORT).show();
			}
		}
	};

	private String currentVersion() {
		try {
			return mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionName;
		} catch (Exception e) {
			return ActivitySettings._startVersion;
		}
	}

	/** Compares dotted versions number by number: "1.10" is newer than "1.9". */
	static int compareVersion(String a, String b) {
		String[] x = a.split("\\."), y = b.split("\\.");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			int d = (i < x.length ? Integer.parseInt(x[i].trim()) : 0) - (i < y.length ? Integer.parseInt(y[i].trim()) : 0);
			if (d != 0) {
				return d;
			}
		}
		return 0;
	}

	private void showNoticeDialog(String newVersion) {
		new AlertDialog.Builder(mContext)
				.setTitle("软件更新")
				.setMessage("发现新版本 " + newVersion + ", 是否更新?")
				.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(IwanConst._DOMAIN_IWAN_APP)));
					}
				})
				.setNegativeButton("以后再说", null)
				.create().show();
	}
}
