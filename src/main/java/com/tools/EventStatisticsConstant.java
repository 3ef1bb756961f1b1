/*
 * Holds event-name strings for statistics; the private constructor throws, so even reflection
 * cannot create an instance.
 */
package com.tools;

public class EventStatisticsConstant {
	
	/**
	 * ----------------------图片下载相关事件---------------
	 */
	public static final String DOWNLOAD_PIC_CLICK = "downloadpic_click";

	
	private EventStatisticsConstant() {
		throw new AssertionError("这个是一个工具类, 不能创建实例对象.");
	}
	
}
