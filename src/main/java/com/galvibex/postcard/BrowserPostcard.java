/*
 * Builds the navigation to BrowserActivity, storing the title and url under the activity's own
 * extra keys.
 */
package com.galvibex.postcard;

import com.belriria.hzt.BrowserActivity;

import core_lib.app_router.RouterPostcard;

/**
 * 应用路由明信片 = 应用路由卡片
 */
public class BrowserPostcard extends RouterPostcard {

    public BrowserPostcard() {
        super(BrowserActivity.class);
    }

    public BrowserPostcard withTitle(String title) {
        // Returns this, so the calls chain up to navigation.
        withString(BrowserActivity.IntentExtraKeyEnum.Title.name(), title);
        return this;
    }

    public BrowserPostcard withUrl(String url) {
        withString(BrowserActivity.IntentExtraKeyEnum.Url.name(), url);
        return this;
    }
}
