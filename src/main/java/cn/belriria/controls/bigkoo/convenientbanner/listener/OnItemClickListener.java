package cn.belriria.controls.bigkoo.convenientbanner.listener;

/**
 * BigKoo -> ConvenientBanner
 * 描述： item点击事件
 */
public interface OnItemClickListener
{
    /**
     * position is the index into the list bound to the banner.
     */
    void onItemClick(int position);
}
