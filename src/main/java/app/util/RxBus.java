/*
 * Process-wide event bus: post pushes any object into one PublishSubject, and observe filters it
 * by class. Subscribers get only events posted after they subscribe.
 */
package app.util;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public class RxBus {

    public final Subject<Object> subject;
    public static volatile  RxBus instance;

    public RxBus() {
        // toSerialized lets post be called from several threads without overlapping deliveries.
        subject = PublishSubject.create().toSerialized();
    }

    public static RxBus getInstance() {
        if (instance == null) {
            synchronized (RxBus.class) {
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }



    public void post(Object object) {
        subject.onNext(object);
    }


    public <T> Observable<T> observe(Class<T> eventType) {
        return subject.ofType(eventType);
    }

}
