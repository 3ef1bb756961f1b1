/*
 * Holds one upvote request: the id of the target, the kind of target and the operation. All three
 * are fixed at construction and read back through the getters. The parser class in this package
 * reads them and rejects the request if any one is empty or null.
 */
package core_lib.domainbean_model.CommunityPostUpVote;

import core_lib.global_data_cache.GlobalConstant;

public class CommunityPostUpVoteNetRequestBean {

    private final String objectId;
    private final GlobalConstant.UpVoteTargetTypeEnum objectType;
    private final GlobalConstant.OperationTypeEnum operationType;

    /**
     * No checks happen here, so a null or empty argument is only caught later, when the bean is
     * turned into a data dictionary.
     */
    public CommunityPostUpVoteNetRequestBean(String objectId, GlobalConstant.UpVoteTargetTypeEnum objectType, GlobalConstant.OperationTypeEnum operationType) {
        this.objectId = objectId;
        this.objectType = objectType;
        this.operationType = operationType;
    }

    public String getObjectId() {
        return objectId;
    }

    public GlobalConstant.UpVoteTargetTypeEnum getObjectType() {
        return objectType;
    }

    public GlobalConstant.OperationTypeEnum getOperationType() {
        return operationType;
    }

    @Override
    public String toString() {
        return "CommunityPostUpvoteNetRequestBean{" +
                "objectId='" + objectId + '\'' +
                ", objectType=" + objectType +
                ", operationType=" + operationType +
                '}';
    }
}
