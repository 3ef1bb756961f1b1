/*
 * Immutable request naming one subject by id. The id is not checked here; the parser rejects an
 * empty one.
 */
package core_lib.domainbean_model.SubjectInfo;

/**
 * 专题的信息.
 */
public final class SubjectInfoNetRequestBean {

    private final String subjectId;

    public SubjectInfoNetRequestBean(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getSubjectId() {
        return subjectId;
    }

    @Override
    public String toString() {
        return "SubjectInfoNetRequestBean{" +
                "subjectId='" + subjectId + '\'' +
                '}';
    }
}
