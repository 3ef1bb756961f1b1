package core_lib.domainbean_model.NewPostsList.newposts_type;

// 心情类型的帖子
public interface MoodPostsModel {

}
