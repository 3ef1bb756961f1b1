/*
 * Wraps the post to be tipped. The final reference is stored as given with no null check, so later
 * changes to that Posts object show through.
 */
package core_lib.domainbean_model.Tip;

import core_lib.domainbean_model.PostsList.Posts;

/**
 * 打赏粉丝帖子 (旧帖子模型).
 */
public final class TipNetRequestBean {

    private final Posts posts;

    public TipNetRequestBean(Posts posts) {
        this.posts = posts;
    }

    public Posts getPosts() {
        return posts;
    }

    @Override
    public String toString() {
        return "TipNetRequestBean{" +
                "posts=" + posts +
                '}';
    }
}
