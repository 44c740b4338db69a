/*
 * Android helpers shared across the app: toasts through one reused static Toast, resource lookups,
 * version and device details, CPU text from /proc/cpuinfo, a reflective field clearer for
 * activities, a click debounce, dp-to-pixel conversion and a SHA-1 digest. Both text toast methods
 * share mToast and context, and the resource-id overloads resolve the string and pass it to
 * showToast(Context, String). isFastClick keeps one lastClickTime for all callers. Several methods
 * fall back to a default on failure: a null version name, version code 1, an empty string or a
 * null CPU name.
 */
package com.li.newhuangjinbo.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.ColorRes;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Toast;

import com.li.newhuangjinbo.GoldLivingApp;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

public class Tools {

	/**
	 * One Toast shared by both text overloads, so a new message replaces the text of the shared
	 * Toast.
	 */
	private static Toast mToast;
	/**
	 * Application context the current mToast was built with; showToast(Context, String) compares
	 * against it to decide whether to reuse mToast.
	 */
	private static Context context;

	/* 封装相同的toast 只在之前的toast显示过
	 * 其他地方 调用else 方法 不会 出现相同的toast
	* */
	public static void showToast(Context ctx, String text) {
		// The Toast is reused while the same application Context comes in. A different one builds a
		// new long Toast and is kept in a static field until replaced. mToast is shared with
		// showToast(String), so either method may reuse the other's Toast.
		if (context == ctx.getApplicationContext()) {
			if (mToast != null)
				mToast.setText(text);
		} else {
			context = ctx.getApplicationContext();
			mToast = Toast.makeText(context, text, Toast.LENGTH_LONG);
		}

		if (mToast != null) {
			mToast.setGravity(Gravity.CENTER, 0, 0);
			mToast.show();
		}
	}

	/**
	 * 公共提示toast方法
	 */
	public static synchronized void showToast(String toastMsg) {
		if (StringUtils.isEmpty(toastMsg)) { // 空消息不提示
			return;
		}

		// Created short from the application instance; once mToast exists, every later message
		// through here is set to LENGTH_LONG.
		if (mToast == null)
			mToast = Toast.makeText(GoldLivingApp.getInstance(), toastMsg, Toast.LENGTH_SHORT);
		else {
			mToast.setText(toastMsg);
			mToast.setDuration(Toast.LENGTH_LONG);
		}

		if (mToast != null) {
			mToast.setGravity(Gravity.CENTER, 0, 0);
			mToast.show();
		}
	}

	public static void showToast(Context context, @StringRes int resId) {
		showToast(context, Tools.getResString(context, resId));
	}

	public static void showToast(@StringRes int resId) {
		showToast(GoldLivingApp.getInstance(), Tools.getResString(GoldLivingApp.getInstance(), resId));
	}
	
	/**
	 * 取字符串
	 */
	public static String getResString(Context context, @StringRes int resId) {
		return context.getResources().getString(resId);
	}


	public static int getResColor(Context context, @ColorRes int colorId) {
		return ContextCompat.getColor(context, colorId);
	}

	/**
	 * 版本比较
	 */
	public static boolean versionCompare(String version1, String version2) {
		// Versions are compared as whole numbers, so "10" beats "9", while a dotted version like
		// "1.2" throws NumberFormatException.
		return Integer.valueOf(version1) > Integer.valueOf(version2);
	}

