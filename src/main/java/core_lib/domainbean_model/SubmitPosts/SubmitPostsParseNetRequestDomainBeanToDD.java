/*
 * Checks a post-submission bean and converts it into request parameters. Validation runs first:
 * topic id, name and type are required, and then content is checked according to the type. The
 * three common keys are always written, and a switch on the topic type adds either audio fields or
 * text and image fields. Types without a case send only the common keys.
 */
package core_lib.domainbean_model.SubmitPosts;

import android.text.TextUtils;

import core_lib.global_data_cache.GlobalConstant;
import cn.belriria.core.sybelia.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;
import cn.belriria.core.utils.local_photo_query.LocalPhoto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class SubmitPostsParseNetRequestDomainBeanToDD implements IParseNetRequestDomainBeanToDataDictionary<SubmitPostsNetRequestBean>
{

    @Override
    public Map<String, String> parseNetRequestBeanToDataDictionary( SubmitPostsNetRequestBean netRequestBean ) throws Exception
    {

        if( TextUtils.isEmpty( netRequestBean.getTopicId() ) )
        {
            throw new Exception( "topicId 不能为空!" );
        }

        if( TextUtils.isEmpty( netRequestBean.getTopicName() ) )
        {
            throw new Exception( "topicName 不能为空!" );
        }

        if( netRequestBean.getTopicType() == null )
        {
            throw new Exception( "topicType 不能为空!" );
        }

        // A Normal post needs text or at least one image, so empty text with two images passes.
        // Activity posts get no content check here.
        if( netRequestBean.getTopicType() == GlobalConstant.TopicTypeEnum.Normal )
        {
            // getImageList() is called unconditionally for Normal, so the bean must return a
            // non-null list.
            if( TextUtils.isEmpty( netRequestBean.getText() ) && ( netRequestBean.getImageList().size() <= 0 ) )
            {
                throw new Exception( "当要发送 图文帖子时, text和imageList 不能同时为空!" );
            }
        }
        else if( netRequestBean.getTopicType() == GlobalConstant.TopicTypeEnum.Audio )
        {
            if( TextUtils.isEmpty( netRequestBean.getAudioIdFromServer() ) )
            {
                throw new Exception( "当要发送 语音帖子时, audio 不能为空!" );
            }
        }

        Map<String, String> params = new HashMap<String, String>();

        params.put( "topicId", netRequestBean.getTopicId() );
        params.put( "topicName", netRequestBean.getTopicName() );
        params.put( "topicType", "" + netRequestBean.getTopicType().getCode() );

        switch( netRequestBean.getTopicType() )
        {
            case Audio:
                params.put( "audio", netRequestBean.getAudioIdFromServer() );
                // The spectrum is joined with commas, and the key is left out entirely when the
                // list is empty.
                if( netRequestBean.getAudioSpectrum().size() > 0 )
                {
                    params.put( "audioSpectrum", TextUtils.join( ",", netRequestBean.getAudioSpectrum() ) );
                }
                params.put( "audioLength", "" + netRequestBean.getAudioLength() );
                break;

            case Normal:
            case Activity:
                if( !TextUtils.isEmpty( netRequestBean.getText() ) )
                {
                    params.put( "text", netRequestBean.getText() );
                }

                List<String> imageList = new ArrayList<String>( netRequestBean.getImageList().size() );
                for( LocalPhoto localPhoto : netRequestBean.getImageList() )
                {
                    // A photo without a server id contributes an empty string rather than being
                    // dropped, which keeps positions intact: photos a, one not uploaded, and c
                    // give "a,,c".
                    imageList.add( ( TextUtils.isEmpty( localPhoto.getPhotoIdFromServer() ) ? "" : localPhoto.getPhotoIdFromServer() ) );
                }

                // No images means no imageList key at all, rather than an empty value.
                if( imageList.size() > 0 )
                {
                    params.put( "imageList", TextUtils.join( ",", imageList ) );
                }
                break;

            default:
                break;
        }

        return params;
    }

}
