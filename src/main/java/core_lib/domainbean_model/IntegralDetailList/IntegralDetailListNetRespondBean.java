/*
 * Response bean holding the points history as IntegralDetail items.
 */
package core_lib.domainbean_model.IntegralDetailList;

import cn.belriria.core.sybelia.domain_layer.model.ListNetRespondBean;

public class IntegralDetailListNetRespondBean extends ListNetRespondBean<IntegralDetail> {
}
