/*
 * Response bean holding the flower ranking as a list of GiveFlower rows.
 */
package core_lib.domainbean_model.GiveFlowerList;

import cn.belriria.core.sybelia.domain_layer.model.ListNetRespondBean;

public class GiveFlowerListNetRespondBean extends ListNetRespondBean<GiveFlower> {
}
