/*
 * Downloads a text body over HTTP for the config layer and decodes it as UTF-8.
 * fetchTextWithReport makes up to two passes. The first uses the given URL and the second uses a
 * backup host built by prefixHostWithBk. Each pass retries the connection with growing timeouts
 * and reports timing or failure through TvkReporter. fetchText is a lighter variant with two
 * attempts, no backup host and no reporting. Both turn keep-alive off first and hand a connected
 * HttpURLConnection to readContent, which unwraps gzip or deflate bodies.
 */
package com.tencent.qqlive.multimedia.tvkcommon.config;

import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.tencent.qqlive.multimedia.tvkcommon.baseinfo.TVKCommParams;
import com.tencent.qqlive.multimedia.tvkcommon.utils.Logger;
import com.tencent.qqlive.multimedia.tvkcommon.utils.TvkAppInfo;
import com.tencent.qqlive.multimedia.tvkplayer.report.TvkReporter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.GZIPInputStream;
import java.util.zip.InflaterInputStream;

public class TvkConfigFetcher {

	
	/**
	 * Number of passes in fetchTextWithReport (given URL, then backup host) and number of attempts
	 * in fetchText; it must not exceed the length of RETRY_COUNTS, which is indexed by pass.
	 */
	private static final int MAX_TRIES2 = 2;
	/**
	 * Attempts per pass: 3 on the given URL, 2 on the backup host. The attempt number indexes the
	 * timeout arrays below, so no entry may exceed their length of 3.
	 */
	private static final int[] RETRY_COUNTS = new int[]{3, 2};
	/**
	 * Connect timeout in milliseconds per attempt number: attempts 0 and 1 wait 3000 ms, attempt 2
	 * waits 6000 ms.
	 */
	public static final int[] CONNECT_TIMEOUTS = new int[]{3000, 3000, 6000};
	/**
	 * Read timeout in milliseconds, indexed like CONNECT_TIMEOUTS: 6000, 6000, then 9000.
	 */
	public static final int[] READ_TIMEOUTS = new int[]{6000, 6000, 9000};	
	private static final String TAG = "MediaPlayerMgr[TVKConfigFetch.java]";
	/**
	 * Computed once at class initialization from the app version name, the Android release and the
	 * device model, then sent on every request.
	 */
	private static String USER_AGENT = "qqlive4Android/"
    		+ TvkAppInfo.getAppVersionName(TVKCommParams.getApplicationContext()) +
			"  Dalvik (Android " + Build.VERSION.RELEASE +
			";" + Build.MODEL + ")";

    /**
     * Sets a process-wide system property, so HttpURLConnection stops reusing pooled connections
     * for the whole process, not only for these fetches; each attempt here opens a fresh socket.
     */
    private static void disableKeepAlive() {
        System.setProperty("http.keepAlive", "false");
    }

