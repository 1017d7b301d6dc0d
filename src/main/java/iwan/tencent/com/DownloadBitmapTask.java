/*
 * Background loader that looks for a URL's bitmap in the memory cache, then in a file under
 * TencentIwan on external storage, and otherwise downloads it to that file. The file is then
 * decoded scaled toward _scaleToSize and the result is cached. On the UI thread the bitmap is set
 * on the given ImageView, or, when there is no view, a message is sent to ActivitySplash.handler.
 * An optional second argument names the saved file in place of the URL's last path segment.
 */
package iwan.tencent.com;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Message;
import android.util.Log;
import android.widget.ImageView;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadBitmapTask extends AsyncTask<String, Void, Bitmap>{
	
	private ImageView _mImageView;
	private String mImageUrl;
	/**
	 * The target width: 118 unless the constructor passes another value.
	 */
	private int _scaleToSize=Integer.parseInt("118");
	private ImageLoader _imageLoader;
	
	public DownloadBitmapTask(){
		_imageLoader=ImageLoader.getInstance();
	}
	
    public DownloadBitmapTask(ImageView imageView,String scaleToSize) {
        _mImageView = imageView;
        _scaleToSize=Integer.parseInt(scaleToSize);
		_imageLoader=ImageLoader.getInstance();
    }

	// Decode image in background.
	@Override
	protected Bitmap doInBackground(String... params) {
		mImageUrl = params[0];
		String rename = null;
		try{
			// A missing second parameter throws and is caught, which leaves rename null so the
			// file name comes from the URL.
			rename = params[1];
		}catch(Exception e){
			
		}
		Bitmap imageBitmap=_imageLoader.getBitmapFromMemoryCache(mImageUrl);
		if(imageBitmap==null){
			imageBitmap=loadImage(mImageUrl,rename);
		}
		
		
		
		return imageBitmap;
	}

	// Once complete, set image.
	@Override
    protected void onPostExecute(Bitmap bitmap) {
        if (bitmap != null) {
        	// The height keeps the aspect ratio at the target width: a 236 by 300 bitmap with size
        	// 118 gives a ratio of 2 and a height of 150.
        	double widthRatio=bitmap.getWidth()/(_scaleToSize*1.0);
        	
        	int height=(int) (bitmap.getHeight()/widthRatio);
        	// With no ImageView, an ads-images message goes to the splash handler instead; a null
        	// bitmap sends nothing.
        	if(_mImageView==null){
        		Message msg=new Message();
        		msg.what=IwanConst._TAG_DOWNLOAD_TASK_ADS_IMAGES;
        		ActivitySplash.handler.sendMessage(msg);
        	}else{
                addImage(bitmap,_scaleToSize,height);
        	}
        }
    }
	
	
	
	// Load the image from disk, downloading it first if missing.
    private Bitmap loadImage(String imageUrl,String rename) {
    	Bitmap bitmap=null;
        File imageFile = new File(getImagePath(imageUrl,rename));
        // A file already on disk is decoded without any network access; otherwise downloadImage
        // writes it first.
        if (!imageFile.exists()) {
            downloadImage(imageUrl,rename);
        }
        if (imageUrl != null) {
            bitmap = ImageLoader.decodeSampledBitmapFromResource(imageFile.getPath(),_scaleToSize);
      
            if (bitmap != null) {
                _imageLoader.addBitmapToMemoryCache(imageUrl, bitmap);
                return bitmap;
            }
        }
        return null;
    }    
 
    // Add image to ImageView.
    private void addImage(Bitmap bitmap,int imageWidth,int imageHeight) {
        _mImageView.setImageBitmap(bitmap);
    }
    
	//Download Bitmap
	private void downloadImage(String imageUrl,String rename){
		 File imageFile = null;
		 // The storage state is only logged; the download is tried either way.
		 if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			 Log.d("iWan", ">>>>>>>>>>>>monted sdcard");
		} else {
			 Log.d("iWan", ">>>>>>>>>>>>has no sdcard");
		}
		 
		 Log.d("iWan", ">>>>>>>>>>>>开始下载Bitmap: " + imageUrl);
		 HttpURLConnection con = null;
		 BufferedOutputStream bos=null;
		 BufferedInputStream bis=null;
		 try{
			    // 以下是取得图片的流
			    URL url = new URL(imageUrl);
			    con = (HttpURLConnection) url
			            .openConnection();
			    // Connecting gives up after 10 seconds and reading after 15.
			    con.setConnectTimeout(10 * 1000);
			    con.setReadTimeout(15 * 1000);
			    con.setRequestMethod("GET");
			    con.setDoInput(true);
				bis=new BufferedInputStream(con.getInputStream());
				imageFile = new File(getImagePath(imageUrl,rename));
				FileOutputStream fos=new FileOutputStream(imageFile);
				bos=new BufferedOutputStream(fos);

			    byte[] b = new byte[1024];
			    int readByte = 0;
			    // Copies in 1024-byte chunks and flushes after each one.
			    while ((readByte = bis.read(b)) != -1) {
			        bos.write(b,0,readByte);
			        bos.flush();
			    }
		 }catch(Exception e){
		        Log.d("iWan", ">>>>>>>>>>>>下载Bitmap Exception: " + e.getMessage());
		        e.printStackTrace();
		        // A download cut off midway leaves no file behind, so the next load tries again.
		        if (imageFile != null) {
		            imageFile.delete();
		        }
		 }finally{
		           try {
					if (bis!= null) {
					        bis.close();
					    }
					if (bos!= null){
					    	bos.close();
					    }
					if (con != null) {
					        con.disconnect();
					    }
		           }catch(IOException e){
		        	    Log.d("iWan", ">>>>>>>>>>>>下载Bitmap Exception2: " + e.getMessage());
				            e.printStackTrace();
		           }
		     }
		 // imageFile stays null when the connection failed before the file was opened, and in that
		 // case decoding is skipped.
		 if(imageFile!=null){
			 Bitmap bitmap = ImageLoader.decodeSampledBitmapFromResource(imageFile.getPath(), _scaleToSize);
		   if (bitmap != null) {
		          _imageLoader.addBitmapToMemoryCache(imageUrl, bitmap);
		          Log.d("iWan", ">>>>>>>>>>>>添加SDCARD图片到MemoryCache... ...");
		 } else {
		          Log.d("iWan", ">>>>>>>>>>>>下载Bitmap为NULL,不能添加SDCARD图片到MemoryCache");
		 }
		}       
	 }       
	
	private String getImagePath(String imageUrl,String rename){
			// The name after the last slash is used, so ".../icons/b.png" is saved as b.png; with
			// no slash the index is -1 and the whole string is kept.
			int lastSlashIndex = imageUrl.lastIndexOf("/");
			String imageName;
			if(rename == null){
				imageName = imageUrl.substring(lastSlashIndex + 1);
			}else{
				imageName = rename;
			}
			String imageDir = Environment.getExternalStorageDirectory().getPath() + "/TencentIwan/";
			File file = new File(imageDir);
			// The directory is created on first use so that the file can be written.
			if (!file.exists()) {
				file.mkdirs();
			}
			String imagePath = imageDir +imageName;
			return imagePath;
	}
}
