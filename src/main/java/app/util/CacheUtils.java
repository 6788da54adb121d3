/*
 * Measures and clears the app's internal and external cache directories. getTotalCacheSize adds
 * both trees with getFolderSize and formats the byte count, and clearAllCache deletes both with
 * deleteRecursive. The external tree is only touched when storage is mounted.
 */
package app.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

public class CacheUtils{

	// 清除缓存

	public static void clearAllCache(Context context, String... param) {

		clearInternalCache(context);

		clearExternalCache(context);

	}

	// 清除外部缓存

	public static void clearExternalCache(Context context) {

		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {

			// deleteRecursive ignores null, so an unavailable external cache directory is skipped.
			deleteRecursive(context.getExternalCacheDir());

		}

	}

	// 清除内部缓存

	public static void clearInternalCache(Context context) {

		deleteRecursive(context.getCacheDir());

	}


	/**
	 * Children are deleted first because File.delete fails on a non-empty directory. Then the
	 * given entry itself goes, including the cache root. Delete failures are silent.
	 */
	public static void deleteRecursive(File fileOrDirectory) {

		if (fileOrDirectory != null && fileOrDirectory.isDirectory()){

			String children[] = fileOrDirectory.list();

			for (int i = 0; i < children.length; i++) {

			 deleteRecursive(new File(fileOrDirectory, children[i]));

			}

		}

		if (fileOrDirectory != null) {

			fileOrDirectory.delete();

		}

	}


	public static long getFolderSize(File file) throws Exception {

		long size = 0;

		try {

			// If listFiles returns null, for a plain file or an unreadable directory, the
			// exception is caught and the size counted so far is returned.
			File[] fileList = file.listFiles();

			for (int i = 0; i < fileList.length; i++) {

				// 如果下面还有文件

				if (fileList[i].isDirectory()) {

					size = size + getFolderSize(fileList[i]);

				} else {

					size = size + fileList[i].length();

				}

			}

		} catch (Exception e) {

			e.printStackTrace();

		}

		return size;

	}


	/**
	 * Divides by 1024 at each step and keeps two decimals, rounded half up. So 1536 bytes gives
	 * "1.50K", and anything under 1024 bytes gives "0K".
	 */
	public static String formatSize(double size) {

		double kiloByte = size / 1024;

		if (kiloByte < 1) {

			return 0 + "K";

		}

		double megaByte = kiloByte / 1024;

		if (megaByte < 1) {

			BigDecimal rounded = new BigDecimal(Double.toString(kiloByte));

			return rounded.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "K";

		}

		double gigaByte = megaByte / 1024;

		if (gigaByte < 1) {

			BigDecimal rounded = new BigDecimal(Double.toString(megaByte));

			return rounded.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "M";

		}

		double teraBytes = gigaByte / 1024;

		if (teraBytes < 1) {

			BigDecimal rounded = new BigDecimal(Double.toString(gigaByte));

			return rounded.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";

		}

		BigDecimal rounded = new BigDecimal(teraBytes);

		return rounded.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";

	}


	public static String getTotalCacheSize(Context context) {

		long cacheSize = 0;

		try {

			cacheSize = getFolderSize(context.getCacheDir());

			if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {

				cacheSize = cacheSize+ getFolderSize(context.getExternalCacheDir());

			}

		} catch (Exception e) {

			e.printStackTrace();

		}

		return formatSize(cacheSize);

	}

}
