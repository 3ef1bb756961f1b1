/*
 * Immutable report request that holds only the reported post's id.
 */
package core_lib.domainbean_model.Report;

/**
 * 举报帖子.
 */
public final class ReportNetRequestBean {

    /**
     * Not checked here; a null id is stored as given.
     */
    private final String postsId;

    public ReportNetRequestBean(String postsId) {
        this.postsId = postsId;
    }

    public String getPostsId() {
        return postsId;
    }

    @Override
    public String toString() {
        return "ReportNetRequestBean{" +
                "postsId='" + postsId + '\'' +
                '}';
    }
}
