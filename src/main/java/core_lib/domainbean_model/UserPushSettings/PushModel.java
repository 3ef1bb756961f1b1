/*
 * Describes one push message as parsed data: its type, the target userId and the jump to follow.
 * There is no constructor or setter, so all three fields stay null until populated. Callers must
 * therefore handle a null jump or userId.
 */
package core_lib.domainbean_model.UserPushSettings;

import core_lib.domainbean_model.Homepage.HZTBanner;
import core_lib.global_data_cache.GlobalConstant;

import java.io.Serializable;

/**
 * 推送消息: 推送给所有用户, 或者只推送给 userId 这个用户; 点击后跳转到 jump.
 */
public class PushModel implements Serializable {

    private GlobalConstant.PushTypeEnum pushType;
    private String userId;
    private HZTBanner jump;

    public GlobalConstant.PushTypeEnum getPushType() {
        return pushType;
    }

    public String getUserId() {
        return userId;
    }

    public HZTBanner getJump() {
        return jump;
    }

    @Override
    public String toString() {
        return "PushModel{" +
                "pushType=" + pushType +
                ", userId='" + userId + '\'' +
                ", jump=" + jump +
                '}';
    }
}
