/*
 * Holds the app's shared constants, mostly enums for values exchanged with the server, broadcast
 * actions and list modes. Enums that implement ICodeEnum give each constant a fixed integer code,
 * and valueOfCode turns a code read back into its constant by scanning the constants in
 * declaration order. Codes do not follow ordinals, so getCode(), not ordinal(), is the value to
 * match against server codes. Enums that do not implement ICodeEnum carry a string value or are
 * told apart only by the constant itself.
 */
package core_lib.global_data_cache;

import com.belriria.hzt.R;

/**
 * 项目中的公用常量存放类.
 * <p>
 * 与服务器交互的枚举都实现 {@link ICodeEnum}: 请求时发送 getCode(), 响应中的数字码由
 * core_lib.domainbean_model.DomainBeanGsonTypeAdapterFactory 经 {@link #valueOfCode(Class, int)} 还原.
 */
public final class GlobalConstant {

    /**
     * 工具类, 不允许创建对象.
     */
    private GlobalConstant() {
        // The constructor throws instead of only being private, which also blocks creating an
        // instance through reflection.
        throw new AssertionError("这个是一个工具类, 不能创建实例对象.");
    }

    /**
     * 与服务器约定了数字码的枚举.
     */
    public interface ICodeEnum {
        /**
         * Each constant returns one fixed code. Codes should be distinct within an enum, because
         * valueOfCode returns the first constant that matches.
         */
        int getCode();
    }

    /**
     * 根据数字码返回枚举项, 没有找到时返回 null.
     */
    public static <E extends Enum<E>> E valueOfCode(Class<E> enumClass, int code) {
        // getEnumConstants lists constants in declaration order, so with duplicate codes the
        // earliest constant wins, and an enum with no constants returns null without looping.
        // Example: valueOfCode(TopicTypeEnum.class, 2) checks All(0) and Normal(1), then returns
        // Audio.
        for (E e : enumClass.getEnumConstants()) {
            // The cast needs E to implement ICodeEnum; passing an enum that does not, such as
            // BroadcastAction or PostsListTypeEnum, throws ClassCastException on the first
            // constant.
            if (((ICodeEnum) e).getCode() == code) {
                return e;
            }
        }
        // An unknown code, such as 9 for TopicTypeEnum, gives null rather than an exception, so
        // callers must handle null.
        return null;
    }

    /**
     * 全局广播 (action 是枚举项的 name())
     */
    public enum BroadcastAction {
        /** 粉丝tab被双击 */
        FansTabDoubleClick,
        /** 第一次赠送道具 */
        FirstGiveProp,
        /** 第一次发帖 */
        FirstSubmitPosts,
        /** 有新版本 */
        HasNewAppVersion
    }

    /**
     * 本地广播 (action 是枚举项的 name())
     */
    public enum LocalBroadcastAction {
        /** 首页tab被双击 */
        HomepageTabDoubleClick,
        /** 明星在线状态改变 */
        HztOnlineStatusChange,
        /** 发帖成功 */
        SubmitPostsSuccess,
        /** 用户token失效, 需要重新登录 */
        TokenInvalid
    }

    /**
     * 列表请求方向 (旧接口的 forward 参数)
     */
    public enum ListRequestDirectionEnum {
        /**
         * This enum is not an ICodeEnum, so the forward value is the string from getValue():
         * Refresh is "1" and LoadMore is "0", the reverse of their ordinals 0 and 1.
         */
        Refresh("1"), LoadMore("0");

        private final String value;

