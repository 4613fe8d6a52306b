/*
 * Saves and loads Java-serialized objects as files named by key in a cityhealthy folder under the
 * app cache directory. getFile builds each path and creates the folder when missing, and write,
 * read and exists all go through it. Exceptions in write, read and clear are swallowed: read then
 * returns null, and write returns false.
 */
package com.elrito.health.util;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 文件缓存
 */
public class FileCache {
	
	private String cacheDirName = "/cityhealthy";
	private String cacheDir;

	public FileCache(Context context) {
		cacheDir = context.getCacheDir().getPath();
	}

	/**
	 * The files are read back as serialized objects, so they stay in the app's own cache folder,
	 * which other apps cannot write, and never on shared storage.
	 */
	public String getCacheDirPath() {
		return (cacheDir + cacheDirName);
	}

	public boolean write(Object obj, String key) {
		boolean isSuccess = false;

		try {
			File file = getFile(key);

			if (file != null) {
				file.createNewFile();
				
				FileOutputStream fos = new FileOutputStream(file);
				ObjectOutputStream oos = new ObjectOutputStream(fos);
				oos.writeObject(obj);
				oos.flush();
				fos.close();
			}

			isSuccess = true;
		} catch (Exception ex) {

		}

		return isSuccess;
	}

	public Object read(String key) {
		Object obj = null;

		try {
			File file = getFile(key);

			// A missing file gives null without throwing.
			if (file.exists()) {
				FileInputStream fis = new FileInputStream(file);
				ObjectInputStream ois = new ObjectInputStream(fis);
				obj = ois.readObject();
			}
		} catch (Exception ex) {

		}

		return obj;
	}

	public boolean exists(String key) {
		File file = getFile(key);
		return file.exists();
	}
	
	/**
	 * Sums the sizes of the folder's direct entries only; files inside subfolders are not counted.
	 */
	public long getCacheSize(){
		long size =0L;
		String fileRootPath = getCacheDirPath();
		File file = new File(fileRootPath);
		if(file.exists()){
			File[] files = file.listFiles();
			for (File f : files) {
				size+=f.length();
			}
			return size;
		}
		return size;
	}

	public File getFile(String key) {
		File file = null;

		try {
			String fileRootPath = getCacheDirPath();
			File root = new File(fileRootPath);

			if (!root.exists()) {
				root.mkdir();
			}

			file = new File(fileRootPath + File.separator + key);
		} catch (Exception ex) {

		}

		return file;
	}
	
	public void clear(){
		try {
			String fileRootPath = getCacheDirPath();
			File root = new File(fileRootPath);
			deleteRecursive(root);
		} catch (Exception e) {
			
		}
	
	}
	
	public  void deleteRecursive(File fileOrDirectory) {
	    // Deletes files and empty folders outright. A non-empty folder is emptied but kept, so
	    // clear leaves the cityhealthy folder in place when it had content. A missing path makes
	    // list() return null, and the resulting exception is caught in clear.
	    if (fileOrDirectory.isFile()||fileOrDirectory.list().length==0)
	        fileOrDirectory.delete();
	    else
	        for (File child : fileOrDirectory.listFiles()){
	            deleteRecursive(child);
	            child.delete();
	        }
	}
}
