package iwan.tencent.com.tmdownload;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("NewApi") 
@SuppressWarnings("deprecation")
public class DownloadStorage {
	/**
	 * Static, so all instances share one context, and each new DownloadStorage overwrites it.
	 */
	public static Context _context;
	 private SharedPreferences settings =null;  
	 public DownloadStorage(Context context) {
		_context = context;
		// From API 11 the file opens in multi-process mode; older releases use private mode on the
		// same file name.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			settings = _context.getSharedPreferences(
					"COM_TENCENT_IWAN_INFO",
					Context.MODE_MULTI_PROCESS);
		} else {
			settings = _context.getSharedPreferences(
					"COM_TENCENT_IWAN_INFO",
					Context.MODE_PRIVATE);
		}
	}
	public void saveInfo(DownloadInfo downloadInfo) {
		// An existing record with this package name makes the call a no-op, so saving twice
		// neither duplicates nor refreshes an entry; updateInfo changes one.
		if (getDownloadInfoByPkgName(downloadInfo.getPkgName())==null) {
			JSONArray array = getDownJSONArray();
			if (array == null) {
				array = new JSONArray();
			}
			JSONObject obj = new JSONObject();
			try {
				// org.json drops a key when put is given null, so null fields are simply absent
				// from the stored object.
				obj.put("pkgName", downloadInfo.getPkgName());
				obj.put("channelId", downloadInfo.getChannelId());
				obj.put("via", downloadInfo.getVia());
				obj.put("url", downloadInfo.getUrl());
				obj.put("version", downloadInfo.getVersion());
				obj.put("progress", downloadInfo.getProgress());
				array.put(obj);
				SharedPreferences.Editor editor = settings.edit();  
				editor.putString("DOWNLOAD", array.toString());  
				editor.commit();
				array = getDownJSONArray();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	public void updateInfo(DownloadInfo downloadInfo){
		JSONArray arr = getDownJSONArray();
		JSONObject obj;
		if (arr != null) {
			try {
				for (int i = 0; i < arr.length(); i++) {
					obj = arr.getJSONObject(i);
					if (obj.get("pkgName").equals(downloadInfo.getPkgName())) {
						obj.put("pkgName", downloadInfo.getPkgName());
						obj.put("channelId", downloadInfo.getChannelId());
						obj.put("via", downloadInfo.getVia());
						obj.put("url", downloadInfo.getUrl());
						obj.put("version", downloadInfo.getVersion());
						obj.put("progress", downloadInfo.getProgress());
						break;
					}
				}
				
				// The array is written back even when no entry matched, so an unknown package name
				// leaves the content as it was and inserts nothing.
				SharedPreferences.Editor editor = settings.edit();  
				editor.putString("DOWNLOAD", arr.toString());  
				editor.commit(); 
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Copies every element except the one at index, e.g. index 1 of [a,b,c] gives [a,c];
	 * getJSONObject throws if an element is not an object.
	 */
	protected JSONArray removeJSONArrayItem(JSONArray array, int index) throws JSONException {
		JSONArray result = new JSONArray();
		for (int i = 0; i < array.length(); i++) {
			if (i != index) {
				result.put(array.getJSONObject(i));
			}
		}
		return result;
	}
	
	public void delInfo(String pkgName) {
		JSONArray arr = getDownJSONArray();
		JSONObject obj;
		if (arr != null) {
			try {
				boolean found = false;
				int index = 0;
				for (int i = 0; i < arr.length(); i++) {
					obj = arr.getJSONObject(i);
					if (obj.get("pkgName").equals(pkgName)) {
						index = i;
						found = true;
						break;
					}
				}
				if (found) {
					// JSONArray.remove exists only from API 19, so earlier releases rebuild the
					// array without the entry.
					if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
						arr.remove(index);
					} else {
						arr = removeJSONArrayItem(arr, index);
					}
					SharedPreferences.Editor editor = settings.edit();  
					editor.putString("DOWNLOAD", arr.toString());  
					editor.commit();
				}				
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	public  DownloadInfo getDownloadInfoByPkgName(String pkgName) {
		List<DownloadInfo> infos = getDownList();
		DownloadInfo downloadInfo;
		if (infos != null) {
			for (int i = 0; i < infos.size(); i++) {
				downloadInfo = infos.get(i);
				if (downloadInfo.getPkgName().equals(pkgName)) {
					return toDownInfo(downloadInfo);
				}
			}
		}
		return null;
	}
	
	public  DownloadInfo getDownloadInfoByURL(String url) {
			Log.i("getDownloadInfoByURL",url);
			List<DownloadInfo> infos = getDownList();
			DownloadInfo downloadInfo;
			if (infos != null) {
				for (int i = 0; i < infos.size(); i++) {
					downloadInfo = infos.get(i);
					Log.i("getDownloadInfoByURL"+i, downloadInfo.getUrl()+":"+url);
					if (downloadInfo.getUrl().equals(url)) {
						Log.i("getDownloadInfoByURL-", downloadInfo.getUrl()+":"+url);
						return toDownInfo(downloadInfo);
					}
				}
			}
			return null;
		}
		
	/**
	 * Returns null when nothing is stored or the text fails to parse, and an empty list for "[]".
	 * A record lacking "pkgName" or "url" makes getString throw, and the list built so far is
	 * returned with only the earlier records.
	 */
	public List<DownloadInfo> getDownList() {
		List<DownloadInfo> infos=null;
		try {
			JSONArray arr = getDownJSONArray();
			if (arr != null) {
				infos = new ArrayList<DownloadInfo>();
				for (int i = 0; i < arr.length(); i++) {
					JSONObject obj = arr.getJSONObject(i);
					DownloadInfo downloadInfo = new DownloadInfo();
					downloadInfo.setPkgName(obj.getString("pkgName"));
					downloadInfo.setChannelId(obj.optString("channelId", null));
					downloadInfo.setVersion(obj.optString("version", null));
					downloadInfo.setUrl(obj.getString("url"));
					downloadInfo.setVia(obj.optString("via", null));
					if (obj.has("progress")) {
						downloadInfo.setProgress(obj.getString("progress"));
					}
					infos.add(downloadInfo);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return infos;
	}
	
	public JSONArray getDownJSONArray() {
		JSONArray arr = null;
		// A missing key reads as "", which yields null below, as does unparsable text; saveInfo
		// then starts a new array in its place.
		String infoStr = settings.getString("DOWNLOAD", "");
		Log.i("DownStorage:", infoStr);
		try {
			if (infoStr != null && !infoStr.equals("")) {
				arr = new JSONArray(infoStr);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return arr;
	}
	
	/**
	 * Returns a new object, so callers can change the result without touching the list it came
	 * from; download type goes through the getter and is therefore 2 when unset.
	 */
	public  DownloadInfo toDownInfo(DownloadInfo downloadInfo) {
		DownloadInfo downloadInf = new DownloadInfo();
		downloadInf.setPkgName(downloadInfo.getPkgName());
		downloadInf.setVia(downloadInfo.getVia());
		downloadInf.setVersion(downloadInfo.getVersion());
		downloadInf.setChannelId(downloadInfo.getChannelId());
		downloadInf.setDownloadType(downloadInfo.getDownloadType());
		downloadInf.setParams(downloadInfo.getParams());
		downloadInf.setUin(downloadInfo.getUin());
		downloadInf.setUrl(downloadInfo.getUrl());
		if (downloadInfo.getProgress()!=null){
			downloadInf.setProgress(downloadInfo.getProgress());
		}
		return downloadInf;
		
	}
	
}
