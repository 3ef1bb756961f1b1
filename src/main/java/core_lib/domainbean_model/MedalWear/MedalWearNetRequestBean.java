/*
 * Immutable request naming the medal id and the level type to wear. The constructor accepts nulls;
 * MedalWearParseNetRequestBeanToDD is what rejects an empty id or a null type when the request is
 * turned into parameters.
 */
package core_lib.domainbean_model.MedalWear;

import core_lib.global_data_cache.GlobalConstant;

/**
 * 佩戴勋章 (勋章的某个等级).
 */
public final class MedalWearNetRequestBean {

    private final String medalId;
    private final GlobalConstant.MedalLevelTypeEnum type;

    public MedalWearNetRequestBean(String medalId, GlobalConstant.MedalLevelTypeEnum type) {
        this.medalId = medalId;
        this.type = type;
    }

    public String getMedalId() {
        return medalId;
    }

    public GlobalConstant.MedalLevelTypeEnum getType() {
        return type;
    }

    @Override
    public String toString() {
        return "MedalWearNetRequestBean{" +
                "medalId='" + medalId + '\'' +
                ", type=" + type +
                '}';
    }
}
