/*
 * Reduces a YUV frame to one number: each pixel is converted to RGB, the weighted grey value of
 * pixels whose red exceeds 170 is summed, and that sum is divided by the total pixel count.
 */
package com.elrito.health.util;

import android.util.Log;

public abstract class YuvDecoder {
    /** 
     * 解码: 红色分量大于170的像素的灰度之和除以像素总数
     *  
     * @param yuv  
     *            the data to filter 
     * @param width 
     *            the width of the YUV image 
     * @param height 
     *            the height of the YUV image 
     */
    public static int meanRedLuma(byte yuv[], int width, int height) {
        if (yuv == null)
            return 0;
        int decode = 0;
        int frameSize = width * height;
        int msum=sumFilteredLuma(yuv, width, height);
        Log.i("decode", "decode=="+msum);
        Log.i("decode", "frameSize=="+frameSize);
        // Integer division over all pixels, not just red ones: 100 qualifying pixels of grey 200
        // in a 100x100 frame give 20000/10000 = 2.
        decode=msum/frameSize;
        return decode;
    }
    
    // 对红色分量大于170的像素累加其灰度值
    private static int sumFilteredLuma(byte yuv[], int width,
            int height) {
		if (yuv == null)
			return 0;
		int sum = 0;
		int frameSize = width * height;
		for (int h = 0; h < height; h++) {
			int h_o = h >> 1;
			// Chroma is an interleaved V,U plane after the Y plane with one row per two pixel
			// rows, so rows h and h+1 share offset frameSize + (h/2)*width.
			int su_sv = frameSize + h_o * width;
			int v = 0, u = 0;
			for (int w = 0; w < width; w++) {
				int y = (0xff & yuv[h * width + w]) - 16;
				if (y < 0) {
					y = 0;
				}
				// Each V,U pair serves two horizontal pixels, so it is read only on even columns.
				if ((w & 1) == 0) {
					v = (0xff & yuv[su_sv++]) - 128;
					u = (0xff & yuv[su_sv++]) - 128;
				}
				// RGB值
				int r = (int) (y + 1.140 * v);
				int g = (int) (y - 0.394 * u - 0.581 * v);
				int b = (int) (y + 2.032 * u);
				if (r > 170)
					sum+=(int)(r*0.3+g*0.59+b*0.11);
			}
		}
		return sum;
	}
}
