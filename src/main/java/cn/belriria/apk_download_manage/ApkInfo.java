/*
 * Describes one downloadable APK: display name, icon, size, URL, description, saved file name and
 * creation time. equals and hashCode compare every field except createTime. getId hashes
 * toString(), which does include createTime, so two equal infos with different times get different
 * ids and so different download directories. isValid tells whether the fields a download needs are
 * present.
 */
package cn.belriria.apk_download_manage;

import android.text.TextUtils;

import cn.belriria.core.utils.SimpleMD5Tools;

import java.io.Serializable;
import java.util.Date;

/**
 * Utility/Feature:下载的AppInfo相关信息
 */
public class ApkInfo implements Serializable {
    private String name; //软件名称
    private String icon; //显示软件icon
    private long apkSize; //apk安装文件大小(以字节为单位)
    private String apkUrl; //不能为空, apk文件的下载url

    private String description; //软件介绍信息
    private String apkName; //不能为空, 文件下载存储的时候的文件名

    private long createTime; //创建时间

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public long getApkSize() {
        return apkSize;
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public String getDescription() {
        return description;
    }

    public String getApkName() {
        return apkName;
    }

    public void setCreateTime(Date createTime) {
        // Stored as epoch milliseconds; a null Date throws NullPointerException here.
        this.createTime = createTime.getTime();
    }

    public Date getCreateTime() {
        // Builds a new Date each call, so changing the returned value does not change the stored
        // time.
        return new Date(createTime);
    }

    @Override
    public String toString() {
        return "ApkInfo{" +
                "name='" + name + '\'' +
                ", icon='" + icon + '\'' +
                ", apkSize=" + apkSize +
                ", apkUrl='" + apkUrl + '\'' +
                ", description='" + description + '\'' +
                ", apkName='" + apkName + '\'' +
                ", createTime=" + createTime +
                '}';
    }

    /**
     * createTime is deliberately left out, so infos that differ only in creation time are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ApkInfo apkInfo = (ApkInfo) o;

        if (apkSize != apkInfo.apkSize) return false;
        if (apkName != null ? !apkName.equals(apkInfo.apkName) : apkInfo.apkName != null)
            return false;
        if (apkUrl != null ? !apkUrl.equals(apkInfo.apkUrl) : apkInfo.apkUrl != null)
            return false;
        if (description != null ? !description.equals(apkInfo.description) : apkInfo.description != null)
            return false;
        if (icon != null ? !icon.equals(apkInfo.icon) : apkInfo.icon != null)
            return false;
        if (name != null ? !name.equals(apkInfo.name) : apkInfo.name != null)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (icon != null ? icon.hashCode() : 0);
        // Folds the 64-bit size into an int by XOR-ing its high and low halves.
        result = 31 * result + (int) (apkSize ^ (apkSize >>> 32));
        result = 31 * result + (apkUrl != null ? apkUrl.hashCode() : 0);
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + (apkName != null ? apkName.hashCode() : 0);
        return result;
    }

    /**
     * Any change to any field, createTime included, changes the id and so the directory
     * ApkDownloadTask saves into.
     */
    public String getId() {
        return SimpleMD5Tools.getMd5(toString());
    }

    public boolean isValid()
    {
        // Name, URL and file name must be non-empty and the size positive; icon, description and
        // createTime are optional.
        return !TextUtils.isEmpty(name) && !TextUtils.isEmpty(apkUrl) && !TextUtils.isEmpty(apkName) && apkSize > 0;
    }
}
