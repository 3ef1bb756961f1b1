/*
 * Contract for turning a domain object of type T into a ShareModel.
 */
package com.share.Private;

/**
 * 根据领域模型，创建分享模型
 */
public interface BuildShareModel<T> {
    ShareModel buildShareModelFromDomainModel(T domainModel);
}
