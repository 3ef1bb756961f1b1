/*
 * Offset-paged request for one star's posts. It holds the star id and hands the offset to
 * ListNetRequestBeanEx; the parse class sends both together with the superclass limit.
 */
package core_lib.domainbean_model.NewStarDongTaiList;

import cn.belriria.core.sybelia.domain_layer.model.ListNetRequestBeanEx;

/**
 * 明星的动态列表.
 */
public final class NewStarDongTaiListNetRequestBean extends ListNetRequestBeanEx {

    private final String starId;

    public NewStarDongTaiListNetRequestBean(String starId, int offset) {
        super(offset);
        this.starId = starId;
    }

    public String getStarId() {
        return starId;
    }

    @Override
    public String toString() {
        return "NewStarDongTaiListNetRequestBean{" +
                "starId='" + starId + '\'' +
                ", offset=" + getOffset() +
                '}';
    }
}
