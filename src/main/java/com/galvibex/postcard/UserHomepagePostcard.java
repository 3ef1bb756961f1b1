/*
 * A route card for a user's home page whose destination depends on the user id. withUserId must be
 * called before navigating, because the constructor sets no destination. The id is stored as an
 * extra under the enum constant's name and read back through getArguments.
 */
package com.galvibex.postcard;

import android.content.Intent;

import cn.belriria.core_module.domainbean_model.SendLog.SendLogNetRequestBean;

import com.belriria.hzt.StarHomePageActivity;
import com.belriria.hzt.UserHomePageActivity;

import core_lib.app_router.RouterPostcard;
import core_lib.global_data_cache.GlobalConstant;
import core_lib.toolutils.ToolsForThisProject;

/**
 * 应用路由明信片 = 应用路由卡片
 */
public class UserHomepagePostcard extends RouterPostcard {

    public UserHomepagePostcard() {
        super(null);
    }

    public UserHomepagePostcard withUserId(String userId) {
        // 判断是否去哪个首页。
        if ("56f0b5af825275606fe391e1".equals(userId)) {
            // 横跳星球首页。
            setDestination(StarHomePageActivity.class);

            // 送日志。
            SendLogNetRequestBean logBean = new SendLogNetRequestBean(GlobalConstant.LogEnum.GotoStarHomePageFromIcon.getEvent(), "");
            withLog(logBean);
        } else {
            // 默认首页。
            setDestination(UserHomePageActivity.class);
        }

        // The id is stored for both destinations, so either page can read it through getArguments.
        withString(IntentExtraKeyEnum.UserId.name(), userId);
        return this;
    }

    public static Arguments getArguments(Intent intent) {
        if (intent == null) {
            // With a null intent, the returned Arguments keeps userId as null rather than an empty
            // string.
            return new Arguments();
        }

        Arguments arguments = new Arguments();
        arguments.userId = ToolsForThisProject.getStringExtraFromIntentNotNull(intent, IntentExtraKeyEnum.UserId.name());
        return arguments;
    }

    private enum IntentExtraKeyEnum {
        UserId
    }

    public static class Arguments {
        private String userId;

        public String getUserId() {
            return userId;
        }
    }
}
