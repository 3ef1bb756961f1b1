package cn.belriria.core.sybelia.domain_layer.model;

/**
 * The NetRequestBean required for list requests.
 */
public abstract class ListNetRequestBean {

    private final String anchorId;
    private final ListRequestDirectionEnum direction;

    /**
     * Provide anchor point data for the list.
     *
     * @param anchorId    Anchor point id for the list.
     * @param direction   Refresh or load more.
     */
    public ListNetRequestBean(String anchorId, ListRequestDirectionEnum direction) {
        // Both values are stored as given; null is not rejected. The fields are final, so they
        // never change after construction.
        this.anchorId = anchorId;
        this.direction = direction;
    }

    /**
     * Uses an empty anchor id and the LoadMore direction.
     */
    public ListNetRequestBean() {
        // By default there is no anchor and the direction is LoadMore.
        this.anchorId = "";
        this.direction = ListRequestDirectionEnum.LoadMore;

    }

    public String getAnchorId() {
        return anchorId;
    }

    public ListRequestDirectionEnum getDirection() {
        return direction;
    }

    @Override
    public String toString() {
        return "ListNetRequestBean{" +
                "anchorId='" + anchorId + '\'' +
                ", direction=" + direction +
                '}';
    }
}
