/*
 * Keeps one app-wide theme. A downloaded zip is unpacked into a cache directory, its
 * theme_config.json is parsed into BelriRiaThemeConfig, and getColor and getDrawable serve colors
 * and density-specific PNGs from it, falling back to app resources otherwise. init must run first:
 * it either unpacks a pending theme.zip on a background AsyncTask and then loads the config, or
 * loads the config straight away; in both cases it then asks the server for the latest version. A
 * newer package is downloaded to theme.tmp, renamed to theme.zip, and only unpacked by a later
 * init. The shared state is isHasThemeInLocal and themeConfig, both set by loadLocalTheme.
 */
package cn.belriria.thememanage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import cn.belriria.core.sybelia.domain_net_layer.SimpleNetworkEngine;
import cn.belriria.core.sybelia.domain_net_layer.domainbean.IRespondBeanAsyncResponseListener;
import cn.belriria.core.sybelia.domain_net_layer.domainbean.NetRequestResultEnum;
import cn.belriria.core.sybelia.domain_net_layer.file.IFileAsyncHttpResponseListenerOnProgressDoInBackground;
import cn.belriria.core.sybelia.error_bean.ErrorBean;
import cn.belriria.core.sybelia.net_layer.INetRequestHandle;
import cn.belriria.core.sybelia.net_layer.NetRequestHandleNilObject;
import cn.belriria.core.utils.DebugLog;
import cn.belriria.core.utils.SimpleFileTools;
import cn.belriria.core.utils.SimpleMD5Tools;
import cn.belriria.core.utils.SimpleZipTools;
import cn.belriria.thememanage.domainbean_model.Theme.ThemeNetRequestBean;
import cn.belriria.thememanage.domainbean_model.Theme.ThemeNetRespondBean;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileReader;
import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

/**
 *
 * Theme 管理类
 */
public enum  BelriRiaThemeManage {

    /**
     * The single enum constant makes this a singleton, so every field below lives for the whole
     * process and is shared by all callers.
     */
    getInstance;

    /**
     * Log TAG;
     */
    private final String TAG = getClass().getSimpleName();

    /**
     * Theme 功能是否开启
     */
    private boolean enable = true;


    /**
     * Theme 图片缓存
     */
    private final Map<String, SoftReference<Drawable>> imageCache = new HashMap<>();

    /**
     * 当前上下文.
     */
    private Context context;

    /**
     * theme 缓存根目录地址
     */
    private String themeCacheRootPath;

    /**
     * 网络请求Engine
     */
    private SimpleNetworkEngine networkEngine;

    /**
     * 请求最新主包的Url
     */
    private String requestThemeLatestVersionUrl;

    /**
     * 当前本地是否有可用 themes
     */
    private volatile boolean isHasThemeInLocal = false;

    /**
     * 请求主题版本号的网络请求
     */
    private INetRequestHandle netRequestHandleForThemeVersion = new NetRequestHandleNilObject();

    /**
     * 当前使用的 BelriRiaThemeConfig 的配置Model数据类对象
     */
    private BelriRiaThemeConfig themeConfig;

    /**
     * 设置是否启用该库提供的功能, 如果值为 false, getColor 和 getDrawable 只返回 app 默认资源.
     * @param enable
     */
    public void setEnable(boolean enable) {
        // Checked on every getColor and getDrawable call, so a change applies at once; the loaded
        // theme stays in memory and is used again when the flag is set back to true.
        this.enable = enable;
    }

    /**
     * 返回请求最新主题包信息的url
     * @return
     */
    public String getRequestThemeLatestVersionUrl() {
        return requestThemeLatestVersionUrl;
    }

    /**
     * 获取本地主题的文件夹
     * @return
     */
    private File getThemePath() {
        // Everything lives under themeCacheRootPath: the unpacked theme folder, the pending
        // theme.zip and the in-progress theme.tmp.
        return new File(themeCacheRootPath + "/theme");
    }

    /**
     * 获取本地的theme.zip 文件
     * @return
     */
    private File getThemeZIPFile() {
        return new File(themeCacheRootPath + "/theme.zip");
    }

