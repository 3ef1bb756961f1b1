/*
 * A route card for the net video player. The sender calls withUrl to put the URL extra, and the
 * player reads it back with getArguments; both use the enum constant's name as the key.
 */
package com.galvibex.postcard;

import android.content.Intent;

import com.belriria.hzt.PlayNetVideoActivity;

import core_lib.app_router.RouterPostcard;
import core_lib.toolutils.ToolsForThisProject;

/**
 * 应用路由明信片 = 应用路由卡片
 */
public class PlayNetVideoRouterPostcard extends RouterPostcard {

    public PlayNetVideoRouterPostcard() {
        super(PlayNetVideoActivity.class);
    }

    public PlayNetVideoRouterPostcard withUrl(String url) {
        // The key is the constant's name, "VideoUrl", so the sender and getArguments always agree
        // on it.
        withString(IntentExtraKeyEnum.VideoUrl.name(), url);
        return this;
    }

    public static Arguments getArguments(Intent intent) {
        if (intent == null) {
            // A null intent yields default Arguments, whose URL is the empty string.
            return new Arguments();
        }

        Arguments arguments = new Arguments();
        arguments.videoUrl = ToolsForThisProject.getStringExtraFromIntentNotNull(intent, IntentExtraKeyEnum.VideoUrl.name());
        return arguments;
    }

    private enum IntentExtraKeyEnum {
        VideoUrl
    }

    public static class Arguments {
        private String videoUrl = "";

        public String getVideoUrl() {
            return videoUrl;
        }
    }
}
