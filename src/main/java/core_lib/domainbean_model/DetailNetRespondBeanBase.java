/*
 * Holds the shared fields of a detail response: a fixed title, source and creation time, plus a
 * comment count that can change later. The time is stored as epoch milliseconds and is handed out
 * as a new Calendar on each call.
 */
package core_lib.domainbean_model;

import java.io.Serializable;
import java.util.Calendar;

/**
 * 某些对应详情的 ResponseBean 的 “公共” javaBean
 */
public class DetailNetRespondBeanBase implements Serializable {
	private final String title;//详情标题
	private final String source;//详情来源
	private final long time;//详情的创建时间
	private int commentNum;//该详情的当前评论数

	/**
	 * The constructor stores commentNum as given, without the clamp that setCommentNum applies.
	 */
	public DetailNetRespondBeanBase(String title, String source, long time, int commentNum) {
		this.title = title;
		this.source = source;
		this.time = time;
		this.commentNum = commentNum;
	}

	public String getTitle() {
		return title;
	}

	public String getSource() {
		return source;
	}

	public Calendar getTime() {
		final Calendar calendar = Calendar.getInstance();
		// clear() resets all fields before setTimeInMillis, and a new instance per call lets
		// callers change the returned Calendar without touching this bean.
		calendar.clear();
		calendar.setTimeInMillis(time);
		return calendar;
	}

	public int getCommentNum() {
		return commentNum;
	}

	/**
	 * 设置评论数，如果提供了负值，则置为 0
	 * @param commentNum
	 */
	public void setCommentNum(int commentNum) {
		// The check uses <= 0, so zero and negatives both become 0, e.g. -3 gives 0 while 5 stays
		// 5.
		this.commentNum = commentNum <= 0 ? 0 : commentNum;
	}

	@Override
	public String toString() {
		return "DetailNetRespondBeanBase{" +
				"title='" + title + '\'' +
				", source='" + source + '\'' +
				", time=" + time +
				", commentNum=" + commentNum +
				'}';
	}
}
