package com.share.Private;

/**
 * 将实体类对象构造成可以分享的实体类.
 */
public interface IBuildShareModelFactory<T> {

    /**
     * 将实体类对象构造成 ShareModel 对象.
     *
     * @param domainModel 要构造的实体类对象.
     * @return 构造成功的 ShareModel 对象.
     */
    ShareModel buildShareModelFromDomainModel(T domainModel);
}