    /**
     * 获取本地主题下载的临时文件
     * @return
     */
    private File getThemeZIPTmpFile() {
        return new File(themeCacheRootPath + "/theme.tmp");
    }

    /**
     * 获取主题的 config 文件, 也就是 theme_config.json 的文件引用
     * @return
     */
    private File getThemeConfigFile() {
        return new File(getThemePath() + "/theme_config.json");
    }

    /**
     * 初始化皮肤, 在初始化流程中, 其他方法调用无效.
     * @param context context
     * @param themeCacheRootPath 主题分包下载根目录地址
     * @param networkEngine {@link SimpleNetworkEngine} 网络请求接口
     * @param requestThemeLatestVersionUrl 网络请求最新主题包信息的url
     * @throws NullPointerException 当入参对象为 null (或 url 为空) 的时候, 就会抛出空指针异常.
     * @throws IllegalStateException 创建 theme 缓存根目录失败
     */
    public void init(Context context,
                     String themeCacheRootPath,
                     SimpleNetworkEngine networkEngine,
                     String requestThemeLatestVersionUrl)
            throws NullPointerException, IllegalStateException {

        // Validation runs before any field is assigned, so a rejected call leaves earlier state
        // unchanged; only the url is checked for emptiness, and an empty root path passes.
        if ( (context == null)
                || (themeCacheRootPath == null)
                || (networkEngine == null)
                || (TextUtils.isEmpty(requestThemeLatestVersionUrl)) ) {
            throw new NullPointerException("入参 context | themeCacheRootPath | networkEngine | requestThemeLatestVersionUrl 不能为空.");
        }

        this.context = context;
        this.themeCacheRootPath = themeCacheRootPath;
        this.networkEngine = networkEngine;
        this.requestThemeLatestVersionUrl = requestThemeLatestVersionUrl;

        File themeCacheRootPathFile = new File(themeCacheRootPath);

        // mkdir creates only the last path segment, so the parent of the root directory must
        // already exist.
        if ( (!themeCacheRootPathFile.exists())
                && (!themeCacheRootPathFile.mkdir()) ) {
            throw new IllegalStateException("创建App Theme 缓存根目录失败.");
        }

        File theme = getThemeZIPFile();

        // theme.zip only appears after a completed download, through the rename in
        // downloadThemeZip, so its presence means a full package from an earlier run is waiting to
        // be unpacked.
        if (theme.exists()) {

            DebugLog.e(TAG, "本地有 theme.zip 开始解压"
                    + ", zip 位置 = " + theme.getAbsolutePath());

            UnzipThemeZipAsyncTask unzipThemeZipAsyncTask = new UnzipThemeZipAsyncTask();
            // execute returns at once; until onPostExecute loads the config, isHasThemeInLocal
            // keeps its earlier value (false on a first init), so the getters return app defaults.
            unzipThemeZipAsyncTask.execute();

        } else {

            //加载本地主题
            loadLocalTheme();

            //再进行联网请求.
            requestThemeLatestVersion();
        }
    }

    /**
     * 获取换肤的颜色
     * @param key 换肤配置文件中的关键字
     * @param defaultColorResID 如果无法从换肤包中获取到颜色信息，
     *                          则从 app 的colors.xml 文件中获取的默认颜色对应的 id
     * @return int 颜色值
     */
    public int getColor(String key, int defaultColorResID) {

        // Example: if the theme body maps "title_bg" to "#FF0000", Color.parseColor yields
        // 0xFFFF0000; a missing or empty value falls through to the app color.
        if (enable) {

            if (isHasThemeInLocal) {
                String colorValue = themeConfig.getThemeBody().get(key);

                if (!TextUtils.isEmpty(colorValue)) {
                    return Color.parseColor(colorValue);
                }
            }
        }

        return ContextCompat.getColor(context, defaultColorResID);
    }

