/*
 * Holds the upvote timing state for a single target: the last upvote request time and its network
 * handle.
 */
package cn.belriria.star.presenter.post_detail;

import cn.belriria.core.sybelia.net_layer.INetRequestHandle;
import cn.belriria.core.sybelia.net_layer.NetRequestHandleNilObject;

/**
 * 点赞频率: the time of the last upvote request sent for one target, and that request's handle.
 */
public class UpvoteFrequency {
    /**
     * Stays 0 until setLastUpvoteTime is called.
     */
    private long lastUpvoteTime;
    /**
     * Starts as a nil object, so callers can query or cancel it before any request without a null
     * check.
     */
    private INetRequestHandle netRequestHandleForUpvote = new NetRequestHandleNilObject();

    public long getLastUpvoteTime() {
        return lastUpvoteTime;
    }

    public void setLastUpvoteTime(long lastUpvoteTime) {
        this.lastUpvoteTime = lastUpvoteTime;
    }

    public INetRequestHandle getNetRequestHandleForUpvote() {
        return netRequestHandleForUpvote;
    }

    public void setNetRequestHandleForUpvote(INetRequestHandle netRequestHandleForUpvote) {
        this.netRequestHandleForUpvote = netRequestHandleForUpvote;
    }
}
