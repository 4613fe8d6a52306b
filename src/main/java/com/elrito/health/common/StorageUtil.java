package com.elrito.health.common;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.StatFs;

/**
 * Checks whether external storage is usable and how much space is free on it.
 */
public class StorageUtil {

	/**
	 * Storage is ready only when it is mounted and this app or its caller holds the write
	 * permission.
	 */
	public static boolean isExternalStorageReady() {
		return ("mounted".equals(Environment.getExternalStorageState()))
                && hasStoragePermission(ManbuApplication.getInstance());
	}

	private static boolean hasStoragePermission(Context context) {
        return context.checkCallingOrSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
    }
	
	public static long getAvailableSpaceMb() {
		StatFs statFs = new StatFs(Environment.getExternalStorageDirectory()
				.getPath());
		// The block size is widened to long before it is multiplied, so large volumes do not
		// overflow int. For example, 4096 × 1000 bytes gives 3 MB after flooring.
		long blockSize = statFs.getBlockSize();
		long availableBlocks = statFs.getAvailableBlocks();
		long availableSpace = blockSize * availableBlocks;
		return availableSpace / 1024 / 1024;
	}
}
