/*
 * Shows a full-screen share menu as a popup over a dimmed backdrop. The constructor inflates the
 * layout, binds the views and wires each channel button to ShareManage with the scene given at
 * construction. The data to share is supplied later through show(), which must be called before
 * any button can send anything. A finger released outside the inner panel closes the popup, as
 * does the cancel button. The hosting activity must forward its onActivityResult here so Umeng
 * receives results from the platform apps.
 */
package com.share.ShareControl;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.belriria.core.utils.FastDoubleClickTestTools;
import cn.belriria.core.utils.OtherTools;

import com.belriria.hzt.R;
import com.share.Private.ShareChannelEnum;
import com.share.Private.ShareSceneEnum;
import com.share.ShareManage;
import com.umeng.socialize.UMShareAPI;

public class ShareView extends PopupWindow {
    /**
     * This and the other annotated fields are filled by ButterKnife.bind in the constructor and
     * stay null until then.
     */
    @BindView(R.id.wechatCircle_TextView)
    TextView wechatCircleTextView;
    @BindView(R.id.wechatFriend_TextView)
    TextView wechatFriendTextView;
    @BindView(R.id.sina_TextView)
    TextView sinaTextView;
    @BindView(R.id.qqZone_TextView)
    TextView qqZoneTextView;
    @BindView(R.id.qqFriend_TextView)
    TextView qqFriendTextView;
    @BindView(R.id.connect_TextView)
    TextView connectTextView;
    @BindView(R.id.cancel_textView)
    TextView cancelTextView;
    @BindView(R.id.pop_layout)
    LinearLayout popLayout;

    /**
     * Inflated once in the constructor; its touch listener decides whether a release lands outside
     * the panel.
     */
    private View rootLayout;
    private Activity context;
    /**
     * Untyped model set by show(); it is read at click time, so each click uses the latest value
     * and null until show() runs.
     */
    private Object shareModel;

    public ShareView(final Activity activity, final ShareSceneEnum shareSceneEnum) {
        super(activity);
        this.context = activity;

        rootLayout = LayoutInflater.from(activity).inflate(R.layout.popupwindow_share, null);
        // Must run before any listener below is attached, or the bound fields are still null.
        ButterKnife.bind(this, rootLayout);

        this.setContentView(rootLayout);
        // Full width and height let rootLayout receive taps on the dimmed area around the panel.
        this.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        this.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        // A focusable PopupWindow takes key events, so the back key dismisses it.
        this.setFocusable(true);
        this.setTouchable(true);
        this.setOutsideTouchable(true);

        // ARGB black with alpha 0xb0, i.e. 176/255, about 69% opaque, dimming the screen behind
        // the menu.
        setbackground(0xb0000000);

        //触摸关闭
        rootLayout.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                //获取点击事件发生的y坐标
                int y = (int) event.getY();
                int x = (int) event.getX();
                //获取pop的左上坐标
                int topY = popLayout.getTop();
                int bottonY = popLayout.getBottom();
                int leftX = popLayout.getLeft();
                // Same value as getRight(); the four bounds form the panel's rectangle.
                int rightX = popLayout.getLeft() + popLayout.getWidth();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Example: panel spans y 800..1400; releasing at y 300 is above topY, so the
                    // popup closes, while a release at y 1000 inside the x range keeps it open.
                    if (y < topY || y > bottonY || x < leftX || x > rightX) {
                        //点击其他区域,dismiss pop
                        dismiss();
                    }
                }
                // Consuming every event, ACTION_DOWN included, is what makes the later ACTION_UP
                // reach this listener.
                return true;
            }
        });

        // 绑定事件
        wechatFriendTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rapid repeat taps reported by the debounce helper are dropped, so one quick
                // double tap does not start two shares.
                if (!FastDoubleClickTestTools.isFastDoubleClick()) {
                    ShareManage.getInstance.share(activity, shareSceneEnum, ShareChannelEnum.WEIXIN, shareModel);
                }
            }
        });
        wechatCircleTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!FastDoubleClickTestTools.isFastDoubleClick()) {
                    ShareManage.getInstance.share(activity, shareSceneEnum, ShareChannelEnum.WEIXIN_CIRCLE, shareModel);
                }
            }
        });
        sinaTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!FastDoubleClickTestTools.isFastDoubleClick()) {
                    // 安装了微博客户端才能分享.
                    if (OtherTools.isAppInstalled(activity, "com.sina.weibo")) {
                        ShareManage.getInstance.share(activity, shareSceneEnum, ShareChannelEnum.SINA, shareModel);
                    } else {
                        Toast.makeText(activity, "请先安装新浪微博客户端!", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
        qqFriendTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!FastDoubleClickTestTools.isFastDoubleClick()) {
                    ShareManage.getInstance.share(activity, shareSceneEnum, ShareChannelEnum.QQ, shareModel);
                }
            }
        });
        qqZoneTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!FastDoubleClickTestTools.isFastDoubleClick()) {
                    ShareManage.getInstance.share(activity, shareSceneEnum, ShareChannelEnum.QZONE, shareModel);
                }
            }
        });
        connectTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!FastDoubleClickTestTools.isFastDoubleClick()) {
                    // An empty or null URL is reported as an error; the copied message appears
                    // only for a non-empty result.
                    String shareUrl = ShareManage.getInstance.copyLink(activity, shareSceneEnum, shareModel);
                    if (TextUtils.isEmpty(shareUrl)) {
                        Toast.makeText(activity, "要分享的URL为空.", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(activity, "已经复制到剪切板上", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        // Cancel only hides the popup; the stored model stays for the next show().
        cancelTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * 设置背景颜色
     *
     * @param color 背景色
     */
    public void setbackground(int color) {
        ColorDrawable dw = new ColorDrawable(color);
        this.setBackgroundDrawable(dw);
    }

    /**
     * Without this forwarding from the activity, results returned by the platform apps do not
     * reach Umeng's share callbacks.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        UMShareAPI.get(context).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Stores the model before showing, so buttons pressed afterwards share this object; the
     * activity window must already exist for the decor view anchor.
     */
    public void show(Object shareModel) {
        this.shareModel = shareModel;
        showAtLocation(context.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
