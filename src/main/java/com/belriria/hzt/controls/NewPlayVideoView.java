/*
 * Shows a video element as a cover image with a duration label and holds no player. bind loads the
 * medium-size cover through Glide into overImageView, placeholder colour first. It then writes the
 * play length as two-digit hours, minutes and seconds; onBackPressed and releaseVideo are
 * deliberately inert.
 */
package com.belriria.hzt.controls;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.belriria.core.views.BaseControl;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.belriria.hzt.R;

import core_lib.domainbean_model.NewPostsList.RichMediaElement.AVElement;

public class NewPlayVideoView extends BaseControl<AVElement> {

        private final String TAG = this.getClass().getSimpleName();

        @BindView(R.id.overImageView) ImageView overImageView;
        @BindView(R.id.time_textView) TextView  timeTextView;

        /**
         * The layout must be inflated into this view before ButterKnife.bind, because binding
         * looks up the child views by id among the children just added.
         */
        public NewPlayVideoView(Context context) {
            super(context);

            LayoutInflater.from(context).inflate(R.layout.control_new_play_video_view, this);

            ButterKnife.bind(this);
        }

        @Override
        public void bind(AVElement bindObj) {

            Glide.with(getContext())
                    .load(bindObj.getCoverImage().getMediumImage().getImageUrl())
                    .centerCrop()
                    .crossFade()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.color.default_images)
                    .into(this.overImageView);

            // Play length is treated as seconds. For example, 3725 gives 3725 / 3600 = 1 hour,
            // (3725 % 3600) / 60 = 2 minutes and 3725 % 60 = 5 seconds, shown as "01:02:05".
            int HH = bindObj.getPlayLength() / 3600;// 小时
            int mm = (bindObj.getPlayLength() % 3600) / 60;// 分钟
            int ss = bindObj.getPlayLength() % 60;// 秒

            // %02d pads to at least two digits but does not cap them, so 100 or more hours prints
            // three hour digits.
            this.timeTextView.setText(String.format("%02d", HH) + ":" + String.format("%02d", mm) + ":" + String.format("%02d", ss));
        }

        /**
         * bind keeps no listener or player, so there is nothing for unbind to undo here.
         */
        @Override
        public void unbind() {

        }

        /**
         * 这个控件只显示封面和时长, 没有全屏的播放, 所以不消费返回键.
         */
        public boolean onBackPressed() {
            return false;
        }

        /**
         * 这个控件不持有播放器, 没有要释放的视频.
         */
        public void releaseVideo() {

        }
    }
