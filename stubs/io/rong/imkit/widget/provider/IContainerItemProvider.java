/* Stand-in for the RongCloud IM kit (in-process, see io.rong.imlib.RongIMClient): a view template for one message type, used by the conversation view. */
package io.rong.imkit.widget.provider;

import android.content.Context;
import android.text.Spannable;
import android.view.View;
import android.view.ViewGroup;

import io.rong.imkit.model.UIMessage;
import io.rong.imlib.model.MessageContent;

public interface IContainerItemProvider {
    abstract class MessageProvider<T extends MessageContent> implements IContainerItemProvider {
        public abstract View newView(Context context, ViewGroup group);

        public abstract void bindView(View view, int position, T content, UIMessage message);

        public abstract Spannable getContentSummary(T data);

        public abstract void onItemClick(View view, int position, T content, UIMessage message);

        /** A long press does nothing unless a template handles it. */
        public void onItemLongClick(View view, int position, T content, UIMessage message) {
        }
    }
}
