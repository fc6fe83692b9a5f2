/* Stand-in for the RongCloud IM kit (in-process, see io.rong.imlib.RongIMClient): names the message type a template shows and how its row is laid out. */
package io.rong.imkit.model;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import io.rong.imlib.model.MessageContent;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ProviderTag {
    Class<? extends MessageContent> messageContent();

    boolean showPortrait() default true;

    boolean showReadState() default false;

    boolean centerInHorizontal() default false;
}
