package core_lib.domainbean_model.BannerList;

import cn.belriria.core.sybelia.domain_layer.model.ListNetRespondBean;
import core_lib.domainbean_model.Homepage.HZTBanner;

/**
 * banner 列表.
 */
public final class BannerListNetRespondBean extends ListNetRespondBean<HZTBanner> {
}
