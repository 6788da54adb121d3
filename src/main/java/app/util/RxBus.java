package app.util;

import g.a.g0.a_2;
import g.a.g0.c_2;
import g.a.l;

public class RxBus {

    public final c_2<Object> subject;
    public static volatile  RxBus instance;

    public RxBus() {
        subject = a_2.e().c();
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


    public <T> l<T> observe(Class<T> eventType) {
        return subject.ofType(eventType);
    }

}
