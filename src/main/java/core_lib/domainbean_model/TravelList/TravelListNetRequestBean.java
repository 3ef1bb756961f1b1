package core_lib.domainbean_model.TravelList;

/**
 * 明星的行程列表
 */
public class TravelListNetRequestBean {
}
