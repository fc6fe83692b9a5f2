/*
 * Shares one process-wide event channel: post pushes any object into a PublishProcessor, and
 * observe filters that stream by class. Subscribers only receive events posted after they
 * subscribe.
 */
package app.event;

import io.reactivex.Flowable;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.processors.PublishProcessor;

public class EventBus {

    private static class Holder {
        private static EventBus INSTANCE = new EventBus();
    }

    public static EventBus getInstance() {
        return Holder.INSTANCE;
    }

    private EventBus() {
    }

    /**
     * toSerialized lets post be called from several threads at once without breaking the
     * processor's one-at-a-time delivery.
     */
    private final FlowableProcessor<Object> bus = PublishProcessor.create().toSerialized();


    public void post(Object event) {
        bus.onNext(event);
    }

    public <T> Flowable<T> observe(Class<T> tClass) {
        return bus.ofType(tClass);
    }

}
