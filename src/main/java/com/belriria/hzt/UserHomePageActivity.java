/*
 * Shows another user's home page. The activity is started with a user id in its intent, shows a
 * loading state, and requests that user's info through the app network engine. On success it fills
 * the title, the nickname with its level badge, the VIP icon and the avatar; on failure it shows
 * the error text in the preloading view, whose refresh button repeats the request. One request
 * handle is shared by the first load, every refresh and onDestroy, which cancels it.
 */
package com.belriria.hzt;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.belriria.core.sybelia.domain_net_layer.domainbean.IRespondBeanAsyncResponseListener;
import cn.belriria.core.sybelia.error_bean.ErrorBean;
import cn.belriria.core.sybelia.error_bean.SimpleIllegalArgumentException;
import cn.belriria.core.sybelia.net_layer.INetRequestHandle;
import cn.belriria.core.sybelia.net_layer.NetRequestHandleNilObject;

import com.belriria.hzt.controls.PreloadingView;
import com.belriria.hzt.controls.TitleBar;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.tools.AppLayerConstant;

import core_lib.domainbean_model.GetUserInfo.GetUserInfoNetRequestBean;
import core_lib.domainbean_model.GetUserInfo.GetUserInfoNetRespondBean;
import core_lib.sybelia.AppNetworkEngineSingleton;

/**
 * 用户主页: 用户的头像, 昵称, 等级和 VIP 标识 (GetUserInfo). 用户ID 的 key 与 UserHomepagePostcard 写入的相同.
 */
public class UserHomePageActivity extends AppCompatActivity {

    /**
     * Its name() is the intent extra key, so newIntentWithUserId and onCreate always use the same
     * key.
     */
    private enum IntentExtraKeyEnum {
        UserId
    }

    /**
     * Builds the intent that onCreate reads its user id from; a null context or a null or empty
     * user id throws instead of producing an intent without the extra.
     */
    public static Intent newIntentWithUserId(Context context, String userId) throws SimpleIllegalArgumentException {
        if (context == null || TextUtils.isEmpty(userId)) {
            throw new SimpleIllegalArgumentException("入参 context | userId 为空.");
        }
        Intent intent = new Intent(context, UserHomePageActivity.class);
        intent.putExtra(IntentExtraKeyEnum.UserId.name(), userId);
        return intent;
    }

    private TitleBar titleBar;
    private PreloadingView preloadingView;
    private String userId;
    /**
     * Never null, because it starts as a nil handle, so requestUserInfo can call isIdle and
     * onDestroy can call cancel before any request has been made.
     */
    private INetRequestHandle netRequestHandleForUserInfo = new NetRequestHandleNilObject();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_home_page);
        // Must be read before requestUserInfo runs below, since the request is built from it.
        userId = getIntent().getStringExtra(IntentExtraKeyEnum.UserId.name());

        titleBar = (TitleBar) findViewById(R.id.titlebar);
        titleBar.setOnLeftButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        preloadingView = (PreloadingView) findViewById(R.id.preloadingView);
        preloadingView.setRefreshButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestUserInfo();
            }
        });
        // Loading is shown before the first request; on success hide clears it, and on failure
        // showError replaces it with the message.
        preloadingView.showLoading();
        requestUserInfo();
    }

    private void requestUserInfo() {
        // Ignores the call while a request is still running, so repeated taps on refresh start at
        // most one request at a time.
        if (!netRequestHandleForUserInfo.isIdle()) {
            return;
        }
        // The returned handle replaces the field, so the next isIdle check and the cancel in
        // onDestroy both refer to this request.
        netRequestHandleForUserInfo = AppNetworkEngineSingleton.getInstance.requestDomainBean(new GetUserInfoNetRequestBean(userId), new IRespondBeanAsyncResponseListener<GetUserInfoNetRespondBean>() {
            @Override
            public void onSuccess(GetUserInfoNetRespondBean userInfo) {
                preloadingView.hide();
                titleBar.setTitle(userInfo.getNickname());
                TextView nicknameTextView = (TextView) findViewById(R.id.nickname_textView);
                nicknameTextView.setText(userInfo.getNickname());
                nicknameTextView.setCompoundDrawablesWithIntrinsicBounds(null, null,
                        ContextCompat.getDrawable(UserHomePageActivity.this, AppLayerConstant.getUserLevelIcon(userInfo.getLevel())), null);
                ImageView vipIcon = (ImageView) findViewById(R.id.vip_icon);
                // The icon shows only for a VIP level code above zero; a code of 0 sets GONE, so
                // the icon takes no space in the layout.
                vipIcon.setVisibility(userInfo.getVipLevel().getCode() > 0 ? View.VISIBLE : View.GONE);
                vipIcon.setImageResource(AppLayerConstant.getVIPLevelCircleSmallIcon(userInfo.getVipLevel()));
                // The default avatar stays until the image arrives; dontAnimate skips Glide's
                // fade-in, and ALL keeps the image in Glide's disk cache.
                Glide.with(UserHomePageActivity.this).load(userInfo.getUserIconUrl()).centerCrop().dontAnimate()
                        .placeholder(R.mipmap.defaultusericon_for_commentcell).diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into((ImageView) findViewById(R.id.user_icon));
            }

            @Override
            public void onFailure(ErrorBean error) {
                preloadingView.showError(error.getMsg());
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the request held in the shared handle when the activity is destroyed.
        netRequestHandleForUserInfo.cancel();
    }
}
