package core_lib.domainbean_model.FootPrintList;

import static org.junit.Assert.assertEquals;

import com.google.gson.GsonBuilder;

import org.junit.Test;

import java.util.List;

import core_lib.domainbean_model.DomainBeanGsonTypeAdapterFactory;
import core_lib.global_data_cache.GlobalConstant;

public class FootPrintTest {

    @Test
    public void eachFootprintTypeGivesItsOwnDataModel() {
        String json = "{isLastPage:true, list:["
                + "{createTime:500, type:2, data:{publisher:{nickname:'A'}, landlordReply:'r', time:1500000000123}},"
                + "{createTime:400, type:3, data:{publisher:{nickname:'B'}, landlordReply:'g', time:2}},"
                + "{createTime:300, type:4, data:{title:'上线', time:3}},"
                + "{createTime:200, type:5, data:{publisher:{nickname:'C'}, content:'c', time:4}},"
                + "{createTime:100, type:6, data:{title:'行程', content:'t', coverImageUrl:'u', time:5}},"
                + "{createTime:50, type:7, data:{title:'微博', content:'w', coverImageUrl:'v', time:6}}]}";
        List<FootPrint> list = new GsonBuilder().registerTypeAdapterFactory(new DomainBeanGsonTypeAdapterFactory()).create()
                .fromJson(json, FootPrintListNetRespondBean.class).getList();

        assertEquals(GlobalConstant.FootprintType.CommentReply, list.get(0).getType());
        CommentReplyOfFootPrint commentReply = (CommentReplyOfFootPrint) list.get(0).getData();
        assertEquals("A", commentReply.getPublisher().getNickname());
        assertEquals(1500000000123L, commentReply.getTime().getTimeInMillis());
        assertEquals("500", list.get(0).getCreateTimestamp());
        assertEquals("B", ((GuestBookReplyOfFootPrint) list.get(1).getData()).getPublisher().getNickname());
        assertEquals("上线", ((OnlineOfFootPrint) list.get(2).getData()).getTitle());
        assertEquals("c", ((CommentPostOfFootPrint) list.get(3).getData()).getContent());
        assertEquals("u", ((StarTravelOfFootPrint) list.get(4).getData()).getCoverImageUrl());
        assertEquals("w", ((BlogReplyOfFootPrint) list.get(5).getData()).getContent());
    }
}
