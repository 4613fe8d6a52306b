package com.elrito.health.util;

public abstract class ProgressListener {

	private long totalSize = -1;

	/**
	 * 设置数据总大小
	 * @param total 数据总大小
	 */
	public void setTotal(long total) {
		this.totalSize = total;
	}
	
    /**
     * 计算完成百分比
     * @param transferred 已完成字节
     * @return 进度百分比
     */
    public int getPercent(long transferred) {
    	// totalSize stays -1 until setTotal is called. With a total of 2048, 512 bytes gives 25.
    	return Math.round((float)(100 * transferred) / totalSize);
    }
	
	/**
	 * 进度发生变化时回调
	 * @param transferred 已完成字节
	 */
	public abstract void onProgress(long transferred);	
}
