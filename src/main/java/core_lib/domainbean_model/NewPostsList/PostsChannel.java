/*
 * A channel a post belongs to, with id, name, cover image and two lists of posts for its home
 * page. Both lists start empty instead of null, and the getters return the lists themselves, not
 * copies. Since these entries are NewPosts, which hold their own channels in turn, the data can
 * nest posts inside channels inside posts.
 */
package core_lib.domainbean_model.NewPostsList;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 帖子所属的频道. 频道首页有精华帖子和置顶的新帖子.
 */
public class PostsChannel implements Serializable {

    private String id;
    private String name;
    private String coverImageUrl;
    private List<NewPosts> featureList = new ArrayList<>();
    private List<NewPosts> topNewPosts = new ArrayList<>();

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCoverImageUrl() {
        return coverImageUrl;
    }

    public List<NewPosts> getFeatureList() {
        return featureList;
    }

    public List<NewPosts> getTopNewPosts() {
        return topNewPosts;
    }

    @Override
    public String toString() {
        return "PostsChannel{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}
