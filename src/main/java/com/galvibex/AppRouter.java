/*
 * Entry points of the app's navigation. Each static method returns a new postcard for one screen,
 * so every call chain starts fresh and no state is shared between routes.
 */
package com.galvibex;

import com.galvibex.postcard.BrowserPostcard;
import com.galvibex.postcard.PlayNetVideoRouterPostcard;
import com.galvibex.postcard.UserHomepagePostcard;

/**
 * 应用路由: each goto... hands out the postcard of one screen; its with... methods set the
 * arguments and navigation(Context) opens it.
 */
public final class AppRouter {

    private AppRouter() {
        // Throwing here also stops reflective construction, so the class never has an instance.
        throw new AssertionError("这个是一个工具类, 不能创建实例对象.");
    }

    public static BrowserPostcard gotoBrowserActivity() {
        return new BrowserPostcard();
    }

    public static PlayNetVideoRouterPostcard gotoPlayNetVideo() {
        return new PlayNetVideoRouterPostcard();
    }

    public static UserHomepagePostcard gotoUserHomepage() {
        return new UserHomepagePostcard();
    }
}
