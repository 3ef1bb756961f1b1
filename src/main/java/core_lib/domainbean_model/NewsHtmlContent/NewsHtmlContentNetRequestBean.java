/*
 * Immutable request that carries only the id of the post whose news HTML is wanted.
 */
package core_lib.domainbean_model.NewsHtmlContent;

/**
 * 新闻的 html 内容.
 */
public final class NewsHtmlContentNetRequestBean {

    /**
     * Not checked here; a null id is stored as given.
     */
    private final String postsId;

    public NewsHtmlContentNetRequestBean(String postsId) {
        this.postsId = postsId;
    }

    public String getPostsId() {
        return postsId;
    }

    @Override
    public String toString() {
        return "NewsHtmlContentNetRequestBean{" +
                "postsId='" + postsId + '\'' +
                '}';
    }
}
