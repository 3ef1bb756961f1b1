/*
 * Immutable pair of a share URL and an invitation code that serves as input to the invite share
 * builders; toString prints both values.
 */
package com.share.ShareModelBuildFactory.invite;

public class InvitationCodeShareModel {
    private final String shareUrl;
    private final String invitationCode;

    /**
     * Neither argument is checked, so nulls are stored as given and appear as the text null in
     * toString.
     */
    public InvitationCodeShareModel(String shareUrl, String invitationCode) {
        this.shareUrl = shareUrl;
        this.invitationCode = invitationCode;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    @Override
    public String toString() {
        return "Invitation{" +
                "shareUrl='" + shareUrl + '\'' +
                ", invitationCode='" + invitationCode + '\'' +
                '}';
    }
}
