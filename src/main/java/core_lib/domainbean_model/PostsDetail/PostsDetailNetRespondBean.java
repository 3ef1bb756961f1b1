/*
 * Post detail response that wraps one Posts. posts has no setter here and stays null unless the
 * response parser fills it.
 */
package core_lib.domainbean_model.PostsDetail;

import core_lib.domainbean_model.PostsList.Posts;

/**
 * 帖子详情 (旧帖子模型).
 */
public final class PostsDetailNetRespondBean {

    private Posts posts;

    public Posts getPosts() {
        return posts;
    }

    @Override
    public String toString() {
        return "PostsDetailNetRespondBean{" +
                "posts=" + posts +
                '}';
    }
}
