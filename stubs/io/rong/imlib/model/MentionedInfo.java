/* Stand-in for the RongCloud IM SDK (in-process, see io.rong.imlib.RongIMClient): the users an outgoing message mentions with "@". The repository only passes it on. */
package io.rong.imlib.model;

public class MentionedInfo {
}