    /**
     * Returns the body of the first response below 300. If pass 1 also fails, it reports the total
     * failNum and the last throwable, then rethrows the IOException unchecked. Example: pass 0
     * fails all 3 connects and pass 1 succeeds on its second attempt, so failNum is 4 while
     * reportRequest is told 1 retry.
     */
    public static String fetchTextWithReport(int reportType, String url) {
        // Taken once before both passes, so the connect time reported for a pass-1 success
        // includes the time spent on pass 0.
        long timeStart = System.currentTimeMillis();
        long connectTime = 0L;
        boolean isSuccess = false;
        int httpResult = -1;
        Throwable throwable = null;
        String result = null;
        String downloadUrl = "";
        // Counts failed connect or status attempts across both passes; it is not reset between
        // passes.
        int failNum = 0;

        disableKeepAlive();
        for (int index = 0; index < MAX_TRIES2; ++index) {
            if (index == 1) {
                downloadUrl = prefixHostWithBk(url);
            } else {
                downloadUrl = url;
            }
            ByteArrayOutputStream streaming = new ByteArrayOutputStream();
            HttpURLConnection connection = null;
            // tryCount restarts at 0 on each pass, so the retry count reported covers only the
            // pass that succeeded.
            int request = 0;
            int tryCount = 0;
            try {
                for (request = 0; request < RETRY_COUNTS[index]; ++request) {
                    tryCount++;
                    try {
                        boolean connection_ok = true;
                        // The attempt number picks the timeouts, so the third attempt on pass 0
                        // gets the longer 6000/9000 ms pair.
                        int connectTimeout = CONNECT_TIMEOUTS[request];
                        int readTimeout = READ_TIMEOUTS[request];
                        URL sendUrl = new URL(downloadUrl);

                        // 打开连接
                        connection = (HttpURLConnection)(sendUrl).openConnection();
                        // 设置超时时间和请求头
                        try{
                            connection.setConnectTimeout(connectTimeout);
                            connection.setRequestProperty("User-Agent", USER_AGENT);
                            connection.setRequestProperty("Accept-Encoding", "gzip, deflate");
                            connection.setReadTimeout(readTimeout);
                            connection.setUseCaches(false);
                            // If connect() throws, connection_ok stays false and the loop moves on
                            // to the next attempt without asking for a status.
                            connection.connect();
                            connectTime = System.currentTimeMillis();
                        }
                        catch (Exception ex) {
                            Logger.e(TAG,
                                    "重试" + request
                                            + "次后出现的错误+Connection exception ="
                                            + ex.toString() + " ,url="
                                            + getQuery(downloadUrl));
                            failNum++;
                            throwable = ex;
                            connection_ok = false;
                        }
                        catch (Error err){
                            // Errors such as OutOfMemoryError are caught too and counted as a
                            // failed attempt rather than ending the fetch.
                            Logger.e(TAG,
                                    "connect error," + err.toString());
                            failNum++;
                            throwable = err;
                            connection_ok = false;
                        }

                        try{
                            if (connection_ok) {
                                // Reading any status code ends the retry loop: a 404 stops
                                // retrying just as a 200 does, and is rejected further down.
                                httpResult = connection.getResponseCode();
                                break;
                            }
                        }
                        catch(Exception e){
                            Logger.e(TAG,
                                    "重试" + request
                                            + "次后出现的错误+Connection exception ="
                                            + e.toString() + " ,url="
                                            + getQuery(downloadUrl));
                            failNum++;

                            throwable = e;
                        }
                        catch (Error err){
                            Logger.e(TAG,
                                    "connect error," + err.toString());
                            failNum++;
                            throwable = err;
                        }
                        
                    } catch (Exception e) {
                        Logger.e(TAG,
                                "重试" + request
                                        + "次后出现的错误+Connection exception ="
                                        + e.toString() + " ,url="
                                        + getQuery(downloadUrl));
                        failNum++;
                        throwable = e;
                    } catch (Error err) {
                        Logger.e(TAG,
                                "connect error," + err.toString());
                        failNum++;
                        throwable = err;
                    }
                }

                // Null when no attempt got as far as openConnection, -1 when no attempt got a
                // status. The IOException is then handled at the pass level.
                if (null == connection || httpResult == -1) {
                    throw new IOException();
                }

                // Only codes below 300 are read; anything else becomes an IOException carrying the
                // response message, which fails this pass.
                if (httpResult < 300) {
                    // 设置请求结果字符集为utf-8
                    result = readContent(connection, "utf-8");

                	long timeEnd = System.currentTimeMillis();
						// Connect duration is connectTime - timeStart and transfer duration is
						// timeEnd - connectTime, with tryCount - 1 as the retry count, so a
						// first-attempt success reports 0.
						TvkReporter.reportRequest(null, reportType, downloadUrl,
								(int) (connectTime - timeStart),
								(int) ((timeEnd - connectTime)),
                                tryCount - 1, httpResult);
                } else {
                    throw new IOException(connection.getResponseMessage());
                }

                // Set only after the body is read, so an IOException from readContent also goes to
                // the catch and on to the next pass.
                isSuccess = true;
                break;
            } catch (IOException e) {
                Logger.e(TAG,
                        "[fetchTextFromUrl]\u629b\u51fa\u7f51\u7edc\u5f02\u5e38\uff1a"
                                + e.toString() + " http \u8fd4\u56de\u7801\uff1a"
                                + httpResult + " result=" + result
                                + ",url=" + getQuery(downloadUrl));
                // A failure on pass 0 is logged and swallowed so the loop goes on to the backup
                // host. A failure on pass 1 is reported and rethrown unchecked, leaving the method
                // before the report after the loop.
                if (index != 0) {
                    TvkReporter.reportFailure(reportType, url,
                            throwable, true, failNum);
                    throw sneakyThrow(e);
                }
            } finally {
                try {
                    streaming.close();
                } catch (Exception closeEx) {
                    Logger.e(TAG,
                            "\u91ca\u653estreaming" + closeEx.toString());
                }

                if (isSuccess) {
                    break;
                }

            }
        }

        if (!isSuccess) {
        	TvkReporter.reportFailure(reportType, url,
        			throwable, true, failNum);
        }
        return result;
    }

