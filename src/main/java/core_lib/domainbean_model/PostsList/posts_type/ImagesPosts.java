/*
 * Image-set post that adds only a cover image URL to Posts, with no setter here.
 */
package core_lib.domainbean_model.PostsList.posts_type;

import core_lib.domainbean_model.PostsList.Posts;

/**
 * 图集.
 */
public class ImagesPosts extends Posts {

    private String coverImageUrl;

    public String getCoverImageUrl() {
        return coverImageUrl;
    }
}
