/*
 * Holds one tail-ball entry from the list response, plus a status and a selection flag that
 * callers set after parsing. Equality and hashing use only the id, so entries with the same id
 * match in sets and lists even when their other fields differ.
 */
package core_lib.domainbean_model.XiaoWeiBaList;

import core_lib.global_data_cache.GlobalConstant;

import java.util.ArrayList;
import java.util.List;

/**
 * 尾巴球信息实体bean类<br>
 *
 */
public final class XiaoWeiBaInfo {
    /** 尾巴球id */
    private String _id = "";

    /** 尾巴球封面图片url */
    private String coverImageUrl = "";

    /** 尾巴球描述内容 */
    private String content = "";

    /** 尾巴球状态 */
    private GlobalConstant.UserBgStatusEnum status;

    /** 尾巴球 条件 icon列表 */
    private List<String> conditionIconList = new ArrayList<String>();

    public String getXiaoWeiBaId() {
        return _id;
    }

    public String getCoverImageUrl() {
        return coverImageUrl;
    }

    public String getContent() {
        return content;
    }

    public void setStatus(GlobalConstant.UserBgStatusEnum status) {
        this.status = status;
    }

    public GlobalConstant.UserBgStatusEnum getStatus() {
        return status;
    }

    /**
     * Returns the field itself, not a copy, so a caller's changes to the list alter this object.
     */
    public List<String> getConditionIconList() {
        return conditionIconList;
    }

    @Override
    public String toString() {
        return "XiaoWeiBaInfo{" +
                "_id='" + _id + '\'' +
                ", coverImageUrl='" + coverImageUrl + '\'' +
                ", content='" + content + '\'' +
                ", status=" + status +
                ", conditionIconList=" + conditionIconList +
                ", isSelected=" + isSelected +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        XiaoWeiBaInfo that = (XiaoWeiBaInfo) o;

        // Equal when both ids are null, or both are non-null and equal; status, content and
        // isSelected are ignored.
        return !(_id != null ? !_id.equals(that._id) : that._id != null);

    }

    @Override
    public int hashCode() {
        return _id != null ? _id.hashCode() : 0;
    }

    /**
     * Left out of equals and hashCode, so toggling selection does not move the entry within
     * hash-based collections.
     */
    private boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
