/*
 * Names the object to collect or uncollect, its kind and the operation. All three are fixed at
 * construction and are not checked here.
 */
package core_lib.domainbean_model.Collect;

import core_lib.global_data_cache.GlobalConstant;

/**
 * 收藏/取消收藏.
 */
public final class CollectNetRequestBean {

    /**
     * The object's id, which is meaningful only together with objectType.
     */
    private final String objectId;
    private final GlobalConstant.CollectTargetTypeEnum objectType;
    /**
     * Selects whether the request collects or uncollects the object.
     */
    private final GlobalConstant.OperationTypeEnum operationType;

    public CollectNetRequestBean(String objectId, GlobalConstant.CollectTargetTypeEnum objectType, GlobalConstant.OperationTypeEnum operationType) {
        this.objectId = objectId;
        this.objectType = objectType;
        this.operationType = operationType;
    }

    public String getObjectId() {
        return objectId;
    }

    public GlobalConstant.CollectTargetTypeEnum getObjectType() {
        return objectType;
    }

    public GlobalConstant.OperationTypeEnum getOperationType() {
        return operationType;
    }

    @Override
    public String toString() {
        return "CollectNetRequestBean{" +
                "objectId='" + objectId + '\'' +
                ", objectType=" + objectType +
                ", operationType=" + operationType +
                '}';
    }
}
