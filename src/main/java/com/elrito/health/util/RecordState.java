package com.elrito.health.util;

/**
 * 录音状态
 * */
public enum RecordState {
	/**
	 * Declaration order fixes ordinal() values, so reordering changes them.
	 */
	INITIALIZING, // 初始化。
	READY,// 准备就绪
    RECORDING,// 录音中
	ERROR,// 错误
	STOPPED,// 停止录音
}
