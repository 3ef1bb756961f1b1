/*
 * A route card that targets the push settings activity and adds no extras.
 */
package com.galvibex.postcard;

import com.belriria.hzt.PushSettingActivity;

import core_lib.app_router.RouterPostcard;

/**
 * 应用路由明信片 = 应用路由卡片
 */
public class PushSettingPostcard extends RouterPostcard {

    public PushSettingPostcard() {
        super(PushSettingActivity.class);
    }
}
