/* Stand-in for the RongCloud IM kit (in-process, see io.rong.imlib.RongIMClient): a module that supplies the input area's plugins. */
package io.rong.imkit;

import java.util.List;

import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

public interface IExtensionModule {
    List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType);
}
