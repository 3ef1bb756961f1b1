/*
 * One footprint list entry whose payload shape depends on its type. Deserialization leaves data as
 * a generic Map. getData turns that Map back into a JSON tree, reads it into the class dataClass
 * picks for the type, and caches the result in data.
 */
package core_lib.domainbean_model.FootPrintList;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import cn.belriria.core.sybelia.domain_layer.model.BaseListItem;
import core_lib.domainbean_model.DomainBeanGsonTypeAdapterFactory;
import core_lib.domainbean_model.PostsList.posts_type.StarPosts;
import core_lib.global_data_cache.GlobalConstant;

import java.util.Map;

/**
 * 明星的一条足迹. data 的模型由 type 决定:
 * Activity - {@link StarPosts}, CommentReply - {@link CommentReplyOfFootPrint},
 * GuestbookReply - {@link GuestBookReplyOfFootPrint}, Online - {@link OnlineOfFootPrint},
 * PostsReply - {@link CommentPostOfFootPrint}, Travel - {@link StarTravelOfFootPrint},
 * WeiboReply - {@link BlogReplyOfFootPrint}.
 */
public class FootPrint extends BaseListItem {

    private GlobalConstant.FootprintType type;
    // Gson 先把 JSON 对象解析成 Map, 第一次 getData() 时再按 type 转成对应的模型
    private Object data;

    public GlobalConstant.FootprintType getType() {
        return type;
    }

    public Object getData() {
        // Conversion runs only while data is still a Map and type is known. After the first call
        // data holds the typed object, and with a null type the raw Map is returned.
        if (data instanceof Map && type != null) {
            // The project factory is registered so a StarPosts payload gets the code-based enum
            // handling.
            Gson gson = new GsonBuilder().registerTypeAdapterFactory(new DomainBeanGsonTypeAdapterFactory()).create();
            data = gson.fromJson(gson.toJsonTree(data), dataClass(type));
        }
        return data;
    }

    private static Class<?> dataClass(GlobalConstant.FootprintType type) {
        switch (type) {
            case Activity:
                return StarPosts.class;
            case CommentReply:
                return CommentReplyOfFootPrint.class;
            case GuestbookReply:
                return GuestBookReplyOfFootPrint.class;
            case Online:
                return OnlineOfFootPrint.class;
            case PostsReply:
                return CommentPostOfFootPrint.class;
            case Travel:
                return StarTravelOfFootPrint.class;
            case WeiboReply:
            // WeiboReply, and any type without its own case, map to BlogReplyOfFootPrint.
            default:
                return BlogReplyOfFootPrint.class;
        }
    }

    @Override
    public String toString() {
        return "FootPrint{" +
                "type=" + type +
                ", data=" + data +
                '}';
    }
}
