/*
 * News post that adds a cover image URL and a read flag to Posts; neither has a setter here.
 */
package core_lib.domainbean_model.PostsList.posts_type;

import core_lib.domainbean_model.PostsList.Posts;

/**
 * 新闻.
 */
public class NewsPosts extends Posts {

    private String coverImageUrl;
    private boolean isRead;

    public String getCoverImageUrl() {
        return coverImageUrl;
    }

    public boolean isRead() {
        return isRead;
    }
}
