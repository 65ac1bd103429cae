/* Stand-in for the MVVMHabit framework (me.goldze.mvvmhabit), which no registry serves; written from this project's callers. */
package me.goldze.mvvmhabit.bus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;

/**
 * Token-addressed messages. A receiver is registered by a recipient under a token, either as an
 * action (no message) or as a consumer of a message type. sendNoMsg(token) runs the actions under
 * that token; send(msg, token) runs the consumers under that token whose type accepts msg.
 * unregister(recipient) removes everything the recipient registered.
 */
public class Messenger {
    private static volatile Messenger defaultInstance;

    /**
     * Each registration holds its recipient by a strong reference until unregister removes it,
     * unlike MVVMHabit's Messenger, which holds the recipient through a weak reference.
     */
    private final List<Registration> registrations = new ArrayList<>();

    public static Messenger getDefault() {
        if (defaultInstance == null) {
            synchronized (Messenger.class) {
                if (defaultInstance == null) {
                    defaultInstance = new Messenger();
                }
            }
        }
        return defaultInstance;
    }

    public static void reset() {
        defaultInstance = null;
    }

    public void register(Object recipient, Object token, BindingAction action) {
        synchronized (registrations) {
            registrations.add(new Registration(recipient, token, null, action, null));
        }
    }

    public <T> void register(Object recipient, Object token, Class<T> tClass, BindingConsumer<T> action) {
        synchronized (registrations) {
            registrations.add(new Registration(recipient, token, tClass, null, action));
        }
    }

    public void sendNoMsg(Object token) {
        for (Registration r : snapshot()) {
            if (r.action != null && same(r.token, token) && isLive(r)) {
                r.action.call();
            }
        }
    }

    @SuppressWarnings("unchecked")
    public <T> void send(T message, Object token) {
        for (Registration r : snapshot()) {
            if (r.consumer != null && same(r.token, token) && accepts(r.type, message) && isLive(r)) {
                ((BindingConsumer<Object>) r.consumer).call(message);
            }
        }
    }

    public void unregister(Object recipient) {
        if (recipient == null) {
            return;
        }
        synchronized (registrations) {
            Iterator<Registration> it = registrations.iterator();
            while (it.hasNext()) {
                if (it.next().recipient == recipient) {
                    it.remove();
                }
            }
        }
    }

    private List<Registration> snapshot() {
        synchronized (registrations) {
            return new ArrayList<>(registrations);
        }
    }

    private boolean isLive(Registration r) {
        synchronized (registrations) {
            return registrations.contains(r);
        }
    }

    private static boolean same(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    private static boolean accepts(Class<?> type, Object message) {
        if (type == null) {
            return true;
        }
        return message == null || type.isInstance(message);
    }

    private static final class Registration {
        final Object recipient;
        final Object token;
        final Class<?> type;
        final BindingAction action;
        final BindingConsumer<?> consumer;

        Registration(Object recipient, Object token, Class<?> type, BindingAction action, BindingConsumer<?> consumer) {
            this.recipient = recipient;
            this.token = token;
            this.type = type;
            this.action = action;
            this.consumer = consumer;
        }
    }
}
