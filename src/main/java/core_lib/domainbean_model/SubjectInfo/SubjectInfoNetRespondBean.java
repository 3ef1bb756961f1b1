package core_lib.domainbean_model.SubjectInfo;

import core_lib.domainbean_model.StarResourceHomepage.StarSubject;

/**
 * 专题的信息就是专题本身.
 */
public final class SubjectInfoNetRespondBean extends StarSubject {
}
