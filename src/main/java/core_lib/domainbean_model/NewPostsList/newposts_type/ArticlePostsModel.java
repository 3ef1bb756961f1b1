package core_lib.domainbean_model.NewPostsList.newposts_type;

// 文章类型的帖子
public interface ArticlePostsModel {

}