    /**
     * 获取换肤的图片
     * @param imageName 配置文件中对应 图片的 关键字
     * @param defaultDrawableResID 如果无法从换肤包中获取到关键字对应的图片,
     *                             则返回app默认的图片对应 id
     * @return 图片对象 {@link Drawable}
     */
    public Drawable getDrawable(String imageName, int defaultDrawableResID) {

        Drawable drawable;

        if (enable) {

            if (isHasThemeInLocal) {

                // Only .png files are looked up; for example, imageName "ic_back" on a 320 dpi
                // screen becomes <root>/theme/drawable-xhdpi/ic_back.png.
                String imageFilePath = getResFolderPathByScreenDensity() + "/" + imageName + ".png";

                // The key is the MD5 of the full path, so the same image name in two density
                // folders is cached under two separate keys.
                String imageKey = SimpleMD5Tools.getMd5(imageFilePath);

                // 缓存的软引用可能已被回收, 此时重新解码图片
                drawable = imageCache.containsKey(imageKey) ? imageCache.get(imageKey).get() : null;
                if (drawable != null) {
                    return drawable;
                } else {
                    // decodeFile returns null for a missing or undecodable file, and the method
                    // then falls back to the app drawable.
                    Bitmap bitmap = BitmapFactory.decodeFile(imageFilePath);
                    if (bitmap != null) {
                        drawable = new BitmapDrawable(context.getResources(), bitmap);
                        if (drawable != null) {
                            imageCache.put(imageKey, new SoftReference<Drawable>(drawable));
                            return drawable;
                        }
                    }
                }

            }
        }

        drawable =  ContextCompat.getDrawable(context, defaultDrawableResID);

        return drawable;
    }

    /**
     * 根据屏幕的分辨率获取主题图片文件夹路径, 结果为以下目录中的一个:
     *              drawable-xhdpi
     *              drawable-xxhdpi
     *
     * @return
     */
    private String getResFolderPathByScreenDensity() {

        // Worked cases: 240 dpi maps to HDPI and is raised to xhdpi; 640 dpi maps to XXHDPI; 400
        // dpi has no exact bucket, so valueOfScreenDensity returns null and the xxhdpi folder is
        // used.
        final int densityDPI = context.getResources().getDisplayMetrics().densityDpi;

        DebugLog.e(TAG, "densityDPI = " + densityDPI);

        ScreenDensityEnum screenDensityEnum = ScreenDensityEnum.valueOfScreenDensity(densityDPI);

        if (screenDensityEnum != null) {

            // Theme packages are only looked up in two folders, so lower buckets are raised to
            // xhdpi and higher ones are capped at xxhdpi.
            if (screenDensityEnum.getScreenDensity() <= ScreenDensityEnum.DRAWABLE_XHDPI.getScreenDensity()) {
                screenDensityEnum = ScreenDensityEnum.DRAWABLE_XHDPI;
            } else if (screenDensityEnum.getScreenDensity() >= ScreenDensityEnum.DRAWABLE_XXHDPI.getScreenDensity()) {
                screenDensityEnum = ScreenDensityEnum.DRAWABLE_XXHDPI;
            }

            File dirPath = new File(getThemePath() + "/" + screenDensityEnum.getFolderName());

            // If the theme has no folder for the chosen density, the xxhdpi folder is used,
            // whether or not that folder exists.
            if (dirPath.exists()) {
                return getThemePath() + "/" + screenDensityEnum.getFolderName();
            }
        }

        return getThemePath() + "/" + ScreenDensityEnum.DRAWABLE_XXHDPI.getFolderName();

    }

