/* Stand-in for the RongCloud IM kit (in-process, see io.rong.imlib.RongIMClient): a member's nickname inside one group. The repository only names the type. */
package io.rong.imkit.model;

public class GroupUserInfo {
}
