/*
 * One shared cache, built on the first getInstance call, holds up to a sixteenth of the VM's
 * maximum heap. sizeOf counts each entry by its array length, so that budget is in bytes (a 256 MB
 * heap gives 16 MB), and the least recently used entries are dropped first.
 */
package iwan.tencent.com;

import android.util.LruCache;

/**
 * 数据内存缓存: raw reply bytes by name (the ads reply as "Ads").
 */
public class LruCacheLoader {

	private static LruCacheLoader _lruCacheLoader = null;
	private LruCache<String, byte[]> _memoryCache;

	private LruCacheLoader() {
		_memoryCache = new LruCache<String, byte[]>((int) (Runtime.getRuntime().maxMemory() / 16)) {
			@Override
			protected int sizeOf(String key, byte[] bytes) {
				return bytes.length;
			}
		};
	}

	public static LruCacheLoader getInstance() {
		if (_lruCacheLoader == null) {
			_lruCacheLoader = new LruCacheLoader();
		}
		return _lruCacheLoader;
	}

	public void addBytesToMemoryCache(String key, byte[] bytes) {
		_memoryCache.put(key, bytes);
	}

	public byte[] getBytesFromMemoryCache(String key) {
		return _memoryCache.get(key);
	}
}