    /**
     * 调用服务器接口请求最新版本的主题包
     */
    private void requestThemeLatestVersion() {

        // The handle starts as a NetRequestHandleNilObject so the first call has something to
        // check. It is then replaced by the live request's handle, which keeps a second version
        // check from starting while one is still running.
        if (netRequestHandleForThemeVersion.isIdle()) {
            //如果当前没有正在进行的请求，则..
            netRequestHandleForThemeVersion =
                    networkEngine.requestDomainBean(new ThemeNetRequestBean()
                            , new IRespondBeanAsyncResponseListener<ThemeNetRespondBean>() {

                        @Override
                        public void onBegin() {
                            DebugLog.e(TAG, "联网检查最新的主题包 --> begin");
                        }

                        @Override
                        public void onEnd() {

                        }

                        @Override
                        public void onFailure(ErrorBean errorBean) {
                            DebugLog.e(TAG, "查询最新的主题包信息失败, 原因 = " + errorBean.getMsg());
                        }

                        @Override
                        public void onSuccess(ThemeNetRespondBean themeNetRespondBean) {
                            DebugLog.e(TAG, "最新主题包信息 = " + themeNetRespondBean.toString());
                        }

                        @Override
                        public void onEnd(NetRequestResultEnum netRequestResultEnum, ThemeNetRespondBean themeNetRespondBean, ErrorBean errorBean) {

                            DebugLog.e(TAG, "联网检查最新的主题包 --> end");

                            // Only a successful response whose version differs from the local one
                            // starts a download; failures are logged and not retried here.
                            if (netRequestResultEnum == NetRequestResultEnum.SUCCESS) {
                                if (isHasNewThemeNeedDownload(themeNetRespondBean)) {
                                    downloadThemeZip(themeNetRespondBean.getThemeDownloadUrl());
                                }
                            }
                        }
                    });
        }

    }

    /**
     * 下载皮肤文件
     * @param themeZipUrl
     */
    private void downloadThemeZip(String themeZipUrl) {

        // Both old files are removed first, so a stale package or a partial earlier download
        // cannot be mixed with the new one.
        getThemeZIPFile().delete();
        getThemeZIPTmpFile().delete();

        networkEngine.requestFileDownlaod(themeZipUrl
                , getThemeZIPTmpFile()
                , new IFileAsyncHttpResponseListenerOnProgressDoInBackground() {
                    @Override
                    public void onProgressDoInBackground(long bytesWritten, long totalSize) {
                        DebugLog.e(TAG, "皮肤包下载进度 : totalSize = " + totalSize + ", bytesWritten = " + bytesWritten);
                    }

                    @Override
                    public void onBegin() {
                        DebugLog.e(TAG, ">>>>>>>>>>>>>>>>>          开始下载皮肤包");
                    }

                    @Override
                    public void onSuccess(File response, String responseBody) {
                        DebugLog.e(TAG, "<<<<<<<<<<<<<<<<<          皮肤包, 下载成功");

                        // Writing to theme.tmp and renaming only on success means init never
                        // unpacks a half-written theme.zip.
                        getThemeZIPTmpFile().renameTo(getThemeZIPFile());
                    }

                    @Override
                    public void onFailure(ErrorBean errorBean) {
                        DebugLog.e(TAG, "<<<<<<<<<<<<<<<<<          皮肤包, 下载失败, error = " + errorBean.getMsg());
                    }

                    @Override
                    public void onEnd() {

                    }
                });
    }

    /**
     * 是否有最新的主题包

     * @param themeNetRespondBean
     * @return 最新的主题包信息 的返回是否需要下载.
     */
    private boolean isHasNewThemeNeedDownload(ThemeNetRespondBean themeNetRespondBean) {

        //如果服务器没有返回任何主题，则删除本地主题配置文件
        if (themeNetRespondBean.isHasTheme() == false) {
            // Removing the config means the next loadLocalTheme finds no theme and clears the
            // cache; the theme already loaded in memory stays in use for the rest of this session.
            getThemeConfigFile().delete();
            return false;
        }

        //如果服务器返回了有效的主题，并且和本地的主题是一样的版本，则无需下载.
        if (isHasThemeInLocal) {

            // Versions are compared as plain strings, so any difference, even an older version
            // number, triggers a download; with no local theme the method always returns true.
            if (themeConfig.getThemeVersion().equals(themeNetRespondBean.getThemeVersion())) {
                return false;
            }
        }

        return true;
    }

