/*
 * Static helpers that read streams into bytes or UTF-8 text, turn strings and hex text into bytes,
 * build the ws-sdk cache folder and the file name for a cached URL, convert between dp, device
 * pixels and MRAID points, and check storage, permission capabilities and reserved URL parameter
 * names. Most methods stand alone; getCachedFile chains getMediaCacheDir for the folder with
 * getHashedUrl for the name. Several methods swallow exceptions and return null or a default
 * instead of throwing.
 */
package com.bellemex.internal.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.bellemex.AdInfo;
import com.bellemex.internal.capability.CapabilityManager;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

/**
 * Provides various I/O utilities
 */
public final class IOUtils {

	/**
	 * Read chunk of 16 KiB for convertInputStreamToByteArray; a longer stream just takes more
	 * passes of the loop.
	 */
	private static final int DEFULT_BUFFER_SIZE = 1024 * 16;

	private IOUtils() {
	}
	
	
	/**
	 * Returns byte array of the given inputstream
	 * @param in the input stream to read
	 * @return byte[] array
	 */
	public static byte[] convertInputStreamToByteArray(InputStream in)
			throws IOException {

		// The loop writes only the len bytes each read returned, so a short read never copies
		// leftover bytes from a previous pass. The input stream is left open for the caller to
		// close.
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

		int len = 0;
		byte[] buf = new byte[DEFULT_BUFFER_SIZE];
		while ((len = in.read(buf, 0, buf.length)) != -1)
			byteArrayOutputStream.write(buf, 0, len);

		byteArrayOutputStream.flush();
		byteArrayOutputStream.close();

		buf = byteArrayOutputStream.toByteArray();
		return buf;
	}

	/**
	 * Returns string of the given byte[]
	 * @param buf the UTF-8 encoded byte array
	 * @return String
	 */
	public static String convertByteArraytoString(byte[] buf)
			throws UnsupportedEncodingException {

		return new String(buf, "utf-8");

	}
	
