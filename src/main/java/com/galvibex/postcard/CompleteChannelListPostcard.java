/*
 * A route card that only targets the community all-channel list activity and adds no extras.
 */
package com.galvibex.postcard;

import com.lorrenex.activity.CommunityAllChannelListActivity;

import core_lib.app_router.RouterPostcard;

/**
 * 应用路由明信片 = 应用路由卡片
 */
public class CompleteChannelListPostcard extends RouterPostcard {

    public CompleteChannelListPostcard() {
        super(CommunityAllChannelListActivity.class);
    }
}
