/*
 * Holds the tipped post's latest state. postInfo has no setter here, so it stays null unless the
 * response parser fills it.
 */
package core_lib.domainbean_model.NewTip;

import core_lib.domainbean_model.NewPostsList.NewPosts;

/**
 * 打赏后帖子的最新信息.
 */
public final class NewTipNetRespondBean {

    private NewPosts postInfo;

    public NewPosts getPostInfo() {
        return postInfo;
    }

    @Override
    public String toString() {
        return "NewTipNetRespondBean{" +
                "postInfo=" + postInfo +
                '}';
    }
}
