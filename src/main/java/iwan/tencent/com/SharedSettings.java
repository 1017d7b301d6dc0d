/*
 * Wraps the private "Settings" preferences file and exposes one integer key, hintSwitcher, read
 * with a default and written through a committed edit.
 */
package iwan.tencent.com;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 读写应用设置（SharedPreferences "Settings"）。
 */
public class SharedSettings 
{	
	private static SharedSettings _sharedSettings = null;
	private SharedPreferences _sharedPreferences = null;
	public Context _context = null;
	
	private SharedSettings(Context context)
	{
		_context = context;
		_sharedPreferences = _context.getSharedPreferences("Settings", Context.MODE_PRIVATE);
	}

	/**
	 * 得到设置类实例.
	 *
	 * @return 设置类实例.
	 */
	public static SharedSettings getInstance(Context context) 
	{
		if (_sharedSettings == null) 
		{
			return new SharedSettings(context);
		}
		return _sharedSettings;
	}
	
	protected int getHintSwitcher()
	{
		// Returns 1 when the key has never been written.
		return _sharedPreferences.getInt("hintSwitcher", 1);
	}
	
	protected boolean setHintSwitcher(int value)
	{
		boolean result = false;
		try
		{
			SharedPreferences.Editor editor = _sharedPreferences.edit();
			editor.putInt("hintSwitcher", value);
			// commit writes synchronously; its boolean is not checked, so result becomes true
			// whenever no exception is thrown.
			editor.commit();
			result = true;
		}
		catch (Exception ex)
		{
			
		}
		return result;
	}
	
}
