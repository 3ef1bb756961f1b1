/*
 * Empty response type: no field of the upvote reply is read into it.
 */
package core_lib.domainbean_model.CommunityPostUpVote;

public class CommunityPostUpVoteNetRespondBean {
}
