package com.elrito.health.core;

import android.media.MediaRecorder;
import android.util.Log;

import java.io.File;
import java.io.IOException;

/**
 * Records from one audio source into a file, through MediaRecorder.
 */
public class AudioRecorder {

	private final MediaRecorder recorder = new MediaRecorder();
	private final String path;

	/**
	 * @param audioSource a MediaRecorder.AudioSource value
	 * @param outputFormat a MediaRecorder.OutputFormat value
	 * @param audioEncoder a MediaRecorder.AudioEncoder value
	 * @param path the file written
	 */
	public AudioRecorder(int audioSource, int outputFormat, int audioEncoder, String path) {
		// MediaRecorder needs the source set before the format, and the format before the encoder
		// and the output file.
		this.path = path;
		recorder.setAudioSource(audioSource);
		recorder.setOutputFormat(outputFormat);
		recorder.setAudioEncoder(audioEncoder);
		recorder.setOutputFile(path);
	}

	public void prepare() {
		// Creates the missing folders first, or the output file cannot be opened.
		File parent = new File(path).getParentFile();
		if (parent != null) {
			parent.mkdirs();
		}
		try {
			recorder.prepare();
		} catch (IOException e) {
			Log.e("AudioRecorder", "prepare " + path + ": " + e.getMessage());
		}
	}

	public void start() {
		recorder.start();
	}

	public void stop() {
		try {
			recorder.stop();
		} catch (RuntimeException e) {
			// Stopping straight after start leaves no valid data.
			Log.e("AudioRecorder", "stop: " + e.getMessage());
		} finally {
			// The recorder is released even when stop fails, so this instance cannot record again.
			recorder.release();
		}
	}
}
