/*
 * Marks a banner that exposes a subject through its id.
 */
package core_lib.domainbean_model.Homepage.banner;

/**
 * 表示在Banner里面显示的是一个明星资源专题.
 */
public interface SubjectDetailBanner {
    String getSubjectId();
}
