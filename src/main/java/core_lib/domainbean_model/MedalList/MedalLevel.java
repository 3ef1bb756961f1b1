/*
 * One level of a medal: its level type and whether the user has won it. With getters only, its
 * values come from how instances are built, and isDidWin defaults to false.
 */
package core_lib.domainbean_model.MedalList;

import core_lib.global_data_cache.GlobalConstant;

import java.io.Serializable;

/**
 * 勋章的一个等级, isDidWin: 用户是否已获得.
 */
public class MedalLevel implements Serializable {

    private GlobalConstant.MedalLevelTypeEnum type;
    private boolean isDidWin;

    public GlobalConstant.MedalLevelTypeEnum getType() {
        return type;
    }

    public boolean isDidWin() {
        return isDidWin;
    }

    @Override
    public String toString() {
        return "MedalLevel{" +
                "type=" + type +
                ", isDidWin=" + isDidWin +
                '}';
    }
}
