package core_lib.domainbean_model.SubjectResourceList;

import core_lib.domainbean_model.StarResourceList.StarResourceListNetRespondBean;

/**
 * 专题的资源列表.
 */
public final class SubjectResourceListNetRespondBean extends StarResourceListNetRespondBean {
}
