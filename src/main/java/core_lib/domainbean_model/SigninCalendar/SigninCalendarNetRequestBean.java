package core_lib.domainbean_model.SigninCalendar;

/**
 * 当前登录用户本月的签到日历
 */
public class SigninCalendarNetRequestBean {
}
