/*
 * Immutable request carrying only the star id. The constructor accepts any value, and the matching
 * parse class rejects an empty or null id.
 */
package core_lib.domainbean_model.NewStarResourceHomepage;

/**
 * 明星资源库的首页.
 */
public final class NewStarResourceHomepageNetRequestBean {

    private final String starId;

    public NewStarResourceHomepageNetRequestBean(String starId) {
        this.starId = starId;
    }

    public String getStarId() {
        return starId;
    }

    @Override
    public String toString() {
        return "NewStarResourceHomepageNetRequestBean{" +
                "starId='" + starId + '\'' +
                '}';
    }
}