    /**
     * Fetches url alone with up to MAX_TRIES2 attempts, using the first two timeout pairs
     * (3000/6000 ms each), with no backup host and no reporting. Any IOException is logged and
     * yields null; an OutOfMemoryError from readContent is not caught and propagates.
     */
    public static String fetchText(String url) {
        ByteArrayOutputStream streaming = new ByteArrayOutputStream();
        int httpResult = -1;
        String result = null;
        HttpURLConnection connection = null;

        disableKeepAlive();
        try {
            for (int request = 0; request < MAX_TRIES2; ++request) {
                try {
                    int connectTimeout = CONNECT_TIMEOUTS[request];
                    int readTimeout = READ_TIMEOUTS[request];
                    URL sendUrl = new URL(url);

                    // 打开连接
                    connection = (HttpURLConnection)(sendUrl).openConnection();
                    // 设置超时时间和请求头
                    try{
                        connection.setConnectTimeout(connectTimeout);
                        connection.setRequestProperty("User-Agent", USER_AGENT);
                        connection.setRequestProperty("Accept-Encoding", "gzip, deflate");
                        connection.setReadTimeout(readTimeout);
                        connection.setUseCaches(false);
                        connection.connect();
                        // Here connect and getResponseCode share one try, so any status ends the
                        // retries, while a failure in either moves on to the next attempt.
                        httpResult = connection.getResponseCode();
                        break;                            
                    }
                    catch (Exception ex) {
                        Logger.e(TAG,
                                "重试" + request
                                        + "次后出现的错误+Connection exception ="
                                        + ex.toString() + " ,url="
                                        + getQuery(url));
                    }
                    catch (Error err){
                        Logger.e(TAG,
                                "connect error," + err.toString());
                    }

                } catch (Exception e) {
                    Logger.e(TAG,
                            "重试" + request
                                    + "次后出现的错误+Connection exception ="
                                    + e.toString() + " ,url="
                                    + getQuery(url));
                } catch (Error err) {
                    Logger.e(TAG,
                            "connect error," + err.toString());
                }
            }
            // Null only when no attempt got as far as openConnection, for example when the URL
            // cannot be parsed.
            if (connection == null) {
                throw new IOException();
            }

            if (httpResult < 300) {
                result = readContent(connection, "utf-8");
            } else {
                throw new IOException(connection.getResponseMessage());
            }
        } catch (IOException e) {
            Logger.e(TAG,
                    "[fetchTextFromUrl]\u629b\u51fa\u7f51\u7edc\u5f02\u5e38\uff1a"
                            + e.toString() + " http \u8fd4\u56de\u7801\uff1a"
                            + httpResult + " result=" + result
                            + ",url=" + getQuery(url));
        } finally {
            try {
                streaming.close();
            } catch (Exception closeEx) {
                Logger.e(TAG,
                        "\u91ca\u653estreaming" + closeEx.toString());
            }
        }

        return result;
    }
    
