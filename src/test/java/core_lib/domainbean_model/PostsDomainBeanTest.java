/*
 * Exercises the posts beans through a Gson registered with DomainBeanGsonTypeAdapterFactory, and
 * the comment-list request parser on its own. The first test checks that a posts list picks a
 * class from each postsType code and keeps that class after it is written to JSON and read back.
 * The second checks that the comment request dictionary gets anchor fields only when an anchor is
 * given. The third checks how NewPosts maps its type code and finds the image for an image
 * content.
 */
package core_lib.domainbean_model;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.junit.Test;

import java.util.Map;

import cn.belriria.core.sybelia.error_bean.SimpleIllegalArgumentException;
import core_lib.domainbean_model.CommentList.CommentListNetRequestBean;
import core_lib.domainbean_model.CommentList.CommentListParseNetRequestDomainBeanToDD;
import core_lib.domainbean_model.NewPostsList.NewPosts;
import core_lib.domainbean_model.PostsList.Posts;
import core_lib.domainbean_model.PostsList.PostsListNetRespondBean;
import core_lib.domainbean_model.PostsList.posts_type.ImagesPosts;
import core_lib.domainbean_model.PostsList.posts_type.NewsPosts;
import core_lib.domainbean_model.PostsList.posts_type.StarPosts;
import core_lib.global_data_cache.GlobalConstant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class PostsDomainBeanTest {

    private final Gson gson = new GsonBuilder().registerTypeAdapterFactory(new DomainBeanGsonTypeAdapterFactory()).create();

    @Test
    public void oldPostsBecomeTheClassOfTheirPostsTypeAlsoAfterARoundTrip() {
        // Codes 1 to 3 must come back as StarPosts, NewsPosts and ImagesPosts, as the casts below
        // need; code 4 stays a plain Posts.
        PostsListNetRespondBean bean = gson.fromJson("{isLastPage:true,list:["
                + "{postsId:a,postsType:1,audioLength:12},{postsId:b,postsType:2,coverImageUrl:n,isRead:true},"
                + "{postsId:c,postsType:3,coverImageUrl:i,time:1500},{postsId:d,postsType:4,commentNum:3}]}", PostsListNetRespondBean.class);
        // The written JSON must still carry postsType, so that the same classes are chosen again.
        bean = gson.fromJson(gson.toJson(bean), PostsListNetRespondBean.class);

        assertEquals(12, ((StarPosts) bean.getList().get(0)).getAudioLength());
        assertTrue(((NewsPosts) bean.getList().get(1)).isRead());
        assertEquals("i", ((ImagesPosts) bean.getList().get(2)).getCoverImageUrl());
        // The JSON field time 1500 comes back from getCreateTimestamp as the string "1500".
        assertEquals("1500", bean.getList().get(2).getCreateTimestamp());
        Posts fansPosts = bean.getList().get(3);
        assertSame(Posts.class, fansPosts.getClass());
        assertTrue(fansPosts.getPostsType().isFansPosts());
        assertEquals(GlobalConstant.CommentTypeEnum.Posts, fansPosts.getPostsType().getCommentType());
    }

    @Test
    public void commentListSendsAnchorAndDirectionOnlyWithAnAnchor() throws Exception {
        Posts posts = gson.fromJson("{postsId:p1,postsType:4}", Posts.class);
        CommentListParseNetRequestDomainBeanToDD parser = new CommentListParseNetRequestDomainBeanToDD();

        // With an empty anchor, the dictionary holds only postId, so the first page sends no time
        // and no forward.
        Map<String, String> firstPage = parser.parseNetRequestBeanToDataDictionary(new CommentListNetRequestBean(posts, "", GlobalConstant.ListRequestDirectionEnum.LoadMore));
        assertEquals(1, firstPage.size());
        assertEquals("p1", firstPage.get("postId"));

        // With anchor 1500, time carries it; forward is 0 for LoadMore and 1 for Refresh, as the
        // next line checks.
        Map<String, String> more = parser.parseNetRequestBeanToDataDictionary(new CommentListNetRequestBean(posts, "1500", GlobalConstant.ListRequestDirectionEnum.LoadMore));
        assertEquals("1500", more.get("time"));
        assertEquals("0", more.get("forward"));
        assertEquals("1", parser.parseNetRequestBeanToDataDictionary(new CommentListNetRequestBean(posts, "1500", GlobalConstant.ListRequestDirectionEnum.Refresh)).get("forward"));
    }

    @Test
    public void newPostsTypeAndImagesComeFromTheirCodesAndContents() throws Exception {
        // contents mixes mediaType 1, 3 and 2. imageList gives the first image isGif true, and the
        // second has no isGif.
        NewPosts posts = gson.fromJson("{postsId:n1,postsType:3,contents:[{mediaType:1,text:t},{mediaType:3,text:a},{mediaType:2,text:b}],"
                + "imageList:[{smallImageUrl:a,isGif:true},{smallImageUrl:b}]}", NewPosts.class);

        assertEquals(GlobalConstant.NewPostsTypeEnum.ImageText, posts.getPostsType());
        // true because the first image, a, is marked as a GIF.
        assertTrue(posts.isFirstImageGIF());
        // The third content, mediaType 2 with text b, must resolve to the image whose
        // smallImageUrl is b.
        assertEquals("b", posts.getImageList().get(posts.getImageIndex(posts.getContents().get(2))).getSmallImageUrl());
        try {
            // The first content is text (mediaType 1), so asking for its image index must throw
            // SimpleIllegalArgumentException.
            posts.getImageIndex(posts.getContents().get(0));
            fail("text is not an image");
        } catch (SimpleIllegalArgumentException expected) {
        }
        // With no imageList at all, isFirstImageGIF returns false instead of failing.
        NewPosts video = gson.fromJson("{postsType:2}", NewPosts.class);
        assertEquals(GlobalConstant.NewPostsTypeEnum.Video, video.getPostsType());
        assertFalse(video.isFirstImageGIF());
    }
}
