/*
 * Holds the single flag from the post submission reply; no setter exists, so an unfilled bean
 * reports false.
 */
package core_lib.domainbean_model.SubmitPosts;

/**
 * 发帖的结果: 是否是这个用户第一次发帖.
 */
public final class SubmitPostsNetRespondBean {

    private boolean isFirst;

    public boolean isFirst() {
        return isFirst;
    }
}
