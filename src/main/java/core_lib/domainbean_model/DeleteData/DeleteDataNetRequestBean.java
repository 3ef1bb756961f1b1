/*
 * Immutable request that names what to delete by a kind enum plus an object id.
 */
package core_lib.domainbean_model.DeleteData;

import core_lib.global_data_cache.GlobalConstant;

/**
 * 删除帖子或评论.
 */
public final class DeleteDataNetRequestBean {

    /**
     * The kind of object to delete. It is sent as its numeric code, and null makes the parse step
     * throw.
     */
    private final GlobalConstant.DeleteDataTypeEnum type;
    /**
     * Id of the post or comment. A null or empty id is rejected at parse time.
     */
    private final String deleteObjectId;

    public DeleteDataNetRequestBean(GlobalConstant.DeleteDataTypeEnum type, String deleteObjectId) {
        this.type = type;
        this.deleteObjectId = deleteObjectId;
    }

    public GlobalConstant.DeleteDataTypeEnum getType() {
        return type;
    }

    public String getDeleteObjectId() {
        return deleteObjectId;
    }

    @Override
    public String toString() {
        return "DeleteDataNetRequestBean{" +
                "type=" + type +
                ", deleteObjectId='" + deleteObjectId + '\'' +
                '}';
    }
}
