/*
 * Feeds chat messages to a list. getView reuses or inflates one row layout and caches its views in
 * a ViewHolder on the row's tag. It then hands the holder to the message, so each IMMessage
 * subclass decides how to fill the row.
 */
package com.im.chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.belriria.hzt.R;
import com.im.message.IMMessage;

import java.util.List;

/**
 * 聊天消息列表: every row has a bubble on each side; the message fills the one of its sender.
 */
public class IMChatAdapter extends ArrayAdapter<IMMessage> {

    public IMChatAdapter(Context context, List<IMMessage> messageList) {
        // Resource 0 never matters, because getView inflates its own layout.
        super(context, 0, messageList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Inflating with the parent but without attaching gives the row the parent's layout
            // params.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_im_message, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            // A recycled row always carries a holder, since only this method creates rows and it
            // tags each one.
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The message must reset every view it uses, because a recycled row still shows the
        // previous message's state.
        getItem(position).showMessage(viewHolder, getContext());
        return convertView;
    }

    /**
     * Public so message classes can reach the row's views; the lookups happen once per inflated
     * row.
     */
    public static class ViewHolder {
        public final RelativeLayout leftPanel;
        public final RelativeLayout rightPanel;
        public final RelativeLayout leftMessage;
        public final RelativeLayout rightMessage;
        public final ProgressBar sending;
        public final View unreadMessageicon;

        ViewHolder(View view) {
            leftPanel = (RelativeLayout) view.findViewById(R.id.left_panel);
            rightPanel = (RelativeLayout) view.findViewById(R.id.right_panel);
            leftMessage = (RelativeLayout) view.findViewById(R.id.left_message);
            rightMessage = (RelativeLayout) view.findViewById(R.id.right_message);
            sending = (ProgressBar) view.findViewById(R.id.sending);
            unreadMessageicon = view.findViewById(R.id.unread_message_icon);
        }
    }
}
