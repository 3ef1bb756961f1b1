/*
 * Pairs a medal id with the medal level type the user is wearing; it has only getters and is
 * Serializable so it can travel inside the user profile.
 */
package core_lib.domainbean_model.Login;

import core_lib.global_data_cache.GlobalConstant;

import java.io.Serializable;

/**
 * 用户当前佩戴的勋章.
 */
public class WearMedal implements Serializable {

    private String medalId;
    private GlobalConstant.MedalLevelTypeEnum type;

    public String getMedalId() {
        return medalId;
    }

    public GlobalConstant.MedalLevelTypeEnum getType() {
        return type;
    }

    @Override
    public String toString() {
        return "WearMedal{" +
                "medalId='" + medalId + '\'' +
                ", type=" + type +
                '}';
    }
}
