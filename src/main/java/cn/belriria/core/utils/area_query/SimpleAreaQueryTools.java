/*
 * Enum singleton that stores the Application and the database root directory given to init.
 */
package cn.belriria.core.utils.area_query;

import android.app.Application;

/**
 * 行政区域数据查询工具, 区域数据库放在 dbRootPath 目录下.
 */
public enum SimpleAreaQueryTools {

    getInstance;

    private Application application;
    private String dbRootPath;

    public void init(Application application, String dbRootPath) {
        this.application = application;
        this.dbRootPath = dbRootPath;
    }
}
