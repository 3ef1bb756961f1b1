/*
 * Abstract base that gives request beans a settable moreUrlString, which is null until
 * setMoreUrlString is called.
 */
package core_lib.sybelia.domain_layer;

public abstract class AMoreUrlNetRequestBean {

    private String moreUrlString;

    public String getMoreUrlString() {
        return moreUrlString;
    }

    public void setMoreUrlString(String moreUrlString) {
        this.moreUrlString = moreUrlString;
    }
}
