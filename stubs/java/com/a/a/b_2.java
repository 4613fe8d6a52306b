// Stand-in for the com.a.a download helper's HttpUtils (obfuscated b_2; the suffix keeps the class
// apart from the package com.a.a.b): downloads a URL into a file with Apache HttpClient on its own
// thread and reports to the callback on the main thread.
package com.a.a;

import android.os.Handler;
import android.os.Looper;

import com.a.a.c.b;
import com.a.a.d.a.d;
import com.a.a.d.h;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class b_2 {

	/**
	 * Download. autoResume goes on from an existing partial file (Range request); autoRename names
	 * the file after the server's Content-Disposition filename, in the target's folder.
	 */
	public void a(final String url, final String target, final boolean autoResume, final boolean autoRename,
			final d<File> callback) {
		final Handler main = new Handler(Looper.getMainLooper());
		new Thread() {
			@Override
			public void run() {
				File file = new File(target);
				try {
					HttpGet get = new HttpGet(url);
					long start = autoResume && file.exists() ? file.length() : 0;
					if (start > 0) {
						get.addHeader("Range", "bytes=" + start + "-");
					}
					HttpResponse response = new DefaultHttpClient().execute(get);
					int status = response.getStatusLine().getStatusCode();
					if (status >= 300) {
						throw new b(status + " " + response.getStatusLine().getReasonPhrase());
					}
					if (status != 206) {
						start = 0;
					}
					Header disposition = response.getFirstHeader("Content-Disposition");
					if (autoRename && disposition != null && disposition.getValue().contains("filename=")) {
						String name = disposition.getValue().replaceFirst(".*filename=\"?([^\";]*).*", "$1");
						file = new File(file.getParentFile(), new File(name).getName());
					}
					HttpEntity entity = response.getEntity();
					final long total = entity.getContentLength() < 0 ? -1 : start + entity.getContentLength();
					if (file.getParentFile() != null) {
						file.getParentFile().mkdirs();
					}
					InputStream in = entity.getContent();
					OutputStream out = new FileOutputStream(file, start > 0);
					try {
						byte[] buffer = new byte[4096];
						long current = start;
						for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
							out.write(buffer, 0, n);
							current += n;
							final long done = current;
							main.post(new Runnable() {
								public void run() {
									callback.a(total, done, false);
								}
							});
						}
					} finally {
						out.close();
						in.close();
					}
					final h<File> result = new h<File>(file);
					main.post(new Runnable() {
						public void run() {
							callback.a(result);
						}
					});
				} catch (final b e) {
					fail(main, callback, e);
				} catch (IOException e) {
					fail(main, callback, new b(e));
				}
			}
		}.start();
	}

	private static void fail(Handler main, final d<File> callback, final b error) {
		main.post(new Runnable() {
			public void run() {
				callback.a(error, error.getMessage());
			}
		});
	}
}
