/*
 * A factory callback: each call to createHolder supplies a holder of the given type.
 */
package cn.belriria.controls.bigkoo.convenientbanner.holder;

/**
 * BigKoo -> ConvenientBanner
 * 描述：holder创建器
 */

public interface CBViewHolderCreator<Holder> {
    public Holder createHolder();
}
