/*
 * Immutable request to follow or unfollow several targets at once. It holds the target ids, their
 * target type and the operation to perform.
 */
package core_lib.domainbean_model.CommunityUserFollow;

import core_lib.global_data_cache.GlobalConstant;

import java.util.Set;

/**
 * 关注/取消关注 (一次可以关注多个用户).
 */
public final class CommunityUserFollowNetRequestBean {

    /**
     * A Set, so duplicate ids collapse to one. The set is kept by reference, so changes the caller
     * makes later still show up when the request is parsed.
     */
    private final Set<String> targetIds;
    private final GlobalConstant.FollowTargetTypeEnum targetType;
    private final GlobalConstant.OperationTypeEnum operationType;

    /**
     * No argument is checked here; the parse step throws on a null or empty set or a null enum.
     */
    public CommunityUserFollowNetRequestBean(Set<String> targetIds, GlobalConstant.FollowTargetTypeEnum targetType, GlobalConstant.OperationTypeEnum operationType) {
        this.targetIds = targetIds;
        this.targetType = targetType;
        this.operationType = operationType;
    }

    public Set<String> getTargetIds() {
        return targetIds;
    }

    public GlobalConstant.FollowTargetTypeEnum getTargetType() {
        return targetType;
    }

    public GlobalConstant.OperationTypeEnum getOperationType() {
        return operationType;
    }

    @Override
    public String toString() {
        return "CommunityUserFollowNetRequestBean{" +
                "targetIds=" + targetIds +
                ", targetType=" + targetType +
                ", operationType=" + operationType +
                '}';
    }
}
