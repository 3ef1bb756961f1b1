/*
 * A tag on a post, just an id and a name; NewStarResourceHomepageNetRespondBean reuses it for
 * image categories.
 */
package core_lib.domainbean_model.NewPostsList;

import java.io.Serializable;

/**
 * 帖子的标签.
 */
public class PostsTag implements Serializable {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "PostsTag{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}
