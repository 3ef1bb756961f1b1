package core_lib.domainbean_model.StarResourceList;

import cn.belriria.core.sybelia.domain_layer.model.ListNetRespondBean;

import core_lib.domainbean_model.StarResourceHomepage.StarResource;

/**
 * 明星的资源列表.
 */
public class StarResourceListNetRespondBean extends ListNetRespondBean<StarResource> {
}
