/*
 * Immutable request naming one star by id. The id is stored without any check and shown in
 * toString.
 */
package core_lib.domainbean_model.StarHomePageDetail;

/**
 * 明星主页详情
 */
public class StarHomePageDetailNetRequestBean {

    private final String starId;

    public StarHomePageDetailNetRequestBean(String starId) {
        this.starId = starId;
    }

    public String getStarId() {
        return starId;
    }

    @Override
    public String toString() {
        return "StarHomePageDetailNetRequestBean{" +
                "starId='" + starId + '\'' +
                '}';
    }
}