        ListRequestDirectionEnum(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * 足迹cell的样式
     */
    public enum FootPrintCellType {
        APP
    }

    /**
     * 调试日志类型
     */
    public enum DebugLogTypeEnum implements ICodeEnum {
        /** 用户被莫名登出 */
        UserUnknownLogout(1);

        private final int code;

        DebugLogTypeEnum(int code) {
            this.code = code;
        }

        @Override
        public int getCode() {
            return code;
        }
    }

    /**
     * 统计日志事件
     */
    public enum LogEnum implements ICodeEnum {
        /**
         * code feeds ICodeEnum and valueOfCode, event is a separate snake_case key and description
         * is a readable label, so each can change without affecting the other two.
         */
        AppStart(1, "app_start", "App启动"),
        GotoStarHomePageFromIcon(2, "goto_star_homepage_from_icon", "点击头像进入明星主页");

        private final int code;
        private final String event;
        private final String description;

        LogEnum(int code, String event, String description) {
            this.code = code;
            this.event = event;
            this.description = description;
        }

        @Override
        public int getCode() {
            return code;
        }

        public String getEvent() {
            return event;
        }

        public String getDescription() {
            return description;
        }
    }

    /**
     * 用户类型
     */
    public enum UserTypeEnum implements ICodeEnum {
        /** 游客(没有登录用户) */
        Guest(0),
        /** 正常用户 */
        Normal(1),
        /** 新注册用户(还未补全资料) */
        NewRegister(2),
        /** 黑名单用户 */
        Blacklist(3);

        /**
         * valueOfCode(UserTypeEnum.class, 0) returns Guest; only codes outside 0 to 3 give null.
         */
        private final int code;

        UserTypeEnum(int code) {
            this.code = code;
        }

        @Override
        public int getCode() {
            return code;
        }
    }

    /**
     * 用户等级
     */
    public enum UserLevelEnum implements ICodeEnum {
        /**
         * The level number doubles as the ICodeEnum code, so valueOfCode(UserLevelEnum.class, 0)
         * returns L0_LR. title holds the display name and icon holds a drawable resource id.
         */
        L0_LR(0, "路人", R.drawable.ic_user_level_0);

        private final int level;
        private final String title;
        private final int icon;

        UserLevelEnum(int level, String title, int icon) {
            this.level = level;
            this.title = title;
            this.icon = icon;
        }

        @Override
        public int getCode() {
            // getCode and getLevel read the same field, so the code sent to the server and the
            // level shown to the user cannot differ.
            return level;
        }

        public int getLevel() {
            return level;
        }

        public String getTitle() {
            return title;
        }

        public int getIcon() {
            return icon;
        }
    }

    /**
     * VIP等级 (L_0 不是VIP, 没有图标)
     */
    public enum VIPLevelEnum implements ICodeEnum {
        /**
         * L_0 stores 0 where the other constants store a drawable id, so callers of
         * getVipCircleSmallResId must test for 0 before loading an image.
         */
        L_0(0, 0),
        L_1(1, R.drawable.ic_vip_circle_small_1);

        private final int code;
        private final int vipCircleSmallResId;

        VIPLevelEnum(int code, int vipCircleSmallResId) {
            this.code = code;
            this.vipCircleSmallResId = vipCircleSmallResId;
        }

        @Override
        public int getCode() {
            return code;
        }

        public int getVipCircleSmallResId() {
            return vipCircleSmallResId;
        }
    }

    /**
     * 勋章等级类型
     */
    public enum MedalLevelTypeEnum implements ICodeEnum {
        ;

        private final int code;
        private final String description;

        MedalLevelTypeEnum(int code, String description) {
            this.code = code;
            this.description = description;
        }

        @Override
        public int getCode() {
            return code;
        }

        public String getDescription() {
            return description;
        }
    }

    /**
     * 道具
     */
    public enum PropCodeEnum implements ICodeEnum {
        /** 鲜花 */
        Flower(1),
        /** 陪伴之心 */
        PeiBanZhiXin(2),
        /** 补签卡 */
        Resignin(3);

        private final int code;

        PropCodeEnum(int code) {
            this.code = code;
        }

        @Override
        public int getCode() {
            return code;
        }
    }

    /**
     * 帖子的评论类型
     */
    public enum CommentTypeEnum implements ICodeEnum {
        News(1), Images(2), Posts(3);

        private final int code;

        CommentTypeEnum(int code) {
            this.code = code;
        }

        @Override
        public int getCode() {
            return code;
        }
    }

    /**
     * 帖子类型 (旧帖子模型)
     */
    public enum PostsTypeEnum implements ICodeEnum {
        /** 明星微博 */
        Star(1, CommentTypeEnum.Posts),
        /** 新闻 */
        News(2, CommentTypeEnum.News),
        /** 图集 */
        Images(3, CommentTypeEnum.Images),
        /** 粉丝帖子 */
        User(4, CommentTypeEnum.Posts);

        private final int code;
        /**
         * The value is fixed per constant: Star and User both map to CommentTypeEnum.Posts, while
         * News and Images map to the comment types of the same name.
         */
        private final CommentTypeEnum commentType;

        PostsTypeEnum(int code, CommentTypeEnum commentType) {
            this.code = code;
            this.commentType = commentType;
        }

        @Override
        public int getCode() {
            return code;
        }

        public CommentTypeEnum getCommentType() {
            return commentType;
        }

        /**
         * The test compares identity with User only, so Star posts are not fan posts even though
         * they share the Posts comment type.
         */
        public boolean isFansPosts() {
            return this == User;
        }
    }

    /**
     * 帖子类型 (新帖子模型, 按 ordinal 区分cell类型)
     */
    public enum NewPostsTypeEnum implements ICodeEnum {
        /**
         * Codes start at 1 and ordinals at 0, so Audio has code 1 but ordinal 0. An ordinal used
         * as a cell type must not be passed to valueOfCode, and reordering the constants changes
         * those cell types.
         */
        Audio(1), Video(2), ImageText(3);

        private final int code;

        NewPostsTypeEnum(int code) {
            this.code = code;
        }

        @Override
        public int getCode() {
            return code;
        }
    }

    /**
     * 富媒体元素类型 (Parcel 中按 ordinal 保存)
     */
    public enum RichMediaTypeEnum implements ICodeEnum {
        /**
         * Because the ordinal is what goes into the Parcel, new types must be added at the end.
         * Ordinal and code differ by one; for example, GIF has ordinal 2 and code 3.
         */
        Text(1), Image(2), GIF(3), Audio(4), Video(5);

        private final int code;

        RichMediaTypeEnum(int code) {
            this.code = code;
        }

        @Override
        public int getCode() {
            return code;
        }
    }

    /**
     * 帖子属性
     */
    public enum PostsPropertyTypeEnum implements ICodeEnum {
        All(0);

        private final int code;

        PostsPropertyTypeEnum(int code) {
            this.code = code;
        }

        @Override
        public int getCode() {
            return code;
        }
    }

    /**
     * 帖子查询方式
     */
    public enum PostsQueryTypeEnum implements ICodeEnum {
        Hot(1);

        private final int code;

        PostsQueryTypeEnum(int code) {
            this.code = code;
        }

        @Override
        public int getCode() {
            return code;
        }
    }

    /**
     * 话题类型
     */
    public enum TopicTypeEnum implements ICodeEnum {
        All(0), Normal(1), Audio(2), Activity(3);

        private final int code;

        TopicTypeEnum(int code) {
            this.code = code;
        }

        @Override
        public int getCode() {
            return code;
        }

        /**
         * Calls the generic lookup with the class fixed, so it returns null for any code other
         * than 0 to 3.
         */
        public static TopicTypeEnum valueOfCode(int code) {
            return GlobalConstant.valueOfCode(TopicTypeEnum.class, code);
        }
    }

    /**
     * 话题排序方式
     */
    public enum TopicSortTypeEnum implements ICodeEnum {
        Hot(1), UserFollow(2);

        private final int code;

        TopicSortTypeEnum(int code) {
            this.code = code;
        }

        @Override
        public int getCode() {
            return code;
        }
    }

    /**
     * banner 的跳转类型
     */
    public enum BanderTypeEnum implements ICodeEnum {
        /**
         * The codes run from 1 to 7 in declaration order across both lines. A new jump type needs
         * a code not yet used, or valueOfCode will return the earlier constant.
         */
        NewsDetail(1), ImagesDetail(2), StarWeiboDetail(3), FansPostsDetail(4), TopicPostsList(5),
        StarHomePage(6), StarSourceCenter(7);

        private final int code;

        BanderTypeEnum(int code) {
            this.code = code;
        }

        @Override
        public int getCode() {
            return code;
        }
    }

    /**
     * banner 列表类型
     */
    public enum BannerListTypeEnum implements ICodeEnum {
        /**
         * This enum is also the key type of the banner-list map that GlobalDataCacheForDiskTools
         * saves to disk.
         */
        Topic(1), Welfare(2);

        private final int code;

        BannerListTypeEnum(int code) {
            this.code = code;
        }

        @Override
        public int getCode() {
            return code;
        }
    }

    /**
     * 启动广告类型
     */
    public enum AppLaunchADTypeEnum implements ICodeEnum {
        Image(1), Video(2);

        private final int code;

        AppLaunchADTypeEnum(int code) {
            this.code = code;
        }

        @Override
        public int getCode() {
            return code;
        }
    }

    /**
     * 足迹类型
     */
    public enum FootprintType implements ICodeEnum {
        Activity(1), CommentReply(2), GuestbookReply(3), Online(4), PostsReply(5), Travel(6), WeiboReply(7);

        private final int code;

        FootprintType(int code) {
            this.code = code;
        }

        @Override
        public int getCode() {
            return code;
        }
    }

    /**
     * 评论列表的查询方式
     */
    public enum CommentQueryTypeEnum implements ICodeEnum {
        Hot(1), Time(2);

        private final int code;

        CommentQueryTypeEnum(int code) {
            this.code = code;
        }

        @Override
        public int getCode() {
            return code;
        }
    }

    /**
     * 收藏对象类型
     */
    public enum CollectTargetTypeEnum implements ICodeEnum {
        Post(1);

        private final int code;

        CollectTargetTypeEnum(int code) {
            this.code = code;
        }

        @Override
        public int getCode() {
            return code;
        }
    }

    /**
     * 评论对象类型
     */
    public enum CommentTargetTypeEnum implements ICodeEnum {
        Post(1);

        private final int code;

        CommentTargetTypeEnum(int code) {
            this.code = code;
        }

        @Override
        public int getCode() {
            return code;
        }
    }

    /**
     * 点赞对象类型
     */
    public enum UpVoteTargetTypeEnum implements ICodeEnum {
        /**
         * Post has code 1 here, as it does in CollectTargetTypeEnum and CommentTargetTypeEnum.
         * Each lookup names its own enum class, so equal codes in different enums do not clash.
         */
        Post(1), Comment(2);

        private final int code;

        UpVoteTargetTypeEnum(int code) {
            this.code = code;
        }

        @Override
        public int getCode() {
            return code;
        }
    }

    /**
     * 关注对象类型
     */
    public enum FollowTargetTypeEnum implements ICodeEnum {
        User(1);

        private final int code;

        FollowTargetTypeEnum(int code) {
            this.code = code;
        }

        @Override
        public int getCode() {
            return code;
        }
    }

    /**
     * 操作类型: 执行/取消 (点赞, 关注等)
     */
    public enum OperationTypeEnum implements ICodeEnum {
        /**
         * Continue is declared first but Cancel has the lower code, so ordinal and code are
         * swapped: Cancel has ordinal 1 and code 0, and valueOfCode(OperationTypeEnum.class, 0)
         * returns Cancel.
         */
        Continue(1), Cancel(0);

        private final int code;

        OperationTypeEnum(int code) {
            this.code = code;
        }

        @Override
        public int getCode() {
            return code;
        }
    }

    /**
     * 删除数据的类型
     */
    public enum DeleteDataTypeEnum implements ICodeEnum {
        Posts(1), Comment(2);

        private final int code;

        DeleteDataTypeEnum(int code) {
            this.code = code;
        }

        @Override
        public int getCode() {
            return code;
        }
    }

    /**
     * 打赏对象类型
     */
    public enum TipTypeEnum implements ICodeEnum {
        Posts(1);

        private final int code;

        TipTypeEnum(int code) {
            this.code = code;
        }

        @Override
        public int getCode() {
            return code;
        }
    }

    /**
     * 举报类型
     */
    public enum ReportTypeEnum implements ICodeEnum {
        Posts(1);

        private final int code;

        ReportTypeEnum(int code) {
            this.code = code;
        }

        @Override
        public int getCode() {
            return code;
        }
    }

    /**
     * 奖励领取状态
     */
    public enum RewardReceiveStateEnum implements ICodeEnum {
        /**
         * valueOfCode(RewardReceiveStateEnum.class, 1) returns Received; any code other than 0 or
         * 1 gives null.
         */
        NoReceive(0), Received(1);

        private final int code;

        RewardReceiveStateEnum(int code) {
            this.code = code;
        }

        @Override
        public int getCode() {
            return code;
        }
    }

    /**
     * 奖励领取类型
     */
    public enum RewardReceiveTypeEnum implements ICodeEnum {
        SignIn(1);

        private final int code;

        RewardReceiveTypeEnum(int code) {
            this.code = code;
        }

        @Override
        public int getCode() {
            return code;
        }
    }

    /**
     * 明星资源类型
     */
    public enum StarResTypeEnum implements ICodeEnum {
        Image(1), Video(2);

        private final int code;

        StarResTypeEnum(int code) {
            this.code = code;
        }

        @Override
        public int getCode() {
            return code;
        }
    }

    /**
     * 明星动态的来源类型
     */
    public enum StarDynamicSourceTypeEnum implements ICodeEnum {
        ;

        private final int code;

        StarDynamicSourceTypeEnum(int code) {
            this.code = code;
        }

        @Override
        public int getCode() {
            return code;
        }
    }

    /**
     * 用户背景(小尾巴)的状态
     */
    public enum UserBgStatusEnum implements ICodeEnum {
        ;

        private final int code;

        UserBgStatusEnum(int code) {
            this.code = code;
        }

        @Override
        public int getCode() {
            return code;
        }
    }

    /**
     * 第三方登录平台
     */
    public enum OauthPlatformEnum implements ICodeEnum {
        ;

        private final int code;

        OauthPlatformEnum(int code) {
            this.code = code;
        }

        @Override
        public int getCode() {
            return code;
        }
    }

    /**
     * 用户性别
     */
    public enum UserGenderEnum implements ICodeEnum {
        /**
         * No constant has code 0, so a gender code of 0 resolves to null through valueOfCode
         * rather than to a default.
         */
        Male(1), Female(2);

        private final int code;

        UserGenderEnum(int code) {
            this.code = code;
        }

        @Override
        public int getCode() {
            return code;
        }
    }

    /**
     * 问题类型
     */
    public enum QuestionsTypeEnum implements ICodeEnum {
        ;

        private final int code;

        QuestionsTypeEnum(int code) {
            this.code = code;
        }

        @Override
        public int getCode() {
            return code;
        }
    }

    /**
     * 推送类型: 推给所有用户 / 推给单个用户
     */
    public enum PushTypeEnum implements ICodeEnum {
        All(1), Single(2);

        private final int code;

        PushTypeEnum(int code) {
            this.code = code;
        }

        @Override
        public int getCode() {
            return code;
        }
    }

    /**
     * 旧帖子列表的类型 (请求路径按类型区分, 不作为参数发送); 帖子详情用它标明帖子所在的列表
     */
    public enum PostsListTypeEnum {
        /**
         * This enum has no code or value field, so it cannot go through valueOfCode and is
         * identified only by the constant itself.
         */
        Star, TopicPosts, TopicTopPosts, News, Images, User
    }
}