    /**
     * 加载本地 themes
     */
    private void loadLocalTheme() {

        File config = getThemeConfigFile();

        if (config.exists()) {

            DebugLog.e(TAG, "本地有 theme_config.json ," + " 开始生成 BelriRiaThemeConfig 模型.");

            // try-with-resources closes the reader on both paths, and any parse or validation
            // exception leaves isHasThemeInLocal false.
            try (FileReader reader = new FileReader(config.getPath())) {
                Gson gson = new Gson();
                themeConfig = gson.fromJson(reader, BelriRiaThemeConfig.class);
                //校验主题是否有效
                isHasThemeInLocal = themeConfig.isValid();
                DebugLog.e(TAG, "生成 BelriRiaThemeConfig 成功, themeConfig = " + themeConfig.toString());
            } catch (Exception e) {
                DebugLog.e(TAG, "生成 BelriRiaThemeConfig 失败, 原因 = " + e.getLocalizedMessage());
                isHasThemeInLocal = false;
                e.printStackTrace();
            }
        }

        if (!isHasThemeInLocal) {
            // When no valid theme was loaded, SimpleFileTools.deleteFolder is called on the cache
            // root, so leftover files from a broken or withdrawn theme do not remain.
            SimpleFileTools.deleteFolder(themeCacheRootPath, false);
        }
    }

    /**
     * 在后台线程解压主题包 zip
     */
    private class UnzipThemeZipAsyncTask extends AsyncTask<Void, Void, Boolean> {
        @Override
        protected Boolean doInBackground(Void... params) {

            // This check guards against the zip having disappeared between init and the background
            // run.
            if (!getThemeZIPFile().exists()) {
                DebugLog.e(TAG, "UnzipThemeZipAsyncTask --> doInBackground"
                        + " --> theme.zip 不存在.");
                return false;
            }

            try {
                // The zip is unpacked into the cache root itself, and the config is then read from
                // theme/theme_config.json beneath it.
                SimpleZipTools.unzip(getThemeZIPFile().getPath(), themeCacheRootPath);
                DebugLog.e(TAG, "UnzipThemeZipAsyncTask --> doInBackground"
                        + " --> 解压 theme.zip 成功.");
                return true;
            } catch (Exception e) {
                DebugLog.e(TAG, "UnzipThemeZipAsyncTask --> doInBackground"
                        + " --> 解压 theme.zip 失败"
                        + ", 原因 = " + e.getLocalizedMessage());
                return false;
            }

        }

        @Override
        protected void onPostExecute(Boolean isUnzipThemeSuccess) {
            // The zip is deleted whether unpacking succeeded or not, so a broken package is not
            // unpacked again at the next init.
            getThemeZIPFile().delete();

            // On failure loadLocalTheme is skipped, so isHasThemeInLocal stays as it was and the
            // getters keep returning app defaults.
            if (isUnzipThemeSuccess) {
                //解压成功了.
                loadLocalTheme();
            }

            //再进行联网请求.
            requestThemeLatestVersion();
        }
    }

    /**
     * 屏幕密度对象
     */
    private enum ScreenDensityEnum {

        /**
         * Each constant pairs a dpi value with the resource folder name looked up inside the theme
         * directory.
         */
        DRAWABLE_LDPI(120, "drawable-ldpi"),
        DRAWABLE_MDPI(160, "drawable-mdpi"),
        DRAWABLE_HDPI(240, "drawable-hdpi"),
        DRAWABLE_XHDPI(320, "drawable-xhdpi"),
        DRAWABLE_XXHDPI(480, "drawable-xxhdpi");

        private final int screenDensity;
        private final String folderName;

        ScreenDensityEnum(int screenDensity, String folderName) {
            this.screenDensity = screenDensity;
            this.folderName = folderName;
        }

        public String getFolderName() {
            return folderName;
        }

        public int getScreenDensity() {
            return screenDensity;
        }

        /**
         * An exact dpi match wins; anything above 480 clamps to XXHDPI and anything below 120
         * clamps to LDPI. Values that fall between buckets, such as 213 or 400, return null, and
         * callers must handle that.
         */
        public static ScreenDensityEnum valueOfScreenDensity(int screenDensity) {

            ScreenDensityEnum[] sdes = ScreenDensityEnum.values();

            for (ScreenDensityEnum sde : sdes) {

                if (sde.getScreenDensity() == screenDensity) {
                    return sde;
                }

            }

            if (screenDensity > DRAWABLE_XXHDPI.screenDensity) {
                return DRAWABLE_XXHDPI;
            }

            if (screenDensity < DRAWABLE_LDPI.screenDensity) {
                return DRAWABLE_LDPI;
            }
            return null;
        }

    }
}
