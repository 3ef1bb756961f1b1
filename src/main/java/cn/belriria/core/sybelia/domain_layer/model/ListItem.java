package cn.belriria.core.sybelia.domain_layer.model;

/**
 * List item require implementation methods.
 */
public interface ListItem {

    /**
     * Get the timestamp in the list item.
     * @return Creation timestamp as a string.
     */
    String getCreateTimestamp();

}
