/*
 * Models one homepage banner: a category, a cover image url and a single content string whose
 * meaning depends on the category. Each banner-target interface reads that same content. Posts,
 * activity and subject ids and webpage urls return it as is. Topic lists split it into an
 * id|name|type triple. isValid checks that the category's required data is present, and
 * getPostsType maps post-detail categories to post types.
 */
package core_lib.domainbean_model.Homepage;

import android.text.TextUtils;

import core_lib.domainbean_model.Homepage.banner.PostsDetailBanner;
import core_lib.domainbean_model.Homepage.banner.SubjectDetailBanner;
import core_lib.domainbean_model.Homepage.banner.TopicPostsListBanner;
import core_lib.domainbean_model.Homepage.banner.WebPageBanner;
import core_lib.domainbean_model.Homepage.banner.WelfareDetailBanner;
import core_lib.global_data_cache.GlobalConstant;

import java.io.Serializable;

import cn.belriria.core.utils.DebugLog;

public class Banner implements Serializable, PostsDetailBanner, TopicPostsListBanner, WebPageBanner,
        WelfareDetailBanner, SubjectDetailBanner, cn.belriria.core.banner.Banner {

    private final String TAG = getClass().getSimpleName();

    private GlobalConstant.BanderTypeEnum category;
    private String coverImageUrl;
    private String content;

    public Banner() {

    }

    public Banner(GlobalConstant.BanderTypeEnum category, String coverImageUrl, String content) {
        this.category = category;
        this.coverImageUrl = coverImageUrl;
        this.content = content;
    }

    /**
     * Returns the category field under the name getType.
     */
    public GlobalConstant.BanderTypeEnum getType() {
        return category;
    }

    public String getCoverImageUrl() {
        return coverImageUrl;
    }

    @Override
    public String toString() {
        return "Banner{" +
                "type=" + category +
                ", coverImageUrl='" + coverImageUrl + '\'' +
                ", content='" + content + '\'' +
                '}';
    }

    @Override
    public String getPostsId() {
        return content;
    }

    /**
     * Splits on the regex "\\|". For example, "12|Cats|3" gives ["12","Cats","3"], so this returns
     * "12". Empty content returns "" rather than null, which isValid treats as missing.
     */
    @Override
    public String getTopicId() {
        if (!TextUtils.isEmpty(content)) {
            // id|名字|帖子类型
            String[] args = TextUtils.split(content, "\\|");
            if (args != null && args.length >= 1) {
                return args[0];
            }
        }
        return "";
    }

    @Override
    public String getTopicName() {
        if (!TextUtils.isEmpty(content)) {
            // id|名字|帖子类型
            String[] args = TextUtils.split(content, "\\|");
            // Content such as "12" has only one part, so the name falls back to "".
            if (args != null && args.length >= 2) {
                return args[1];
            }
        }
        return "";
    }

    @Override
    public GlobalConstant.TopicTypeEnum getTopicType() {
        if (!TextUtils.isEmpty(content)) {
            // id|名字|帖子类型
            String[] args = TextUtils.split(content, "\\|");
            if (args != null && args.length >= 3) {
                // The third part is parsed as an integer code. Non-numeric text such as
                // "12|Cats|x" is swallowed here and ends in null.
                try {
                    return GlobalConstant.TopicTypeEnum.valueOfCode(Integer.parseInt(args[2]));
                }
                catch (NumberFormatException e) {
                }
            }
        }
        return null;
    }

    @Override
    public String getWebpageUrl() {
        return content;
    }

    @Override
    public GlobalConstant.PostsTypeEnum getPostsType() {
        GlobalConstant.PostsTypeEnum type;
        // Only the four post-detail categories are accepted, and any other throws. A null category
        // fails at the switch itself with a NullPointerException.
        switch (category) {
            case NewsDetail:
                type = GlobalConstant.PostsTypeEnum.News;
                break;
            case ImagesDetail:
                type = GlobalConstant.PostsTypeEnum.Images;
                break;
            case StarWeiboDetail:
                type = GlobalConstant.PostsTypeEnum.Star;
                break;
            case FansPostsDetail:
                type = GlobalConstant.PostsTypeEnum.User;
                break;
            default:
                throw new RuntimeException("只有当前 banner type 是帖子详情时, 才可以调用 getPostsType() 方法.");
        }
        return type;
    }

    @Override
    public String getActivityId() {
        return content;
    }

    @Override
    public String getSubjectId() {
        return content;
    }

    /**
     * Returns false when category is null. It also returns false when content is empty, unless the
     * category is StarSourceCenter or StarHomePage, which need no content. For TopicPostsList, the
     * id, name and parsed type must all be present; for example, "12|Cats" fails on the missing
     * type. Any other category passes with non-empty content.
     */
    public boolean isValid() {
        if (category == null) {
            DebugLog.e(TAG, "category == null");
        }
        else if (TextUtils.isEmpty(content) &&
                !(category == GlobalConstant.BanderTypeEnum.StarSourceCenter || category == GlobalConstant.BanderTypeEnum.StarHomePage)) {
            DebugLog.e(TAG, "content is null");
        }
        else {
            if (category == GlobalConstant.BanderTypeEnum.TopicPostsList) {
                if (TextUtils.isEmpty(getTopicId())) {
                    DebugLog.e(TAG, "category is TopicPostsList, topicId is null");
                    return false;
                }
                else if (TextUtils.isEmpty(getTopicName())) {
                    DebugLog.e(TAG, "category is TopicPostsList, topicName is null");
                    return false;
                }
                else if (getTopicType() == null) {
                    DebugLog.e(TAG, "category is TopicPostsList, topicType is null");
                    return false;
                }
            }
            return true;
        }

        return false;
    }
}
