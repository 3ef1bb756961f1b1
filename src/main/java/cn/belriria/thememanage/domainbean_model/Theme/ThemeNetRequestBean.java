/*
 * Empty request bean; the helper's URL and method never read it.
 */
package cn.belriria.thememanage.domainbean_model.Theme;

public class ThemeNetRequestBean {
}
