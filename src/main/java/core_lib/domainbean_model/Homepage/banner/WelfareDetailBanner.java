/*
 * Marks a banner that exposes a welfare activity by its id.
 */
package core_lib.domainbean_model.Homepage.banner;

/**
 * 表示在Banner里面显示的是福利活动.
 */
public interface WelfareDetailBanner {
    String getActivityId();
}
