/* Stand-in for the RongCloud IM SDK (in-process, see io.rong.imlib.RongIMClient): read-receipt state of a message. The repository only attaches it. */
package io.rong.imlib.model;

public class ReadReceiptInfo {
}
