/*
 * Shows a user's nameplate card as a full-screen popup built from the popupwindow_nameplate
 * layout. The constructor inflates the layout, binds the annotated fields against it, sets up the
 * window and fills the avatar, nickname, level title and id from the login response. show() then
 * centers the popup over the host activity's decor view. A touch listener on the root closes the
 * popup when a finger is released outside the pop_layout card, so the card acts as a modal dialog.
 */
package com.belriria.hzt.controls;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.belriria.hzt.R;

import core_lib.domainbean_model.Login.LoginNetRespondBean;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 这是粉丝牌的Controls, 可直接将Controls看成一个PopupWindow直接操作.
 */
public class FansNameplateView extends PopupWindow {

	/**
	 * Inflated content root; its context's window decor view is the parent passed to showAtLocation in show().
	 */
	private View               rootLayout;
	@BindView(R.id.userIcon_imageView)
	CircleImageView            userIconImageView;
	@BindView(R.id.nickname_textView)
	TextView                   nicknameTextView;
	@BindView(R.id.level_title_textView)
	TextView                   levelTitleTextView;
	@BindView(R.id.nameplate_id)
	TextView                   nameplateId;
	@BindView(R.id.date_textView)
	TextView                   dateTextView;
	@BindView(R.id.achievement_layout)
	LinearLayout               achievementLayout;
	@BindView(R.id.show_off_button)
	TextView                   showOffButton;
	@BindView(R.id.cancel_button)
	TextView                   cancelButton;
	@BindView(R.id.pop_layout)
	LinearLayout               popLayout;

	/**
	 * The context is expected to be an Activity, because show() casts the inflated root's context
	 * to Activity. The bean must be non-null and must return a non-null level, since
	 * getLevel().getTitle() is called without a check.
	 */
	public FansNameplateView(Context context, LoginNetRespondBean loginNetRespondBeanp) {
		super(context);
		rootLayout = LayoutInflater.from(context).inflate(R.layout.popupwindow_nameplate, null);
		// ButterKnife.bind resolves each annotated id inside rootLayout. It must run after
		// inflation and before any bound field is read below.
		ButterKnife.bind(this, rootLayout);
		this.setContentView(rootLayout);
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		this.setFocusable(true);
		this.setTouchable(true);
		this.setOutsideTouchable(true);

		// 点击弹出框以外的区域时关闭
		rootLayout.setOnTouchListener(new View.OnTouchListener() {
			// Compares the release point, which is in rootLayout coordinates, with popLayout's
			// bounds, which are in its parent's coordinates. The test therefore assumes that
			// parent is rootLayout. Example: for a card spanning x 40..680 and y 500..900, a
			// release at (20, 600) lies left of 40, so the popup closes. Returning true consumes
			// every touch.
			public boolean onTouch(View v, MotionEvent event) {
				int height = (int) event.getY();
				int width = (int) event.getX();
				int popHeightTop = popLayout.getTop();
				int popHeightButton = popLayout.getBottom();
				int popWidthLeft = popLayout.getLeft();
				int popWidthRight = popLayout.getLeft() + popLayout.getWidth();
				if (event.getAction() == MotionEvent.ACTION_UP) {
					if (height < popHeightTop || height > popHeightButton || width < popWidthLeft || width > popWidthRight) {
						dismiss();
					}
				}
				return true;
			}
		});

		String userIcon = loginNetRespondBeanp.getUserIconUrl();
		// For a null or empty URL no image request is made, and the avatar view keeps whatever the
		// layout gave it.
		if (!TextUtils.isEmpty(userIcon)) {
			// Glide loads the image asynchronously and shows the placeholder until the
			// center-cropped image arrives. DiskCacheStrategy.ALL keeps both the source and the
			// transformed image on disk.
			Glide.with(context)
					 .load(userIcon)
					 .centerCrop()
					 .dontAnimate()
					 .placeholder(R.mipmap.defaultusericon_for_commentcell)
					 .diskCacheStrategy(DiskCacheStrategy.ALL)
					 .into(userIconImageView);
		}

		nicknameTextView.setText(loginNetRespondBeanp.getNickname());
		levelTitleTextView.setText(loginNetRespondBeanp.getLevel().getTitle());
		nameplateId.setText(loginNetRespondBeanp.getUserId());

	}


	public void show() {
		// Centered with zero offset. The decor view supplies the window token, so this must be
		// called while the activity's window is attached.
		showAtLocation(((Activity) rootLayout.getContext()).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
	}

	@Override
	public void dismiss() {
		super.dismiss();
	}

}