	public static File getMediaCacheDir(Context context) {
		File mediaStorageDir = null;
		// API 8 and up use the app's external cache directory, older levels the external storage
		// root. Any exception, such as getExternalCacheDir returning null when storage is
		// unavailable, leaves the result null. The mkdir result is not checked, so callers cannot
		// assume the directory exists.
		try {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
				mediaStorageDir = new File(context.getExternalCacheDir().getAbsolutePath()+"//ws-sdk");
				if (!mediaStorageDir.exists()) {
					mediaStorageDir.mkdir();
		        }
			} else {
				mediaStorageDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "//ws-sdk");
				if (!mediaStorageDir.exists()) {
					mediaStorageDir.mkdir();
		    	}
			}
		} catch (Exception e) {
		}
			    
		return mediaStorageDir;
		
	}

	/**
	 * Same pattern as getMediaCacheDir, but under the public Pictures directory; null is returned
	 * if any step throws.
	 */
	@TargetApi(8)
	public static File getExternalStoragePublicCacheDir() {
		File mediaStorageDir = null;
		try {
			mediaStorageDir = new File(
					Environment
							.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
							.getAbsolutePath() + "//ws-sdk");
			if (!mediaStorageDir.exists()) {
				mediaStorageDir.mkdir();
			}
		} catch (Exception e) {
		}

		return mediaStorageDir;

	}

	/**
	 * The name is String.hashCode in hex, e.g. "a" hashes to 97, giving "61", and a negative hash
	 * such as -1 gives "ffffffff". Different URLs can share a hash and therefore a cache file.
	 */
	public static String getHashedUrl(String url) {
		return Integer.toHexString(url.hashCode());
	}
	
	/**
	* Returns the cache file for the given url
	* @param context
	* @param url
	* @return file
	*/
	
	public static File getCachedFile(Context context, String url) {
		// If getMediaCacheDir returned null, java.io.File treats the child alone as the path, so
		// the result is a bare relative name.
		File directory = getMediaCacheDir(context);
		String imageName = getHashedUrl(url);
		File imageFile = new File(directory, imageName);
		return imageFile;
	}

	
	/**
	 * Returns the pixel based on the dp and the device density
	 * @param context
	 * @param dp
	 * @return pixel
	 */
	public static int getDpToPix(Context context, int dp) {
		DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // applyDimension returns a float and the cast truncates: 10 dp at density 1.5 gives 15, at
        // density 1.33 gives 13.3, truncated to 13.
        int pix = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics);
        return pix;
	}

	public static byte[] getBytesFromString(String content) {
        byte[] bytes = null;
        // Null is returned for content that StringUtils.isBlank reports as blank.
        if (!StringUtils.isBlank(content)) {
            try {
                bytes = content.getBytes("UTF-8");
            } catch (UnsupportedEncodingException ignored) {
            }
        }
        return bytes;
	}
	
	public static byte[] getBytesFromHexString(String content) {
		byte[] bytes = null;
        if (!StringUtils.isBlank(content)) {
            try {
            	int len = content.length();
            	// Odd length leaves bytes null. Each pair is high nibble then low nibble, so
            	// "0aff" becomes {0x0A, (byte) 0xFF}.
            	if(len % 2 == 0){
            		byte[] decoded = new byte[len / 2];
            		for (int i = 0; i < len; i += 2) {
            			decoded[i / 2] = (byte) ((Character.digit(content.charAt(i), 16) << 4)
						     + Character.digit(content.charAt(i+1), 16));
            		}
            		bytes = decoded;
            	}
            	
            } catch (Exception ignored) {
            }
        }
        return bytes;
		
	}

	public static int convertDevicePixelToMraidPoint(int pixel, Context context) {
		float density = context.getResources().getDisplayMetrics().density;
		// Math.round rounds halves up: 301 px at density 2.0 is 150.5, giving 151 points.
		int mraidPoint = Math.round(pixel / density);
		return mraidPoint;
	}
	
	public static int convertMraidPointToDevicePixel(int mraidPoint, Context context) {
		float density = context.getResources().getDisplayMetrics().density;
		// Inverse of the method above: 150 points at density 1.5 give 225 pixels.
		int devicePixel = Math.round(mraidPoint * density);
		return devicePixel;
	}


	public static boolean isReservedUrlParameter(String value) {
		boolean result ;
		// The list is rebuilt on every call; matching is exact and case-sensitive, and listing
		// "ssid" twice does not change the contains result.
		List<String> reservedParameters = new ArrayList<String>();
		
		reservedParameters.add("ssid");
		reservedParameters.add("ver");
		reservedParameters.add("openUdid");
		reservedParameters.add("openUdid.sha1");
		reservedParameters.add("deviceManufacturer");
		reservedParameters.add("deviceModel");
		reservedParameters.add("deviceVersion");
		reservedParameters.add("deviceOsPlatform");
		reservedParameters.add("deviceLocale");
		reservedParameters.add("operator");
		reservedParameters.add("countryCode");
		reservedParameters.add("screenWidthPx");
		reservedParameters.add("screenHeightPx");
		reservedParameters.add("connectionType");
		reservedParameters.add("coordinates");
		reservedParameters.add("bssid");
		reservedParameters.add("ssid");
		reservedParameters.add("cellid");
		reservedParameters.add("celllac");
		reservedParameters.add("cellpsc");
		reservedParameters.add("androidId");
		reservedParameters.add("androidId.sha1");
		
		// ws metrics additional parametes
		reservedParameters.add("perf_ms");
		reservedParameters.add("perf_reqid");
		reservedParameters.add("perf_status");
		reservedParameters.add("format");
		reservedParameters.add("callback");
		reservedParameters.add("mode");
		reservedParameters.add("expandDirection");
		
		result = reservedParameters.contains(value);
		
		return result;
	}
	
	public static boolean isLocalStorageAccessible(Context context) {
		// True only when external storage is mounted and the storage capability is permitted.
		return isLocalStorageWritable() && isWritePermissionGranted(context);
	}


	public static boolean isLocalStorageWritable() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	public static boolean isWritePermissionGranted(Context context) {
		return CapabilityManager.isStorageCapabilityPermitted(context);
	}

	public static int parsePixelString(String numAsString) {
		int size = 0;
		// Null, blank and "auto" (any case) give 0. Every "px" is removed before parsing, so
		// "320px" gives 320, while "12.5px" or " 320" throw NumberFormatException and give 0.
		if (numAsString != null && numAsString.trim().length() > 0
				&& !numAsString.equalsIgnoreCase("auto")) {
			try {
				size = Integer.parseInt(numAsString.replace("px", ""));
			} catch (NumberFormatException e) {
				size = 0;
			}
		}

		return size;
	}
	
	public static boolean isValidAdInfo(AdInfo adInfo, Context context) {
		// Starts true, and each feature the ad uses adds one required capability: speech kit info
		// needs record-audio, and code containing the calendar marker needs calendar. getCode must
		// not return null.
		boolean result = true;
		
		if (adInfo.getSpeechKitInfo() != null) {
			result = result && CapabilityManager.isRecordAudioCapabilityPermitted(context);
		}
		
		if (adInfo.getCode().contains("/*SDK Calendar ")) {
			result = result && CapabilityManager.isCalendarCapabilityPermitted(context);
		}
		return result;
	}

    /**
     * Reads the whole {@link java.io.InputStream} as UTF-8 text into a {@link String}.
     *
     * @param inputStream The {@link java.io.InputStream} that should be readed
     * @throws IOException when reading from the stream fails
     */
    public static String convertInputStreamToString(InputStream inputStream) throws IOException {
        final StringBuilder stringBuilder = new StringBuilder();
        // Decodes as UTF-8 whatever the platform default, reading one char at a time through the
        // buffer; the stream is not closed here.
        final Reader reader = new BufferedReader(new InputStreamReader(inputStream, Charset.forName("UTF-8")));
        int nextChar;
        while ((nextChar = reader.read()) != -1) {
            stringBuilder.append((char) nextChar);
        }
        return stringBuilder.toString();
    }
}
