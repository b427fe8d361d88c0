// Stand-in for the GAIA client library's publication manager.
package com.qualcomm.qti.gaiaclient.core.publications;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/** Keeps the subscribers and delivers each publication to those of its type on the main thread. */
public final class PublicationManager {
    private final List<Subscriber> subscribers = new CopyOnWriteArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    /** Subscribing twice keeps one subscription. */
    public void subscribe(Subscriber subscriber) {
        ((CopyOnWriteArrayList<Subscriber>) subscribers).addIfAbsent(subscriber);
    }

    public void unsubscribe(Subscriber subscriber) {
        subscribers.remove(subscriber);
    }

    /** Posted to the main looper; the subscribers are those subscribed when it runs. */
    public <S extends Subscriber> void publish(Class<S> type, Consumer<S> publication) {
        main.post(() -> {
            for (Subscriber subscriber : subscribers) {
                if (type.isInstance(subscriber)) publication.accept(type.cast(subscriber));
            }
        });
    }
}
