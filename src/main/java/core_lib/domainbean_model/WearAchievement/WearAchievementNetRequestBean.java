package core_lib.domainbean_model.WearAchievement;

/**
 * 佩戴成就
 */
public class WearAchievementNetRequestBean {
}