	/**
	 * 获取版本名
	 *
	 * @return 当前应用的版本名
	 */
	public static String getVersionName(Context context) {

		try {
			// Looks up this app's own package; if the lookup fails, null is returned.
			PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
			if (info != null) {
				return info.versionName;
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 获取版本号
	 *
	 * @return 当前应用的版本号
	 */
	public static int getVersionCode(Context context) {

		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
			if (info != null) {
				return info.versionCode;
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// Default version code when the package lookup fails.
		return 1;
	}

	/**
	 * 获取手机信息
	 *
	 * @param fieldName 返回系统信息字段
	 */
	public static String getPhoneInfo(String fieldName) {

		String result = "";
		if (fieldName == null || "".equals(fieldName))
			return "";
		// Finds a static field of android.os.Build by exact name, such as "MODEL", and returns its
		// toString. An unknown name gives "", and an exception on one field is logged while the
		// scan goes on.
		Field[] fields = Build.class.getDeclaredFields();
		for (Field field : fields) {
			try {
				field.setAccessible(true);
				String name = field.getName();
				if (fieldName.equals(name)) {
					Object o = field.get(null);
					result = o.toString();
					return result;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	/**
	 * 根据设备信息来唯一标识一台设备
	 *
	 * 需要权限 android.permission.READ_PHONE_STATE
	 */
	@SuppressWarnings("deprecation")
	public static String getDeviceToken(Context context) {

		TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);

		// Prefixing "" turns a null from the system into the text "null", so it still hashes.
		final String tmNumber = "" + tm.getDeviceId();
		final String tmSerial = "" + tm.getSimSerialNumber();
		final String androidId = "" + Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		long lAndroidId = androidId.hashCode();
		long lTmNumber = tmNumber.hashCode();
		long lTmSerial = tmSerial.hashCode();

		long dev2 = (lTmNumber << 32) | lTmSerial;
		// The UUID's high 64 bits are the ANDROID_ID hash and its low 64 bits combine the
		// device-id and SIM-serial hashes, so the token stays the same as long as those three
		// values do.
		UUID uuid = new UUID(lAndroidId, dev2);
		return uuid.toString();
	}

	// 获取CPU名字
	public static String getCpuName() {
		BufferedReader br = null;
		try {
			FileReader fr = new FileReader("/proc/cpuinfo");
			br = new BufferedReader(fr);
			// Only the first line is read, and the text after its first colon and following
			// whitespace is returned; a line without that is logged and gives null.
			String text = br.readLine();
			String[] array = text.split(":\\s+", 2);
			return array[1];
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			closeQuietly(br);
		}
	}

	private static void closeQuietly(BufferedReader reader) {
		if (reader != null) {
			try {
				reader.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	// 获取CPU名字和频率
	@SuppressWarnings("deprecation")
	public static String[] getCpuInfo() {
		String cpuInfoPath = "/proc/cpuinfo";
		String line = "";
		String[] cpuInfo = {"",""};  //1-cpu型号  //2-cpu频率
		String[] arrayOfString;  
		BufferedReader localBufferedReader = null;
		try {
			FileReader fr = new FileReader(cpuInfoPath);
			localBufferedReader = new BufferedReader(fr, 8192);
			line = localBufferedReader.readLine();
			// Tokens from the third onward on the first line are joined into the model, each
			// followed by a space, and the third token of the second line becomes the frequency.
			// Only IOException is caught, and it returns what was gathered so far.
			arrayOfString = line.split("\\s+");  
			for (int i = 2; i < arrayOfString.length; i++) {  
				cpuInfo[0] = cpuInfo[0] + arrayOfString[i] + " ";
			}  
			line = localBufferedReader.readLine();  
			arrayOfString = line.split("\\s+");  
			cpuInfo[1] += arrayOfString[2];  
			localBufferedReader.close();  
		} catch (IOException e) { 
			e.printStackTrace();
		} finally {
			closeQuietly(localBufferedReader);
		}
		return cpuInfo;
	}

	/**
	 * 此方法描述的是：非Fragment释放资源
	 */
	public static void release(Activity cls, int layoutId) {

		if (cls != null) {
			// Sets each non-final field declared directly on the activity's class to null.
			// Primitive and interface-typed fields are skipped because their type's toString does
			// not start with "class"; arrays and other object fields are cleared, and superclass
			// fields are left alone.
			Field[] fields = cls.getClass().getDeclaredFields();
			for (Field field : fields) {
				if (field == null || Modifier.isFinal(field.getModifiers())) {
					continue;
				}
				field.setAccessible(true);
				try {
					if (field.getType().toString().startsWith("class")) {//基本类型不可被重新赋值 会抛异常
						field.set(cls, null);
					}
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				}
			}
			// A non-zero layoutId is then set as the new content view.
			if (layoutId != 0) cls.setContentView(layoutId);
		}
	}

	/**
	 * 此方法描述的是：防止快速点击
	 *
	 * @return
	 */
	// 上一次触发的时间
	private static long lastClickTime;

	public synchronized static boolean isFastClick() {
		long time = System.currentTimeMillis();
		// True within 1500 ms of the last accepted call. Only a false result updates
		// lastClickTime, so taps coming faster than that keep returning true.
		if (time - lastClickTime < 1500) {
			return true;
		}
		lastClickTime = time;
		return false;
	}
	/**
	 * 由 dp获取像素值
	 */
	public static float convertDpToPixel(int dpValue) {
		Resources r = GoldLivingApp.getInstance().getResources();
		// dp times screen density from the application's display metrics: 16 dp at density 2.0
		// gives 32.0 pixels.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, r.getDisplayMetrics());
	}

	/**
	 * SHA1 摘要
	 *
	 * @param value
	 *            待计算的原始字符串
	 * @return
	 * @throws NoSuchAlgorithmException
	 * @throws UnsupportedEncodingException
	 */
	public static byte[] sha1(String value) throws NoSuchAlgorithmException,
			UnsupportedEncodingException {
		// Hashes the UTF-8 bytes and returns the 20-byte digest raw, not hex-encoded.
		byte[] byte_data = value.getBytes("utf-8");
		MessageDigest md = MessageDigest.getInstance("sha1");
		return md.digest(byte_data);
	}
}
