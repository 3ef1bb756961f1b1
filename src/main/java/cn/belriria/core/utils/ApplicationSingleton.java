/*
 * An enum singleton that holds the Application for code without a Context; getApplication returns
 * null until init has run.
 */
package cn.belriria.core.utils;

import android.app.Application;

/**
 * 保存 Application 对象, 供没有 Context 的地方使用. App 启动时最先 init.
 */
public enum ApplicationSingleton {
    getInstance;

    private Application application;

    public void init(Application application) {
        this.application = application;
    }

    public Application getApplication() {
        return application;
    }
}