    /**
     * Builds the pass-1 URL by prefixing the host. One specific host gets "bk." with a dot, and
     * every other host gets "bk" joined directly, so "cdn.host" becomes "bkcdn.host". A URL with
     * no host, or one whose parsing throws, comes back unchanged.
     */
    private static String prefixHostWithBk(String downloadUrl) {
		String hostKey = "";
		try {
			Uri parseUrl = Uri.parse(downloadUrl);
			hostKey = parseUrl.getHost();
			if (null != hostKey) {
				if (hostKey.equals("zb.video.example")) {
					hostKey = "bk." + hostKey;
				} else {
					hostKey = "bk" + hostKey;
				}
				
				// String.replace swaps every occurrence of the host text anywhere in the URL
				// string.
				downloadUrl = downloadUrl.replace(parseUrl.getHost(), hostKey);
			}
		} catch (Exception e) {
			Logger.printException(TAG, e);
		}
		
		return downloadUrl;
	}

    /**
     * Reads the whole body into memory and decodes it with charset ch. Returns "" for a null
     * connection and null only if the input stream is null. IOException and OutOfMemoryError are
     * logged and rethrown once both streams are closed.
     */
    private static String readContent(HttpURLConnection httpURLConnection, String ch) throws IOException {
        ByteArrayOutputStream result = new ByteArrayOutputStream();
        InputStream in = null;
        if(httpURLConnection == null)
            return "";

        String encode = null;
        try {
            encode = httpURLConnection.getContentEncoding();
            // A gzip or deflate Content-Encoding is unwrapped; any other encoding is read as-is.
            if(encode != null && "gzip".equalsIgnoreCase(encode)) {
                in = new GZIPInputStream(httpURLConnection.getInputStream());
            } else if(encode != null && "deflate".equalsIgnoreCase(encode)) {
                in = new InflaterInputStream(httpURLConnection.getInputStream());
            }

            if(in == null)
                in = httpURLConnection.getInputStream();

            if(in != null) {
                // Copies in 2048-byte chunks until read returns -1; decoding waits for the full
                // body, so multi-byte characters split across chunks still decode correctly.
                byte[] buffer = new byte[2048];

                int count;
                while((count = in.read(buffer)) != -1) {
                    result.write(buffer, 0, count);
                }

                result.flush();
                return new String(result.toByteArray(), ch);
            }
        } catch (IOException ioEx) {
            Logger.d(TAG, "[getContentFromIn] stream operation, throw exception = " + ioEx.toString());
            throw ioEx;
        } catch (OutOfMemoryError oomErr) {
            Logger.d(TAG, "[getContentFromIn] stream operation, throw exception = " + oomErr.toString());
            throw oomErr;
        } finally {
            // Close failures are only logged, so they do not replace the returned string or the
            // exception being rethrown.
            if(in != null) {
                try {
                    in.close();
                } catch (IOException closeEx) {
                    Logger.d(TAG, "[getContentFromIn] when close stream, throw exception = " + closeEx.toString());
                }
            }

            try {
                result.close();
            } catch (IOException closeEx) {
                Logger.d(TAG, "[getContentFromIn] when close stream, throw exception = " + closeEx.toString());
            }

        }

        return null;
    }

    /**
     * Returns the text after the first '?' to keep log lines short. With no '?', indexOf gives -1
     * and the whole string is kept; null or empty input is returned as is. Example: "path?a=1"
     * gives "a=1".
     */
    private static String getQuery(String str) {
        return !TextUtils.isEmpty(str)?str.substring(str.indexOf("?") + 1, str.length()):str;
    }

    // 不声明受检异常的情况下抛出 IOException
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the compiler accepts a checked
        // IOException without a throws clause; the RuntimeException return type only lets callers
        // write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
