package iwan.tencent.com;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;

/**
 * 图片内存缓存: bitmaps by URL, up to an eighth of the VM's memory.
 */
public class ImageLoader {

	private static ImageLoader _imageLoader = null;
	private LruCache<String, Bitmap> _memoryCache;

	private ImageLoader() {
		int cacheSize = (int) (Runtime.getRuntime().maxMemory() / 8);
		_memoryCache = new LruCache<String, Bitmap>(cacheSize) {
			@Override
			protected int sizeOf(String key, Bitmap bitmap) {
				return bitmap.getByteCount();
			}
		};
	}

	public static ImageLoader getInstance() {
		if (_imageLoader == null) {
			_imageLoader = new ImageLoader();
		}
		return _imageLoader;
	}

	public void addBitmapToMemoryCache(String key, Bitmap bitmap) {
		if (getBitmapFromMemoryCache(key) == null) {
			_memoryCache.put(key, bitmap);
		}
	}

	public Bitmap getBitmapFromMemoryCache(String key) {
		return _memoryCache.get(key);
	}

	/** Bytes the cached bitmaps take. */
	public int getMemoryCacheSize() {
		return _memoryCache.size();
	}

	/**
	 * Decodes the image file, sampled down by powers of two while it stays at least reqWidth wide.
	 */
	public static Bitmap decodeSampledBitmapFromResource(String pathName, int reqWidth) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(pathName, options);
		int inSampleSize = 1;
		while (options.outWidth / (inSampleSize * 2) >= reqWidth) {
			inSampleSize *= 2;
		}
		options.inSampleSize = inSampleSize;
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(pathName, options);
	}
}
