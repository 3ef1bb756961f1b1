/*
 * User profile returned by login and reused as the publisher of messages and posts and as the
 * tipper in tip entries. Apart from the two live collections it offers only getters, so its values
 * come from however an instance is built. level and vipLevel start at non-null defaults, while
 * every other reference field starts null. It is Serializable, so every field type it holds must
 * be serializable too for the whole object to pass through Java serialization.
 */
package core_lib.domainbean_model.Login;

import core_lib.global_data_cache.GlobalConstant;

import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * 用户信息 (登录用户, 以及帖子/留言等的发布者).
 */
public class LoginNetRespondBean implements Serializable {

    private String userId;
    private String nickname;
    private String userIconUrl;
    private GlobalConstant.UserTypeEnum userType;
    /**
     * Defaults to L0_LR, so getLevel returns a value even when no level was supplied.
     */
    private GlobalConstant.UserLevelEnum level = GlobalConstant.UserLevelEnum.L0_LR;
    private GlobalConstant.VIPLevelEnum vipLevel = GlobalConstant.VIPLevelEnum.L_0;
    private boolean isGoodCodeNumber;
    private boolean isOnline;
    private String xiaoWeiBa;
    private String sendWord;
    private String video;
    private WearMedal wearMedal;
    private Achievement wearAchievement;
    // 关注的话题, 本地关注/取消关注时会直接修改
    private Set<String> followedTopicIdList = new HashSet<>();
    // 道具背包: 道具码 -> 数量
    private Map<String, Integer> props = new HashMap<>();

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUserIconUrl() {
        return userIconUrl;
    }

    public GlobalConstant.UserTypeEnum getUserType() {
        return userType;
    }

    public GlobalConstant.UserLevelEnum getLevel() {
        return level;
    }

    public GlobalConstant.VIPLevelEnum getVipLevel() {
        return vipLevel;
    }

    public boolean isGoodCodeNumber() {
        return isGoodCodeNumber;
    }

    public boolean isOnline() {
        return isOnline;
    }

    public String getXiaoWeiBa() {
        return xiaoWeiBa;
    }

    public String getSendWord() {
        return sendWord;
    }

    public String getVideo() {
        return video;
    }

    public WearMedal getWearMedal() {
        return wearMedal;
    }

    public Achievement getWearAchievement() {
        return wearAchievement;
    }

    /**
     * Returns the live set, not a copy: adding or removing ids through it changes this object
     * directly, and as a Set it ignores a duplicate topic id.
     */
    public Set<String> getFollowedTopicIdList() {
        return followedTopicIdList;
    }

    /**
     * The map keys are strings, so the prop is looked up by String.valueOf of its code. A code
     * with no entry yields 0 rather than null; a bag holding a single entry gives 0 for every
     * other code.
     */
    public int getPropNumber(GlobalConstant.PropCodeEnum propCode) {
        Integer number = props.get(String.valueOf(propCode.getCode()));
        return number == null ? 0 : number;
    }

    @Override
    public String toString() {
        return "LoginNetRespondBean{" +
                "userId='" + userId + '\'' +
                ", nickname='" + nickname + '\'' +
                ", userType=" + userType +
                ", level=" + level +
                ", vipLevel=" + vipLevel +
                '}';
    }
}
