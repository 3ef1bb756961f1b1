/*
 * Response bean holding the footprint list as a ListNetRespondBean of FootPrint items.
 */
package core_lib.domainbean_model.FootPrintList;

import cn.belriria.core.sybelia.domain_layer.model.ListNetRespondBean;

public class FootPrintListNetRespondBean extends ListNetRespondBean<FootPrint> {
}
