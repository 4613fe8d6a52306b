// Stand-in for xUtils' HttpUtils (com.lidroid.xutils): downloads a URL into a file with Apache
// HttpClient on its own thread and reports to the callback on the main thread.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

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

public class HttpUtils {

	/**
	 * Download. autoResume goes on from an existing partial file (Range request); autoRename names
	 * the file after the server's Content-Disposition filename, in the target's folder.
	 */
	public void download(final String url, final String target, final boolean autoResume, final boolean autoRename,
			final RequestCallBack<File> callback) {
		// Returns nothing, unlike xUtils, whose download returns a cancellable HttpHandler and
		// calls onStart first.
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
						throw new HttpException(status + " " + response.getStatusLine().getReasonPhrase());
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
							// Posted after every read, with no rate limit as in xUtils.
							main.post(new Runnable() {
								public void run() {
									callback.onLoading(total, done, false);
								}
							});
						}
					} finally {
						out.close();
						in.close();
					}
					final ResponseInfo<File> result = new ResponseInfo<File>(file);
					main.post(new Runnable() {
						public void run() {
							callback.onSuccess(result);
						}
					});
				} catch (final HttpException e) {
					fail(main, callback, e);
				} catch (IOException e) {
					fail(main, callback, new HttpException(e));
				}
			}
		}.start();
	}

	private static void fail(Handler main, final RequestCallBack<File> callback, final HttpException error) {
		main.post(new Runnable() {
			public void run() {
				callback.onFailure(error, error.getMessage());
			}
		});
	}
}
