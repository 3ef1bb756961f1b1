/*
 * Gson factory with two special cases; every other type goes to the next factory. Posts is read as
 * a tree, and its postsType code picks NewsPosts, ImagesPosts, StarPosts or plain Posts, which the
 * tree is then bound to. Writing a Posts uses the value's runtime class. ICodeEnum enums are
 * written and read as integer codes through GlobalConstant.valueOfCode. Delegate adapters skip
 * this factory, so neither path loops back into itself.
 */
package core_lib.domainbean_model;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import core_lib.domainbean_model.PostsList.Posts;
import core_lib.domainbean_model.PostsList.posts_type.ImagesPosts;
import core_lib.domainbean_model.PostsList.posts_type.NewsPosts;
import core_lib.domainbean_model.PostsList.posts_type.StarPosts;
import core_lib.global_data_cache.GlobalConstant;

/**
 * 说明: 本项目 NetRespondBean 与 JSON 互转时使用的 Gson 适配器工厂.
 * 与服务器约定了数字码的枚举 ({@link GlobalConstant.ICodeEnum}) 在 JSON 中是数字码; 旧帖子 ({@link Posts})
 * 按 postsType 创建对应的子类; 其他类型使用 Gson 的默认转换.
 */
public class DomainBeanGsonTypeAdapterFactory implements TypeAdapterFactory {

    @Override
    @SuppressWarnings("unchecked")
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Class<? super T> rawType = type.getRawType();
        // Only the exact Posts type is caught here. A field declared as a subclass, such as
        // NewsPosts, goes to the default adapter.
        if (rawType == Posts.class) {
            return (TypeAdapter<T>) postsAdapter(gson);
        }
        // Returning null tells Gson this factory does not handle the type, so the next factory is
        // tried.
        if (!rawType.isEnum() || !GlobalConstant.ICodeEnum.class.isAssignableFrom(rawType)) {
            return null;
        }
        final Class enumClass = rawType;
        return new TypeAdapter<T>() {
            @Override
            public void write(JsonWriter out, T value) throws IOException {
                if (value == null) {
                    out.nullValue();
                } else {
                    out.value(((GlobalConstant.ICodeEnum) value).getCode());
                }
            }

            @Override
            public T read(JsonReader in) throws IOException {
                // A JSON null must be used up with nextNull before returning, or the reader stays
                // on that token.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    return null;
                }
                // 数字码 (也接受字符串形式的数字), 未知的码得到 null
                return (T) GlobalConstant.valueOfCode(enumClass, in.nextInt());
            }
        };
    }

    private TypeAdapter<Posts> postsAdapter(final Gson gson) {
        final TypeAdapter<JsonElement> jsonElementAdapter = gson.getAdapter(JsonElement.class);
        return new TypeAdapter<Posts>() {
            @Override
            @SuppressWarnings("unchecked")
            public void write(JsonWriter out, Posts value) throws IOException {
                // The delegate is chosen by the runtime class, so fields that exist only on a
                // subclass such as StarPosts are written too.
                if (value == null) {
                    out.nullValue();
                } else {
                    ((TypeAdapter<Posts>) gson.getDelegateAdapter(DomainBeanGsonTypeAdapterFactory.this, TypeToken.get(value.getClass()))).write(out, value);
                }
            }

            @Override
            public Posts read(JsonReader in) throws IOException {
                // Reads the whole object into a tree first, so postsType can be checked wherever
                // it appears among the fields.
                JsonElement json = jsonElementAdapter.read(in);
                // A JSON null read as a tree comes back as JsonNull, not Java null, so it needs
                // this check.
                if (json.isJsonNull()) {
                    return null;
                }
                // getAsJsonObject throws if the value is not an object, for example an array or a
                // number.
                JsonElement code = json.getAsJsonObject().get("postsType");
                GlobalConstant.PostsTypeEnum postsType = code == null || code.isJsonNull() ? null : GlobalConstant.valueOfCode(GlobalConstant.PostsTypeEnum.class, code.getAsInt());
                // Any postsType other than News, Images or Star, including a missing or null one,
                // falls back to the base Posts class.
                Class<? extends Posts> postsClass = Posts.class;
                if (postsType == GlobalConstant.PostsTypeEnum.News) {
                    postsClass = NewsPosts.class;
                } else if (postsType == GlobalConstant.PostsTypeEnum.Images) {
                    postsClass = ImagesPosts.class;
                } else if (postsType == GlobalConstant.PostsTypeEnum.Star) {
                    postsClass = StarPosts.class;
                }
                // fromJsonTree binds the tree already read, so the stream is not read twice. The
                // delegate skips this factory, so plain Posts does not re-enter postsAdapter.
                return gson.getDelegateAdapter(DomainBeanGsonTypeAdapterFactory.this, TypeToken.get(postsClass)).fromJsonTree(json);
            }
        };
    }
}
