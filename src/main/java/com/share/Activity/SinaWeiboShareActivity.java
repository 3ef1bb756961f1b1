/*
 * Runs a share to Sina Weibo from a screen with no layout of its own. onCreate reads the share
 * model and starts OAuth through the SimpleSinaOauth singleton, and onActivityResult feeds the
 * authorization result back to it. A granted token leads to sendWeibo, which picks the API call
 * according to the image the model carries and posts it. Every outcome, whether failure, cancel or
 * a posting result, closes the activity.
 */
package com.share.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import cn.belriria.core.sybelia.error_bean.SimpleIllegalArgumentException;
import cn.belriria.share.sina_weibo.SimpleSinaOauth;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.AsyncWeiboRunner;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.net.WeiboParameters;
import com.share.Private.ShareModel;

/**
 * 分享到新浪微博: 先授权 (已授权的直接通过), 再把分享内容 (文本 + 链接 + 图片) 发成一条微博, 完成后关闭.
 */
public class SinaWeiboShareActivity extends Activity {

    private enum IntentExtraKeyEnum {
        ShareModel
    }

    /**
     * Read in onCreate and used later in sendWeibo, which runs only after a token arrives.
     */
    private ShareModel shareModel;

    /**
     * The model goes into the extras as a Parcelable, and onCreate reads it back under the same
     * key.
     */
    public static Intent newActivityIntent(Context context, ShareModel shareModel) throws Exception {
        if (context == null || shareModel == null) {
            throw new SimpleIllegalArgumentException("入参 context/shareModel 为空.");
        }
        Intent intent = new Intent(context, SinaWeiboShareActivity.class);
        intent.putExtra(IntentExtraKeyEnum.ShareModel.name(), shareModel);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only intents built by newActivityIntent are known to carry this extra.
        shareModel = getIntent().getParcelableExtra(IntentExtraKeyEnum.ShareModel.name());

        SimpleSinaOauth.getInstance.oauth(this, new SimpleSinaOauth.SinaOauthAsyncResponseListener() {
            @Override
            public void onBegin() {
            }

            @Override
            public void onSuccess(Oauth2AccessToken oauth2AccessToken) {
                sendWeibo(oauth2AccessToken);
            }

            @Override
            public void onFailure(String failureHint) {
                // A failed authorization shows the reason and closes without posting.
                Toast.makeText(SinaWeiboShareActivity.this, failureHint, Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onCancel() {
                // A cancelled authorization closes without any message.
                finish();
            }

            @Override
            public void onEnd() {
            }
        });
    }

    private void sendWeibo(Oauth2AccessToken oauth2AccessToken) {
        WeiboParameters params = new WeiboParameters(SimpleSinaOauth.getInstance.getAppKey());
        // The token travels as a request parameter on every one of the three calls.
        params.put("access_token", oauth2AccessToken.getToken());
        // The status is the text, a space, then the link, with missing parts as empty strings. For
        // example, text "Hi" and no link give "Hi " with a trailing space.
        params.put("status", (TextUtils.isEmpty(shareModel.getText()) ? "" : shareModel.getText()) + " " + (TextUtils.isEmpty(shareModel.getTargetUrl()) ? "" : shareModel.getTargetUrl()));
        String requestUrl;
        // A bitmap wins over an image URL; with neither, a text-only status is posted.
        if (shareModel.getImageBitmap() != null) {
            params.put("pic", shareModel.getImageBitmap());
            requestUrl = "https://api.weibo.com/2/statuses/upload.json";
        } else if (!TextUtils.isEmpty(shareModel.getImageUrl())) {
            params.put("url", shareModel.getImageUrl());
            requestUrl = "https://api.weibo.com/2/statuses/upload_url_text.json";
        } else {
            requestUrl = "https://api.weibo.com/2/statuses/update.json";
        }
        // Sent as an asynchronous POST. Both callbacks close the activity, so nothing else waits
        // for the result.
        new AsyncWeiboRunner(this).requestAsync(requestUrl, params, "POST", new RequestListener() {
            @Override
            public void onComplete(String response) {
                Toast.makeText(SinaWeiboShareActivity.this, "分享成功", Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onWeiboException(WeiboException e) {
                // The failure toast appends the exception message to the fixed prefix.
                Toast.makeText(SinaWeiboShareActivity.this, "分享失败, " + e.getMessage(), Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is passed on to the OAuth helper, whatever its request code.
        SimpleSinaOauth.getInstance.onActivityResult(requestCode, resultCode, data);
    }
}
