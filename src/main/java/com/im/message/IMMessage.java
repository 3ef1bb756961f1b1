/*
 * Base for the kinds of chat message. Subclasses set message and implement showMessage, getSummary
 * and save. They use getBubbleView and showStatus for the side and the sending state, which all
 * kinds share.
 */
package com.im.message;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.im.chat.adapter.IMChatAdapter;
import com.tencent.TIMMessage;
import com.tencent.TIMMessageStatus;

/**
 * 一条聊天消息: wraps a TIMMessage; each kind of message draws itself into a row of the chat list.
 */
public abstract class IMMessage {

    /**
     * Must be set before any method here runs, since every helper reads it.
     */
    protected TIMMessage message;

    /**
     * The bubble on the sender's side of the row (own messages on the right); the other side is
     * hidden.
     */
    protected RelativeLayout getBubbleView(IMChatAdapter.ViewHolder viewHolder) {
        // Both panels are set on every call, because a recycled row may have shown the other side
        // before.
        viewHolder.leftPanel.setVisibility(message.isSelf() ? View.GONE : View.VISIBLE);
        viewHolder.rightPanel.setVisibility(message.isSelf() ? View.VISIBLE : View.GONE);
        return message.isSelf() ? viewHolder.rightMessage : viewHolder.leftMessage;
    }

    /**
     * A message still being sent shows the progress beside its bubble.
     */
    public void showStatus(IMChatAdapter.ViewHolder viewHolder) {
        // Every status other than Sending hides the progress.
        viewHolder.sending.setVisibility(message.status() == TIMMessageStatus.Sending ? View.VISIBLE : View.GONE);
    }

    public abstract void showMessage(IMChatAdapter.ViewHolder viewHolder, Context context);

    /** 消息摘要 (会话列表中显示) */
    public abstract String getSummary();

    public abstract void save();
}
